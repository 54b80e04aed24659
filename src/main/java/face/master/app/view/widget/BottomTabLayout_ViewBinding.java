/*
 * Fills BottomTabLayout's five image fields by id and wires clicks from the two tab containers to
 * listener objects holding this binding and the target. The clickable views are tab_home and
 * tab_more, which are separate from the iv_home and iv_more icons whose selected state the layout
 * toggles. unbind clears the fields and detaches both listeners, and a second call throws.
 */
package face.master.app.view.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import carton.emoji.aging.camera.R;

import butterknife.internal.Utils;

import app.widget.listener.BottomTabHomeClickListener;
import app.widget.listener.BottomTabMoreClickListener;

public class BottomTabLayout_ViewBinding implements Unbinder {
    public BottomTabLayout target;
    /**
     * These hold the clickable containers only so that unbind can remove their listeners, because
     * the layout keeps no fields for them.
     */
    public View homeTabView;
    public View moreTabView;

    public BottomTabLayout_ViewBinding(final BottomTabLayout target, View source) {
        this.target = target;
        target.mIvBackground = Utils.findRequiredViewAsType(source, R.id.tab_bg, "field 'mIvBackground'", ImageView.class);
        target.mIvHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mIvHome'", ImageView.class);
        target.mIvHomeBg = Utils.findRequiredViewAsType(source, R.id.iv_home_bg, "field 'mIvHomeBg'", ImageView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        target.mIvMoreBg = Utils.findRequiredViewAsType(source, R.id.iv_more_bg, "field 'mIvMoreBg'", ImageView.class);
        // Only the click method is named here, because the container itself is not stored on the
        // target.
        View view = Utils.findRequiredView(source, R.id.tab_home, "method 'onHomeClick'");
        homeTabView = view;
        view.setOnClickListener(new BottomTabHomeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tab_more, "method 'onMoreClick'");
        moreTabView = view;
        view.setOnClickListener(new BottomTabMoreClickListener(this, target));
    }

    @Override
    public void unbind() {
        BottomTabLayout target = this.target;
        if (target == null) {
            // Reached when unbind is called again after the first call has already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mIvBackground = null;
        target.mIvHome = null;
        target.mIvHomeBg = null;
        target.mIvMore = null;
        target.mIvMoreBg = null;

        // Removing the listeners drops their references to this binding and to the target.
        homeTabView.setOnClickListener(null);
        homeTabView = null;
        moreTabView.setOnClickListener(null);
        moreTabView = null;
    }
}
