/*
 * Turns a debounced click on the purchase activity's close view into a call to onClose, which
 * takes no argument, so the clicked view is not passed on.
 */
package purchase.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.purchase.PurchaseActivity;
import face.master.app.view.activity.purchase.PurchaseActivity_ViewBinding;

public class PurchaseActivityCloseClickListener extends DebouncingOnClickListener
{

  public final PurchaseActivity_ViewBinding binding;
  public final PurchaseActivity activity;

  public PurchaseActivityCloseClickListener(PurchaseActivity_ViewBinding binding, PurchaseActivity activity)
  {
    this.binding =binding;
    this.activity =activity;
  }

  @Override
  public void doClick(View view)
  {
    // Runs once per accepted click, since the base class drops taps that come too fast after the
    // last one.
    activity.onClose();
  }
}
