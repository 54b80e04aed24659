/*
 * Drives the duel scan page's animations between saving the second photo and showing the result
 * page. The activity calls startScan when the photos are saved and showScores once scores arrive;
 * showScores swaps the description and starts both analyzers. Only the left analyzer's completion
 * calls onScanFinished, which after a final text swap tells the activity the scan succeeded. A
 * back press sends the pager to the first page and resets both analyzers.
 */
package face.master.app.view.activity.scan.duel;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import carton.emoji.aging.camera.R;

import face.master.app.common.base.BaseScanFragment;
import app.util2.DisplayUtils;
import app.util2.ImageHelper;
import app.util2.ListUtils;

import face.master.app.view.activity.scan.base.BaseScanActivity;
import face.master.app.view.widget.ImageAnalyzeRoundView;
import face.model.FaceResult;

import java.util.List;

public class DuelScanFragment extends BaseScanFragment<BaseScanActivity> {
    public TextView mTvTitle;
    public ImageView mVsImage;
    public ImageView mIvYou;
    public ImageView mIvPartner;
    public ImageAnalyzeRoundView mYouAnalyze;
    public ImageAnalyzeRoundView mPartnerAnalyze;
    public TextView mTvScanDescribe;

    public static DuelScanFragment newInstance() {
        return new DuelScanFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_duel_scan;
    }

    @Override
    public void onViewCreated(View view) {
        // Keep the title below the status bar
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mTvTitle.getLayoutParams();
        lp.topMargin = DisplayUtils.getStatusBarHeight();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true after sending the pager back to the first page and clearing both analyzers.
        mActivity.resetToFirstPage();
        mYouAnalyze.reset();
        mPartnerAnalyze.reset();
        return true;
    }

    public final void animateDescribe(int strRes, Runnable action) {
        // Returns early once the views are unbound. The fade out and fade in take 500ms each, so
        // the text changes at the midpoint and the action runs about 1000ms after the call.
        if (mTvScanDescribe == null) return;
        mTvScanDescribe.animate().alpha(0).setInterpolator(new PathInterpolator(0.25f, 0.1f, 0.25f, 1))
                       .setDuration(500).withEndAction(() -> {
                    mTvScanDescribe.setText(strRes);
                    mTvScanDescribe.animate().alpha(1).setInterpolator(new PathInterpolator(0.25f, 0.1f, 0.25f, 1))
                                   .setDuration(500).withEndAction(action).start();
                }
        ).start();
    }

    public void startScan() {
        mTvScanDescribe.setText(R.string.pk_calculating_score_text1);
        ImageHelper.loadCachedImage(mIvYou, "duel_one.jpg");
        ImageHelper.loadCachedImage(mIvPartner, "duel_two.jpg");
        // The VS badge starts at three times its size and shrinks to normal over 800ms.
        mVsImage.setScaleX(3f);
        mVsImage.setScaleY(3f);
        mVsImage.animate().scaleX(1).scaleY(1).setDuration(800).start();
        mYouAnalyze.startScanAnimation();
        mPartnerAnalyze.startScanAnimation();
    }

    public final void onScanFinished() {
        animateDescribe(R.string.pk_calculating_score_text3, () -> {
            // Waits 400ms after the final text appears, hands off to the activity, then clears
            // both analyzers. After a back press this page no longer shows, and nothing is handed on.
            mRootView.postDelayed(() -> {
                if (mActivity.pagerAdapter.getCurrentFragment() != this) {
                    return;
                }
                mActivity.onScanSuccess();
                mPartnerAnalyze.reset();
                mYouAnalyze.reset();
            }, 400);
        });
    }

    public void showScores(List<FaceResult.FaceData> scores) {
        animateDescribe(R.string.pk_calculating_score_text2, () -> {
            mYouAnalyze.showResult();
            mPartnerAnalyze.showResult();
            // Only the left analyzer gets a completion callback, so the finish step follows the
            // left side regardless of when the right one ends.
            mYouAnalyze.startAnalysis(ListUtils.first(scores), this::onScanFinished);
            mPartnerAnalyze.startAnalysis(ListUtils.last(scores), null);
        });
    }
}
