/*
 * Forwards a debounced tap on the refuse-using-data dialog to its onCancelClick handler.
 */
package app.setting.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.setting.RefuseUsingDataDialog;
import face.master.app.view.activity.setting.RefuseUsingDataDialog_ViewBinding;

public class RefuseDataCancelClickListener extends DebouncingOnClickListener {
    public final RefuseUsingDataDialog_ViewBinding binding;
    public final RefuseUsingDataDialog dialog;

    public RefuseDataCancelClickListener(RefuseUsingDataDialog_ViewBinding binding, RefuseUsingDataDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        // The target is the dialog itself, held final from construction. The tapped view is not
        // passed on.
        dialog.onCancelClick();
    }
}
