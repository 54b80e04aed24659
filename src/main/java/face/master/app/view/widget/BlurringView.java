/*
 * An overlay that shows a blurred snapshot of another view together with close and get-result
 * controls, and forwards their clicks to a BlurResultListener. setIvBlurBg switches to the result
 * state and fills the image after the background has been drawn. reset switches back to the
 * close-only state. The view fields are null until onFinishInflate has inflated the layout and
 * ButterKnife has bound it, so every other method needs that to have happened first.
 */
package face.master.app.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import carton.emoji.aging.camera.R;

import app.util2.BitmapUtils;
import app.util2.DisplayUtils;

public class BlurringView extends FrameLayout {
    public ImageView mIvBlurBg;
    public FrameLayout mFlTitle;
    public ImageView mIvClose;
    public TextView mTvGetResult;
    public BlurResultListener callback;

    public BlurringView(Context context) {
        this(context, null);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Undoes setIvBlurBg: it drops the bitmap reference and restores close-only visibility.
     */
    public void reset() {
        mIvBlurBg.setImageBitmap(null);
        mIvBlurBg.setVisibility(GONE);
        mTvGetResult.setVisibility(GONE);
        mIvClose.setVisibility(VISIBLE);
    }

    public void onCloseClick() {
        if (callback != null) {
            callback.onCloseClick();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The layout is inflated before binding, because ButterKnife looks up these children by id
        // and would fail if they were missing.
        inflate(getContext(), R.layout.layout_blur_result, this);
        ButterKnife.bind(this);
        ((MarginLayoutParams) mFlTitle.getLayoutParams()).topMargin = DisplayUtils.getStatusBarHeight();
    }

    public void onGetResultClick() {
        if (callback != null) {
            callback.onGetResultClick();
        }
    }

    // Hides this view while the background is captured, then shows the blurred copy.
    public void setIvBlurBg(View bg) {
        mIvClose.setVisibility(GONE);
        mIvBlurBg.setVisibility(VISIBLE);
        mTvGetResult.setVisibility(VISIBLE);
        bg.post(() -> {
            setVisibility(GONE);
            mIvBlurBg.setImageBitmap(getBlurredBitmap(bg));
            setVisibility(VISIBLE);
        });
    }

    public void setOnClickCallback(BlurResultListener callback) {
        this.callback = callback;
    }

    /**
     * Draws the view's current appearance into a new ARGB_8888 bitmap of the same size.
     * Bitmap.createBitmap throws if the width or height is 0, for example when the view has not
     * been laid out. The value 10 is passed to BitmapUtils.blurBitmap unchanged.
     */
    public final Bitmap getBlurredBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return BitmapUtils.blurBitmap(bitmap, 10);
    }

    public interface BlurResultListener {
        void onCloseClick();

        void onGetResultClick();
    }
}
