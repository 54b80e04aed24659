/*
 * Forwards a debounced tap on the privacy activity to showRefuseUsingDataDialog.
 */
package app.setting.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.setting.PrivacyActivity;
import face.master.app.view.activity.setting.PrivacyActivity_ViewBinding;

public class PrivacyRefuseDataClickListener extends DebouncingOnClickListener {
    public final PrivacyActivity_ViewBinding binding;
    public final PrivacyActivity activity;

    public PrivacyRefuseDataClickListener(PrivacyActivity_ViewBinding binding, PrivacyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The debounce stops a double tap from calling the dialog method twice before clicks are
        // re-enabled.
        activity.showRefuseUsingDataDialog();
    }
}
