/*
 * List item for a name and subtitle whose four scores are fixed at construction and then read
 * through the getters.
 */
package face.model;

import app.base.BaseItem;

public class NameItem extends BaseItem {

    public String subtitle;
    public String mName;
    public int loveScore;
    public int wealthScore;
    public int careerScore;
    public int healthScore;

    public String getSubtitle() {
        return subtitle;
    }

    // Derives four values from 75 to 98 out of the hash of name and subtitle.
    public NameItem(String name, String subtitle) {
        super(4099);
        mName = name;
        this.subtitle = subtitle;
        // The int arithmetic may overflow and wrap, which is harmless here. Each score uses one
        // byte of the hash: 0..255 modulo 24 plus 75, so every score lies in 75..98. For example,
        // a low byte of 0x30 (48) gives 48 % 24 = 0, so loveScore is 75. The & 0xFF mask keeps
        // each byte non-negative even after a sign-extending shift.
        int hash = name.hashCode() * 31 + subtitle.hashCode();
        int baseScore = 75;
        int range = 24;
        loveScore = baseScore + (hash & 0xFF) % range;
        wealthScore = baseScore + ((hash >> 8) & 0xFF) % range;
        careerScore = baseScore + ((hash >> 16) & 0xFF) % range;
        healthScore = baseScore + ((hash >> 24) & 0xFF) % range;
    }

    public int getCareerScore() {
        return careerScore;
    }

    public int getHealthScore() {
        return healthScore;
    }

    public int getLoveScore() {
        return loveScore;
    }

    public int getWealthScore() {
        return wealthScore;
    }

    public String getName() {
        return mName;
    }
}
