/*
 * Shows the purchase page of the aging flow: the captured photo in a blur view, a price line for
 * one subscription product, a pay button and a back button. The price text is filled when the view
 * is created and again on every price update. Both the back button and the system back key open
 * MainActivity and log closing events, tagged "click" or "back". Once payment completes,
 * MakeOlderActivity's subscription observer moves the flow on.
 */
package face.master.app.view.activity.scan.older;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import carton.emoji.aging.camera.R;

import app.statistic.StatisticUploader;

import face.master.app.common.base.BaseScanFragment;
import app.util2.ImageHelper;
import app.util2.ResourceUtils;
import app.billing.BillingManager;

import app.subscribe.SubscribeManager;
import app.adjust.AdjustTracker;

import face.master.app.view.activity.main.MainActivity;

import java.io.File;

public class OlderPurchaseFragment extends BaseScanFragment<MakeOlderActivity> {

  public TextView mPriceDescribe;
  public ImageView mIvBlurImage;

  public static OlderPurchaseFragment newInstance() {
    return new OlderPurchaseFragment();
  }

  /**
   * The price is looked up by product id on every call and inserted into the string resource's
   * format argument.
   */
  public final void updatePrice() {
    String price = SubscribeManager.getPrice("year_95.99_1");
    mPriceDescribe.setText(ResourceUtils.getString(R.string.feature_try_for_free_desc, price));
  }

  @Override
  public void onViewCreated(View view) {
    updatePrice();
    // The observer is tied to this fragment's lifecycle; the emitted value is ignored and the
    // price is simply read again.
    SubscribeManager.getPriceUpdates().observe(this, priceChange -> updatePrice());
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_older_purchase;
  }

  @Override
  public boolean shouldInterceptBack() {
    // Returning true lets the host route back presses to this fragment's onBackPressed.
    return true;
  }

  public void backClick() {
    MainActivity.start(hostActivity);
    StatisticUploader.uploadBehavior("close_get_result_page", hostActivity.getName(), "click");
    StatisticUploader.uploadBehavior("close_subscribe_show", "click", hostActivity.getName());
  }

  public void getResultClick() {
    // Uses the same product id that updatePrice shows, so the displayed price matches the
    // purchased item.
    BillingManager.clickPay(hostActivity, hostActivity.getName(), "year_95.99_1");
    StatisticUploader.uploadBehavior("click_get_result", hostActivity.getName());
    AdjustTracker.trackEvent("qqn2so");
  }

  /**
   * MakeOlderActivity calls this with the just-saved capture file.
   */
  public void loadBlurImage(File file) {
    ImageHelper.loadBitmapFile(mIvBlurImage, file);
  }

  @Override
  public boolean onBackPressed() {
    // Without a host activity, the press is not consumed and returns false.
    if (hostActivity != null) {
      MainActivity.start(hostActivity);
      StatisticUploader.uploadBehavior("close_get_result_page", hostActivity.getName(), "back");
      StatisticUploader.uploadBehavior("close_subscribe_show", "back", hostActivity.getName());
      return true;
    }
    return false;
  }
}
