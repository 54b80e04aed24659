/*
 * Sends a debounced click on the second GDPR dialog's agree view to the dialog's onViewClick,
 * passing the view so the handler can tell which button fired.
 */
package gdpr.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.gdpr.GDPRSecondDialog;
import face.master.app.view.activity.gdpr.GDPRSecondDialog_ViewBinding;

public class GdprSecondDialogAgreeClickListener extends DebouncingOnClickListener
{

  public final GDPRSecondDialog_ViewBinding binding;
  public final GDPRSecondDialog dialog;

  public GdprSecondDialogAgreeClickListener(GDPRSecondDialog_ViewBinding binding, GDPRSecondDialog dialog)
  {
    this.binding =binding;
    this.dialog =dialog;
  }

  @Override
  public void doClick(View view)
  {
    // Runs only for clicks the debouncing base class lets through, so double taps do not agree
    // twice.
    dialog.onViewClick(view);
  }
}
