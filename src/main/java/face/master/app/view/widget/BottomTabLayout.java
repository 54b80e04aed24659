/*
 * A two-tab bottom bar, home and more, where exactly one tab is selected, as recorded by the
 * icons' selected flags. A tab click that changes the selection updates both flags and animates
 * the shared background and each tab's highlight. It then reports the click to an optional
 * TabSelectListener. Home starts selected, and clicking the tab that is already selected does
 * nothing and is not reported.
 */
package face.master.app.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import carton.emoji.aging.camera.R;

import app.util2.DisplayUtils;

public class BottomTabLayout extends FrameLayout {
    public ImageView mIvBackground;
    public ImageView mIvHome;
    public ImageView mIvHomeBg;
    public ImageView mIvMore;
    public ImageView mIvMoreBg;

    public TabSelectListener tabSelectListener;

    /**
     * This is the only constructor, so the bar can only be created from XML.
     */
    public BottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        inflate(getContext(), R.layout.layout_bottom_tab, this);
        ButterKnife.bind(this);
        // Home starts selected so that it matches translationX 0 on the background and the home
        // highlight at full scale.
        mIvHome.setSelected(true);
        mIvMore.setSelected(false);
    }

    public void onHomeClick() {
        // This early return keeps the listener from firing again when the current tab is clicked.
        if (mIvHome.isSelected()) return;
        mIvHome.setSelected(true);
        mIvMore.setSelected(false);
        // Both animations run from whatever state the views are in at that moment, so fast
        // alternating clicks reverse the motion partway through.
        mIvBackground.animate()
            .translationX(0)
            .start();
        mIvHomeBg.animate()
            .scaleX(1)
            .scaleY(1)
            .alpha(1.f)
            .start();
        mIvMoreBg.animate()
            .scaleX(0)
            .scaleY(0)
            .alpha(0.f)
            .start();
        if (tabSelectListener != null) {
            tabSelectListener.onHomeClick();
        }
    }

    public void onMoreClick() {
        if (mIvMore.isSelected()) return;
        mIvMore.setSelected(true);
        mIvHome.setSelected(false);
        mIvBackground.animate()
            .translationX(DisplayUtils.dpToPx(180))
            .start();
        mIvHomeBg.animate()
            .scaleX(0)
            .scaleY(0)
            .alpha(0.f)
            .start();
        mIvMoreBg.animate()
            .scaleX(1)
            .scaleY(1)
            .alpha(1.f)
            .start();
        if (tabSelectListener != null) {
            tabSelectListener.onMoreClick();
        }
    }

    public void setTabClickListener(TabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    public interface TabSelectListener {
        void onHomeClick();

        void onMoreClick();
    }
}
