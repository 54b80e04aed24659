package face.model;

import app.base.BaseItem;

public class NameItem extends BaseItem {

    public String subtitle;
    public String mName;
    public int loveColor;
    public int wealthColor;
    public int careerColor;
    public int healthColor;

    public String getSubtitle() {
        return subtitle;
    }

    // Derives four values from 75 to 98 out of the hash of name and subtitle.
    public NameItem(String name, String subtitle) {
        super(4099);
        mName = name;
        this.subtitle = subtitle;
        // Overflow wraps, but each byte below is masked to 0..255, so the sign does not matter.
        // Equal name and subtitle always give equal values.
        int hash = name.hashCode() * 31 + subtitle.hashCode();
        int baseBrightness = 75;
        int range = 24;
        // 0..255 % 24 gives 0..23, so the values are 75..98, e.g. byte 200 gives 75 + 8 = 83.
        loveColor = baseBrightness + (hash & 0xFF) % range;
        wealthColor = baseBrightness + ((hash >> 8) & 0xFF) % range;
        careerColor = baseBrightness + ((hash >> 16) & 0xFF) % range;
        healthColor = baseBrightness + ((hash >> 24) & 0xFF) % range;
    }

    public int getCareerColor() {
        return careerColor;
    }

    public int getHealthColor() {
        return healthColor;
    }

    public int getLoveColor() {
        return loveColor;
    }

    public int getWealthColor() {
        return wealthColor;
    }

    public String getName() {
        return mName;
    }
}
