/*
 * Binds TestActivity's layout after the base binding has run. It fills mRGVip and gives the three
 * action views listeners made from this binding and the activity, keeping each of those views in a
 * field.
 */
package face.master.app.view.activity.test_setting;

import android.view.View;
import android.widget.RadioGroup;

import carton.emoji.aging.camera.R;

import butterknife.internal.Utils;

import app.test.listener.TestAbClickListener;
import app.test.listener.TestSimClickListener;
import app.test.listener.TestPurchaseClickListener;

import face.master.app.common.base.BaseActivity_ViewBinding;

public class TestActivity_ViewBinding extends BaseActivity_ViewBinding {
  public TestActivity activity;

  public View abTestView;

  public View simView;

  public View vipStatusView;

  public TestActivity_ViewBinding(final TestActivity activity, View view) {
    super(activity, view);

    this.activity = activity;

    View view2;
    // Bound as a field only, with no listener. setPurchase reads its checked button when the VIP
    // status button is clicked.
    activity.mRGVip = Utils.findRequiredViewAsType(view, R.id.rg_vip, "field 'mRGVip'", RadioGroup.class);
    view2 = Utils.findRequiredView(view, R.id.tv_ab_test, "method 'testAb'");
    abTestView = view2;
    view2.setOnClickListener(new TestAbClickListener(this, activity));
    view2 = Utils.findRequiredView(view, R.id.tv_sim, "method 'setSim'");
    simView = view2;
    view2.setOnClickListener(new TestSimClickListener(this, activity));
    // The radio group is not watched for changes, so a new choice only takes effect after this
    // button is clicked.
    view2 = Utils.findRequiredView(view, R.id.btn_set_vip_status, "method 'setPurchase'");
    vipStatusView = view2;
    view2.setOnClickListener(new TestPurchaseClickListener(this, activity));
  }
}
