/*
 * Shows the result page: both parents' cached photos and the generated baby image. It observes two
 * LiveData from the BabyViewModel obtained for the activity. A bitmap is shown and used as the
 * blur background; a file replaces that bitmap and stops the spinner, or, if null, reports scan
 * failure. Users who are not subscribed get an observer that unblurs the view and asks for default
 * generation once they subscribe. Back and close both leave through checkRateAndExit.
 */
package face.master.app.view.activity.scan.baby;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import carton.emoji.aging.camera.R;

import app.statistic.StatisticUploader;

import face.master.app.common.base.BaseScanFragment;
import app.util2.ImageHelper;
import app.photo.BabyViewModel;
import app.subscribe.SubscribeManager;
import app.rating.RatingHelper;

import face.master.app.view.activity.main.MainActivity;
import face.master.app.view.activity.purchase.PurchaseDialog;
import face.master.app.view.activity.scan.base.BaseScanActivity;
import face.master.app.view.activity.setting.RateDialogFragment;
import face.master.app.view.widget.BlurringView;

public class BabyResultFragment extends BaseScanFragment<BaseScanActivity> implements
    BlurringView.BlurResultListener {

  public static BabyResultFragment newInstance() {
    return new BabyResultFragment();
  }

  public ImageView mIvBaby;
  public ImageView mIvLoading;
  public ImageView mIvDad;
  public ImageView mIvMom;
  public BlurringView mBlurringView;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_baby_result;
  }

  /**
   * Called by the activity before it moves on to the scan page. When the limit is reached the blur
   * is removed, because the full image will be generated.
   */
  public void refreshImages() {
    ImageHelper.loadCachedImage(mIvDad, "baby_dad.jpg");
    ImageHelper.loadCachedImage(mIvMom, "baby_mom.jpg");

    if (activity.isMaxCountReached()) {
      mBlurringView.reset();
    }
  }

  public final void checkRateAndExit() {
    // With no activity attached there is nothing to return to.
    if (activity == null) {
      return;
    }
    // Returning to MainActivity is passed to the rate dialog as its follow-up, or run directly if
    // no dialog is shown.
    Runnable runnable = () -> MainActivity.start(activity);
    // Checked in order: subscribed users for whom rating may be shown, then users at the limit for
    // whom code 2 allows rating. Everyone else leaves at once.
    if (SubscribeManager.isSubscribed() && RatingHelper.canShowRating()) {
      RateDialogFragment.showRateDialog(getChildFragmentManager(), runnable);
    } else if (activity.isMaxCountReached() && RatingHelper.shouldShowRating(2)) {
      RateDialogFragment.showRateDialogForCode(getChildFragmentManager(), 2, runnable);
    } else {
      runnable.run();
    }
  }

  @Override
  public boolean onBackPressed() {
    checkRateAndExit();
    // A back press reports close_result_page or close_get_result_page depending on the limit,
    // tagged "back". The close button always reports close_result_page, tagged "click".
    StatisticUploader.uploadBehavior(
        activity.isMaxCountReached()?"close_result_page":"close_get_result_page",
        activity.getName(), "back");
    return true;
  }

  @Override
  public void onCloseClick() {
    checkRateAndExit();
    StatisticUploader.uploadBehavior(
        "close_result_page",
        activity.getName(), "click");
  }

  @Override
  public void onGetResultClick() {
    PurchaseDialog.show(getChildFragmentManager(), activity.getName(), false);
    StatisticUploader.uploadBehavior("click_get_result",activity.getName());
  }

  @Override
  public void initViews(View view) {

    mBlurringView.setOnClickCallback(this);

    // Obtained with the same activity that BabyPredictorActivity passes to obtain when it creates
    // its presenter.
    BabyViewModel viewModel = BabyViewModel.obtain(activity);
    viewModel.getResultBitmapLiveData().observe(this, bitmap -> {
      if (bitmap != null) {
        mIvBaby.setImageBitmap(bitmap);
        // The preview bitmap is also given to the blurring view as its background source.
        mBlurringView.setIvBlurBg(view);
      }
    });
    viewModel.getResultFileLiveData().observe(this, resultFile -> {
      if (resultFile != null) {
        ImageHelper.loadFileImage(mIvBaby, resultFile);
        mIvLoading.clearAnimation();
        mIvLoading.setVisibility(View.GONE);
      } else {
        activity.showScanFail();
      }
    });

    // Once the user subscribes, unblur and generate the full result
    if (!SubscribeManager.isSubscribed()) {
      // Each emission re-checks isSubscribed instead of reading the emitted value. Unblurring and
      // the default generation happen only once the user is actually subscribed.
      SubscribeManager.getSubscribeLiveData().observe(this, integer -> {
        if (SubscribeManager.isSubscribed()) {
          mBlurringView.reset();
          mIvLoading.setVisibility(View.VISIBLE);
          mIvLoading.startAnimation(
              AnimationUtils.loadAnimation(activity, R.anim.rotate_360));
          viewModel.generateBabyDefault();

          StatisticUploader.uploadBehavior("enter_result_page",
              activity.getName());
        }
      });

    }
  }
}
