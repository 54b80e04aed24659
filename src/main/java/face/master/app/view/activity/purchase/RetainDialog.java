package face.master.app.view.activity.purchase;

import face.master.app.common.base.BaseDialogFragment;

import face.master.app.common.base.BaseActivity;

/**
 * Its two click handlers are wired by RetainDialog_ViewBinding.
 */
public class RetainDialog extends BaseDialogFragment<BaseActivity> {

    // No layout is known for this dialog; like the handlers, it always throws.
    @Override
    public int getLayoutId() {
        throw null;
    }

    // Always throws a NullPointerException.
    public void onCloseClick() {
        throw null;
    }

    // Always throws a NullPointerException.
    public void onFreeTrail() {
        throw null;
    }
}
