package app.util;

public class ResultCallback {

    /**
     * Extra detail attached to a failed request's statistic: whether a network was available.
     */
    public static String getExtraInfo() {
        return "network_available=" + DeviceUtils.isNetworkAvailable();
    }
}
