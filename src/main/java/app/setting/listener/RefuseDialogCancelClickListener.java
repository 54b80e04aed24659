/*
 * Forwards a debounced tap on the refuse-permission dialog to its onCancelClick handler.
 */
package app.setting.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.setting.RefusePermissionDialog;
import face.master.app.view.activity.setting.RefusePermissionDialog_ViewBinding;

public class RefuseDialogCancelClickListener extends DebouncingOnClickListener {
    public final RefusePermissionDialog_ViewBinding binding;
    public final RefusePermissionDialog dialog;

    public RefuseDialogCancelClickListener(RefusePermissionDialog_ViewBinding binding, RefusePermissionDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        // Same shape as the refuse-using-data cancel listener, but it targets
        // RefusePermissionDialog.
        dialog.onCancelClick();
    }
}
