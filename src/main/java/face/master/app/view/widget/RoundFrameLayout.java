/*
 * Rounds the corners of this frame and of everything inside it. onSizeChanged builds clipPath as a
 * rounded rectangle of the current size. draw clips the whole view, background included, to that
 * path, and dispatchDraw then paints the same path over the children with DST_IN. The path stays
 * empty until the first size change.
 */
package face.master.app.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import carton.emoji.aging.camera.R;

public class RoundFrameLayout extends FrameLayout {

  /**
   * A positive value applies to all four corners and overrides the per-corner radii.
   */
  public int cornerRadius;
  public int topLeftRadius;
  public int topRightRadius;
  public int bottomRightRadius;
  public int bottomLeftRadius;

  public Paint maskPaint;
  public Path clipPath;

  public RoundFrameLayout(Context context) {
    this(context, null);
  }

  public RoundFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);

    maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    maskPaint.setColor(Color.WHITE);
    maskPaint.setStyle(Paint.Style.FILL);
    // DST_IN scales the pixels already drawn by the path's coverage alpha, fading those along the
    // anti-aliased curve; the white colour only supplies full alpha.
    maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    clipPath = new Path();
  }

  public final void readAttributes(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundFrameLayout);

    // Radii are read in pixels, and an absent attribute gives 0, which is a square corner.
    cornerRadius = a.getDimensionPixelSize(R.styleable.RoundFrameLayout_rfl_radius, 0);
    topLeftRadius = a.getDimensionPixelSize(R.styleable.RoundFrameLayout_rfl_radius_top_left, 0);
    topRightRadius = a.getDimensionPixelSize(R.styleable.RoundFrameLayout_rfl_radius_top_right, 0);
    bottomRightRadius = a.getDimensionPixelSize(R.styleable.RoundFrameLayout_rfl_radius_bottom_right, 0);
    bottomLeftRadius = a.getDimensionPixelSize(R.styleable.RoundFrameLayout_rfl_radius_bottom_left, 0);

    a.recycle();
  }

  @Override public void dispatchDraw(Canvas canvas) {
    canvas.save();
    super.dispatchDraw(canvas);
    // The mask is drawn after the children so that it acts on what they painted.
    canvas.drawPath(clipPath, maskPaint);
    canvas.restore();
  }

  @Override public void draw(Canvas canvas) {
    canvas.save();
    // The clip covers the background and, through dispatchDraw, the children; restore removes it
    // before the parent continues drawing.
    canvas.clipPath(clipPath);
    super.draw(canvas);
    canvas.restore();
  }

  @Override public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    RectF rect = new RectF(0, 0, w, h);
    // The eight values are the x and y radii for top-left, top-right, bottom-right and
    // bottom-left. With cornerRadius 0 and only top-left set to 16, the array is
    // {16,16,0,0,0,0,0,0}; cornerRadius 12 makes all eight values 12.
    float[] radii = cornerRadius > 0 ? new float[] { cornerRadius, cornerRadius, cornerRadius, cornerRadius,
        cornerRadius, cornerRadius, cornerRadius, cornerRadius }
        : new float[] { topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius };
    // 尺寸变化时丢弃旧的裁剪区域
    clipPath.reset();
    clipPath.addRoundRect(rect, radii, Path.Direction.CW);
  }
}
