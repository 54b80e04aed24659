/*
 * Stands in for AigeStudio's WheelPicker (com.aigestudio.wheelpicker.WheelPicker), which no
 * registry here serves. Only the members DatePickerLayout uses: a vertical wheel of the given
 * data that is picked by dragging or flinging and settles on one item.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of the given data, picked by dragging or flinging and settling on one item. It
 * always shows five rows and has none of the library's cyclic, curved, curtain or
 * visible-item-count settings.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint();
    private final Scroller scroller;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;

    private List<?> data = new ArrayList<>();
    private int selectedPosition;
    private OnItemSelectedListener listener;
    private boolean indicator;
    private int indicatorSize = 1;

    /** Distance the wheel has turned, in pixels; item i sits in the middle at i * itemHeight. */
    private float offset;
    private float lastY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        textPaint.setColor(0xff333333);
        indicatorPaint.setColor(Color.LTGRAY);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /** Keeps the selected position where the new data still has it, else picks the last item. */
    public void setData(List data) {
        this.data = data == null ? new ArrayList<>() : data;
        scroller.forceFinished(true);
        selectedPosition = Math.max(0, Math.min(selectedPosition, this.data.size() - 1));
        offset = selectedPosition * itemHeight();
        requestLayout();
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
        scroller.forceFinished(true);
        offset = selectedPosition * itemHeight();
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selectedPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    public void setIndicator(boolean hasIndicator) {
        indicator = hasIndicator;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setIndicatorSize(int size) {
        indicatorSize = size;
        invalidate();
    }

    private float itemHeight() {
        return textPaint.getFontSpacing() * 1.8f;
    }

    private float maxOffset() {
        return Math.max(0, data.size() - 1) * itemHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : data) {
            textWidth = Math.max(textWidth, textPaint.measureText(String.valueOf(item)));
        }
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerX = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        float baseline = -(textPaint.ascent() + textPaint.descent()) / 2f;
        int middle = Math.round(offset / itemHeight);
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = middle - half; i <= middle + half; i++) {
            if (i < 0 || i >= data.size()) continue;
            float y = centerY + i * itemHeight - offset;
            // Items fade out towards the top and bottom edges.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (half + 0.5f)));
            textPaint.setAlpha((int) (255 * (1f - distance * 0.8f)));
            canvas.drawText(String.valueOf(data.get(i)), centerX, y + baseline, textPaint);
        }
        textPaint.setAlpha(255);
        if (indicator) {
            float top = centerY - itemHeight / 2f;
            float bottom = centerY + itemHeight / 2f;
            canvas.drawRect(0, top - indicatorSize, getWidth(), top, indicatorPaint);
            canvas.drawRect(0, bottom, getWidth(), bottom + indicatorSize, indicatorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(0, Math.min(maxOffset(), offset + lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, (int) offset, 0, -velocity, 0, 0, 0, (int) maxOffset());
                    scroller.setFinalY(snap(scroller.getFinalY()));
                } else {
                    scroller.startScroll(0, (int) offset, 0, snap(offset) - (int) offset);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int snap(float y) {
        float itemHeight = itemHeight();
        return (int) (Math.max(0, Math.min(data.size() - 1, Math.round(y / itemHeight))) * itemHeight);
    }

    @Override
    public void computeScroll() {
        if (scroller.isFinished()) return;
        scroller.computeScrollOffset();
        offset = scroller.getCurrY();
        if (scroller.isFinished()) {
            int position = Math.max(0, Math.min(data.size() - 1, Math.round(offset / itemHeight())));
            offset = position * itemHeight();
            if (position != selectedPosition) {
                selectedPosition = position;
                if (listener != null) listener.onItemSelected(this, data.get(position), position);
            }
        }
        invalidate();
    }
}
