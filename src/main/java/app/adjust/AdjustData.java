/*
 * Holds the install attribution values reported by the Adjust SDK, with each field defaulting to
 * "adjust_unknown", and derives a coarse media channel from the network name. The no-arg
 * constructor gives the all-unknown default. The AdjustAttribution constructor copies the SDK
 * values and then classifies the network against the source lists below. The SerializedName keys
 * fix the JSON names Gson reads and writes, and equals lets callers tell whether newly reported
 * attribution differs from what they already hold.
 */
package app.adjust;

import android.text.TextUtils;

import com.adjust.sdk.AdjustAttribution;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class AdjustData {

    /**
     * Each list is matched against the lower-cased network name, so its entries must be lower
     * case. The first entry is also the value given to media when any entry matches.
     */
    public static final String[] facebookSources = new String[]{"adjust_facebook",
            "facebook installs",
            "off-facebook installs",
            "instagram installs",
            "messenger installs"};

    public static final String[] adwordsSources = new String[]{"adjust_adwords",
            "adwords uac installs",
            "adwords search installs",
            "adwords display installs",
            "adwords video installs"};

    public static final String[] twitterSources = new String[]{"adjust_twitter",
            "twitter installs",
            "twitter audience platform"};

    public static final String[] snapchatSources = new String[]{"adjust_snapchat",
            "snapchat installs"};

    public static final String[] organicSources = new String[]{"adjust_organic",
            "organic",
            "google organic search"};


    /**
     * These keys are the stored JSON names. If a key is renamed, data stored earlier loads with
     * that field left at the constructor default.
     */
    @SerializedName("adjust_media")
    public String media;

    @SerializedName("adjust_network")
    public String network;

    @SerializedName("adjust_campaign")
    public String campaign;

    @SerializedName("adjust_ad_group")
    public String adGroup;

    @SerializedName("adjust_ad_name")
    public String adName;


    /**
     * Every field, media included, gets the same placeholder.
     */
    public AdjustData() {
        this.media = "adjust_unknown";
        this.network = "adjust_unknown";
        this.campaign = "adjust_unknown";
        this.adGroup = "adjust_unknown";
        this.adName = "adjust_unknown";
    }

    /**
     * Empty or null SDK values become the placeholder, so no field is left null. media is not read
     * from the attribution; it comes from network alone, and the creative value fills adName.
     */
    public AdjustData(AdjustAttribution attribution) {
        this.network = TextUtils.isEmpty(attribution.network) ? "adjust_unknown" : attribution.network;
        this.campaign = TextUtils.isEmpty(attribution.campaign) ? "adjust_unknown" : attribution.campaign;
        this.adGroup = TextUtils.isEmpty(attribution.adgroup) ? "adjust_unknown" : attribution.adgroup;
        this.adName = TextUtils.isEmpty(attribution.creative) ? "adjust_unknown" : attribution.creative;

        // the first entry of each source list is the media name for that list
        String net = network.toLowerCase();
        // Lists are checked in order, and the first one containing the name wins. Example:
        // "Instagram Installs" lowers to "instagram installs", which is in facebookSources, so
        // media becomes "adjust_facebook" while network keeps its original casing. A placeholder
        // network matches no list.
        if (Arrays.asList(facebookSources).contains(net)) {
            media = facebookSources[0];
        } else if (Arrays.asList(adwordsSources).contains(net)) {
            media = adwordsSources[0];
        } else if (Arrays.asList(twitterSources).contains(net)) {
            media = twitterSources[0];
        } else if (Arrays.asList(snapchatSources).contains(net)) {
            media = snapchatSources[0];
        } else if (Arrays.asList(organicSources).contains(net)) {
            media = organicSources[0];
        } else {
            media = "adjust_unknown";
        }
    }

    public String getAdGroup() {
        return adGroup;
    }

    public String getAdName() {
        return adName;
    }

    public String getMedia() {
        return media;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getNetwork() {
        return network;
    }

    /**
     * Case-sensitive comparison of all five fields. Both constructors guarantee that the fields
     * are non-null.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AdjustData)) {
            return false;
        }

        AdjustData other = (AdjustData) obj;
        return media.equals(other.media)
                && network.equals(other.network)
                && adGroup.equals(other.adGroup)
                && campaign.equals(other.campaign)
                && adName.equals(other.adName);
    }

    @Override
    public String toString() {
        return "[ AdjustMedia:"
                + media + "; "
                + "Network:"
                + network + "; "
                + "AdGroup:"
                + adGroup + "; "
                + "Campaign:"
                + campaign + "; "
                + "AdName:"
                + adName
                + " ]";
    }
}
