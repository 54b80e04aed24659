/*
 * Connects the yes and cancel views of a RefuseUsingDataDialog layout to click listeners and
 * disconnects them in unbind. Each view is found by id, stored in a field and given a listener
 * made from this binding and the dialog. Unbind later nulls the listeners and fields.
 */
package face.master.app.view.activity.setting;

import android.view.View;

import butterknife.Unbinder;

import carton.emoji.aging.camera.R;

import butterknife.internal.Utils;

import app.setting.listener.RefuseDataClearClickListener;
import app.setting.listener.RefuseDataCancelClickListener;

public class RefuseUsingDataDialog_ViewBinding implements Unbinder {
  public RefuseUsingDataDialog target;

  public View yesView;

  public View cancelView;

  public RefuseUsingDataDialog_ViewBinding(RefuseUsingDataDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_yes, "method 'clearData'");
    yesView = view;
    view.setOnClickListener(new RefuseDataClearClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new RefuseDataCancelClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A repeat unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    yesView.setOnClickListener(null);
    yesView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
