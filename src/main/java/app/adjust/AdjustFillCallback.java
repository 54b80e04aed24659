/*
 * Reads AdjustTracker's current attribution once per call and writes media, network, campaign, ad
 * group and ad name onto the statistic being filled.
 */
package app.adjust;

import app.statistic.model.BaseStatistic;
import app.statistic.model.FillCallback;

/**
 * Copies the stored Adjust attribution into each statistic's adjust fields.
 */
public class AdjustFillCallback implements FillCallback {

    @Override
    public void onFill(BaseStatistic statistic) {
        // All five fields come from this one AdjustData reference.
        AdjustData data = AdjustTracker.getInstance().getAdjustData();
        statistic.adjustMedia = data.getMedia();
        statistic.adjustNetwork = data.getNetwork();
        statistic.adjustCampaign = data.getCampaign();
        statistic.adjustAdGroup = data.getAdGroup();
        // The statistic's adjustAd field takes the ad name.
        statistic.adjustAd = data.getAdName();
    }
}
