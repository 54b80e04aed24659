/*
 * Computes, for a view size, an image size and an ImageView.ScaleType, the scale factors and
 * top-left offset that place the image in the view, keeping them in public fields that the getters
 * also expose. Given non-zero sizes, applyScaleType resets the results and then fills them for the
 * chosen mode; callers read scaleX, scaleY, offsetX, offsetY, maxScale and overflowY afterwards.
 */
package app.image.scale;

import android.widget.ImageView;

/**
 * 图片缩放计算器
 *   - 获取图片缩放和偏移
 */
public final class ScaleCalculator {

    public final boolean isOverflowY() {
        return overflowY;
    }

    public final float getScaleX() {
        return scaleX;
    }

    public final float getScaleY() {
        return scaleY;
    }

    public final float getOffsetX() {
        return offsetX;
    }

    public final float getOffsetY() {
        return offsetY;
    }

    /**
     * 重置计算结果
     */
    public final void reset() {
        scaleX = scaleY = maxScale = 1;
        overflowY = false;
        offsetX = offsetY = 0F;
    }

    /**
     * 根据ScaleType计算缩放参数
     * @param viewWidth     显示图片的ImageView宽度
     * @param viewHeight    显示图片的ImageView高度
     * @param imageWidth    图片宽度
     * @param imageHeight   图片高度
     * @param scaleType     显示模式
     */
    public final void applyScaleType(float viewWidth, float viewHeight, float imageWidth, float imageHeight, ImageView.ScaleType scaleType) {

        // Runs before reset, so a zero dimension leaves the previous results in place rather than
        // clearing them.
        if(viewWidth == 0 || viewHeight == 0 || imageWidth == 0 || imageHeight == 0){
            return;
        }

        float x, y;
        reset();

        // 图片居中显示情况下的坐标
        x = (viewWidth  - imageWidth) / 2F;
        y = (viewHeight - imageHeight) / 2F;

        // 屏幕长宽比
        final float viewRatio = viewWidth / viewHeight;

        // 图片长宽比
        final float imageRatio = imageWidth / imageHeight;

        // 屏幕高除以图片高 (image -> screen)
        final float HRatio = viewHeight / imageHeight;

        // 屏幕宽除以图片宽 (image -> screen)
        final float WRatio = viewWidth  / imageWidth;

        switch (scaleType) {
            case CENTER_INSIDE:
                // Only an image strictly smaller than the view in both dimensions stays unscaled
                // and centered; otherwise this case falls through to FIT_CENTER.
                if (imageWidth < viewWidth && imageHeight < viewHeight) {
                    offsetX = x;
                    offsetY = y;
                    return;
                }
                // 图片大于视图时与 FIT_CENTER 相同
            case FIT_CENTER:
                // Example: view 1080x1920, image 1000x500, imageRatio 2 > viewRatio 0.5625, so
                // scale = 1080/1000 = 1.08, scaled height 540 and offsetY = (1920 - 540) / 2 =
                // 690.
                if (imageRatio > viewRatio) {
                    maxScale = WRatio;
                    scaleX = scaleY = WRatio;
                    offsetY = (viewHeight - scaleY * imageHeight) / 2F;
                    overflowY = true;
                } else {
                    maxScale = HRatio;
                    scaleX = scaleY = HRatio;
                    offsetX = (viewWidth - scaleX * imageWidth) / 2F;
                }
                return;
            case CENTER_CROP:
                // Scales by the ratio that fills the view, so the other axis exceeds it and its
                // offset goes negative, cropping equally on both sides.
                if (imageRatio > viewRatio) {
                    maxScale = HRatio;
                    scaleX = scaleY = HRatio;
                    offsetX = (viewWidth - scaleX * imageWidth) / 2F;
                    overflowY = false;
                } else {
                    maxScale = WRatio;
                    scaleX = scaleY = WRatio;
                    offsetY = (viewHeight - scaleY * imageHeight) / 2F;
                    overflowY = true;
                }
                return;
            // No scaling; a negative x or y centers an image larger than the view.
            case CENTER:
                offsetX = x;
                offsetY = y;
                return;
            // Same scale as FIT_CENTER but with zero offsets, pinning the image to the top-left.
            case FIT_START:
                if (imageRatio > viewRatio) {
                    maxScale = WRatio;
                    scaleX = scaleY = WRatio;
                    overflowY = true;
                } else {
                    maxScale = HRatio;
                    scaleX = scaleY = HRatio;
                }
                return;
            case FIT_END:
                if (imageRatio > viewRatio) {
                    maxScale = WRatio;
                    scaleX = scaleY = WRatio;
                    // Pushes the image against the bottom edge (or the right edge below) instead
                    // of centering it.
                    offsetY = viewHeight - scaleY * imageHeight;
                    overflowY = true;
                } else {
                    maxScale = HRatio;
                    scaleX = scaleY = HRatio;
                    offsetX = viewWidth - scaleX * imageWidth;
                }
                return;
            // Stretches each axis independently, so the aspect ratio is not kept; maxScale takes
            // the larger of the two factors.
            case FIT_XY:
                scaleX = WRatio;
                scaleY = HRatio;
                maxScale = Math.max(WRatio, HRatio);
                overflowY = WRatio > HRatio;
                return;
            // Any other type, including MATRIX, scales uniformly by width with no offset.
            default: // MATRIX
                scaleX = WRatio;
                scaleY = WRatio;
                maxScale = WRatio;
                overflowY = true;
        }
    }

    /** 水平方向缩放比例*/
    public float scaleX = 1.0F;
    /** 垂直方向缩放比例*/
    public float scaleY = 1.0F;
    /** 综合缩放比例 */
    public float maxScale = 1.0F;
    /** 以宽度比例为准缩放时为 true，Y轴可能溢出 */
    public boolean overflowY;

    /** x轴偏移*/
    public float offsetX;
    /** y轴偏移*/
    public float offsetY;
}
