/*
 * Connects PurchaseActivity's layout to the activity. It stores the video and policy views in the
 * target's fields, then attaches listeners to the close and buy views. Each lookup fails with its
 * quoted description when the id is missing or, for typed lookups, the view has another class.
 */
package face.master.app.view.activity.purchase;

import android.view.View;
import android.widget.TextView;

import carton.emoji.aging.camera.R;

import com.google.android.exoplayer2.ui.PlayerView;

import butterknife.internal.Utils;

import purchase.listeners.PurchaseActivityCloseClickListener;
import purchase.listeners.PurchaseActivityBuyClickListener;

import face.master.app.common.base.BaseActivity_ViewBinding;

public class PurchaseActivity_ViewBinding extends BaseActivity_ViewBinding {
    public PurchaseActivity target;
    public View closeView;
    public View tryFreeView;

    public PurchaseActivity_ViewBinding(PurchaseActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.purchase_video, "field 'mPlayerView'", PlayerView.class);
        target.mTvBuyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_buy_policy, "field 'mTvBuyPolicy'", TextView.class);
        // The close and buy views are kept in fields only to hold their listeners. Each listener
        // receives both this binding and the target activity.
        this.closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");

        closeView.setOnClickListener(new PurchaseActivityCloseClickListener(this, target));

        tryFreeView = Utils.findRequiredView(source, R.id.tv_free_trail, "method 'performBuy'");
        tryFreeView.setOnClickListener(new PurchaseActivityBuyClickListener(this, target));
    }

}
