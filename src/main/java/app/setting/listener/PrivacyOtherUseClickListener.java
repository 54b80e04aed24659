/*
 * Forwards a debounced tap to the privacy activity's showPrivacyDetail, passing the tapped view.
 */
package app.setting.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.setting.PrivacyActivity;
import face.master.app.view.activity.setting.PrivacyActivity_ViewBinding;

public class PrivacyOtherUseClickListener extends DebouncingOnClickListener {
    public final PrivacyActivity_ViewBinding binding;
    public final PrivacyActivity activity;

    public PrivacyOtherUseClickListener(PrivacyActivity_ViewBinding binding, PrivacyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // showPrivacyDetail also receives taps from the we-use listener. The view argument is the
        // only input that differs between the two.
        activity.showPrivacyDetail(v);
    }
}
