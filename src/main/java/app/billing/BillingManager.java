package app.billing;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import app.statistic.StatisticUploader;
import app.subscribe.SubscribeManager;
import billing.PlayBillingStandIn;

/**
 * The app's side of the store's billing: loads the subscription prices and what the user owns
 * into SubscribeManager, and starts a subscription's purchase.
 */
public class BillingManager {

    public static final List<String> SKUS = Arrays.asList("year_95.99_1", "mon_15.99_1");

    private static final BillingManager INSTANCE = new BillingManager();

    public static BillingManager getInstance() {
        return INSTANCE;
    }

    /** Connects to the store and loads prices and owned subscriptions. */
    public void init() {
        PlayBillingStandIn.startConnection(this::onPurchasesUpdated);
        SubscribeManager.getInstance().setPrices(PlayBillingStandIn.querySkuDetails(SKUS));
        onPurchasesUpdated(PlayBillingStandIn.queryPurchases());
    }

    public static void clickPay(Activity activity, String from, String sku) {
        StatisticUploader.uploadBehavior("click_pay", from, sku);
        PlayBillingStandIn.launchBillingFlow(activity, sku);
    }

    /** The store reports through its listener, so an activity result carries nothing for it. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    private void onPurchasesUpdated(List<String> ownedSkus) {
        boolean subscribed = false;
        for (String sku : ownedSkus) {
            subscribed |= SKUS.contains(sku);
        }
        SubscribeManager.getInstance().setSubscribed(subscribed);
    }
}
