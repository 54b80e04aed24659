/*
 * Sends a debounced click on the first GDPR dialog's disagree view to the same onViewClick the
 * agree listener calls, so the dialog tells the two apart only by the view passed.
 */
package gdpr.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.gdpr.GDPRFirstDialog;
import face.master.app.view.activity.gdpr.GDPRFirstDialog_ViewBinding;

public class GdprFirstDialogDisagreeClickListener extends DebouncingOnClickListener
{

  public final GDPRFirstDialog_ViewBinding binding;
  public final GDPRFirstDialog dialog;

  public GdprFirstDialogDisagreeClickListener(GDPRFirstDialog_ViewBinding binding, GDPRFirstDialog dialog)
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
