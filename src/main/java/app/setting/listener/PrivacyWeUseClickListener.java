/*
 * Forwards a debounced tap to the privacy activity's showPrivacyDetail, passing the tapped view.
 */
package app.setting.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.setting.PrivacyActivity;
import face.master.app.view.activity.setting.PrivacyActivity_ViewBinding;

public class PrivacyWeUseClickListener extends DebouncingOnClickListener {
    public final PrivacyActivity_ViewBinding binding;
    public final PrivacyActivity activity;

    public PrivacyWeUseClickListener(PrivacyActivity_ViewBinding binding, PrivacyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // This is the same call the other-use listener makes. Only the view v tells the two taps
        // apart.
        activity.showPrivacyDetail(v);
    }
}
