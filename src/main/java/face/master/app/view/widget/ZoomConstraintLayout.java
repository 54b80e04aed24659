/*
 * Container that animates a perspective depth change while it is touched. A touch down animates
 * the depth toward maxOffset, and a release or cancel animates it back to 0. The Scroller supplies
 * the current value in computeScroll, applyDepth turns it into a Camera Z-translation matrix
 * pivoted at the view centre, and draw applies that matrix to everything the layout draws.
 */
package face.master.app.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.OvershootInterpolator;
import android.widget.Scroller;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ZoomConstraintLayout extends ConstraintLayout {
    public Scroller scroller;
    public Matrix mMatrix;
    public Camera camera;
    /**
     * Pivot for the camera matrix, set to the view centre in onSizeChanged.
     */
    public Point origin = new Point();
    /**
     * Current depth value. The next animation starts from it, so a reversal in mid-animation
     * continues from where the view is.
     */
    public int scrollX;
    public int maxOffset = 35;

    public ZoomConstraintLayout(Context context) {
        this(context, null);
    }

    public ZoomConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this the ViewGroup can skip draw(), and the matrix would never be applied.
        setWillNotDraw(false);
        camera = new Camera();
        mMatrix = new Matrix();
        // The overshoot makes the depth pass its target briefly before it settles, for example
        // going slightly beyond 35 when zooming out.
        scroller = new Scroller(context, new OvershootInterpolator());
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // This returns true while an animation runs, and invalidate requests the next frame until
        // the animation ends.
        if (scroller.computeScrollOffset()) {
            // 更新当前偏移并重绘
            scrollX = scroller.getCurrX();
            applyDepth(scrollX);
            invalidate();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(mMatrix);
        super.draw(canvas);
        canvas.restore();
    }

    //沿Z轴平移相机，并以视图中心为变换参考点
    public final void applyDepth(float depth) {
        Camera camera = this.camera;
        Matrix matrix = this.mMatrix;
        camera.save();
        camera.translate(0, 0, depth);
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the pivot to the origin before the camera matrix and back afterwards centres the
        // effect. With a width of 400, x shifts by -200, is transformed, then shifts by +200.
        matrix.preTranslate(-origin.x, -origin.y);
        matrix.postTranslate(origin.x, origin.y);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        origin.x = w / 2;
        origin.y = h / 2;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking strips the pointer index, so secondary-pointer events map to their base action.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                zoomOut();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
                zoomIn();
                break;
        }

        return super.onTouchEvent(event);
    }

    //计算的是与参考点相比的偏移量
    public void zoomIn() {
        // A distance of -scrollX always lands on 0. For example, from 20 the scroller moves -20.
        scroller.startScroll(scrollX, 0, 0 - scrollX, 0);
        invalidate();
    }

    public void zoomOut() {
        // A distance of maxOffset - scrollX always lands on maxOffset. From 10 it moves 25 to
        // reach 35.
        scroller.startScroll(scrollX, 0, maxOffset - scrollX, 0);
        invalidate();
    }

}
