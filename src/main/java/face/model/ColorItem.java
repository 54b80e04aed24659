package face.model;

import app.base.BaseItem;

public class ColorItem extends BaseItem {
    public int red;
    public int green ;
    public int blue ;

    /**
     * Passes 4097 to BaseItem, while the RGB constructor passes 4098.
     */
    public ColorItem( ) {
        super(4097);
    }
    public ColorItem( int red, int green ,int blue ) {
        super(4098);
        this.red=red;
        this.green=green;
        this.blue=blue;
    }
}
