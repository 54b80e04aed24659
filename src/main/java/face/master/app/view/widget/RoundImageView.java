/*
 * Image view that clips its drawing to a rounded rectangle or circle and can paint a border along
 * that outline. RoundShape reads the shape settings from XML attributes during construction,
 * rebuilds the outline path and hit region on every size change, and supplies the border and
 * masking steps. The view clips draw to the path, draws the image and border into an offscreen
 * layer in onDraw, and ignores touches that start outside the region.
 */
package face.master.app.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import carton.emoji.aging.camera.R;

public class RoundImageView extends AppCompatImageView {

    /**
     * Holds the outline path, the touch region, the paint and the border settings. init must run
     * before resize or any drawing, because it creates bounds, path and region.
     */
    private class RoundShape {
        /**
         * Four x/y radius pairs in the order top-left, top-right, bottom-right, bottom-left, which
         * is the layout Path.addRoundRect expects.
         */
        public float[] radii = new float[8];

        public RectF bounds;
        public Path path;
        public Paint paint;
        public Region region;
        public boolean circle = false;

        public ColorStateList borderColor;
        public int color, defaultColor, strokeSize;

        public RoundShape() {
        }

        /**
         * Builds the path inside the padding from the current bounds. For a circle the radius is
         * half the shorter padded side, and the centre is the centre of the whole view. For
         * example, a 200x100 view with no padding gives radius 50 at (100, 50).
         */
        public void updatePath(View host) {
            //生成带圆角的绘制区域

            int width = (int) bounds.width();
            int height = (int) bounds.height();
            RectF rect = new RectF();
            rect.left = host.getPaddingLeft();
            rect.top = host.getPaddingTop();
            rect.right = width - host.getPaddingRight();
            rect.bottom = height - host.getPaddingBottom();

            path.reset();

            if (circle) {
                final float radius;
                radius = rect.width() >= rect.height() ? rect
                        .height() / 2 : rect.width() / 2;

                PointF center = new PointF(width / 2, height / 2);
                if (Build.VERSION.SDK_INT <= 27) {
                    path.addCircle(center.x, center.y, radius,
                            Path.Direction.CW);
                    path.moveTo(0, 0);
                    path.moveTo(width, height);
                } else {
                    path.moveTo(rect.left, center.y - radius);
                    // The y argument reduces to center.y, so this branch draws the same circle as
                    // the branch above.
                    path.addCircle(center.x,
                            center.y
                                    - radius
                                    + radius, radius,
                            Path.Direction.CW);
                }
            } else {
                path.addRoundRect(rect, radii, Path.Direction.CW);
            }
            // The region is limited to the padded rectangle and is used only for the touch test in
            // dispatchTouchEvent.
            Region r = new Region((int) rect.left, (int) rect.top, (int) rect.right,
                    (int) rect.bottom);
            region.setPath(path, r);
        }

        public void init(Context context, AttributeSet attrs) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);

            // Every corner radius falls back to riv_radius, which itself defaults to 0, so a view
            // without radius attributes has square corners.
            circle = ta.getBoolean(R.styleable.RoundImageView_riv_round_as_circle, false);
            {
                borderColor = ta.getColorStateList(R.styleable.RoundImageView_riv_stroke_color);
                if (borderColor != null) {
                    color = borderColor.getDefaultColor();
                    defaultColor = borderColor.getDefaultColor();
                } else {
                    // If no stroke colour is set, the border is white.
                    color = Color.WHITE;
                    defaultColor = Color.WHITE;
                }
                strokeSize = ta.getDimensionPixelSize(R.styleable.RoundImageView_riv_stroke_width, 0);
            }

            final int defaultSize = ta.getDimensionPixelSize(R.styleable.RoundImageView_riv_radius, 0);

            final int topLeftRadius = ta.getDimensionPixelSize(R.styleable.RoundImageView_riv_radius_top_left,
                    defaultSize);

            final int topRightRadius = ta.getDimensionPixelSize(R.styleable.RoundImageView_riv_radius_top_right,
                    defaultSize);

            final int bottomLeftRadius = ta.getDimensionPixelSize(R.styleable.RoundImageView_riv_radius_bottom_left,
                    defaultSize);

            final int bottomRightRadius = ta.getDimensionPixelSize(R.styleable.RoundImageView_riv_radius_bottom_right,
                    defaultSize);

            // The TypedArray is recycled only after all attributes have been read.
            ta.recycle();
            radii[0] = radii[1] = topLeftRadius;
            radii[2] = radii[3] = topRightRadius;
            radii[4] = radii[5] = bottomRightRadius;
            radii[6] = radii[7] = bottomLeftRadius;

            bounds = new RectF();
            path = new Path();
            region = new Region();
            this.paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setAntiAlias(true);
        }

        public void resize(View view, int w, int h) {
            this.bounds.set(0, 0, w, h);
            updatePath(view);
        }

        /**
         * A stroke is centred on the path, so a width of strokeSize * 2 puts strokeSize pixels
         * inside the outline. For example, strokeSize 3 draws 6 px, of which 3 px stay visible
         * after the outer half is masked off. DST_OUT first erases the image under that band, then
         * the band is painted in the border colour.
         */
        public void drawBorder(Canvas canvas) {
            if (strokeSize > 0) {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff
                        .Mode.DST_OUT));
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(strokeSize * 2);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, paint);

                paint.setXfermode(new PorterDuffXfermode(PorterDuff
                        .Mode.SRC_OVER));
                paint.setColor(color);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, paint);
            }


            // Mask pass: pixels outside the path are removed. On API 27 and below, DST_IN keeps
            // only the pixels covered by the path. On newer versions, DST_OUT erases the view
            // rectangle minus the path.
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);

            if (Build.VERSION.SDK_INT <= 27) {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawPath(path, paint);
            } else {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                Path p = new Path();
                p.addRect(0, 0, (int) bounds.width(), (int) bounds.height(), Path.Direction.CW);
                p.op(path, Path.Op.DIFFERENCE);
                canvas.drawPath(p, paint);
            }
        }
    }

    public RoundImageView(Context context) {
        this(context, null);
    }

    {
        roundState = new RoundShape();
    }

    public RoundShape roundState;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        roundState.init(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //按下点不在裁剪区域内时不处理事件
                if (!this.roundState.region.contains((int) event.getX(), (int) event.getY())) {
                    return false;
                }
                refreshDrawableState();
                break;
            case MotionEvent.ACTION_UP:
                refreshDrawableState();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture clears the pressed state so the drawable state does not stay
                // pressed.
                setPressed(false);
                refreshDrawableState();
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void draw(Canvas canvas) {
        // The clip covers the whole draw, including the background, not only onDraw.
        canvas.save();
        canvas.clipPath(roundState.path);
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The offscreen layer limits the DST_OUT and DST_IN modes to this view's own pixels;
        // without it they would erase whatever lies behind the view. The image is drawn into it,
        // so the border's DST_OUT erases the picture under the border.
        canvas.saveLayer(this.roundState.bounds, null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        this.roundState.drawBorder(canvas);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path and region depend on the size and padding, so they are rebuilt on every size
        // change.
        this.roundState.resize(this, w, h);
    }
}
