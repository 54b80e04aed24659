package purchase.listeners;

import android.view.View;

import d.a.b_2;

import face.master.app.view.activity.purchase.PurchaseActivity;
import face.master.app.view.activity.purchase.PurchaseActivity_ViewBinding;

/**
 * Calls the purchase activity's close handler on click. The clicked view is not passed on to it.
 */
public class PurchaseActivityCloseClickListener extends b_2
{

  public final PurchaseActivity_ViewBinding binding;
  public final PurchaseActivity activity;

  public PurchaseActivityCloseClickListener(PurchaseActivity_ViewBinding binding, PurchaseActivity activity)
  {
    this.binding =binding;
    this.activity =activity;
  }

  @Override
  public void qc(View view)
  {
    activity.onClose();
  }
}
