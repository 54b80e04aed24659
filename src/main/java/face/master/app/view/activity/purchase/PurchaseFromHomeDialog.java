/*
 * Opens the purchase dialog with a launch source and a home flag in its arguments, and swaps in
 * its own reason text resource for the one the parent dialog shows.
 */
package face.master.app.view.activity.purchase;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import carton.emoji.aging.camera.R;

public class PurchaseFromHomeDialog extends PurchaseDialog
{

  /**
   * Arguments go in before show so the dialog finds them in its Bundle; the tag is the same as for
   * the parent dialog, so a tag lookup finds either kind.
   */
  public static void show(FragmentManager fragmentManager, String from, boolean isFromHome)
  {
    PurchaseFromHomeDialog dialog = new PurchaseFromHomeDialog();
    Bundle bundle = new Bundle();
    bundle.putBoolean("is_from_home", isFromHome);
    bundle.putString("from", from);
    dialog.setArguments(bundle);
    dialog.show(fragmentManager, "PurchaseDialog");
  }

  @Override public int getReasonRes() {
    return R.string.comic_purchase_reason1;
  }
}
