/*
 * Turns a debounced click on the purchase dialog's cancel-refund view into a call to
 * showCancelRefund, with no view passed; the dialog decides what to show.
 */
package purchase.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.purchase.PurchaseDialog;
import face.master.app.view.activity.purchase.PurchaseDialog_ViewBinding;

public class PurchaseDialogCancelRefundClickListener extends DebouncingOnClickListener
{

  public final PurchaseDialog_ViewBinding binding;
  public final PurchaseDialog dialog;

  public PurchaseDialogCancelRefundClickListener(PurchaseDialog_ViewBinding binding, PurchaseDialog dialog)
  {
    this.binding =binding;
    this.dialog =dialog;
  }

  @Override
  public void doClick(View view)
  {
    // The debouncing base class keeps a double tap from opening this twice.
    dialog.showCancelRefund();
  }
}
