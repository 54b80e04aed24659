/*
 * Connects the yes and cancel views of a RefusePermissionDialog layout to click listeners and
 * disconnects them again in unbind. The constructor finds each view by id, keeps it in a field and
 * gives it a listener built from this binding and the dialog. Unbind then clears both listeners
 * and references.
 */
package face.master.app.view.activity.setting;

import android.view.View;

import butterknife.Unbinder;

import carton.emoji.aging.camera.R;

import butterknife.internal.Utils;

import app.setting.listener.RefuseDialogClearClickListener;
import app.setting.listener.RefuseDialogCancelClickListener;

public class RefusePermissionDialog_ViewBinding implements Unbinder {
  public RefusePermissionDialog target;

  public View yesView;

  public View cancelView;

  public RefusePermissionDialog_ViewBinding(RefusePermissionDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_yes, "method 'clearData'");
    yesView = view;
    view.setOnClickListener(new RefuseDialogClearClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new RefuseDialogCancelClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Target is nulled on the first unbind, so a second call throws here before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    yesView.setOnClickListener(null);
    yesView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
