package purchase.listeners;

import android.view.View;

import d.a.b_2;

import face.master.app.view.activity.purchase.PurchaseDialog;
import face.master.app.view.activity.purchase.PurchaseDialog_ViewBinding;

/**
 * A click here shows the purchase dialog's cancel-refund content. The clicked view is not passed
 * on.
 */
public class PurchaseDialogCancelRefundClickListener extends b_2
{

  public final PurchaseDialog_ViewBinding binding;
  public final PurchaseDialog dialog;

  public PurchaseDialogCancelRefundClickListener(PurchaseDialog_ViewBinding binding, PurchaseDialog dialog)
  {
    this.binding =binding;
    this.dialog =dialog;
  }

  @Override
  public void qc(View view)
  {
    dialog.showCancelRefund();
  }
}
