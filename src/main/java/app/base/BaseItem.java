package app.base;

/** A row of a BaseAdapter list; its view type picks the row's holder. */
public class BaseItem {

    private final int viewType;

    public BaseItem(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
