/*
 * STAND-IN for Google Play Billing, which no package registry here serves.
 * It is a plain local store that knows the app's two subscriptions and their prices, as the store
 * would list them. It answers unpaid: a purchase flow started here never completes, and nothing
 * is owned, unless a test's own call to setPurchased says otherwise.
 */
package billing;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PlayBillingStandIn {

    /** Told when the owned subscriptions change. */
    public interface PurchasesListener {
        void onPurchasesUpdated(List<String> ownedSkus);
    }

    private static final Map<String, String> PRICES = new LinkedHashMap<>();
    private static final List<String> OWNED = new ArrayList<>();
    private static final List<String> LAUNCHED = new ArrayList<>();
    private static PurchasesListener listener;

    static {
        PRICES.put("year_95.99_1", "$95.99");
        PRICES.put("mon_15.99_1", "$15.99");
    }

    private PlayBillingStandIn() {
    }

    public static synchronized void startConnection(PurchasesListener purchasesListener) {
        listener = purchasesListener;
    }

    /** The formatted prices of the given subscriptions that the store sells. */
    public static synchronized Map<String, String> querySkuDetails(List<String> skus) {
        Map<String, String> details = new LinkedHashMap<>();
        for (String sku : skus) {
            if (PRICES.containsKey(sku)) {
                details.put(sku, PRICES.get(sku));
            }
        }
        return details;
    }

    public static synchronized List<String> queryPurchases() {
        return new ArrayList<>(OWNED);
    }

    /** Opens the purchase flow for a subscription; here it stays open and never completes. */
    public static synchronized void launchBillingFlow(Activity activity, String sku) {
        LAUNCHED.add(sku);
    }

    /** The subscriptions whose purchase flow was opened, oldest first. */
    public static synchronized List<String> getLaunchedFlows() {
        return Collections.unmodifiableList(new ArrayList<>(LAUNCHED));
    }

    /** For a test's own call only: forgets what was bought and which flows were opened. */
    public static synchronized void reset() {
        OWNED.clear();
        LAUNCHED.clear();
    }

    /** For a test's own call only: marks a subscription bought and tells the listener. */
    public static void setPurchased(String sku) {
        PurchasesListener target;
        List<String> owned;
        synchronized (PlayBillingStandIn.class) {
            if (!OWNED.contains(sku)) {
                OWNED.add(sku);
            }
            target = listener;
            owned = new ArrayList<>(OWNED);
        }
        if (target != null) {
            target.onPurchasesUpdated(owned);
        }
    }
}
