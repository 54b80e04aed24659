/*
 * List item holding a score and a checked flag that starts false; it passes 0 to BaseItem.
 */
package face.model;

import app.base.BaseItem;

public class ScoredItem extends BaseItem {

    public int score;
    public boolean checked = false;
    public ScoredItem(int score) {
        super(0);
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
