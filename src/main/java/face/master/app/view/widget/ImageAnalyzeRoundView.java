/*
 * Draws a round scan overlay and then a face result built up stroke by stroke over the whole view.
 * Until showResult, onDraw clips to the oval built in onSizeChanged and draws a grid and a
 * gradient bar that startScanAnimation moves down the view in repeating sweeps. startAnalysis
 * fills items from the face data and animates a level from 0 to 4 over five seconds, rebuilding
 * resultPath and points on each frame. After showResult sets analysisDone, onDraw draws only that
 * path and those points, scaled to the view, and reset clears them and returns to scan mode.
 */
package face.master.app.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.util2.DisplayUtils;
import face.model.FaceResult;
import face.model.Stroke;
import app.widget.listener.ImageRoundRepeatListener;
import app.widget.listener.ImageRoundEndListener;

import java.util.ArrayList;
import java.util.List;

public class ImageAnalyzeRoundView extends View {
  public ValueAnimator   scanAnimator;
  public RectF           rect      = new RectF();
  public Path            clipPath  = new Path();

  public Path            gridPath  = new Path();

  // scan settings
  public float           scanOffset;
  public int             scanHeight = DisplayUtils.dpToPx(40);

  // paints
  public Paint           gridPaint;
  public Paint           scanPaint;


  public boolean         mirrored;
  public boolean         analysisDone;

  public ImageAnalyzeRoundView(Context context) {
    this(context, null);
  }

  public ImageAnalyzeRoundView(Context context, AttributeSet attrs) {
    super(context, attrs);

    gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    gridPaint.setStrokeCap(Paint.Cap.ROUND);
    gridPaint.setStyle(Paint.Style.STROKE);

    scanPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    LinearGradient linearGradient = new LinearGradient(0, 0, 0, scanHeight, 0x04AAFF, 0x6604AAFF,
        Shader.TileMode.REPEAT);
    scanPaint.setShader(linearGradient);
    scanPaint.setColor(0xffffffff);

  }

  /**
   * Rebuilt on every frame of the stroke animation, together with points.
   */
  public Path resultPath = new Path();
  public Paint pathPaint;
  public Paint pointPaint;
  public List<Point> points = new ArrayList<>();
  public List<Stroke> items = new ArrayList<>();

  public final void drawGridAndScan(Canvas canvas) {
    // draw grids
    gridPath.reset();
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
    if (mirrored) {
      canvas.scale(1, -1, getWidth() / 2f, getHeight() / 2f);
    }
    // The bar is drawn just above rect.top, which is 0 here, so after this translate its bottom
    // edge sits at scanOffset.
    canvas.translate(0, scanOffset);
    // draw scan
    canvas.drawRect(rect.left, rect.top - scanHeight, rect.right, rect.top, scanPaint);
    canvas.restore();
    canvas.restore();
  }



  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (!analysisDone) {
      drawGridAndScan(canvas);
    } else {
      canvas.save();
      // Treats result coordinates as laid out for three quarters of the screen width; for example
      // a 1080 px screen gives 810, so a 405 px wide view draws at half scale about the pivot (0,
      // -height/2).
      float scale = getWidth() / (DisplayUtils.getScreenWidth() * 0.75f);
      canvas.scale(scale, scale, 0, -getHeight() / 2f);
      canvas.drawPath(resultPath, pathPaint);
      for (Point point : points) {
        canvas.drawPoint(point.x, point.y, pointPaint);
      }
      canvas.restore();
    }
  }

  public void startAnalysis(FaceResult.FaceData faceData, Runnable onComplete) {
    // With null face data no animation starts and onComplete is not run.
    if (faceData == null) return;

    Stroke.collectStrokes(faceData, items);

    ValueAnimator strokeAnimator = ValueAnimator.ofFloat(0, 4f).setDuration(5000);
    strokeAnimator.addUpdateListener(animation -> {
      float v = (float) animation.getAnimatedValue();
      resultPath.reset();
      points.clear();
      for (Stroke item : items) {
        // A stroke appears once v reaches its level and grows with v minus level; for example
        // level 1 at v 1.5 gets partialPath(0.5). Because v ends at 4, a stroke with a level above
        // 4 never appears.
        float length = v - item.getLevel();
        if (length >= 0) {
          points.add(item.getStartPoint());
          resultPath.addPath(item.partialPath(length));
        }
      }
      invalidate();
    });
    strokeAnimator.addListener(new ImageRoundEndListener(this, onComplete));
    strokeAnimator.start();
  }

  public void startScanAnimation() {
    cancelScanAnimator();
    // From -scanHeight to height + scanHeight, the bar starts and ends fully outside the view, so
    // each 1000 ms sweep crosses it completely.
    scanAnimator = ValueAnimator
        .ofFloat(-scanHeight, getHeight() + scanHeight)
        .setDuration(1000);
    scanAnimator.addUpdateListener(animation -> {
      scanOffset = (float) animation.getAnimatedValue();
      invalidate();
    });
    scanAnimator.addListener(new ImageRoundRepeatListener(this));
    scanAnimator.setRepeatMode(ValueAnimator.RESTART);
    scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
    scanAnimator.setStartDelay(200);
    scanAnimator.start();
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // rect covers the whole view, and the oval fills it, so the grid is cut to an ellipse.
    rect.set(0, 0, getWidth(), getHeight());
    clipPath.reset();
    clipPath.addOval(0, 0, w, h, Path.Direction.CW);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    cancelScanAnimator();
  }

  public final void cancelScanAnimator() {
    if (scanAnimator != null) {
      scanAnimator.cancel();
    }
  }

  public void showResult() {
    cancelScanAnimator();
    analysisDone = true;
    invalidate();
  }

  public void reset() {
    cancelScanAnimator();
    scanOffset = 0;
    analysisDone = false;
    mirrored = false;
    resultPath.reset();
    points.clear();
    invalidate();
  }

  {
    // An instance initializer runs before the constructor body, so both paints exist before any
    // draw. The path is dashed 3 px on and 5 px off, and the round cap with a 4 dp stroke turns
    // each drawPoint into a round dot.
    pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    pathPaint.setColor(Color.WHITE);
    pathPaint.setStyle(Paint.Style.STROKE);
    pathPaint.setPathEffect(new DashPathEffect(new float[] { 3, 5},0));
    pathPaint.setStrokeWidth(DisplayUtils.dpToPx(1));

    pointPaint = new Paint();
    pointPaint.setColor(0xffffffff);
    pointPaint.setStyle(Paint.Style.STROKE);
    pointPaint.setStrokeCap(Paint.Cap.ROUND);
    pointPaint.setStrokeWidth(DisplayUtils.dpToPx(4));
  }
}
