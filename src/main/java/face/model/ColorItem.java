/*
 * List item carrying resource ids for a title, button text and image.
 */
package face.model;

import app.base.BaseItem;

public class ColorItem extends BaseItem {
    public int titleRes;
    public int buttonTextRes ;
    public int imageRes ;

    /**
     * Passes 4097 to BaseItem, while the banner page constructor passes 4098.
     */
    public ColorItem( ) {
        super(4097);
    }
    /**
     * Sets all three ids; the no-argument constructor leaves them 0.
     */
    public ColorItem( int titleRes, int buttonTextRes ,int imageRes ) {
        super(4098);
        this.titleRes=titleRes;
        this.buttonTextRes=buttonTextRes;
        this.imageRes=imageRes;
    }
}
