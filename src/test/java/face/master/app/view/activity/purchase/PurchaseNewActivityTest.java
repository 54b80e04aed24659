/*
 * Tests the subscription offer screen against PlayBillingStandIn, which records each billing flow
 * launched and can report a purchase. Tests open the offer the way Settings does and read the SKU
 * a button launched from the recorded flows. They check that launching a flow alone leaves the app
 * unsubscribed. Only setPurchased subscribes it, and that closes the offer and the purchase dialog
 * and unlocks the result. tearDown resets the billing record and the subscription flag shared by
 * all tests.
 */
package face.master.app.view.activity.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import app.subscribe.SubscribeManager;
import billing.PlayBillingStandIn;
import carton.emoji.aging.camera.R;
import face.master.app.view.activity.scan.detect.DetectActivity;
import face.master.app.view.activity.scan.detect.DetectResultFragment;
import face.master.app.view.activity.setting.SettingActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseNewActivityTest {

  @After
  public void tearDown() {
    PlayBillingStandIn.reset();
    SubscribeManager.getInstance().setSubscribed(false);
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Opens the offer as Settings does. */
  private static PurchaseNewActivity openOffer() {
    // Clicking the purchase row in Settings yields the intent, and the offer is built from it, so
    // it carries whatever extras Settings adds.
    SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    settings.findViewById(R.id.cl_purchase).performClick();
    idle();
    PurchaseNewActivity offer = Robolectric.buildActivity(PurchaseNewActivity.class,
        shadowOf(settings).getNextStartedActivity()).setup().get();
    idle();
    return offer;
  }

  /**
   * Returns the SKU of the last launched flow, or null when no flow has been launched so far.
   */
  private static String click(PurchaseNewActivity offer, int id) {
    offer.findViewById(id).performClick();
    idle();
    List<String> flows = PlayBillingStandIn.getLaunchedFlows();
    return flows.isEmpty() ? null : flows.get(flows.size() - 1);
  }

  @Test
  public void continueBuysTheYearlyPlanAndTheAppStaysUnpaid() {
    PurchaseNewActivity offer = openOffer();
    // The month price is shown per month, and the year price appears inside the policy text.
    assertEquals("$15.99 per month", ((TextView) offer.findViewById(R.id.tv_buy_month)).getText().toString());
    assertTrue(((TextView) offer.findViewById(R.id.tv_buy_policy)).getText().toString().contains("$95.99"));

    // Continue launches the yearly SKU when no plan row has been touched.
    assertEquals("year_95.99_1", click(offer, R.id.tv_continue));
    assertFalse(SubscribeManager.isSubscribed());
    // Back is ignored on the offer; only the close button finishes it.
    offer.onBackPressed();
    assertFalse(offer.isFinishing());
    click(offer, R.id.iv_close);
    assertTrue(offer.isFinishing());
    assertFalse(SubscribeManager.isSubscribed());
  }

  @Test
  public void planRowsSwitchTheSkuThatContinueBuys() {
    PurchaseNewActivity offer = openOffer();
    // Each plan row selects its own dot and clears the other one, and Continue then launches that
    // row's SKU.
    click(offer, R.id.ll_buy_month);
    assertTrue(offer.findViewById(R.id.dot_buy_month).isSelected());
    assertFalse(offer.findViewById(R.id.dot_buy_year).isSelected());
    assertEquals("mon_15.99_1", click(offer, R.id.tv_continue));

    click(offer, R.id.ll_buy_year);
    assertTrue(offer.findViewById(R.id.dot_buy_year).isSelected());
    assertEquals("year_95.99_1", click(offer, R.id.tv_continue));
  }

  @Test
  public void purchaseClosesTheOfferAndTheDialogAndUnlocksTheResult() {
    PurchaseNewActivity offer = openOffer();
    // DetectActivity is open alongside the offer, so a single purchase can be seen to act on both
    // screens.
    DetectActivity detect = Robolectric.buildActivity(DetectActivity.class).setup().get();
    DetectResultFragment result = (DetectResultFragment) detect.pagerAdapter.getLastFragment();
    // With a name and a birth date, the result page becomes locked and shows its get-result
    // button.
    result.showInfo("Ann", "2000 - 07 - 15");
    View getResult = detect.findViewById(R.id.tv_get_result);
    assertEquals(View.VISIBLE, getResult.getVisibility());
    getResult.performClick();
    idle();
    FragmentManager fm = result.getChildFragmentManager();
    PurchaseDialog dialog = (PurchaseDialog) fm.findFragmentByTag("PurchaseDialog");
    // The free-trial button launches the yearly flow but leaves the app unsubscribed until billing
    // reports the purchase.
    dialog.getDialog().findViewById(R.id.tv_free_trail).performClick();
    idle();
    assertEquals(List.of("year_95.99_1"), PlayBillingStandIn.getLaunchedFlows());
    assertFalse(SubscribeManager.isSubscribed());
    assertFalse(offer.isFinishing());

    // Reporting the purchase subscribes the app; after idle, the offer has finished, the dialog is
    // removed and the result button is hidden.
    PlayBillingStandIn.setPurchased("year_95.99_1");
    idle();
    assertTrue(SubscribeManager.isSubscribed());
    assertTrue(offer.isFinishing());
    assertNull(fm.findFragmentByTag("PurchaseDialog"));
    assertEquals(View.GONE, getResult.getVisibility());
  }
}
