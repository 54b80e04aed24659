/*
 * Forwards a debounced tap on the about screen to the activity's showTermsOfService.
 */
package app.setting.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.setting.AboutActivity;
import face.master.app.view.activity.setting.AboutActivity_ViewBinding;

public class AboutTermsClickListener extends DebouncingOnClickListener {
    public final AboutActivity_ViewBinding binding;
    public final AboutActivity activity;

    public AboutTermsClickListener(AboutActivity_ViewBinding binding, AboutActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The debounce keeps a quick double tap from calling showTermsOfService twice in a row.
        activity.showTermsOfService();
    }
}
