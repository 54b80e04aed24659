/*
 * Binds the info dialog's layout to BabyInfoFragment by looking views up by id and storing them in
 * the fragment's fields. It also attaches click handlers to the ready button, the ethnicity
 * chooser and the close icon. Each handler object gets both this binding and the fragment. unbind
 * clears the fields and detaches the handlers, and it may run only once.
 */
package face.master.app.view.activity.scan.baby;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carton.emoji.aging.camera.R;

import app.scan.baby.click.BabyEthnicityClick;
import app.scan.baby.click.BabyFinishClick;
import app.scan.baby.click.BabyCloseClick;

import face.master.app.view.widget.EthnicitySelectLayout;
import face.master.app.view.widget.GenderSelectLayout;

public class BabyInfoFragment_ViewBinding implements Unbinder {
  public BabyInfoFragment target;

  public View viewFlReady;

  public View viewChooseEthnicity;

  public View viewClose;

  public BabyInfoFragment_ViewBinding(final BabyInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mEthnicityLayout = Utils.findRequiredViewAsType(source, R.id.ethnicity_layout, "field 'mEthnicityLayout'", EthnicitySelectLayout.class);
    target.mGenderSelectLayout = Utils.findRequiredViewAsType(source, R.id.gender_select_layout, "field 'mGenderSelectLayout'", GenderSelectLayout.class);
    // fl_ready is looked up once and used twice, as the mFlReady field and as a click target. The
    // description string names both uses for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.fl_ready, "field 'mFlReady' and method 'selectFinish'");
    target.mFlReady = Utils.castView(view, R.id.fl_ready, "field 'mFlReady'", FrameLayout.class);
    // The clicked views are kept so that unbind can remove their listeners later.
    viewFlReady = view;
    view.setOnClickListener(new BabyFinishClick(this,target));
    view = Utils.findRequiredView(source, R.id.tv_choose_ethnicity, "method 'showEthnicityLayout'");
    viewChooseEthnicity = view;
    view.setOnClickListener(new BabyEthnicityClick(this,target));
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'selectFinish'");
    viewClose = view;
    view.setOnClickListener(new BabyCloseClick(this,target));
  }

  @Override
  public void unbind() {
    BabyInfoFragment target = this.target;
    // A null target means unbind has already run, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEthnicityLayout = null;
    target.mGenderSelectLayout = null;
    target.mFlReady = null;

    // Removing the listeners means the views no longer keep the click objects, which refer to this
    // binding and the fragment.
    viewFlReady.setOnClickListener(null);
    viewFlReady = null;
    viewChooseEthnicity.setOnClickListener(null);
    viewChooseEthnicity = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
