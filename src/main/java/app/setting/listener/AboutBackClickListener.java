/*
 * Forwards a debounced tap on the about screen's back control to the activity's onBackClick.
 */
package app.setting.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.setting.AboutActivity;
import face.master.app.view.activity.setting.AboutActivity_ViewBinding;

public class AboutBackClickListener extends DebouncingOnClickListener {
    public final AboutActivity_ViewBinding binding;
    public final AboutActivity activity;

    public AboutBackClickListener(AboutActivity_ViewBinding binding, AboutActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The target is an activity, not a fragment. The reference is final and is held for as
        // long as the listener lives.
        activity.onBackClick();
    }
}
