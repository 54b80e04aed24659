/*
 * Forwards a debounced tap on the privacy activity to showRefusePermissionDialog.
 */
package app.setting.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.setting.PrivacyActivity;
import face.master.app.view.activity.setting.PrivacyActivity_ViewBinding;

public class PrivacyRefusePermissionClickListener extends DebouncingOnClickListener {
    public final PrivacyActivity_ViewBinding binding;
    public final PrivacyActivity activity;

    public PrivacyRefusePermissionClickListener(PrivacyActivity_ViewBinding binding, PrivacyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // No view is passed, so every control bound to this listener opens the same dialog.
        activity.showRefusePermissionDialog();
    }
}
