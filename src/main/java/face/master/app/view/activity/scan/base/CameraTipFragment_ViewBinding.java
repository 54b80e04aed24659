/*
 * Attaches a click listener to the tip dialog's close button and removes it on `unbind`. No dialog
 * fields are bound.
 */
package face.master.app.view.activity.scan.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carton.emoji.aging.camera.R;

import app.scan.photo.click.CloseClick;

public class CameraTipFragment_ViewBinding implements Unbinder {
  public CameraTipFragment target;

  public View closeView;

  public CameraTipFragment_ViewBinding(final CameraTipFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeClick'");
    closeView = view;
    view.setOnClickListener(new CloseClick(this, target));
  }

  @Override
  public void unbind() {
    CameraTipFragment target = this.target;
    // A second `unbind` throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
