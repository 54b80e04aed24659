/*
 * Binds PurchaseNewActivity's video, plan rows, dots, price texts, continue button, arrow,
 * highlight and policy views. It also attaches four click listeners: month, year, continue and
 * close. A view that is both a field and clickable is looked up once, cast, and kept in a binding
 * field with its listener. Each lookup fails with its quoted description when the id is absent or,
 * for typed lookups, the view has another class. These fields must be set before selectPlan and
 * the animations use them.
 */
package face.master.app.view.activity.purchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import carton.emoji.aging.camera.R;

import com.google.android.exoplayer2.ui.PlayerView;

import butterknife.internal.Utils;

import purchase.listeners.PurchaseNewActivityMonthClickListener;
import purchase.listeners.PurchaseNewActivityYearClickListener;
import purchase.listeners.PurchaseNewActivityBuyClickListener;
import purchase.listeners.PurchaseNewActivityCloseClickListener;

import face.master.app.common.base.BaseActivity_ViewBinding;

public class PurchaseNewActivity_ViewBinding extends BaseActivity_ViewBinding {
    public PurchaseNewActivity target;

    public View monthClickView;
    public View yearClickView;
    public View continueView;
    public View closeView;

    public PurchaseNewActivity_ViewBinding(PurchaseNewActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.purchase_video, "field 'mPlayerView'", PlayerView.class);

        // The local view is reused for each combined lookup, and its value is saved into the
        // matching click field before being replaced.
        View view = Utils.findRequiredView(source, R.id.ll_buy_month, "field 'mLlBuyMonth' and method 'buyMonthClick'");
        target.mLlBuyMonth = Utils.castView(view, R.id.ll_buy_month, "field 'mLlBuyMonth'", LinearLayout.class);
        monthClickView = view;
        view.setOnClickListener(new PurchaseNewActivityMonthClickListener(this, target));

        // The dots stay plain Views; selectPlan only calls setSelected on them.
        target.mBuyMonthDot = Utils.findRequiredView(source, R.id.dot_buy_month, "field 'mBuyMonthDot'");
        target.mTvBuyMonth = Utils.findRequiredViewAsType(source, R.id.tv_buy_month, "field 'mTvBuyMonth'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_buy_year, "field 'mLlBuyYear' and method 'buyYearClick'");
        target.mLlBuyYear = Utils.castView(view, R.id.ll_buy_year, "field 'mLlBuyYear'", LinearLayout.class);
        yearClickView = view;
        view.setOnClickListener(new PurchaseNewActivityYearClickListener(this, target));

        target.mBuyYearDot = Utils.findRequiredView(source, R.id.dot_buy_year, "field 'mBuyYearDot'");
        target.mTvBuyYear = Utils.findRequiredViewAsType(source, R.id.tv_buy_year, "field 'mTvBuyYear'", TextView.class);

        // The continue button is the pulsing view, and its listener is named for performBuy, which
        // buys the plan from the last month or year tap.
        view = Utils.findRequiredView(source, R.id.tv_continue, "field 'mTvContinue' and method 'performBuy'");
        target.mTvContinue = Utils.castView(view, R.id.tv_continue, "field 'mTvContinue'", TextView.class);
        continueView = view;
        view.setOnClickListener(new PurchaseNewActivityBuyClickListener(this, target));

        target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
        // The highlight is a plain View, moved only by the translationX sweep in startAnimations.
        target.mBgHighLight = Utils.findRequiredView(source, R.id.bg_high_light, "field 'mBgHighLight'");
        target.mTvBuyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_buy_policy, "field 'mTvBuyPolicy'", TextView.class);

        // Close is bound last and kept only in this binding, not on the activity.
        closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
        closeView.setOnClickListener(new PurchaseNewActivityCloseClickListener(this, target));

    }

}
