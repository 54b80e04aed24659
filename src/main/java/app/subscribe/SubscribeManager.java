package app.subscribe;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * The subscription state and the subscription prices that the screens read. The state starts
 * unpaid; BillingManager sets it from what the store reports, and prices as the store gives them.
 * The state LiveData emits 1 when subscribed and 0 when not; observers read isSubscribed() again.
 * On the main thread the LiveData are set at once, from other threads they are posted.
 */
public class SubscribeManager {

    private static final SubscribeManager INSTANCE = new SubscribeManager();

    private final MutableLiveData<Integer> subscribeState = new MutableLiveData<>();
    private final MutableLiveData<Map<String, String>> priceUpdates = new MutableLiveData<>();
    private final Map<String, String> prices = new HashMap<>();
    private volatile boolean subscribed;

    public static SubscribeManager getInstance() {
        return INSTANCE;
    }

    public static boolean isSubscribed() {
        return INSTANCE.subscribed;
    }

    public static boolean isVip() {
        return isSubscribed();
    }

    /** The store's formatted price of a subscription, or "" until prices have loaded. */
    public static String getPrice(String sku) {
        synchronized (INSTANCE.prices) {
            String price = INSTANCE.prices.get(sku);
            return price == null ? "" : price;
        }
    }

    public static LiveData<Map<String, String>> getPriceUpdates() {
        return INSTANCE.priceUpdates;
    }

    public static LiveData<Integer> getSubscribeState() {
        return INSTANCE.subscribeState;
    }

    public static LiveData<Integer> getSubscribeStatus() {
        return getSubscribeState();
    }

    public static LiveData<Integer> getSubscribeLiveData() {
        return getSubscribeState();
    }

    public void enableVip() {
        setSubscribed(true);
    }

    public void disableVip() {
        setSubscribed(false);
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
        publish(subscribeState, subscribed ? 1 : 0);
    }

    public void setPrices(Map<String, String> skuPrices) {
        synchronized (prices) {
            prices.putAll(skuPrices);
            publish(priceUpdates, new HashMap<>(prices));
        }
    }

    private static <V> void publish(MutableLiveData<V> data, V value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }
}
