package purchase.listeners;

import android.view.View;

import d.a.b_2;

import face.master.app.view.activity.purchase.PurchaseNewActivity;
import face.master.app.view.activity.purchase.PurchaseNewActivity_ViewBinding;

/**
 * Selects the yearly option on the new purchase activity. It is kept apart from the monthly and
 * buy listeners.
 */
public class PurchaseNewActivityYearClickListener extends b_2
{

  public final PurchaseNewActivity_ViewBinding binding;
  public final PurchaseNewActivity activity;

  public PurchaseNewActivityYearClickListener(PurchaseNewActivity_ViewBinding binding, PurchaseNewActivity activity)
  {
    this.binding =binding;
    this.activity =activity;
  }

  @Override
  public void qc(View view)
  {
    activity.buyYearClick();
  }
}
