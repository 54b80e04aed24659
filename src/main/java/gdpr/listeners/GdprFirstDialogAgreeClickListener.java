/*
 * Sends a debounced click on the first GDPR dialog's agree view to the dialog's onViewClick,
 * handing over the view so the handler can tell which button fired.
 */
package gdpr.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.gdpr.GDPRFirstDialog;
import face.master.app.view.activity.gdpr.GDPRFirstDialog_ViewBinding;

public class GdprFirstDialogAgreeClickListener extends DebouncingOnClickListener
{

  public final GDPRFirstDialog_ViewBinding binding;
  public final GDPRFirstDialog dialog;

  public GdprFirstDialogAgreeClickListener(GDPRFirstDialog_ViewBinding binding, GDPRFirstDialog dialog)
  {
    this.binding =binding;
    this.dialog =dialog;
  }

  @Override
  public void doClick(View view)
  {
    // The base class calls this only for clicks it lets through, so fast repeat taps never reach
    // the dialog.
    dialog.onViewClick(view);
  }
}
