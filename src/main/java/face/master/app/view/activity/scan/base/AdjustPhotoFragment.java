/*
 * Shows a picked photo in a zoomable view, where the user can rotate and frame it, then clips the
 * area under the mask to a bitmap and passes it to the host activity to save. After that it runs
 * the analyze display: the mask fades, a scan animation and a repeating wave play, then key-point
 * links are drawn and the host is told the scan succeeded. The `analyzing` flag is shared by every
 * delayed callback and animation end action. `resetState`, `onBackPressed` and `onDestroyView`
 * clear it, which turns those pending steps into no-ops. The host calls `setBitmap` before showing
 * this page, and that call resets any earlier analysis.
 */
package face.master.app.view.activity.scan.base;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Action;
import butterknife.ViewCollections;

import carton.emoji.aging.camera.R;

import app.statistic.StatisticUploader;

import face.master.app.common.base.BaseScanFragment;
import app.util2.BitmapUtils;
import app.util2.FileUtils;
import app.util2.ScheduleUtil;
import face.model.FaceResult;

import face.master.app.view.widget.ImageAnalyzeRectView;
import face.master.app.view.widget.ImageMaskView;
import face.master.app.view.widget.KeyPointLinkView;

import java.util.List;
import java.util.Objects;

import rx.Subscription;

import uk.co.senab.photoview.PhotoView;

public class AdjustPhotoFragment extends BaseScanFragment<BaseScanActivity> {

    public PhotoView mPhotoView;
    public ImageMaskView mMaskView;
    public ImageAnalyzeRectView mAnalyzeView;
    public KeyPointLinkView mKeyPointView;
    public TextView mTvTips;
    public View mWaveView;
    public ImageView mDoneBg;
    public List<View> mIconViews;

