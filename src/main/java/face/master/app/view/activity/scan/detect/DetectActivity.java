/*
 * Runs the fortune-teller flow over three pager pages: take photo (0), adjust and analyze (1), and
 * result (2). After the adjusted photo is saved, a dialog asks for nickname and birthday. Only
 * when both are filled does it start the analysis animation, submit the file to the view model,
 * and pass the details to the result page. The scan list LiveData then feeds page 1, or reports
 * failure. onScanSuccess moves to page 2 and logs an event that depends on isMaxCountReached.
 */
package face.master.app.view.activity.scan.detect;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import app.statistic.StatisticUploader;

import app.util2.ListUtils;
import app.util2.BitmapUtils;

import app.config2.AbConfigManager;

import app.photo.ScanViewModel;

import face.master.app.common.base.BaseScanFragment;

import face.master.app.view.activity.scan.base.AdjustPhotoFragment;
import face.master.app.view.activity.scan.base.BaseScanActivity;
import face.master.app.view.activity.scan.base.TakePhotoFragment;

import java.io.File;
import java.util.List;

public class DetectActivity extends BaseScanActivity<ScanViewModel> {
    
    public static void start(Context context) {
        Intent intent = new Intent(context, DetectActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setFragments(List<BaseScanFragment> fragments) {
        fragments.add(TakePhotoFragment.newInstance());
        // The adjust page takes "detect.jpg" as an argument. The later code casts
        // pagerAdapter.getItem(1) to AdjustPhotoFragment and treats the last fragment as
        // DetectResultFragment, so these adds must stay in this order.
        fragments.add(AdjustPhotoFragment.newInstance("detect.jpg"));
        fragments.add(DetectResultFragment.newInstance());
    }

    // Saves the photo, then asks for nickname and birthday before analyzing it.
    @Override
    public void saveBitmapToFile(Bitmap bitmap, File file) {
        // The file is written before the dialog opens, so it is already complete when scanImage
        // reads it in the callback.
        BitmapUtils.saveCompressed(bitmap, file);
        PersonalInfoFragment.show(getFragmentManagerCompat(), (nickname, birthday) -> {
            // The callback runs when the dialog closes. A cancel from the close button arrives as
            // empty strings, and it is only logged.
            if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(birthday)) {
                ((AdjustPhotoFragment) pagerAdapter.getItem(1)).startAnalyze();
                presenter.scanImage(file);
                presenter.recordScan(getName());
                ((DetectResultFragment) pagerAdapter.getLastFragment()).showInfo(nickname, birthday);
                StatisticUploader.uploadBehavior("information_ready", getName());
            } else {
                StatisticUploader.uploadBehavior("close_information_show", getName());
            }
        });
        // This event is sent when the dialog is shown, before the user answers.
        StatisticUploader.uploadBehavior("information_show", getName());
    }

    @Override
    public ScanViewModel createPresenter() {
        return ScanViewModel.obtain(this);
    }

    @Override
    public String getName() {
        return "future_teller";
    }

    @Override
    public void setupViews() {
        // A null or empty result list triggers showScanFail. Otherwise only the first result is
        // passed to the adjust page.
        presenter.getScanList().observe(this, results -> {
            if (ListUtils.isEmpty(results)) {
                showScanFail();
            } else {
                ((AdjustPhotoFragment) pagerAdapter.getItem(1)).onAnalyzeResult(results.get(0));
            }
        });
    }

    @Override
    public void onScanSuccess() {
        mViewPager.setCurrentItem(2);
        // For example, isMaxCountReached() returning true logs "enter_result_page", and false logs
        // "enter_get_result_page".
        StatisticUploader.uploadBehavior(isMaxCountReached() ? "enter_result_page" : "enter_get_result_page", getName());
    }

    @Override
    public int getMaxCount() {
        return AbConfigManager.get().getFaceConfig();
    }
}
