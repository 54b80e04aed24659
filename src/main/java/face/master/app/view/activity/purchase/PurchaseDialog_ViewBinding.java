/*
 * Binds PurchaseDialog's three text fields and four click handlers to its layout, and unbind
 * reverses both. The free-trial view is fetched once and serves as both a field and a clicked
 * view. Each clickable view is kept in a field so unbind can remove its listener. unbind may run
 * only once, because it throws when target is already cleared.
 */
package face.master.app.view.activity.purchase;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import carton.emoji.aging.camera.R;

import butterknife.internal.Utils;

import purchase.listeners.PurchaseDialogTryFreeClickListener;
import purchase.listeners.PurchaseDialogCloseClickListener;
import purchase.listeners.PurchaseDialogCancelRefundClickListener;
import purchase.listeners.PurchaseDialogPrivacyClickListener;

public class PurchaseDialog_ViewBinding implements Unbinder {
    public PurchaseDialog target;

    public View tryFreeView;
    public View closeView;
    public View cancelRefundView;
    public View privacyPolicyView;

    public PurchaseDialog_ViewBinding(PurchaseDialog target, View source) {
        this.target = target;

        // One lookup serves both roles. castView then checks the type, failing with the quoted
        // description if the view is not a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_free_trail, "field 'mTvFreeTrail' and method 'onTryFreeClick'");
        target.mTvFreeTrail = Utils.castView(view, R.id.tv_free_trail, "field 'mTvFreeTrail'", TextView.class);
        tryFreeView = view;
        view.setOnClickListener(new PurchaseDialogTryFreeClickListener(this, target));

        target.mPriceDescribe = Utils.findRequiredViewAsType(source, R.id.tv_price_describe, "field 'mPriceDescribe'", TextView.class);
        target.mTvReason1 = Utils.findRequiredViewAsType(source, R.id.tv_reason1, "field 'mTvReason1'", TextView.class);

        // The close, cancel-refund and privacy views are not stored on the dialog, only here for
        // their listeners.
        closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
        closeView.setOnClickListener(new PurchaseDialogCloseClickListener(this, target));

        cancelRefundView = Utils.findRequiredView(source, R.id.tv_cancel_refund, "method 'showCancelRefund'");
        cancelRefundView.setOnClickListener(new PurchaseDialogCancelRefundClickListener(this, target));

        privacyPolicyView = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'showPrivacyPolicy'");
        privacyPolicyView.setOnClickListener(new PurchaseDialogPrivacyClickListener(this, target));
    }

    /**
     * Clears the target's fields and the four click handlers, so neither side keeps the other.
     */
    @Override
    public void unbind() {
        PurchaseDialog target = this.target;
        // A second unbind finds target null and throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so the check above catches any later call.
        this.target = null;

        target.mTvFreeTrail = null;
        target.mPriceDescribe = null;
        target.mTvReason1 = null;

        // Removing each listener drops its references to this binding and the dialog, so a view
        // that outlives the dialog keeps neither.
        tryFreeView.setOnClickListener(null);
        tryFreeView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        cancelRefundView.setOnClickListener(null);
        cancelRefundView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
    }
}
