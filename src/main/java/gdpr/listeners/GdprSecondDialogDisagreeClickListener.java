/*
 * Sends a debounced click on the second GDPR dialog's disagree view into the same onViewClick as
 * its agree listener, so the dialog tells the two apart only by the view passed.
 */
package gdpr.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.gdpr.GDPRSecondDialog;
import face.master.app.view.activity.gdpr.GDPRSecondDialog_ViewBinding;

public class GdprSecondDialogDisagreeClickListener extends DebouncingOnClickListener
{

  public final GDPRSecondDialog_ViewBinding binding;
  public final GDPRSecondDialog dialog;

  public GdprSecondDialogDisagreeClickListener(GDPRSecondDialog_ViewBinding binding, GDPRSecondDialog dialog)
  {
    this.binding =binding;
    this.dialog =dialog;
  }

  @Override
  public void doClick(View view)
  {
    dialog.onViewClick(view);
  }
}
