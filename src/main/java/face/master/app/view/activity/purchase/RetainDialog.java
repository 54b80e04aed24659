package face.master.app.view.activity.purchase;

import app.main.core.common.dialog.BaseActivityDialogFragment;

import face.master.app.common.base.BaseActivity;

/**
 * Its two click handlers are wired by RetainDialog_ViewBinding.
 */
public class RetainDialog extends BaseActivityDialogFragment<BaseActivity> {

    // Always throws a NullPointerException.
    public void onCloseClick() {
        throw null;
    }

    // Always throws a NullPointerException.
    public void onFreeTrail() {
        throw null;
    }
}
