/*
 * Lays adapter items edge to edge in a horizontal strip and, while looping is true, wraps around
 * so that item 0 follows the last item and the last item precedes item 0. onLayoutChildren places
 * items from x = 0 until the width is covered. Each scroll then calls fillHorizontal to attach at
 * most one item at the edge being revealed, shifts all children by the consumed distance, and
 * calls recycleInvisibleViews to drop children lying wholly outside the view. With looping off,
 * scrolling stops at the first and last items.
 */
package face.master.app.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LooperLayoutManager extends LinearLayoutManager {


    /**
     * When false, fillHorizontal returns 0 once the end child's edge comes inside the view, so
     * scrolling past either end stops.
     */
    public boolean looping = true;

    /**
     * This is the constructor signature RecyclerView looks up when the layout manager class is
     * named in XML attributes.
     */
    public LooperLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The fill runs before the offset so that a new child is already placed at the edge about
        // to be revealed. A result of 0 tells RecyclerView that nothing scrolled.
        int consume = fillHorizontal(dx, recycler, state);
        if (consume == 0) {
            return 0;
        }
        // Children move opposite to dx, so dx = 30 moves every child 30 px to the left.
        offsetChildrenHorizontal(-consume);
        recycleInvisibleViews(dx, recycler, state);
        return consume;
    }

    /**
     * Returns the distance scrolled: dx itself, or 0 when no child is attached or a non-looping
     * end is reached. A positive dx moves content left and needs a view on the right; a negative
     * dx needs one on the left.
     */
    public final int fillHorizontal(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        View scrap;
        if (dx > 0) { //向左滑动
            //获取RecyclerView当前可见的最后一个Item
            scrap = getChildAt(getChildCount() - 1);
            if (scrap == null) {
                return 0;
            }
            int position = getPosition(scrap);//获取item在adapter中的位置
            // A new view is added only while the last child's right edge, once moved by dx, is
            // inside the width. Otherwise dx is returned unchanged and existing children cover it.
            if (scrap.getRight() - dx < getWidth()) {//最后一个view右侧已进入可见区域
                View view;
                if (position == getItemCount() - 1) {//已经是最后一条数据了
                    if (looping) {
                        // Wrap-around forward: after the last position comes position 0.
                        view = recycler.getViewForPosition(0);
                    } else {
                        //非循环模式下到达边界，不再滑动
                        view = null;
                        dx = 0;
                    }
                } else {
                    //在原有数量基础上,再增加一个ItemView
                    view = recycler.getViewForPosition(position + 1);
                }
                if (view == null) {
                    return dx;
                }
                addView(view);//将View添加至RecyclerView中，childIndex为-1，添加至尾部
                measureChild(view, 0, 0);
                int width = getDecoratedMeasuredWidth(view);
                int height = getDecoratedMeasuredHeight(view);
                // Example: width 1080, last child's right edge at 1100, dx 30. Since 1100 - 30 =
                // 1070 < 1080, the next item is laid from x 1100 to 1100 + its width, with top 0
                // and its own measured height.
                layoutDecorated(view, scrap.getRight(), 0,
                        scrap.getRight() + width, height);//对View进行布局
                return dx;
            }
        } else {//向右滑动
            //获取RecyclerView当前可见的第一个Item
            scrap = getChildAt(0);
            if (scrap == null) {
                return 0;
            }
            int position = getPosition(scrap);//获取item在adapter中的位置
            // A left edge at or past 0 once moved by dx means the first child no longer covers the
            // left side.
            if (scrap.getLeft() - dx >= 0) {//第一个view左侧已进入可见区域
                View view;
                if (position == 0) {//已经是第1条数据了
                    if (looping) {
                        // Wrap-around backward: before position 0 comes the last adapter position.
                        view = recycler.getViewForPosition(getItemCount() - 1);
                    } else {
                        //非循环模式下到达边界，不再滑动
                        view = null;
                        dx = 0;
                    }
                } else {
                    view = recycler.getViewForPosition(position - 1);
                }
                if (view == null) {
                    return 0;
                }
                addView(view, 0);//将View添加至RecyclerView中，childIndex为0，添加至头部
                measureChild(view, 0, 0);
                int width = getDecoratedMeasuredWidth(view);
                int height = getDecoratedMeasuredHeight(view);
                // The new child ends exactly at the old first child's left edge. With the left
                // edge at 0 and dx -10, 0 + 10 >= 0 holds, and a 300-wide item is laid from -300
                // to 0.
                layoutDecorated(view, scrap.getLeft() - width, 0,
                        scrap.getLeft(), height);//对View进行布局
            }
        }
        return dx;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items nothing is laid out, and a later scroll finds no child, so fillHorizontal
        // returns 0.
        if (getItemCount() <= 0) {
            return;
        }
        // Pre-layout passes are skipped, and only the real layout pass places children.
        if (state.isPreLayout()) {
            return;
        }
        // A later pass starts again from item 0, so the children of the last one are scrapped first.
        detachAndScrapAttachedViews(recycler);
        int offsetX = 0;
        // Example: width 1080 with items 400 wide gives children at 0-400, 400-800 and 800-1200.
        // offsetX 1200 > 1080 ends the loop with three children, the third partly off screen.
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChild(view, 0, 0);
            int childWidth = getDecoratedMeasuredWidth(view);
            int childHeight = getDecoratedMeasuredHeight(view);
            layoutDecorated(view, offsetX, 0,
                    offsetX + childWidth, childHeight);
            offsetX += childWidth;

            // 填满可见宽度后停止
            if (offsetX > getWidth()) {
                break;
            }
        }
    }


    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // These params are used for item views that arrive without RecyclerView params; such views
        // wrap their content in both directions.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * For dx > 0 only children wholly past the left edge (right < 0) are recycled, otherwise only
     * those wholly past the right edge (left > width). With width 1080, a child spanning -310 to
     * -10 is recycled during a left scroll.
     */
    public final void recycleInvisibleViews(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            if (dx > 0) {
                if (child.getRight() < 0) {
                    removeAndRecycleView(child, recycler);
                    Log.d("LooperLayoutManager", "循环:true 移除 一个view  childCount=" + getChildCount());
                }
            } else {
                if (child.getLeft() > getWidth()) {
                    removeAndRecycleView(child, recycler);
                    Log.d("LooperLayoutManager", "循环:false 移除 一个view  childCount=" + getChildCount());
                }
            }
        }
    }
}
