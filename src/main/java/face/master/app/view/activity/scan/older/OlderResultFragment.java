/*
 * Shows the last page of the aging flow. showProcessing shows the blurred capture with a spinning
 * loader; showResult then loads the original and aged images and hides both. A 0–100 seek bar
 * drives OlderResultAlphaSeekBarListener, which receives this fragment. Leaving by the back button
 * or the system back key goes through exitWithRating, which may show a rating dialog before
 * opening MainActivity. Retry sends the host back to its first page.
 */
package face.master.app.view.activity.scan.older;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import carton.emoji.aging.camera.R;

import app.statistic.StatisticUploader;

import face.master.app.common.base.BaseScanFragment;
import app.util2.ImageHelper;

import app.subscribe.SubscribeManager;
import app.rating.RatingHelper;

import app.scan.older.listener.OlderResultAlphaSeekBarListener;

import face.master.app.view.activity.main.MainActivity;
import face.master.app.view.activity.scan.base.BaseScanActivity;
import face.master.app.view.activity.setting.RateDialogFragment;

import java.io.File;

public class OlderResultFragment extends BaseScanFragment<BaseScanActivity> {

  public ImageView mIvNormal;
  public ImageView mIvResult;
  public SeekBar mSeekBar;
  public TextView mTvDone;
  public ImageView mIvBlurImage;
  public ImageView mLoadingView;
  /**
   * The listener is created with the fragment and attached in onViewCreated, once the bound views
   * exist.
   */
  public SeekBar.OnSeekBarChangeListener seekBarListener = new OlderResultAlphaSeekBarListener(this);

  public static OlderResultFragment newInstance() {
    return new OlderResultFragment();
  }

  @Override
  public void onViewCreated(View view) {
    // The seek bar starts at 0 on a 0–100 scale whenever the view is created.
    mSeekBar.setProgress(0);
    mSeekBar.setMax(100);
    mSeekBar.setOnSeekBarChangeListener(seekBarListener);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_older_result;
  }

  @Override
  public boolean shouldInterceptBack() {
    return true;
  }

  public void backClick() {
    exitWithRating();
    StatisticUploader.uploadBehavior("close_result_page", hostActivity.getName(), "click");
  }

  public final void exitWithRating() {
    // The same runnable either runs at once or becomes the dialog's dismiss callback, so
    // MainActivity opens only after any rating dialog closes.
    Runnable r = () -> MainActivity.start(hostActivity);
    // Subscribers get the general rating dialog when RatingHelper allows it. Otherwise users at
    // the count limit may get the dialog for code 2. In every other case the user leaves
    // immediately.
    if (SubscribeManager.isSubscribed() && RatingHelper.canShowRating()) {
      RateDialogFragment.showRateDialog(getChildFragmentManager(), r);
    } else if (hostActivity.isMaxCountReached() && RatingHelper.shouldShowRating(2)) {
      RateDialogFragment.showRateDialogForCode(getChildFragmentManager(), 2, r);
    } else {
      r.run();
    }
  }

  public void showResult(File resultFile) {
    // "older.jpg" is the name given to AdjustPhotoFragment in MakeOlderActivity.setFragments.
    ImageHelper.loadCachedImage(mIvNormal, "older.jpg");
    ImageHelper.loadFileImage(mIvResult, resultFile);
    mIvBlurImage.setVisibility(View.GONE);
    // The rotation started in showProcessing is cleared before the loader is hidden.
    mLoadingView.clearAnimation();
    mLoadingView.setVisibility(View.GONE);
  }

  public void showProcessing(File beforeFile) {
    ImageHelper.loadBitmapFile(mIvBlurImage, beforeFile);
    mLoadingView.startAnimation(AnimationUtils.loadAnimation(hostActivity, R.anim.rotate_360));
  }

  @Override
  public boolean onBackPressed() {
    exitWithRating();
    StatisticUploader.uploadBehavior("close_result_page", hostActivity.getName(), "back");
    // Back is always consumed here; leaving is handled by exitWithRating.
    return true;
  }

  public void onRetryClick() {
    hostActivity.resetToFirstPage();
    StatisticUploader.uploadBehavior("close_result_page", hostActivity.getName(), "retry");
  }
}
