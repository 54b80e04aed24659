/*
 * Shows the final duel scores on the last pager page, either rendered at once or blurred until the
 * user may see them. setScores decides this: when the activity's isMaxCountReached holds it
 * renders, otherwise it resets the views and blurs. If the user was not subscribed when the view
 * was created, a later change to subscribed renders the stored result. Done, close and back all go
 * through handleExit, which may show a rating dialog first, and each uploads an event tagged with
 * how the page was left.
 */
package face.master.app.view.activity.scan.duel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import carton.emoji.aging.camera.R;

import app.statistic.StatisticUploader;

import app.subscribe.SubscribeManager;
import face.master.app.common.base.BaseScanFragment;
import app.util2.DisplayUtils;
import app.util2.ImageHelper;
import app.rating.RatingHelper;

import face.master.app.view.activity.main.MainActivity;
import face.master.app.view.activity.purchase.PurchaseDialog;
import face.master.app.view.activity.scan.base.BaseScanActivity;
import face.master.app.view.activity.setting.RateDialogFragment;
import face.master.app.view.widget.BlurringView;
import face.master.app.view.widget.PkResultItemView;
import face.model.FaceScore;

public class DuelResultFragment extends BaseScanFragment<BaseScanActivity> implements BlurringView.BlurResultListener {
    public ImageView mIvLeft;
    public ImageView mIvRight;
    public ImageView mIvWin;
    public TextView mTvLeftScore;
    public TextView mTvRightScore;
    public PkResultItemView mSkinItem;
    public PkResultItemView mEyesItem;
    public PkResultItemView mNoseItem;
    public PkResultItemView mMouthItem;
    public BlurringView mBlurringView;

    /**
     * Null until setScores runs; renderResult returns early while it is null, so a subscription
     * change before any scan shows nothing.
     */
    public FaceScore result;

    public static DuelResultFragment newInstance() {
        return new DuelResultFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_duel_result;
    }

    public final void renderResult() {
        if (result == null) return;
        mTvLeftScore.setText(result.formatScoreA());
        mTvRightScore.setText(result.formatScoreB());

        boolean isLeftScoreHigher = result.isScoreAHigher();
        // The winner badge shifts 100dp to the left when score A, the left photo, is higher, and
        // 100dp to the right otherwise.
        mIvWin.setTranslationX(DisplayUtils.dpToPx(isLeftScoreHigher ? -100f : 100f));
        mIvWin.setVisibility(View.VISIBLE);

        mSkinItem.setScore(result.skinScores);
        mEyesItem.setScore(result.eyesScores);
        mNoseItem.setScore(result.noseScores);
        mMouthItem.setScore(result.mouthScores);

        mBlurringView.reset();
    }


    public void loadImages() {
        ImageHelper.loadCachedImage(mIvLeft, "duel_one.jpg");
        ImageHelper.loadCachedImage(mIvRight, "duel_two.jpg");
    }

    public final void handleExit() {
        // Going to the main screen is passed to whichever rating dialog is shown as its follow-up,
        // or run at once when neither is shown. A subscribed user gets the general rating check;
        // for others the dialog for code 2 is only considered once isMaxCountReached holds.
        Runnable action = () -> MainActivity.start(mActivity);
        if (SubscribeManager.isSubscribed() && RatingHelper.canShowRating()) {
            RateDialogFragment.showRateDialog(getChildFragmentManager(), action);
        } else {
            if (mActivity.isMaxCountReached() && RatingHelper.shouldShowRating(2)) {
                RateDialogFragment.showRateDialogForCode(getChildFragmentManager(), 2, action);
            } else {
                action.run();
            }
        }
    }

    public void done() {
        handleExit();
        StatisticUploader.uploadBehavior("close_result_page", mActivity.getName(), "done");
    }

    @Override
    public void onCloseClick() {
        handleExit();
        StatisticUploader.uploadBehavior("close_result_page", mActivity.getName(), "click");
    }

    @Override
    public void onGetResultClick() {
        PurchaseDialog.show(getChildFragmentManager(), mActivity.getName(), false);
        StatisticUploader.uploadBehavior("click_get_result", mActivity.getName());
    }

    public void retry() {
        // Unlike the other exits, retry skips handleExit and restarts the flow at the first page.
        mActivity.resetToFirstPage();
        StatisticUploader.uploadBehavior("close_result_page", mActivity.getName(), "retry");
    }

    @Override
    public boolean onBackPressed() {
        handleExit();
        // Returns true after handling the press; the event name depends on whether the full result
        // was reachable.
        StatisticUploader.uploadBehavior(mActivity.isMaxCountReached() ? "close_result_page" : "close_get_result_page", mActivity.getName(), "back");
        return true;
    }

    public final void resetViews() {
        mTvLeftScore.setText("");
        mTvRightScore.setText("");
        mIvWin.setVisibility(View.GONE);
        mSkinItem.reset();
        mEyesItem.reset();
        mNoseItem.reset();
        mMouthItem.reset();
        // Leaves the page unrendered: texts cleared, badge hidden, item views reset and the root
        // view handed to the blur view as its background.
        mBlurringView.setIvBlurBg(mRootView);
    }

    @Override
    public void onViewCreated(View view) {
        mBlurringView.setOnClickCallback(this);
        if (!SubscribeManager.isSubscribed()) {
            // Registered only for users not subscribed at view creation; when the state later
            // reads as subscribed, the stored result is rendered and entering the result page is
            // reported.
            SubscribeManager.getSubscribeState().observe(this, status -> {
                if (SubscribeManager.isSubscribed()) {
                    renderResult();
                    StatisticUploader.uploadBehavior("enter_result_page", mActivity.getName());
                }
            });
        }
    }

    public void setScores(float scoreA, float scoreB) {
        result = new FaceScore(scoreA, scoreB);
        // Example: with scores 80 and 75 and isMaxCountReached true, both appear at once; when it
        // is false the page stays blurred until the subscription observer renders it.
        if (mActivity.isMaxCountReached()) {
            renderResult();
        } else {
            resetViews();
        }
    }
}
