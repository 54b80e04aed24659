/*
 * Turns a debounced click on the purchase dialog's try-free view into a call to onTryFreeClick,
 * which takes no argument, so the dialog gets no view.
 */
package purchase.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.purchase.PurchaseDialog;
import face.master.app.view.activity.purchase.PurchaseDialog_ViewBinding;

public class PurchaseDialogTryFreeClickListener extends DebouncingOnClickListener
{

  public final PurchaseDialog_ViewBinding binding;
  public final PurchaseDialog dialog;

  public PurchaseDialogTryFreeClickListener(PurchaseDialog_ViewBinding binding, PurchaseDialog dialog)
  {
    this.binding =binding;
    this.dialog =dialog;
  }

  @Override
  public void doClick(View view)
  {
    // Reached once per accepted click; a fast double tap is dropped by the base class before this
    // runs.
    dialog.onTryFreeClick();
  }
}
