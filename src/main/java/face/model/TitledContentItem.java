/*
 * List item with title and content text that also stores the collapse state read and written
 * through ExpandableTextView.ExpandState.
 */
package face.model;

import app.base.BaseItem;
import face.master.app.view.widget.ExpandableTextView;

public class TitledContentItem extends BaseItem implements ExpandableTextView.ExpandState {

    /**
     * Starts at 0 and changes only through setState.
     */
    public int collapseState;
    public String title;
    public String content;


    public TitledContentItem(String title, String content) {
        super(4100);
        this.title = title;
        this.content = content;
    }

    public String getContent() {
        return content;


    }

    public String getTitle() {
        return title;
    }


    @Override
    public int getState() {
        return collapseState;
    }

    @Override
    public void setState(int state) {
        this.collapseState = state;
    }
}
