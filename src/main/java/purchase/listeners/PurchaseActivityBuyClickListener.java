/*
 * Sends a debounced click on the purchase activity's buy view to performBuy, which, unlike the
 * newer purchase activity's buy call, receives the clicked view.
 */
package purchase.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.purchase.PurchaseActivity;
import face.master.app.view.activity.purchase.PurchaseActivity_ViewBinding;

public class PurchaseActivityBuyClickListener extends DebouncingOnClickListener
{

  public final PurchaseActivity_ViewBinding binding;
  public final PurchaseActivity activity;

  public PurchaseActivityBuyClickListener(PurchaseActivity_ViewBinding binding, PurchaseActivity activity)
  {
    this.binding =binding;
    this.activity =activity;
  }

  @Override
  public void doClick(View view)
  {
    // Debouncing matters here: a fast double tap would otherwise start the buy flow twice.
    activity.performBuy(view);
  }
}