    public boolean analyzing;
    public long analyzeStartTime;
    public Subscription resultWait;
    public String index;
    /**
     * Click debounce: disables the tapped view and re-enables it 600 ms later, so a quick double
     * tap runs a handler only once.
     */
    public Action<View> debouncedClick = (view, i) -> {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), 600);
    };

    /**
     * Uses "first" as the default index, which is the value sent with every statistic this page
     * uploads.
     */
    public static AdjustPhotoFragment newInstance(String photoName) {
        return newInstance(photoName, "first");
    }

    public static AdjustPhotoFragment newInstance(String photoName, String index) {
        Bundle bundle = new Bundle();
        bundle.putString("photo_name", photoName);
        bundle.putString("index", index);
        AdjustPhotoFragment fragment = new AdjustPhotoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_adjust_photo;
    }

    @Override
    public void initView(View view) {
        // Arguments must exist, so this fragment has to be created through `newInstance`;
        // otherwise `requireNonNull` throws here.
        index = Objects.requireNonNull(getArguments()).getString("index");
    }

    public void onAnalyzeResult(FaceResult.FaceData faceData) {
        // keep the analyze animation running for at least 3 seconds
        long waitMills = Math.max(0, 3000 - (System.currentTimeMillis() - analyzeStartTime));
        resultWait = ScheduleUtil.delay(waitMills, () -> {
            if (analyzing) {
                mAnalyzeView.showResult();
                // Success is reported only if the analysis is still active when the link animation
                // ends, so a back press during the animation cancels it.
                mKeyPointView.playLinkAnimation(faceData, () -> {
                    if (analyzing) {
                        hostActivity.onScanSuccess();
                    }
                });
            }
        });
    }

    // center scaled Photo
    public final void centerPhoto() {
        // Padding is one eighth of each dimension, for example 100 px on each side for an 800 px
        // wide view.
        int padding = mPhotoView.getWidth() / 8;
        int paddingV = mPhotoView.getHeight() / 8;
        // A minimum scale below 1 lets the user zoom the photo out smaller than the view, so the
        // whole image can fit inside the mask.
        mPhotoView.setMinimumScale(0.75f);
        mPhotoView.setPadding(padding, paddingV, padding, paddingV);
        Matrix matrix = new Matrix();
        // Replaces the display matrix with a plain shift back by the padding amounts, which drops
        // any earlier zoom or pan.
        matrix.postTranslate(-padding, -paddingV);
        mPhotoView.setDisplayMatrix(matrix);
    }

    public final void resetState() {
        analyzing = false;
        // A result still waiting out the 3 seconds is dropped, so it cannot reach a later analysis.
        if (resultWait != null) {
            resultWait.unsubscribe();
        }
        mMaskView.reset();
        mAnalyzeView.reset();
        mKeyPointView.reset();
        // Undoes `startAnalyze`: the icons grow back to full size and become clickable again.
        ViewCollections.run(mIconViews, (view, viewIndex) -> {
            view.animate().scaleX(1).scaleY(1).start();
            view.setClickable(true);
        });
        mDoneBg.setVisibility(View.INVISIBLE);
    }

    public void startAnalyze() {
        // A second call during an analysis is ignored, so the start time and animations are not
        // restarted.
        if (analyzing) {
            return;
        }
        mDoneBg.setVisibility(View.VISIBLE);
        mTvTips.setVisibility(View.GONE);
        analyzing = true;
        mMaskView.fadeOut(() -> {
            // The fade can outlast a back press or the views' unbinding, which clear analyzing.
            if (!analyzing) {
                return;
            }
            mAnalyzeView.setAlpha(1);
            mAnalyzeView.startScanAnimation();
            startWaveAnimation();
        });
        // Shrinks the icons away and blocks taps on them while the analysis runs; the back press
        // is still handled.
        ViewCollections.run(mIconViews, (view, viewIndex) -> {
            view.animate().scaleX(0).scaleY(0).start();
            view.setClickable(false);
        });
        // `onAnalyzeResult` reads this start time to enforce the 3-second minimum.
        analyzeStartTime = System.currentTimeMillis();
    }

    /**
     * Loops by itself: each 800 ms pulse ends by calling this method again, and the loop stops at
     * the first call made after `analyzing` is cleared.
     */
    public final void startWaveAnimation() {
        if (!analyzing) {
            return;
        }
        // The previous pulse ended at alpha 0 and scale 2, so each pulse first restores full
        // opacity and size.
        mWaveView.setAlpha(1f);
        mWaveView.setScaleX(1f);
        mWaveView.setScaleY(1f);
        mWaveView.animate()
                .alpha(0)
                .scaleX(2)
                .scaleY(2)
                .setDuration(800)
                .withEndAction(this::startWaveAnimation)
                .start();
    }

    public void onAdjustDone(View view) {
        ViewCollections.run(view, debouncedClick);
        Drawable drawable = mPhotoView.getDrawable();
        Matrix matrix = mPhotoView.getDisplayMatrix();
        // The mask's clip rectangle is applied through the current display matrix, so the crop
        // follows the user's zoom and pan. A null result saves nothing, and only the debounce
        // takes effect.
        Bitmap clipBitmap = BitmapUtils.drawableToBitmap(drawable, mMaskView.getClipRect(), matrix);
        // The cache file is named by the photo name given to `newInstance`.
        String photoName = Objects.requireNonNull(getArguments()).getString("photo_name");
        if (clipBitmap != null) {
            hostActivity.saveBitmapToFile(clipBitmap, FileUtils.getCacheFile(photoName));
        }
    }

    @Override
    public boolean onBackPressed() {
        // During an analysis, back only cancels it and consumes the event. Otherwise the close is
        // logged and false is returned, so the host moves to the previous page.
        if (analyzing) {
            resetState();
            return true;
        }

        if (hostActivity != null) {
            StatisticUploader.uploadBehavior("close_adjust_page", hostActivity.getName(), index);
        }

        return false;
    }

    @Override
    public void onDestroyView() {
        // The views are unbound next: a pending result or link animation must no longer use them.
        analyzing = false;
        super.onDestroyView();
    }

    public void onCancel(View view) {
        ViewCollections.run(view, debouncedClick);
        hostActivity.onBackPressed();
    }

    public void onPhotoRotation() {
        // Each tap adds 90 degrees to the current rotation.
        mPhotoView.setRotationBy(90);
        StatisticUploader.uploadBehavior("rotation_photo", hostActivity.getName(), index);
    }

    public void setBitmap(Bitmap bitmap) {
        // Ignored when the bitmap is null or the views are not bound yet.
        if (bitmap == null || mPhotoView == null) {
            return;
        }
        // These values apply while the image is set; `centerPhoto` then replaces the minimum scale
        // and padding with values based on the view size.
        mPhotoView.setMinimumScale(1.5f);
        mPhotoView.setPadding(0, 0, 0, 0);
        mPhotoView.setImageBitmap(bitmap);
        centerPhoto();
        resetState();
        // The tip shows again for the new photo; `startAnalyze` hides it.
        mTvTips.setVisibility(View.VISIBLE);
    }
}
