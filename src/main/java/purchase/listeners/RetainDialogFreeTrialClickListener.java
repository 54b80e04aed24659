/*
 * Turns a debounced click on the retain dialog's free-trial view into a call to onFreeTrail, which
 * takes no argument, so the dialog gets no view.
 */
package purchase.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.purchase.RetainDialog;
import face.master.app.view.activity.purchase.RetainDialog_ViewBinding;

public class RetainDialogFreeTrialClickListener extends DebouncingOnClickListener
{

  public final RetainDialog_ViewBinding binding;
  public final RetainDialog dialog;

  public RetainDialogFreeTrialClickListener(RetainDialog_ViewBinding binding, RetainDialog dialog)
  {
    this.binding =binding;
    this.dialog =dialog;
  }

  @Override
  public void doClick(View view)
  {
    // Reached only for clicks the debouncing base class lets through.
    dialog.onFreeTrail();
    throw null;
  }
}
