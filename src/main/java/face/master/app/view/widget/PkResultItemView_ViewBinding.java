/*
 * Binds the six child views of PkResultItemView into its public fields by resource id and clears
 * them again on unbind. Every lookup is required, so a missing id or a wrong view type in the row
 * layout fails at bind time.
 */
package face.master.app.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carton.emoji.aging.camera.R;

public class PkResultItemView_ViewBinding implements Unbinder {
  public PkResultItemView target;

  public PkResultItemView_ViewBinding(PkResultItemView target, View source) {
    this.target = target;

    target.mTvScoreName = Utils.findRequiredViewAsType(source, R.id.tv_score_name, "field 'mTvScoreName'", TextView.class);
    target.mIvScoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_score_icon, "field 'mIvScoreIcon'", ImageView.class);
    target.mTvLeftScore = Utils.findRequiredViewAsType(source, R.id.tv_left_score, "field 'mTvLeftScore'", TextView.class);
    target.mTvRightScore = Utils.findRequiredViewAsType(source, R.id.tv_right_score, "field 'mTvRightScore'", TextView.class);
    target.mLeftScoreView = Utils.findRequiredView(source, R.id.left_score_view, "field 'mLeftScoreView'");
    target.mRightScoreView = Utils.findRequiredView(source, R.id.right_score_view, "field 'mRightScoreView'");
  }

  @Override
  public void unbind() {
    // target is set to null on the first unbind, so a second call throws. The item view's fields
    // are then set back to null.
    PkResultItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvScoreName = null;
    target.mIvScoreIcon = null;
    target.mTvLeftScore = null;
    target.mTvRightScore = null;
    target.mLeftScoreView = null;
    target.mRightScoreView = null;
  }
}
