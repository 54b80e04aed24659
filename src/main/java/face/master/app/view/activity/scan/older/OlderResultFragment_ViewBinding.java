/*
 * Binds the result layout into OlderResultFragment. It fills the original and aged image views,
 * the seek bar (sb_old_level), the done text, the blur image and the loader. It attaches the done
 * view to a retry listener and the back view to a back listener. unbind nulls every field and
 * detaches both listeners, and it may run only once.
 */
package face.master.app.view.activity.scan.older;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import carton.emoji.aging.camera.R;

import butterknife.internal.Utils;

import app.scan.older.listener.OlderResultRetryClickListener;
import app.scan.older.listener.OlderResultBackClickListener;

public class OlderResultFragment_ViewBinding implements Unbinder {
  public OlderResultFragment target;

  /**
   * The two click views are kept so unbind can remove their listeners.
   */
  public View viewDone;

  public View viewBack;

  public OlderResultFragment_ViewBinding(final OlderResultFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or the view is not of the given class.
    target.mIvNormal = Utils.findRequiredViewAsType(source, R.id.iv_normal, "field 'mIvNormal'", ImageView.class);
    target.mIvResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'mIvResult'", ImageView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_old_level, "field 'mSeekBar'", SeekBar.class);
    // tv_done is both a field and a click target, so the view is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'mTvDone' and method 'onRetryClick'");
    target.mTvDone = Utils.castView(view, R.id.tv_done, "field 'mTvDone'", TextView.class);
    viewDone = view;
    // The description string ties this listener to onRetryClick, not to a done action.
    view.setOnClickListener(new OlderResultRetryClickListener(this,target));
    target.mIvBlurImage = Utils.findRequiredViewAsType(source, R.id.iv_blur_image, "field 'mIvBlurImage'", ImageView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadingView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    viewBack = view;
    view.setOnClickListener(new OlderResultBackClickListener(this,target));
  }

  @Override
  public void unbind() {
    OlderResultFragment target = this.target;
    // A repeated unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the fragment drop the views when its layout is destroyed.
    target.mIvNormal = null;
    target.mIvResult = null;
    target.mSeekBar = null;
    target.mTvDone = null;
    target.mIvBlurImage = null;
    target.mLoadingView = null;

    viewDone.setOnClickListener(null);
    viewDone = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
