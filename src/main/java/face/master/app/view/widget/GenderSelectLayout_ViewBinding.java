/*
 * Connects a GenderSelectLayout to its inflated children. The three clickable frames get click
 * listeners built from this binding and the target, and each group of frame, pointer and text view
 * is collected into the target's lists. unbind undoes both, clearing the lists and listeners so
 * the views and target can be released; it may run only once.
 */
package face.master.app.view.widget;

import android.view.View;

import butterknife.Unbinder;

import carton.emoji.aging.camera.R;

import butterknife.internal.Utils;

import app.widget.listener.GenderEitherClickListener;
import app.widget.listener.GenderBoyClickListener;
import app.widget.listener.GenderGirlClickListener;

public class GenderSelectLayout_ViewBinding implements Unbinder {
  public GenderSelectLayout target;

  public View eitherView;

  public View boyView;

  public View girlView;

  public GenderSelectLayout_ViewBinding(GenderSelectLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when an id is missing, so a layout
    // without any of these ids fails at bind time rather than on a later click.
    view = Utils.findRequiredView(source, R.id.fl_either, "method 'onEitherClick'");
    eitherView = view;
    view.setOnClickListener(new GenderEitherClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fl_boy, "method 'onBoyClick'");
    boyView = view;
    view.setOnClickListener(new GenderBoyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fl_girl, "method 'onGirlClick'");
    girlView = view;
    view.setOnClickListener(new GenderGirlClickListener(this, target));
    // The frame found above is also the first member of its group, so selecting a group selects
    // the frame together with its pointer and text. listFilteringNull drops null entries from each
    // array.
    target.mEitherViews = Utils.listFilteringNull(new View[]{Utils.findRequiredView(source, R.id.fl_either, "field 'mEitherViews'"),
        Utils.findRequiredView(source, R.id.pointer_either, "field 'mEitherViews'"),
        Utils.findRequiredView(source, R.id.tv_either, "field 'mEitherViews'")});
    target.mBoyViews = Utils.listFilteringNull(new View[]{Utils.findRequiredView(source, R.id.fl_boy, "field 'mBoyViews'"),
        Utils.findRequiredView(source, R.id.pointer_boy, "field 'mBoyViews'"),
        Utils.findRequiredView(source, R.id.tv_boy, "field 'mBoyViews'")});
    target.mGirlViews = Utils.listFilteringNull(new View[]{Utils.findRequiredView(source, R.id.fl_girl, "field 'mGirlViews'"),
        Utils.findRequiredView(source, R.id.pointer_girl, "field 'mGirlViews'"),
        Utils.findRequiredView(source, R.id.tv_girl, "field 'mGirlViews'")});
  }

  @Override
  public void unbind() {
    GenderSelectLayout target = this.target;
    // Nulling target first makes a second unbind throw instead of touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEitherViews = null;
    target.mBoyViews = null;
    target.mGirlViews = null;

    eitherView.setOnClickListener(null);
    eitherView = null;
    boyView.setOnClickListener(null);
    boyView = null;
    girlView.setOnClickListener(null);
    girlView = null;
  }
}
