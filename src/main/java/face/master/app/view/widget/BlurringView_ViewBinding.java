/*
 * Connects BlurringView's four view fields to children of the given source by id, and registers
 * click listeners on the close and get-result views. The constructor fills the fields and
 * registers the listeners. unbind reverses this exactly once: it nulls the fields, detaches the
 * listeners and forgets the target. Any id that cannot be found makes the constructor throw, so a
 * layout without one of these ids cannot be bound.
 */
package face.master.app.view.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import carton.emoji.aging.camera.R;

import butterknife.internal.Utils;

import app.widget.listener.BlurringCloseClickListener;
import app.widget.listener.BlurringResultClickListener;

public class BlurringView_ViewBinding implements Unbinder {
    public BlurringView target;
    /**
     * These keep the clicked views so that unbind can detach their listeners after the target's
     * fields are nulled.
     */
    public View closeView;
    public View getResultView;

    public BlurringView_ViewBinding(final BlurringView target, View source) {
        this.target = target;
        target.mIvBlurBg = Utils.findRequiredViewAsType(source, R.id.iv_blur_bg, "field 'mIvBlurBg'", ImageView.class);
        target.mFlTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'mFlTitle'", FrameLayout.class);
        // One lookup serves both the mIvClose field and the click wiring. The description string
        // names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onCloseClick'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new BlurringCloseClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_get_result, "field 'mTvGetResult' and method 'onGetResultClick'");
        target.mTvGetResult = Utils.castView(view, R.id.tv_get_result, "field 'mTvGetResult'", TextView.class);
        getResultView = view;
        view.setOnClickListener(new BlurringResultClickListener(this, target));
    }

    @Override
    public void unbind() {
        BlurringView target = this.target;
        if (target == null) {
            // A second unbind call lands here, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mIvBlurBg = null;
        target.mFlTitle = null;
        target.mIvClose = null;
        target.mTvGetResult = null;

        // The listeners hold both this binding and the target, so they are removed to drop those
        // references.
        closeView.setOnClickListener(null);
        closeView = null;
        getResultView.setOnClickListener(null);
        getResultView = null;
    }
}
