package purchase.listeners;

import android.view.View;

import d.a.b_2;

import face.master.app.view.activity.purchase.PurchaseNewActivity;
import face.master.app.view.activity.purchase.PurchaseNewActivity_ViewBinding;

/**
 * Selects the monthly option on the new purchase activity. It is kept apart from the yearly and
 * buy listeners.
 */
public class PurchaseNewActivityMonthClickListener extends b_2
{

  public final PurchaseNewActivity_ViewBinding binding;
  public final PurchaseNewActivity activity;

  public PurchaseNewActivityMonthClickListener(PurchaseNewActivity_ViewBinding binding, PurchaseNewActivity activity)
  {
    this.binding =binding;
    this.activity =activity;
  }

  @Override
  public void qc(View view)
  {
    activity.buyMonthClick();
  }
}
