/*
 * Runs the comic filter flow as a two-page pager: page 0 takes the photo and page 1 applies
 * filters to it. When a bitmap arrives through setBitmap, it is passed to the filter page and the
 * pager moves there. The name "emoji" tags the statistics events and is handed to the dialogs on
 * the filter page, and getMaxCount reads its limit from the emoji entry of the A/B config.
 */
package face.master.app.view.activity.scan.comic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import carton.emoji.aging.camera.R;

import app.statistic.StatisticUploader;

import app.config2.AbConfigManager;

import app.photo.ScanViewModel;
import app.scan.comic.listener.ComicTakePhotoFragment;

import face.master.app.common.base.BaseScanFragment;

import face.master.app.view.activity.scan.base.BaseScanActivity;

import java.io.File;
import java.util.List;

public class ComicActivity extends BaseScanActivity<ScanViewModel> {

    public static void start(Context context) {
        Intent intent = new Intent(context, ComicActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setFragments(List<BaseScanFragment> fragments) {
        // The order of adds fixes the page indices: the take-photo page is index 0 and the filter
        // page is index 1. setBitmap and onBackPressed depend on that order.
        fragments.add(ComicTakePhotoFragment.newInstance(getString(R.string.comic_title)));
        fragments.add(ComicFilterFragment.newInstance());
    }

    @Override
    public ScanViewModel createPresenter() {
        return ScanViewModel.obtain(this);
    }

    @Override
    public String getName() {
        // This tag is read by ComicFilterFragment through mActivity.getName() for its events and
        // its purchase dialog.
        return "emoji";
    }

    @Override
    public int getMaxCount() {
        return AbConfigManager.get().getEmojiConfig();
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The pager is read after super.onBackPressed() has run, and the close event is sent only
        // when that check sees page 0.
        if (mViewPager.getCurrentItem() == 0) {
            StatisticUploader.uploadBehavior("close_camera_page", getName(), "first");
        }
    }

    // Hands the captured bitmap to the filter page and moves to it.
    @Override
    public void setBitmap(Bitmap bitmap) {
        // The page after the current one is looked up, so a bitmap from page 0 reaches page 1. If
        // that page is not a ComicFilterFragment, the bitmap is dropped and the pager stays where
        // it is.
        BaseScanFragment fragment = pagerAdapter.getItem(mViewPager.getCurrentItem() + 1);
        if (fragment instanceof ComicFilterFragment) {
            ((ComicFilterFragment) fragment).loadImage(bitmap);
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, false);
        }
    }

    @Override
    public void saveBitmapToFile(Bitmap bitmap, File file) {

    }

    @Override
    public void onScanSuccess() {

    }


}
