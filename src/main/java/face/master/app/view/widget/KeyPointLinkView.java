/*
 * Animates dashed lines between face key points and marks the start of each line with a dot.
 * playLinkAnimation hands the face and the links list to Stroke.collectStrokes, then starts a
 * ValueAnimator whose updates rebuild linkPath and points from each stroke's level; onDraw paints
 * the two. linkPath and points are shared between the animator callback and onDraw. reset empties
 * them and redraws a blank view.
 */
package face.master.app.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import app.util2.DisplayUtils;

import app.widget.listener.KeyPointLinkEndListener;

import face.model.FaceResult;
import face.model.Stroke;

import java.util.ArrayList;
import java.util.List;

/**
 * 关键点连线动画视图
 */
public class KeyPointLinkView extends View {

  public List<Point> points = new ArrayList<>();
  public List<Stroke> links = new ArrayList<>();

  public Path linkPath = new Path();
  public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public Paint pointPaint;

  public KeyPointLinkView(Context context) {
    this(context, null);
  }

  public KeyPointLinkView(Context context, AttributeSet attrs) {
    super(context, attrs);
    linePaint.setColor(Color.WHITE);
    linePaint.setStyle(Paint.Style.STROKE);
    // The dash intervals are raw pixels, 3 on and 5 off, and are not scaled by density the way the
    // stroke width is.
    linePaint.setPathEffect(new DashPathEffect(new float[] { 3, 5 }, 0));
    linePaint.setStrokeWidth(DisplayUtils.dpToPx(1));
    pointPaint = new Paint();
    pointPaint.setColor(Color.WHITE);
    pointPaint.setStyle(Paint.Style.STROKE);
    // A round cap with a 4dp stroke makes each drawPoint in onDraw a round dot about 4dp across.
    pointPaint.setStrokeCap(Paint.Cap.ROUND);
    pointPaint.setStrokeWidth(DisplayUtils.dpToPx(4f));
  }

  /**
   * Only the drawn path and dots are cleared here; links keeps its contents until the next
   * playLinkAnimation passes it on.
   */
  public void reset() {
    linkPath.reset();
    points.clear();
    invalidate();
  }

  public void playLinkAnimation(FaceResult.FaceData face, Runnable onEnd) {
    Stroke.collectStrokes(face, links);
    // The value runs from 0 to 4 over 5000 ms under the animator's default interpolator, and one
    // unit of value corresponds to one stroke level.
    ValueAnimator animator = ValueAnimator.ofFloat(0, 4).setDuration(5000);
    animator.addUpdateListener(animation -> {
      float animatedValue = (float) animation.getAnimatedValue();
      // Each frame rebuilds the path and dot list from scratch rather than extending the previous
      // frame's.
      linkPath.reset();
      points.clear();
      for (int i = 0, size = links.size(); i < size; ++i) {
        Stroke stroke = links.get(i);
        // A stroke begins once the value reaches its level, and the difference is its drawn
        // fraction. At value 2.5 a level-2 stroke gets 0.5, a level-0 stroke gets 2.5, and a
        // level-3 stroke is skipped.
        float drawingFraction = animatedValue - stroke.getLevel();
        if (drawingFraction >= 0f) {
          points.add(stroke.getStartPoint());
          linkPath.addPath(stroke.partialPath(drawingFraction));
        }
      }
      invalidate();
    });
    animator.addListener(new KeyPointLinkEndListener(this, onEnd));
    animator.start();
  }

  @Override public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.save();
    // The offsets use integer division, so an 800x1200 view shifts all drawing by 100 and 150 px,
    // and stroke coordinates are relative to that shifted origin.
    canvas.translate(getWidth() / 8, getHeight() / 8);
    canvas.drawPath(linkPath, linePaint);
    for (Point point : points) {
      canvas.drawPoint(point.x, point.y, pointPaint);
    }
    canvas.restore();
  }
}
