/*
 * Draws an analysis overlay: a background-colored fill with a rounded window in the middle, a
 * faint grid and a moving gradient scan bar inside that window, blue corner brackets around it,
 * and an "analyzing" label near the bottom. The window size comes from insetFraction, which
 * startScanAnimation grows from 0.05 to 0.32 before a repeating animator moves scanOffset. On
 * every frame onDraw recomputes the window, paints the fill, then rebuilds clipPath as the bare
 * rounded window that both the grid clip and the bracket measurement use. showResult stops the
 * scan and drops the grid and bar; reset also makes the view fully transparent.
 */
package face.master.app.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.PathInterpolator;

import carton.emoji.aging.camera.R;

import app.util2.DisplayUtils;
import app.widget.listener.ImageRectRepeatListener;

public class ImageAnalyzeRectView extends View {
  public ValueAnimator   scanAnimator;
  public RectF           rect      = new RectF();
  public Path            clipPath  = new Path();

  public Path            borderPath = new Path();
  public Path            gridPath  = new Path();
  public Path            segmentPath = new Path();

  public PathMeasure     pathMeasure = new PathMeasure();

  /**
   * Distance from the center to each window edge as a fraction of the view's size; at 0.32 a 1000
   * px wide view gets a window from 180 to 820 px.
   */
  public float           insetFraction = 0.32f;

  // scan settings
  public float           scanOffset;
  /**
   * Height of the scan bar and of the gradient that fades across it.
   */
  public int             scanHeight = DisplayUtils.dpToPx(40);

  // paints
  public Paint           fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public Paint           gridPaint;
  public Paint           scanPaint;
  public Paint           textPaint;

  public float           cornerRadius;

  public boolean         mirrored;
  public boolean         analysisDone;

  public ImageAnalyzeRectView(Context context) {
    this(context, null);
  }

  public ImageAnalyzeRectView(Context context, AttributeSet attrs) {
    super(context, attrs);

    fillPaint.setColor(context.getResources().getColor(R.color.background_main));
    fillPaint.setStyle(Paint.Style.FILL);

    gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    gridPaint.setStrokeCap(Paint.Cap.ROUND);
    gridPaint.setStyle(Paint.Style.STROKE);

    scanPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // The start color has zero alpha and the end color alpha 0x66, so the bar fades from
    // transparent at its top to light blue at its bottom edge.
    LinearGradient linearGradient = new LinearGradient(0, 0, 0, scanHeight, 0x04AAFF, 0x6604AAFF,
        Shader.TileMode.REPEAT);
    scanPaint.setShader(linearGradient);
    scanPaint.setColor(0xffffffff);

    textPaint = new Paint();
    textPaint.setColor(0xffffffff);
    textPaint.setTypeface(CustomFontTextView.FontLoader.getTypefaceForStyle(1));
    textPaint.setTextSize(DisplayUtils.spToPx(13));
    textPaint.setTextAlign(Paint.Align.CENTER);
  }

