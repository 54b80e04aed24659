/*
 * Forwards a debounced tap on the refuse-using-data dialog to its clearData method.
 */
package app.setting.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.setting.RefuseUsingDataDialog;
import face.master.app.view.activity.setting.RefuseUsingDataDialog_ViewBinding;

public class RefuseDataClearClickListener extends DebouncingOnClickListener {
    public final RefuseUsingDataDialog_ViewBinding binding;
    public final RefuseUsingDataDialog dialog;

    public RefuseDataClearClickListener(RefuseUsingDataDialog_ViewBinding binding, RefuseUsingDataDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        // The shared debounce drops a quick second tap on this or the cancel control before
        // clearData could run twice.
        dialog.clearData();
    }
}
