package purchase.listeners;

import android.view.View;

import d.a.b_2;

import face.master.app.view.activity.purchase.RetainDialog;
import face.master.app.view.activity.purchase.RetainDialog_ViewBinding;

/**
 * Sends a click to the retain dialog's onFreeTrail handler. The binding and dialog are set once,
 * at construction.
 */
public class RetainDialogFreeTrialClickListener extends b_2
{

  public final RetainDialog_ViewBinding binding;
  public final RetainDialog dialog;

  public RetainDialogFreeTrialClickListener(RetainDialog_ViewBinding binding, RetainDialog dialog)
  {
    this.binding =binding;
    this.dialog =dialog;
  }

  @Override
  public void qc(View view)
  {
    dialog.onFreeTrail();
    throw null;
  }
}
