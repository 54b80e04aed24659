/*
 * Turns a debounced click on the newer purchase activity's close view into a call to onClose,
 * which takes no argument, the same call the older purchase activity's close listener makes.
 */
package purchase.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.purchase.PurchaseNewActivity;
import face.master.app.view.activity.purchase.PurchaseNewActivity_ViewBinding;

public class PurchaseNewActivityCloseClickListener extends DebouncingOnClickListener
{

  public final PurchaseNewActivity_ViewBinding binding;
  public final PurchaseNewActivity activity;

  public PurchaseNewActivityCloseClickListener(PurchaseNewActivity_ViewBinding binding, PurchaseNewActivity activity)
  {
    this.binding =binding;
    this.activity =activity;
  }

  @Override
  public void doClick(View view)
  {
    // Runs only for clicks the debouncing base class accepts, so repeat taps close once.
    activity.onClose();
  }
}
