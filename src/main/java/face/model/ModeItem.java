/*
 * List item for one of four numbered modes. Only the two-argument constructor fills the display
 * resources, from row mode-1 of MODE_RESOURCES, and passes 4098 to BaseItem. The other
 * constructors pass 4097 and leave the resources 0.
 */
package face.model;

import carton.emoji.aging.camera.R;

import app.base.BaseItem;

public class ModeItem extends BaseItem {

    public int mode;

    public int titleRes;
    public int iconRes;

    public int pngRes;

    public int bgRes;

    public boolean showAsMain;

    /**
     * Columns are title, icon, main image and background; mode must be 1 to 4, or the row lookup
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int[][] MODE_RESOURCES = {
            {R.string.old_title, R.drawable.ic_aging, R.drawable.png_main_old, R.drawable.bg_item_old},
            {R.string.baby_title, R.drawable.ic_baby, R.drawable.png_main_baby, R.drawable.bg_item_baby},
            {R.string.future_title, R.drawable.ic_future, R.drawable.png_main_future, R.drawable.bg_item_future},
            {R.string.beauty_title, R.drawable.ic_beauty_duel, R.drawable.png_main_beauty, R.drawable.bg_item_beauty}
    };

    public ModeItem() {
        super(4097);
        // The default mode 1 maps to the first row.
        this.mode = 1;
    }

    public ModeItem(int mode) {
        super(4097);
        this.mode = mode;
    }

    public ModeItem(int mode, boolean showAsMain) {
        super(4098);
        this.mode = mode;
        int[] res = MODE_RESOURCES[mode - 1];
        this.titleRes = res[0];
        this.iconRes = res[1];
        this.pngRes = res[2];
        this.bgRes = res[3];
        this.showAsMain = showAsMain;
    }
}
