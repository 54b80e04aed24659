/*
 * Binds the result fragment's views by id into its public fields and attaches click listeners to
 * its done and retry controls, then undoes all of it in unbind. Every lookup is required, so a
 * layout lacking any of these ids fails in the constructor. Unbind may run only once, as a second
 * call throws.
 */
package face.master.app.view.activity.scan.duel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carton.emoji.aging.camera.R;

import app.scan.duel.listener.DuelDoneClickListener;
import app.scan.duel.listener.DuelRetryClickListener;

import face.master.app.view.widget.BlurringView;
import face.master.app.view.widget.PkResultItemView;

public class DuelResultFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the fragment's fields; the first unbind sets it to null.
   */
  public DuelResultFragment target;

  /**
   * Kept so unbind can remove their click listeners, which hold this binding and the fragment.
   */
  public View doneView;
  public View retryView;

  public DuelResultFragment_ViewBinding(final DuelResultFragment target, View source) {
    this.target = target;

    View view;
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mIvWin = Utils.findRequiredViewAsType(source, R.id.iv_win, "field 'mIvWin'", ImageView.class);
    target.mTvLeftScore = Utils.findRequiredViewAsType(source, R.id.tv_left_score, "field 'mTvLeftScore'", TextView.class);
    target.mTvRightScore = Utils.findRequiredViewAsType(source, R.id.tv_right_score, "field 'mTvRightScore'", TextView.class);
    target.mSkinItem = Utils.findRequiredViewAsType(source, R.id.pk_result_skin, "field 'mSkinItem'", PkResultItemView.class);
    target.mEyesItem = Utils.findRequiredViewAsType(source, R.id.pk_result_eyes, "field 'mEyesItem'", PkResultItemView.class);
    target.mNoseItem = Utils.findRequiredViewAsType(source, R.id.pk_result_nose, "field 'mNoseItem'", PkResultItemView.class);
    target.mMouthItem = Utils.findRequiredViewAsType(source, R.id.pk_result_mouth, "field 'mMouthItem'", PkResultItemView.class);
    target.mBlurringView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'mBlurringView'", BlurringView.class);
    view = Utils.findRequiredView(source, R.id.tv_result_done, "method 'done'");
    doneView = view;
    // Each listener receives both this binding and the target fragment.
    view.setOnClickListener(new DuelDoneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_result_retry, "method 'retry'");
    retryView = view;
    view.setOnClickListener(new DuelRetryClickListener(this, target));
  }

  @Override
  public void unbind() {
    DuelResultFragment target = this.target;
    // The target is cleared before anything else, so a repeated unbind fails here instead of
    // touching a detached fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mIvRight = null;
    target.mIvWin = null;
    target.mTvLeftScore = null;
    target.mTvRightScore = null;
    target.mSkinItem = null;
    target.mEyesItem = null;
    target.mNoseItem = null;
    target.mMouthItem = null;
    target.mBlurringView = null;

    // Listeners are detached before the view references are dropped, so the done and retry views
    // stop calling into a fragment whose fields are now null.
    doneView.setOnClickListener(null);
    doneView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
