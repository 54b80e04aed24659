/*
 * Turns a debounced click on the newer purchase activity's buy view into a call to performBuy,
 * which, unlike the older activity's, takes no view, so the activity must know what to buy.
 */
package purchase.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.purchase.PurchaseNewActivity;
import face.master.app.view.activity.purchase.PurchaseNewActivity_ViewBinding;

public class PurchaseNewActivityBuyClickListener extends DebouncingOnClickListener
{

  public final PurchaseNewActivity_ViewBinding binding;
  public final PurchaseNewActivity activity;

  public PurchaseNewActivityBuyClickListener(PurchaseNewActivity_ViewBinding binding, PurchaseNewActivity activity)
  {
    this.binding =binding;
    this.activity =activity;
  }

  @Override
  public void doClick(View view)
  {
    // Debouncing keeps a double tap from starting two buys.
    activity.performBuy();
  }
}
