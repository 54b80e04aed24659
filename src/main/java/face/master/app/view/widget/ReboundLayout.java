/*
 * Lets the first child be dragged vertically past its ends with resistance, and springs it back
 * when the finger lifts. dispatchTouchEvent drives the gesture. ACTION_DOWN cancels any rebound
 * and records the start point. ACTION_MOVE becomes a drag once vertical travel passes the touch
 * slop and exceeds horizontal travel, after which handleDrag either forwards the event to the
 * child or scrolls this layout. On release, beginRebound snapshots the scroll offset and start
 * animates it back to 0 through the two listeners, while pressState keeps the child's view of the
 * gesture consistent as control switches.
 */
package face.master.app.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * 带阻尼回弹效果的布局：纵向拖拽第一个子控件越界时以阻尼方式滑动，松手后回弹复位。
 */
public class ReboundLayout extends ViewGroup {

    /**
     * 开始触屏事件Y坐标
     */
    public float startY;
    /**
     * 开始触屏事件X坐标
     */
    public float startX;
    /**
     * 触摸系统内部为滚动事件接收的最小距离
     */
    public int touchSlop;
    /**
     * 上次触屏事件Y坐标
     */
    public float lastY;
    /**
     * 上次触屏事件X坐标
     */
    public float lastX;

    /**
     * 属性动画
     */
    public ValueAnimator mAnimation;

    /**
     * 属性动画时长
     */
    public int duration = 250;

    /**
     * 当前过渡值
     */
    public float progress;
    /**
     * 阻尼系数，默认0.23f，数值越小阻尼越大
     */
    public float resistance = 0.23f;

    /**
     * 标识当前是否处于回弹动画中
     */
    public boolean animating = false;

    /**
     * 回弹开始滑动的X偏移量
     */
    public int startScrollX;
    /**
     * 回弹开始滑动的Y偏移量
     */
    public int startScrollY;

    /**
     * 回弹方向：-1为纵向回弹，1为横向回弹。
     */
    public int direction;
    /**
     * 标识当前是否处于拖拽中
     */
    public boolean dragging;

    /**
     * 标识当前触屏事件如何派发
     */
    public boolean touchEnabled = true;
    /**
     * 第0项标识是否需要代理事件分发器分发Action_Cancel给子view，第1项标识是否需要代理事件分发器分发Action_Down给子view
     */
    public boolean[] pressState = new boolean[]{false, false};

    /**
     * 动画监听器，值改变监听
     */
    public ReboundUpdateListener updateListener;
    /**
     * 动画监听器，动画取消、结束监听
     */
    public ReboundAnimatorListener animatorListener;

    /**
     * 拦截事件标识，默认为true，控件可以拦截事件。若需要childView处理事件时，把该标识置为false
     */
    public boolean interceptEnabled = true;

    public ReboundLayout(Context context) {
        this(context, null);
    }

