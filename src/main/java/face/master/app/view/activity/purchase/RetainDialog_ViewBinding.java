/*
 * Attaches click listeners to the close view and the free-trial view of RetainDialog's layout and
 * keeps both views in fields. No fields of the dialog are assigned. Each lookup fails with its
 * quoted description when the id is missing from the layout.
 */
package face.master.app.view.activity.purchase;

import android.view.View;

import butterknife.Unbinder;

import carton.emoji.aging.camera.R;

import butterknife.internal.Utils;

import purchase.listeners.RetainDialogCloseClickListener;
import purchase.listeners.RetainDialogFreeTrialClickListener;

public class RetainDialog_ViewBinding implements Unbinder {
    public RetainDialog target;

    public View retainCloseView;
    public View freeTrailView;

    public RetainDialog_ViewBinding(RetainDialog target, View source) {
        this.target = target;

        // Both listeners receive this binding and the dialog as their targets.
        retainCloseView = Utils.findRequiredView(source, R.id.iv_retain_close, "method 'onCloseClick'");
        retainCloseView.setOnClickListener(new RetainDialogCloseClickListener(this, target));

        // tv_free_trail is the same id name that PurchaseDialog's layout uses for its trial
        // button.
        freeTrailView = Utils.findRequiredView(source, R.id.tv_free_trail, "method 'onFreeTrail'");
        freeTrailView.setOnClickListener(new RetainDialogFreeTrialClickListener(this, target));

    }

    @Override
    public void unbind() {
    }
}
