/*
 * Dialog paywall opened through show, which stores a source tag and a home flag as arguments.
 * initViews reads the tag back, and every logged event and purchase call in this file uses it. The
 * dialog fills the trial text, reason and price line, and refreshes the price line on each price
 * update. It dismisses itself once subscription is reported, possibly after the code-4 rating
 * dialog. The try-free button buys "year_95.99_1" and sends an Adjust event for two known sources.
 */
package face.master.app.view.activity.purchase;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import carton.emoji.aging.camera.R;

import app.statistic.StatisticUploader;

import face.master.app.common.base.BaseDialogFragment;
import app.util2.ResourceUtils;
import face.core.app.common.util.AppUtils;
import app.billing.BillingManager;
import app.rating.RatingHelper;
import app.adjust.AdjustTracker;
import app.subscribe.SubscribeManager;

import face.master.app.common.base.BaseActivity;
import face.master.app.view.activity.setting.RateDialogFragment;

public class PurchaseDialog extends BaseDialogFragment<BaseActivity> {

    public TextView mTvFreeTrail;

    public TextView mPriceDescribe;

    public TextView mTvReason1;

    public String from;

    public static void show(FragmentManager manager, String from, boolean isFromHome) {
        PurchaseDialog dialog = new PurchaseDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_from_home", isFromHome);
        bundle.putString("from", from);
        dialog.setArguments(bundle);
        dialog.showDialog(manager, "PurchaseDialog");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_purchase;
    }

    public final void refreshPriceDescribe() {
        String cur = SubscribeManager.getPrice("year_95.99_1");
        mPriceDescribe.setText(ResourceUtils.getString(R.string.feature_try_for_free_desc, cur));
    }

    @Override
    public void initViews() {
        // Must run first: the show event below and the back, close and buy handlers all read from.
        this.from = getArguments().getString("from");

        mTvFreeTrail.setText(R.string.free_trial);
        mTvReason1.setText(getReasonRes());
        refreshPriceDescribe();

        // The rating dialog goes on the child fragment manager, so it is hosted inside this
        // dialog. dismissAllowingStateLoss does not fail if state was already saved.
        SubscribeManager.getSubscribeState().observe(this, isPro -> {
            if (SubscribeManager.isSubscribed()) {
                if (RatingHelper.shouldShowRating(4)) {
                    RateDialogFragment.showRateDialogForCode(getChildFragmentManager(), 4, this::dismissAllowingStateLoss);
                } else {
                    dismissAllowingStateLoss();
                }
            }
        });
        SubscribeManager.getPriceUpdates().observe(this, v -> {
            refreshPriceDescribe();
        });
        // Logged once per initViews, tagged with the source passed to show.
        StatisticUploader.uploadBehavior("subscribe_show", from);
    }

    @Override
    public boolean onBackPressed() {
        // Only logs the back close with its source; it does not dismiss here and returns false.
        StatisticUploader.uploadBehavior("close_subscribe_show", "back", from);
        return false;
    }

    public void onClose() {
        // Dismisses before logging; both use the from value read in initViews.
        dismissAllowingStateLoss();
        StatisticUploader.uploadBehavior("close_subscribe_show", "click", from);
    }

    public void onTryFreeClick() {
        BillingManager.clickPay(activity, from, "year_95.99_1");
        // Only "emoji" and "baby_predictor" send an Adjust event. Any other source sends none,
        // though the purchase above has already started.
        switch (from) {
            case "emoji": {
                AdjustTracker.trackEvent("sl1eu8");
            }
            break;
            case "baby_predictor": {
                AdjustTracker.trackEvent("jknoiw");
            }
            break;
        }

    }

    public void showCancelRefund() {
        AppUtils.openUrl(activity, "https://docs.example/document/cancel-refund");
    }

    public void showPrivacyPolicy() {
        AppUtils.openUrl(activity, "https://docs.example/document/privacy-policy");
    }

    /**
     * Returns the same reason string every time; initViews shows it in mTvReason1.
     */
    public int getReasonRes() {
        return R.string.purchase_reason_1;
    }
}
