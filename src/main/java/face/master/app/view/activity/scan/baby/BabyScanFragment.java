/*
 * Shows the scan page for the two parent photos. refreshPhotos loads the cached dad and mom images
 * and starts both scan animations. showAnalysisResult then gives the first face in the list to the
 * dad's view and the last face to the mom's view. When the dad's analysis finishes, the activity
 * is told the scan succeeded and both views are reset.
 */
package face.master.app.view.activity.scan.baby;

import android.widget.ImageView;

import carton.emoji.aging.camera.R;

import face.master.app.common.base.BaseScanFragment;
import app.util2.ImageHelper;
import app.util2.ListUtils;
import face.model.FaceResult;

import face.master.app.view.activity.scan.base.BaseScanActivity;
import face.master.app.view.widget.ImageAnalyzeRoundView;

import java.util.List;

public class BabyScanFragment extends BaseScanFragment<BaseScanActivity> {

    public static BabyScanFragment newInstance() {
        return new BabyScanFragment();
    }

    public ImageView mIvDad;
    public ImageView mIvMom;
    public ImageAnalyzeRoundView mDadAnalyzeView;
    public ImageAnalyzeRoundView mMomAnalyzeView;

    @Override
    public boolean isScanPage() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_baby_scan;
    }

    public void showAnalysisResult(List<FaceResult.FaceData> result) {
        // Views are null before binding and after unbind; then the result is dropped.
        if (mDadAnalyzeView == null) {
            return;
        }
        mDadAnalyzeView.showResult();
        mMomAnalyzeView.showResult();

        // The dad's analysis finishing moves on to the result page
        mDadAnalyzeView.startAnalysis(ListUtils.first(result), () -> {
            // The callback may arrive after the activity has started finishing or the views have
            // been unbound, so both are checked first.
            if (!activity.isFinishing() && mDadAnalyzeView != null) {
                activity.onScanSuccess();
                mDadAnalyzeView.reset();
                mMomAnalyzeView.reset();
            }
        });

        // The mom's view gets no completion callback; only the dad's analysis moves the flow on.
        mMomAnalyzeView.startAnalysis(ListUtils.last(result), null);
    }

    public void refreshPhotos() {
        ImageHelper.loadCachedImage(mIvDad, "baby_dad.jpg");
        ImageHelper.loadCachedImage(mIvMom, "baby_mom.jpg");
        mDadAnalyzeView.startScanAnimation();
        mMomAnalyzeView.startScanAnimation();
    }

}
