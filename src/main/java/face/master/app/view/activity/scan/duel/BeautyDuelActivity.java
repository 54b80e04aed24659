/*
 * Runs a two-person face comparison as a six-page pager flow: each person is photographed and
 * adjusted, a scan page animates the analysis, and a result page shows both scores. The presenter
 * publishes a score list, which setupViews forwards to the scan page and keeps as leftScore and
 * rightScore. When the scan page reports success, onScanSuccess hands both scores to the result
 * page and moves on.
 */
package face.master.app.view.activity.scan.duel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import carton.emoji.aging.camera.R;

import app.statistic.StatisticUploader;

import face.master.app.common.base.BaseScanFragment;
import app.util2.BitmapUtils;
import app.util2.ListUtils;
import app.config2.AbConfigManager;
import app.photo.DuelViewModel;

import face.master.app.view.activity.scan.base.AdjustPhotoFragment;
import face.master.app.view.activity.scan.base.BaseScanActivity;
import face.master.app.view.activity.scan.base.TakePhotoFragment;

import java.io.File;
import java.util.List;

public class BeautyDuelActivity extends BaseScanActivity<DuelViewModel> {
    /**
     * Taken from the first and last entries of the latest non-empty score list; they stay 0 until
     * one arrives and are read in onScanSuccess.
     */
    public float leftScore;
    public float rightScore;

    public static void start(Context context) {
        Intent intent = new Intent(context, BeautyDuelActivity.class);
        context.startActivity(intent);
    }

    @Override
    public DuelViewModel createPresenter() {
        return DuelViewModel.obtain(this);
    }

    @Override
    public void setFragments(List<BaseScanFragment> fragments) {
        // Pages are later reached by index, so this order is a rule: index 3 is the second adjust
        // page tested in saveBitmapToFile, and indexes 4 and 5 are cast to the scan and result
        // fragments.
        fragments.add(TakePhotoFragment.newInstance(getString(R.string.you), "first"));
        fragments.add(AdjustPhotoFragment.newInstance("duel_one.jpg", "first"));
        fragments.add(TakePhotoFragment.newInstance(getString(R.string.your_partner), "second"));
        fragments.add(AdjustPhotoFragment.newInstance("duel_two.jpg", "second"));
        fragments.add(DuelScanFragment.newInstance());
        fragments.add(DuelResultFragment.newInstance());
    }

    @Override
    public void saveBitmapToFile(Bitmap bitmap, File targetFile) {
        BitmapUtils.saveCompressed(bitmap, targetFile);
        // Saving from index 3 completes the photo pair, so the view model loads both images, the
        // scan is recorded, the scan page starts and the result page loads both cached files; a
        // save from index 1 only advances.
        if (mViewPager.getCurrentItem() == 3) {
            presenter.loadDuelImages();
            presenter.recordScan(getName());
            ((DuelScanFragment) pagerAdapter.getItem(4)).startScan();
            ((DuelResultFragment) pagerAdapter.getItem(5)).loadImages();
        }
        goNextPage();
    }

    @Override
    public int getMaxCount() {
        return AbConfigManager.get().getBeautyConfig();
    }

    @Override
    public void setupViews() {
        presenter.getScanList().observe(this, scores -> {
            // An empty list ends in a scan failure instead of scores; otherwise the first entry is
            // the left person and the last the right.
            if (ListUtils.isEmpty(scores)) {
                showScanFail();
            } else {
                DuelScanFragment fragment = (DuelScanFragment) pagerAdapter.getItem(4);
                fragment.showScores(scores);
                leftScore = ListUtils.first(scores).score;
                rightScore = ListUtils.last(scores).score;
            }
        });
    }

    @Override
    public void onScanSuccess() {
        DuelResultFragment resultFragment = (DuelResultFragment) pagerAdapter.getItem(5);
        resultFragment.setScores(leftScore, rightScore);
        goNextPage();
        // The event name tells whether the full result or the get-result screen is entered,
        // depending on isMaxCountReached.
        StatisticUploader.uploadBehavior(isMaxCountReached() ? "enter_result_page" : "enter_get_result_page", getName());
    }

    @Override
    public String getName() {
        return "beauty_duel";
    }
}
