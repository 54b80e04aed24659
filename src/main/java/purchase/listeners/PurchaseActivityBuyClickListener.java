package purchase.listeners;

import android.view.View;

import d.a.b_2;

import face.master.app.view.activity.purchase.PurchaseActivity;
import face.master.app.view.activity.purchase.PurchaseActivity_ViewBinding;

public class PurchaseActivityBuyClickListener extends b_2
{

  public final PurchaseActivity_ViewBinding binding;
  public final PurchaseActivity activity;

  public PurchaseActivityBuyClickListener(PurchaseActivity_ViewBinding binding, PurchaseActivity activity)
  {
    this.binding =binding;
    this.activity =activity;
  }

  /**
   * Unlike the close listener, this one passes the clicked view to performBuy along with the
   * click.
   */
  @Override
  public void qc(View view)
  {
    activity.performBuy(view);
  }
}
