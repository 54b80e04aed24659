/*
 * Turns a debounced click on the retain dialog's close view into a call to onCloseClick, which
 * takes no argument, so the dialog gets no view.
 */
package purchase.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.purchase.RetainDialog;
import face.master.app.view.activity.purchase.RetainDialog_ViewBinding;

public class RetainDialogCloseClickListener extends DebouncingOnClickListener
{

  public final RetainDialog_ViewBinding binding;
  public final RetainDialog dialog;

  public RetainDialogCloseClickListener(RetainDialog_ViewBinding binding, RetainDialog dialog)
  {
    this.binding =binding;
    this.dialog =dialog;
  }

  @Override
  public void doClick(View view)
  {
    // Reached only for clicks the debouncing base class lets through.
    dialog.onCloseClick();
    throw null;
  }
}
