package gdpr.listeners;

import android.view.View;

import d.a.b_2;

import face.master.app.view.activity.gdpr.GDPRSecondDialog;
import face.master.app.view.activity.gdpr.GDPRSecondDialog_ViewBinding;

/**
 * Second listener for the second GDPR dialog; it also passes the clicked view straight to
 * onViewClick.
 */
public class GdprSecondDialogClickListenerB extends b_2
{

  public final GDPRSecondDialog_ViewBinding binding;
  public final GDPRSecondDialog dialog;

  public GdprSecondDialogClickListenerB(GDPRSecondDialog_ViewBinding binding, GDPRSecondDialog dialog)
  {
    this.binding =binding;
    this.dialog =dialog;
  }

  @Override
  public void qc(View view)
  {
    dialog.onViewClick(view);
  }
}
