/*
 * Binds the rating dialog layout into RateDialogFragment. It fills the rating bar and feedback
 * text fields and attaches listeners to the feedback and close views; the description strings
 * point both at onClose. unbind nulls the fields and detaches the listeners, and it may run only
 * once.
 */
package face.master.app.view.activity.setting;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import carton.emoji.aging.camera.R;

import butterknife.internal.Utils;

import app.setting.listener.RateSendFeedbackClickListener;
import app.setting.listener.RatePopCloseClickListener;

public class RateDialogFragment_ViewBinding implements Unbinder {
  public RateDialogFragment target;

  public View viewSendFeedback;

  public View viewClose;

  public RateDialogFragment_ViewBinding(final RateDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rb_app_rating, "field 'mRatingBar'", RatingBar.class);
    // tv_send_feedback is both the mTvFeedback field and a click target, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_send_feedback, "field 'mTvFeedback' and method 'onClose'");
    target.mTvFeedback = Utils.castView(view, R.id.tv_send_feedback, "field 'mTvFeedback'", TextView.class);
    viewSendFeedback = view;
    view.setOnClickListener(new RateSendFeedbackClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.iv_pop_close, "method 'onClose'");
    viewClose = view;
    view.setOnClickListener(new RatePopCloseClickListener(this,target));
  }

  @Override
  public void unbind() {
    RateDialogFragment target = this.target;
    // A repeated unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRatingBar = null;
    target.mTvFeedback = null;

    // Detaching the listeners drops their references to this binding and to the dialog.
    viewSendFeedback.setOnClickListener(null);
    viewSendFeedback = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