  public final void drawFrame(Canvas canvas) {
    clipPath.reset();
    clipPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
    // The outer rectangle runs clockwise and the window counterclockwise, so under the default
    // winding fill rule the window stays a hole and only the surround is painted.
    clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CCW);
    canvas.drawPath(clipPath, fillPaint);
  }

  public final void drawGridAndScan(Canvas canvas) {
    // draw grids
    gridPath.reset();
    // Thirty cells across the window width; the loops use <= so a closing line can land on the far
    // edge, giving up to 31 vertical lines.
    float gridWidth = rect.width() / 30;
    for (int i = 0; i * gridWidth <= rect.height(); i++) {
      float y = rect.top + i * gridWidth;
      gridPath.moveTo(rect.left, y);
      gridPath.rLineTo(rect.width(), 0);
    }
    for (int i = 0; i * gridWidth <= rect.width(); i++) {
      float x = rect.left + i * gridWidth;
      gridPath.moveTo(x, rect.top);
      gridPath.rLineTo(0, rect.height());
    }
    canvas.save();
    canvas.clipPath(clipPath);
    gridPaint.setColor(0x80ffffff);
    gridPaint.setStrokeWidth(DisplayUtils.dpToPx(0.2f));
    canvas.drawPath(gridPath, gridPaint);
    canvas.save();
    // Flipping vertically about the view center makes the bar travel upward instead of downward.
    if (mirrored) {
      canvas.scale(1, -1, getWidth() / 2f, getHeight() / 2f);
    }
    // The bar is drawn from its own top, where the gradient starts, so its fade lines up with it.
    canvas.translate(0, scanOffset + rect.top - scanHeight);
    // draw scan
    canvas.drawRect(rect.left, 0, rect.right, scanHeight, scanPaint);
    canvas.restore();
    canvas.restore();
  }

  public final void drawBorder(Canvas canvas) {
    borderPath.reset();
    segmentPath.reset();

    // onDraw has reset clipPath to the rounded window alone, so length is that window's perimeter.
    pathMeasure.setPath(clipPath, false);
    float length = pathMeasure.getLength();
    // xSide and ySide are the straight stretches left undrawn between brackets, and line shares
    // what remains equally over four pieces. Example: a 640 px square window with radius 51.2
    // gives xSide 435.2 and a perimeter near 2472, so line is about 182.8, a quarter-circle arc of
    // 80.4 plus 51.2 of straight edge on each side.
    float xSide = rect.width() - cornerRadius * 4;
    float ySide = rect.height() - cornerRadius * 4;
    float line = (length - 2f * xSide - 2f * ySide) / 4f;

    float s = 0;
    // The offsets add up to the perimeter plus cornerRadius, so getSegment stops the last piece at
    // the contour's end and this opening cornerRadius piece draws the rest of that bracket.
    s = appendSegment(s, cornerRadius);
    s += ySide;
    s = appendSegment(s, line);
    s += xSide;
    s = appendSegment(s, line);
    s += ySide;
    s = appendSegment(s, line);
    s += xSide;
    s = appendSegment(s, line);
    // getSegment appends to segmentPath, so it holds all pieces by now; that is why it is reset at
    // the start of each call.
    borderPath.addPath(segmentPath);

    gridPaint.setColor(0xff04AAFF);
    gridPaint.setStrokeWidth(DisplayUtils.dpToPx(4));
    canvas.drawPath(borderPath, gridPaint);
  }

  public final float appendSegment(float start, float length) {
    float end = start + length;
    // startWithMoveTo is true, so each piece begins a new subpath instead of being joined to the
    // previous one by a line.
    pathMeasure.getSegment(start, end, segmentPath, true);
    return end;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Recomputed on every frame so both the animated insetFraction and any size change take
    // effect.
    rect.set(getWidth() * (0.5f - insetFraction), getHeight() * (0.5f - insetFraction),
        getWidth() * (0.5f + insetFraction), getHeight() * (0.5f + insetFraction));
    cornerRadius = rect.width() * 0.08f;

    drawFrame(canvas);
    // drawFrame needed the outer rectangle in clipPath; the grid clip and bracket measurement need
    // only the window.
    clipPath.reset();
    clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CCW);
    if (!analysisDone) {
      drawGridAndScan(canvas);
    }
    drawBorder(canvas);

    canvas.drawText(getContext().getString(R.string.analyzing), getWidth() / 2f, getHeight() - DisplayUtils.dpToPx(20), textPaint);
  }

  public void startScanAnimation() {
    // The scan animator's 800 ms start delay matches this growth, so the bar starts once the
    // window is at its full size.
    ValueAnimator containerScale = ValueAnimator.ofFloat(0.05f, 0.32f).setDuration(800);
    containerScale.setInterpolator(new PathInterpolator(0.25f, 0.1f, 0.25f, 1.0f));
    containerScale.addUpdateListener(animation -> {
      insetFraction = (float) animation.getAnimatedValue();
      invalidate();
    });
    containerScale.start();

    cancelScanAnimator();
    // The range end is the window height at the final inset (height times 0.32 times 2) plus
    // scanHeight, so the bar starts with its bottom on the window top and ends just below the
    // window. getHeight must be nonzero here, so the view has to be laid out first.
    scanAnimator = ValueAnimator.ofFloat(0, getHeight() * 0.32f * 2 + scanHeight).setDuration(1200);
    scanAnimator.addUpdateListener(animation -> {
      scanOffset = (float) animation.getAnimatedValue();
      invalidate();
    });
    scanAnimator.addListener(new ImageRectRepeatListener(this));
    scanAnimator.setRepeatMode(ValueAnimator.RESTART);
    scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
    scanAnimator.setStartDelay(800);
    scanAnimator.start();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    cancelScanAnimator();
  }

  public final void cancelScanAnimator() {
    // scanAnimator stays null until startScanAnimation first runs.
    if (scanAnimator != null) {
      scanAnimator.cancel();
    }
  }

  public void showResult() {
    cancelScanAnimator();
    // Only the grid and bar are skipped from now on; the fill, brackets and label are still drawn.
    analysisDone = true;
    invalidate();
  }

  public void reset() {
    cancelScanAnimator();
    scanOffset = 0;
    analysisDone = false;
    mirrored = false;
    // insetFraction keeps its last value until startScanAnimation animates it again.
    setAlpha(0);
  }
}