    public ReboundLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReboundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With intercepting off, or with no child, every event takes the normal ViewGroup path
        // untouched.
        if (!interceptEnabled) {
            return super.dispatchTouchEvent(ev);
        }
        if (getChildCount() <= 0) {
            return super.dispatchTouchEvent(ev);
        }
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // stop clears animating and the listeners without resetting the scroll, so a touch
                // during a rebound freezes the layout at its current offset.
                stop();
                startX = x;
                lastX = x;
                startY = y;
                lastY = y;
                dragging = false;
                // touchEnabled is set true on every DOWN. While it is false, MOVE, UP and CANCEL
                // return false without reaching children.
                touchEnabled = true;
                pressState[1] = false;
                pressState[0] = false;
                // Children always receive the DOWN. Returning true keeps the rest of the gesture
                // coming here even when no child consumed it.
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!touchEnabled) {
                    return false;
                }
                // dragY is positive when the finger moves up: lastY 500 and y 480 give 20.
                int dragY = (int) (lastY - y);
                lastX = x;
                lastY = y;
                if (!dragging) {
                    // Both tests use total travel since DOWN. With a slop of 24, moving 30 px down
                    // and 10 px sideways starts a drag; 30 down and 40 sideways does not, and
                    // events keep going to children.
                    if (Math.abs(y - startY) > touchSlop && Math.abs(y - startY) > Math.abs(x - startX)) {
                        dragging = true;
                    }
                }
                if (dragging) {
                    // Any horizontal offset is dropped first, because the drag moves the layout
                    // only vertically.
                    if (getScrollX() != 0) {
                        scrollTo(0, getScrollY());
                    }
                    handleDrag(ev, dragY);
                } else {
                    super.dispatchTouchEvent(ev);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!touchEnabled) {
                    return false;
                }
                // A child that was given a synthetic DOWN by resumeTouch gets CANCEL instead of UP
                // to end its gesture.
                if (pressState[1]) {
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                if (dragging) {
                    super.dispatchTouchEvent(ev);
                    beginRebound(false);
                    dragging = false;
                    return true;
                } else {
                    return super.dispatchTouchEvent(ev);
                }
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * 判断该控件的第一个childView是否为RecyclerView/ListView
     *
     * @return 如果是，返回true，否则，返回false
     */
    public final boolean isScrollableChild() {
        View childAt = getChildAt(0);
        return null != childAt && (childAt instanceof AbsListView || childAt instanceof RecyclerView);
    }

    /**
     * 判断该控件的第一个childView是否为ScrollView
     *
     * @return 如果是，返回true，否则，返回false
     */
    public final boolean isScrollViewChild() {
        View childAt = getChildAt(0);
        return null != childAt && childAt instanceof ScrollView;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() <= 0) {
            return;
        }
        View child = getChildAt(0);
        // Only the first child is positioned, at the top-left with its measured size. Drags move
        // the scroll offset rather than re-laying the child.
        child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int maxHeight = 0;
        int maxWidth = 0;
        int childState = 0;

        // Every non-GONE child is measured as in a FrameLayout, and this layout takes the largest
        // width and height the parent specs allow.
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
                childState = combineMeasuredStates(childState, child.getMeasuredState());
            }
        }
        // Check against our minimum height and width
        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
        maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());
        setMeasuredDimension(resolveSizeAndState(maxWidth, widthMeasureSpec, childState),
                resolveSizeAndState(maxHeight, heightMeasureSpec,
                        childState << MEASURED_HEIGHT_STATE_SHIFT));
    }

    public final void init(Context context) {
        ViewConfiguration conf = ViewConfiguration.get(context);
        touchSlop = conf.getScaledTouchSlop();
        // One animator running from 0 to 1 is reused for every rebound. Its listeners are created
        // once here and attached in start.
        mAnimation = ValueAnimator.ofFloat(0, 1);
        // duration is read only here, so changing the field later leaves the animator's length
        // unchanged.
        mAnimation.setDuration(duration);
        mAnimation.setInterpolator(new DecelerateInterpolator());
        updateListener = new ReboundUpdateListener(this);
        animatorListener = new ReboundAnimatorListener(this);
    }

    public void start() {
        // stop removes all listeners before they are added back, so neither listener is ever
        // attached twice.
        stop();
        animating = true;
        if (mAnimation != null) {
            mAnimation.addUpdateListener(updateListener);
            mAnimation.addListener(animatorListener);
            mAnimation.start();
        }
    }

    /**
     * 处理拖动事件
     *
     * @param ev    触摸事件对象
     * @param dragY Y坐标移动差值
     */
    public final void handleDrag(MotionEvent ev, int dragY) {
        // For a plain child the tests use this layout's own scroll: with scrollY 0 and dragY -20,
        // canPullDown is false and the drag is resisted at once. For a list or ScrollView child
        // the tests ask whether that child can still scroll toward the top (-1) or the bottom (1).
        final boolean canPullDown = !(isScrollableChild() || isScrollViewChild()) ? getScrollY() + dragY >= 0 : ViewCompat.canScrollVertically(getChildAt(0), -1);
        final boolean canPullUp = !(isScrollableChild() || isScrollViewChild()) ? getScrollY() + dragY <= 0 : ViewCompat.canScrollVertically(getChildAt(0), 1);
        boolean isUpDirection = dragY > 0;
        int scrollY = getScrollY();
        // Moving up while scrollY < 0, or down while scrollY > 0, undoes an overscroll, which
        // always goes through the resistance path regardless of the child.
        if (isUpDirection) {
            handleOverscroll(ev, dragY, canPullUp, scrollY < 0);
        } else {
            handleOverscroll(ev, dragY, canPullDown, scrollY > 0);
        }
    }

    /**
     * 处理过度滚动情况
     * @param ev        触摸事件对象
     * @param dragY     Y坐标移动偏移量
     * @param childCanMove  子View能否继续在当前方向上滑动
     * @param overScroll    已经过度滚动，超出限制范围
     */
    public final void handleOverscroll(MotionEvent ev, int dragY, boolean childCanMove, boolean overScroll) {
        if (overScroll) {
            scrollWithResistance(ev, dragY);
        } else {
            if (childCanMove) {
                resumeTouch(ev);
            } else {
                scrollWithResistance(ev, dragY);
            }
        }
    }

    /**
     * 父控件添加阻尼系数进行滑动
     *
     * @param ev      触屏事件对象
     * @param dragY Y坐标移动差值，即需要移动的距离
     */
    public final void scrollWithResistance(MotionEvent ev, int dragY) {
        // The first time the layout takes over, children get a single CANCEL, made by changing the
        // event's action in place. pressState[0] stays set until resumeTouch hands control back.
        if (!pressState[0]) {
            pressState[0] = true;
            pressState[1] = false;
            ev.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(ev);
        }
        // With resistance 0.23, dragY 20 scrolls 4 px ((int) 4.6). Any move of 4 px or less per
        // event truncates to 0 and scrolls nothing.
        scrollBy(0, (int) (dragY * resistance));
    }

    /**
     * 将触屏事件传递给子view，让子view处理
     *
     * @param ev 触屏事件参数
     */
    public final void resumeTouch(MotionEvent ev) {
        // When control returns to a child after a CANCEL, the current move is re-sent as a DOWN so
        // the child starts a fresh gesture, and pressState[1] later turns the UP into a CANCEL.
        if (pressState[0]) {
            pressState[0] = false;
            pressState[1] = true;
            ev.setAction(MotionEvent.ACTION_DOWN);
        }
        super.dispatchTouchEvent(ev);
    }

    /**
     * 开始回弹
     */
    public final void beginRebound(boolean toX) {
        startScrollX = getScrollX();
        startScrollY = getScrollY();
        // The only call, from ACTION_UP, passes false, so rebounds run vertically.
        direction = toX ? 1 : -1;
        start();
    }

    public void stop() {
        if (mAnimation != null) {
            mAnimation.removeAllUpdateListeners();
            mAnimation.removeAllListeners();
            // Listeners are removed before cancel, so the cancel callback never reaches
            // ReboundAnimatorListener.
            mAnimation.cancel();
        }
        animating = false;
    }

    /**
     * 动画值改变监听器
     */
    static class ReboundUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        /**
         * The weak reference lets the layout be collected while the animator still holds this
         * listener.
         */
        public final WeakReference<ReboundLayout> layoutRef;

        public ReboundUpdateListener(ReboundLayout layout) {
            layoutRef = new WeakReference<>(layout);
        }

        /**
         * The check also holds after stop clears animating, so a late frame cannot move the
         * layout.
         */
        public final boolean isLayoutGone() {
            ReboundLayout layout = layoutRef.get();
            return layout == null || layout.getContext() == null
                    || (layout.getContext() instanceof Activity && ((Activity) layout.getContext()).isFinishing())
                    || !layout.animating;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (isLayoutGone()) {
                return;
            }
            ReboundLayout layout = layoutRef.get();
            layout.progress = (float) animation.getAnimatedValue();
            if (layout.direction == -1) {
                // The offset shrinks linearly with progress: startScrollY -120 gives -60 at
                // progress 0.5 and 0 at 1. progress follows the decelerate interpolator, so most
                // of the return happens early.
                layout.scrollTo(0, (int) (layout.startScrollY - layout.startScrollY * layout.progress));
            } else if (layout.direction == 1) {
                layout.scrollTo((int) (layout.startScrollX - layout.startScrollX * layout.progress), 0);
            }
            layout.invalidate();
        }
    }

    /**
     * 动画取消、结束监听器
     */
    static class ReboundAnimatorListener extends AnimatorListenerAdapter {

        public final WeakReference<ReboundLayout> layoutRef;

        public ReboundAnimatorListener(ReboundLayout layout) {
            layoutRef = new WeakReference<>(layout);
        }

        public final boolean isLayoutGone() {
            ReboundLayout layout = layoutRef.get();
            return layout == null || layout.getContext() == null
                    || (layout.getContext() instanceof Activity && ((Activity) layout.getContext()).isFinishing())
                    || !layout.animating;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            if (isLayoutGone()) {
                return;
            }
            ReboundLayout layout = layoutRef.get();
            // Cancel and end only set progress to 1; the scroll position changes only in update
            // frames. animating stays true until the next stop.
            layout.progress = 1.0f;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (isLayoutGone()) {
                return;
            }
            ReboundLayout layout = layoutRef.get();
            layout.progress = 1.0f;
        }
    }
}
