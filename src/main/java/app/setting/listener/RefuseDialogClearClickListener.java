/*
 * Forwards a debounced tap on the refuse-permission dialog to its clearData method.
 */
package app.setting.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.setting.RefusePermissionDialog;
import face.master.app.view.activity.setting.RefusePermissionDialog_ViewBinding;

public class RefuseDialogClearClickListener extends DebouncingOnClickListener {
    public final RefusePermissionDialog_ViewBinding binding;
    public final RefusePermissionDialog dialog;

    public RefuseDialogClearClickListener(RefusePermissionDialog_ViewBinding binding, RefusePermissionDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        // Runs only when the debounce allows, so one burst of taps leads to a single clearData
        // call.
        dialog.clearData();
    }
}
