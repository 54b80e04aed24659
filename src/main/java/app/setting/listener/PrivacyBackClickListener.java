/*
 * Forwards a debounced tap on the privacy activity's back control to onBackClick.
 */
package app.setting.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.setting.PrivacyActivity;
import face.master.app.view.activity.setting.PrivacyActivity_ViewBinding;

public class PrivacyBackClickListener extends DebouncingOnClickListener {
    public final PrivacyActivity_ViewBinding binding;
    public final PrivacyActivity activity;

    public PrivacyBackClickListener(PrivacyActivity_ViewBinding binding, PrivacyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // Only the activity is used. The tapped view and the stored binding are not passed on.
        activity.onBackClick();
    }
}
