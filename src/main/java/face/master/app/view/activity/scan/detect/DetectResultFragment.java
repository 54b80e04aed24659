/*
 * Shows the fortune result list built from the nickname and birthday. The list is either shown or
 * blurred depending on the activity's isMaxCountReached. The blur is lifted later if the
 * subscription status changes to subscribed. Back and close both go through an optional rating
 * dialog and then return to the main screen. Get-result opens the purchase dialog.
 */
package face.master.app.view.activity.scan.detect;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import carton.emoji.aging.camera.R;

import app.statistic.StatisticUploader;

import app.util2.DisplayUtils;

import app.home.ui.DetectResultAdapter;

import app.rating.RatingHelper;

import app.subscribe.SubscribeManager;

import face.master.app.common.base.BaseScanFragment;

import face.master.app.view.activity.main.MainActivity;
import face.master.app.view.activity.purchase.PurchaseDialog;
import face.master.app.view.activity.scan.base.BaseScanActivity;
import face.master.app.view.activity.setting.RateDialogFragment;
import face.master.app.view.widget.BlurringView;

public class DetectResultFragment extends BaseScanFragment<BaseScanActivity> implements BlurringView.BlurResultListener {

    public RecyclerView mRvDetectResult;
    public BlurringView mBlurringView;

    public static DetectResultFragment newInstance() {
        return new DetectResultFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detect_result;
    }

    @Override
    public void onViewCreated(View view) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mRvDetectResult.getLayoutParams();
        // Adding the status bar height to the existing top margin moves the list below the status
        // bar.
        lp.topMargin += DisplayUtils.getStatusBarHeight();
        mRvDetectResult.setLayoutParams(lp);
        // The BlurringView reports clicks through this fragment's BlurResultListener methods,
        // onCloseClick and onGetResultClick.
        mBlurringView.setOnClickCallback(this);

        if (!SubscribeManager.isSubscribed()) {
            // The observer exists only for users who were not subscribed when the view was
            // created. Their result is revealed as soon as the status reports subscribed.
            SubscribeManager.getSubscribeStatus().observe(this, integer -> {
                if (SubscribeManager.isSubscribed()) {
                    mBlurringView.reset();
                    StatisticUploader.uploadBehavior("enter_result_page", mActivity.getName());
                }
            });
        }
    }

    // Without access to the result the list stays blurred behind the overlay.
    public void showInfo(String nickname, String birthday) {
        // A new adapter is set on every call, so calling this again replaces the earlier details.
        DetectResultAdapter adapter = new DetectResultAdapter(nickname, birthday);
        mRvDetectResult.setAdapter(adapter);
        if (mActivity.isMaxCountReached()) {
            mBlurringView.reset();
        } else {
            // The list's parent is passed as the blur background, so the blur covers the whole
            // container.
            mBlurringView.setIvBlurBg((View) mRvDetectResult.getParent());
        }
    }

    @Override
    public boolean onBackPressed() {
        tryRateThenExit();
        StatisticUploader.uploadBehavior(mActivity.isMaxCountReached() ? "close_result_page" : "close_get_result_page", mActivity.getName(), "back");
        // Returning true consumes the back press, so the exit is handled by tryRateThenExit alone.
        return true;
    }

    public final void tryRateThenExit() {
        Runnable exitAction = () -> MainActivity.start(mActivity);
        // A rating dialog, when shown, gets exitAction and runs it afterwards. Otherwise the exit
        // happens at once.
        if (SubscribeManager.isSubscribed() && RatingHelper.canShowRating()) {
            RateDialogFragment.showRateDialog(getChildFragmentManager(), exitAction);
        } else if (mActivity.isMaxCountReached() && RatingHelper.shouldShowRating(2)) {
            RateDialogFragment.showRateDialogForCode(getChildFragmentManager(), 2, exitAction);
        } else {
            exitAction.run();
        }
    }

    @Override
    public void onCloseClick() {
        tryRateThenExit();
        StatisticUploader.uploadBehavior("close_result_page", mActivity.getName(), "click");
    }

    @Override
    public void onGetResultClick() {
        PurchaseDialog.show(getChildFragmentManager(), mActivity.getName(), false);
        StatisticUploader.uploadBehavior("click_get_result", mActivity.getName());
    }
}
