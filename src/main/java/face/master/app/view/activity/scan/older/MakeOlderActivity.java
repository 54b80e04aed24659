/*
 * Runs the aging-camera flow as a four-page view pager whose order is set in setFragments: take
 * photo (0), adjust and analyze (1), purchase (2) and result (3). saveBitmapToFile saves the
 * capture and starts analysis. When isMaxCountReached() is true it asks the presenter for the aged
 * image at once; otherwise it scans the face and preloads the purchase and result pages.
 * setupViews routes presenter LiveData to the pages: scan results go to the adjust page and the
 * finished file goes to the result page. For users who are not subscribed, it also watches
 * subscription state and jumps to the result page once they subscribe.
 */
package face.master.app.view.activity.scan.older;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import app.statistic.StatisticUploader;

import app.util2.BitmapUtils;
import app.util2.ListUtils;

import app.config2.AbConfigManager;

import app.photo.OlderViewModel;

import app.rating.RatingHelper;

import app.subscribe.SubscribeManager;

import face.master.app.common.base.BaseScanFragment;

import face.master.app.view.activity.scan.base.AdjustPhotoFragment;
import face.master.app.view.activity.scan.base.BaseScanActivity;
import face.master.app.view.activity.scan.base.TakePhotoFragment;
import face.master.app.view.activity.setting.RateDialogFragment;

import java.io.File;
import java.util.List;

public class MakeOlderActivity extends BaseScanActivity<OlderViewModel> {

  public static void start(Context context) {
    Intent intent = new Intent(context, MakeOlderActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void saveBitmapToFile(Bitmap bitmap, File outFile) {
    // The compressed file must exist before scanImage, loadBlurImage and showProcessing, because
    // each of them reads outFile.
    BitmapUtils.saveCompressed(bitmap, outFile);
    ((AdjustPhotoFragment)pagerAdapter.getItem(1)).startAnalyze();
    presenter.recordScan(getName());
    if (isMaxCountReached()) {
      // This path skips the face scan and the purchase page; onScanSuccess likewise sends the user
      // straight to page 3 when the limit is reached.
      presenter.generateOlderImage(true);
    } else {
      presenter.scanImage(outFile);
      ((OlderPurchaseFragment)pagerAdapter.getItem(2)).loadBlurImage(outFile);
      ((OlderResultFragment)pagerAdapter.getLastFragment()).showProcessing(outFile);
    }
  }

  @Override
  public void setupViews() {
    presenter.getScanList().observe(this, results -> {
      // Results are dropped unless page 1 is showing and its AdjustPhotoFragment still has
      // analyzing set, so an emission that arrives after the user has moved on does nothing.
      if (mViewPager.getCurrentItem() != 1) {
        return;
      } else if (pagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof AdjustPhotoFragment
          && !(((AdjustPhotoFragment)pagerAdapter.getItem(mViewPager.getCurrentItem()))).analyzing) {
        return;
      }
      // A null or empty list is reported as a scan failure; otherwise only the first result is
      // passed on.
      if (ListUtils.isEmpty(results)) {
        showScanFail();
        return;
      }
      ((AdjustPhotoFragment)pagerAdapter.getItem(1)).onAnalyzeResult(results.get(0));
    });
    presenter.getResultFileLiveData().observe(this, file -> {
      // A null file stands for a failed generation and shows the same failure UI as an empty scan.
      if (file == null) {
        showScanFail();
      } else {
        ((OlderResultFragment)pagerAdapter.getLastFragment()).showResult(file);
      }
    });
    // The observer is registered only for users who were not subscribed at setup. Each emission
    // re-checks isSubscribed() and ignores the emitted integer.
    if (!SubscribeManager.isSubscribed()) {
      SubscribeManager.getSubscribeState().observe(this, integer -> {
        if (SubscribeManager.isSubscribed()) {
          presenter.generateOlderImage(false);
          StatisticUploader.uploadBehavior("enter_result_page", getName());
          // With rating code 4, the move to page 3 is deferred to the dialog's dismiss callback;
          // when no dialog is due, the page changes right away.
          if (RatingHelper.shouldShowRating(4)) {
            RateDialogFragment.showRateDialogForCode(
                getHostFragmentManager(), 4, () -> mViewPager.setCurrentItem(3));
          } else {
            mViewPager.setCurrentItem(3);
          }
        }
      });
    }
  }

  @Override
  public void onScanSuccess() {
    // Below the limit, the user goes to the purchase page (2) and two events are logged; at the
    // limit, they go straight to the result page (3).
    if (isMaxCountReached()) {
      mViewPager.setCurrentItem(3);
      StatisticUploader.uploadBehavior("enter_result_page", getName());
    } else {
      mViewPager.setCurrentItem(2);
      StatisticUploader.uploadBehavior("enter_get_result_page", getName());
      StatisticUploader.uploadBehavior("subscribe_show", getName());
    }
  }

  @Override
  public void setFragments(List<BaseScanFragment> list) {
    // The order here fixes the page indices that the rest of the activity casts by (getItem(1),
    // getItem(2), setCurrentItem(3)), so reordering breaks those casts. "older.jpg" is also the
    // cached name that OlderResultFragment.showResult loads.
    list.add(TakePhotoFragment.newInstance());
    list.add(AdjustPhotoFragment.newInstance("older.jpg"));
    list.add(OlderPurchaseFragment.newInstance());
    list.add(OlderResultFragment.newInstance());
  }

  @Override
  public int getMaxCount() {
    // The value comes from the A/B config manager's old-age setting.
    return AbConfigManager.get().getOldConfig();
  }

  @Override
  public OlderViewModel createPresenter() {
    return OlderViewModel.obtain(this);
  }

  @Override
  public String getName() {
    return "aging_camera";
  }
}
