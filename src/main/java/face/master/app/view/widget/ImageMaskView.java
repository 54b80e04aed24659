/*
 * Covers the view with a background-colored mask that has an oval hole in the middle, plus white
 * corner brackets around a rounded rectangle of the same extent. Both shapes are rebuilt from
 * insetFraction on every draw, so animating it resizes the hole. fadeOut shrinks it from 0.3 to 0
 * and passes onComplete to an end listener, and reset animates it back to 0.3 with the view opaque
 * and not clickable.
 */
package face.master.app.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.PathInterpolator;

import carton.emoji.aging.camera.R;

import app.util2.DisplayUtils;
import app.widget.listener.ImageMaskEndListener;

public class ImageMaskView extends View {
  public Path            borderPath = new Path();
  public PathMeasure     pathMeasure = new PathMeasure();
  public RectF           rect      = new RectF();
  public Path            segmentPath = new Path();
  public Path            clipPath  = new Path();
  public float cornerRadius;
  public Paint borderPaint;

  public ImageMaskView(Context context) {
    this(context, null);
  }

  public ImageMaskView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // maskPaint is declared further down, but field initializers run before the constructor body,
    // so it already exists here.
    maskPaint.setColor(context.getResources().getColor(R.color.background_main));
    maskPaint.setStyle(Paint.Style.FILL);

    borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    borderPaint.setStrokeCap(Paint.Cap.ROUND);
    borderPaint.setStyle(Paint.Style.STROKE);
  }

  public final float appendSegment(float start, float length) {
    float end = start + length;
    pathMeasure.getSegment(start, end, segmentPath, true);
    return end;
  }

  public final void drawBorder(Canvas canvas) {
    borderPath.reset();
    segmentPath.reset();

    pathMeasure.setPath(clipPath, false);
    float length = pathMeasure.getLength();
    // Same bracket arithmetic as in ImageAnalyzeRectView: straight stretches are skipped and four
    // equal pieces are drawn around the corners, here in white at 2 dp.
    float xSide = rect.width() - cornerRadius * 4;
    float ySide = rect.height() - cornerRadius * 4;
    float line = (length - 2f * xSide - 2f * ySide) / 4f;

    float s = 0;
    s = appendSegment(s, cornerRadius);
    s += ySide;
    s = appendSegment(s, line);
    s += xSide;
    s = appendSegment(s, line);
    s += ySide;
    s = appendSegment(s, line);
    s += xSide;
    s = appendSegment(s, line);
    borderPath.addPath(segmentPath);

    borderPaint.setColor(0xffffffff);
    borderPaint.setStrokeWidth(DisplayUtils.dpToPx(2));
    canvas.drawPath(borderPath, borderPaint);
  }

  public float insetFraction = 0.3f;

  public Path maskPath = new Path();
  public Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  /**
   * Keeps the middle region with an eighth trimmed from each side; an 800 by 600 view gives (100,
   * 75, 700, 525).
   */
  public Rect getClipRect() {
    return new Rect(getWidth() / 8, getHeight() / 8, getWidth() * 7 / 8, getHeight() * 7 / 8);
  }

  public final void buildMask() {
    maskPath.reset();
    // The outer rectangle runs clockwise and the oval counterclockwise, so the default winding
    // fill leaves the oval unpainted. Its half-axes are insetFraction of width and height, so a
    // 1000 px wide view at 0.3 gets a hole from 200 to 800 px, the same extent as rect.
    maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
    float w = getWidth() / 2;
    float h = getHeight() / 2;
    float ow = getWidth() * (insetFraction);
    float oh = getHeight() * (insetFraction);
    maskPath.addOval(w - ow, h - oh, w + ow, h + oh, Path.Direction.CCW);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    rect.set(getWidth() * (0.5f - insetFraction), getHeight() * (0.5f - insetFraction),
        getWidth() * (0.5f + insetFraction), getHeight() * (0.5f + insetFraction));
    cornerRadius = rect.width() * 0.08f;

    clipPath.reset();
    clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CCW);

    buildMask();

    canvas.drawPath(maskPath, maskPaint);
    drawBorder(canvas);
  }

  public void reset() {
    setAlpha(1f);
    // A clickable view consumes the touches that reach it; fadeOut turns this on and reset turns
    // it off.
    setClickable(false);
    // Only an end value of 0.3 is given, with the default duration, so this brings the hole back
    // to its resting size.
    ValueAnimator scanAnimator = ValueAnimator.ofFloat(0.3f);
    scanAnimator.addUpdateListener(animation -> {
      insetFraction = (float) animation.getAnimatedValue();
      invalidate();
    });
    scanAnimator.start();
  }

  public void fadeOut(Runnable onComplete) {
    setClickable(true);
    // At 0 the hole and the brackets collapse to the center point, so the mask then covers the
    // whole view.
    ValueAnimator scanAnimator = ValueAnimator.ofFloat(0.3f, 0f).setDuration(400);
    scanAnimator.setInterpolator(new PathInterpolator(0.25f, 0.1f, 0.25f, 1.0f));
    scanAnimator.addUpdateListener(animation -> {
      insetFraction = (float) animation.getAnimatedValue();
      invalidate();
    });
    scanAnimator.addListener(new ImageMaskEndListener(this, onComplete));
    scanAnimator.start();
  }
}
