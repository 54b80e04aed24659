/*
 * Turns a debounced click on the newer purchase activity's year view into a call to buyYearClick;
 * the month view has its own listener and method, so no view is passed.
 */
package purchase.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.purchase.PurchaseNewActivity;
import face.master.app.view.activity.purchase.PurchaseNewActivity_ViewBinding;

public class PurchaseNewActivityYearClickListener extends DebouncingOnClickListener
{

  public final PurchaseNewActivity_ViewBinding binding;
  public final PurchaseNewActivity activity;

  public PurchaseNewActivityYearClickListener(PurchaseNewActivity_ViewBinding binding, PurchaseNewActivity activity)
  {
    this.binding =binding;
    this.activity =activity;
  }

  @Override
  public void doClick(View view)
  {
    // Base-class debouncing stops a double tap from calling this twice.
    activity.buyYearClick();
  }
}
