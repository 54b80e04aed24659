/*
 * Runs the baby predictor as six pages: take and adjust the dad's photo, take and adjust the mom's
 * photo, scan, and result. Each adjusted photo is saved and the flow moves on, except after page
 * 3. There the info dialog must be confirmed first, and that confirmation starts generation. The
 * presenter's scan list drives the scan page's analysis, an empty list shows failure, and a
 * successful scan jumps to the result page.
 */
package face.master.app.view.activity.scan.baby;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import carton.emoji.aging.camera.R;

import app.statistic.StatisticUploader;

import face.master.app.common.base.BaseScanFragment;
import app.util2.ListUtils;
import app.util2.BitmapUtils;
import app.config2.AbConfigManager;
import app.photo.BabyViewModel;

import face.master.app.view.activity.scan.base.AdjustPhotoFragment;
import face.master.app.view.activity.scan.base.BaseScanActivity;
import face.master.app.view.activity.scan.base.TakePhotoFragment;

import java.io.File;
import java.util.List;

public class BabyPredictorActivity extends BaseScanActivity<BabyViewModel> {


    public static void start(Context context) {
        context.startActivity(new Intent(context, BabyPredictorActivity.class));
    }

    @Override
    public void setFragments(List<BaseScanFragment> fragments) {

        // The page order fixes the indexes used below: 3 is the mom's adjust page, 4 the scan
        // page, 5 the result page.
        fragments.add(TakePhotoFragment.newInstance(getString(R.string.dad), "first"));
        // These cache file names are also loaded by BabyScanFragment and BabyResultFragment, so
        // they must match exactly.
        fragments.add(AdjustPhotoFragment.newInstance("baby_dad.jpg", "first"));
        fragments.add(TakePhotoFragment.newInstance(getString(R.string.mom), "second"));
        fragments.add(AdjustPhotoFragment.newInstance("baby_mom.jpg", "second"));

        fragments.add(BabyScanFragment.newInstance());
        fragments.add(BabyResultFragment.newInstance());
    }


    @Override
    public void setupViews() {

        presenter.getScanList().observe(this, list -> {
            // An empty scan list is treated as a failed scan.
            if (ListUtils.isEmpty(list)) {
                showScanFail();
            } else {
                // Item 4 is the BabyScanFragment added in setFragments; the cast breaks if the
                // page order changes.
                BabyScanFragment fragment = (BabyScanFragment) pagerAdapter.getItem(4);
                fragment.showAnalysisResult(list);

            }

        });
    }

    @Override
    public void onScanSuccess() {

        // 5 is the result page; the event name depends on whether the usage limit has been
        // reached.
        mViewPager.setCurrentItem(5);
        StatisticUploader.uploadBehavior(
                isMaxCountReached()?"enter_result_page":"enter_get_result_page",
                getName());
    }

    @Override

    public int getMaxCount() {
        return AbConfigManager.get().getBabyConfig();
    }

    @Override
    public BabyViewModel createPresenter() {
        return BabyViewModel.obtain(this);
    }

    @Override
    public void saveBitmapToFile(Bitmap bitmap, File outFile) {
        BitmapUtils.saveCompressed(bitmap, outFile);

        // Page 3 adjusts the second photo: ask for ethnicity and gender before scanning
        if (mViewPager.getCurrentItem() == 3) {
            // The listener runs on every dismissal. Non-negative indexes mean both were chosen;
            // otherwise the dialog was closed.
            BabyInfoFragment.show(getHostFragmentManager(), (ethnicityIndex, genderIndex) -> {
                if (ethnicityIndex >= 0 && genderIndex >= 0) {

                    presenter.recordScan(getName());

                    // Pages 4 and 5 load the newly saved photos before the flow moves on to them.
                    BabyScanFragment scanFragment = (BabyScanFragment) pagerAdapter.getItem(4);
                    scanFragment.refreshPhotos();
                    BabyResultFragment resultFragment = (BabyResultFragment) pagerAdapter.getItem(5);
                    resultFragment.refreshImages();
                    goNextPage();

                    // At the limit the full image is generated; below it, only a preview.
                    if (isMaxCountReached()) {
                        presenter.generateBabyImage(ethnicityIndex, genderIndex);
                    } else {
                        presenter.generateBabyPreview(ethnicityIndex, genderIndex);
                    }
                    StatisticUploader.uploadBehavior("information_ready", getName());
                } else {
                    StatisticUploader.uploadBehavior("close_information_show", getName());
                }
            });
            StatisticUploader.uploadBehavior("information_show", getName());
        } else {
            // Any other page, for example the dad's adjust page, just saves and moves on.
            goNextPage();
        }

    }

    @Override
    public String getName() {
        return "baby_predictor";
    }
}
