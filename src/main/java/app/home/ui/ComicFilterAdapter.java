/*
 * Holds the comic filter choices as 17 ScoredItems built from fixed drawables and tracks a single
 * selection. The first item starts checked, and selectItem moves the checked flag and refreshes
 * the list so that ComicFilterViewHolder redraws the highlight.
 */
package app.home.ui;

import android.view.ViewGroup;

import carton.emoji.aging.camera.R;

import app.base.BaseAdapter;
import app.base.BaseViewHolder;

import face.model.ScoredItem;

import java.util.ArrayList;

public class ComicFilterAdapter extends BaseAdapter<ScoredItem> {

    /**
     * One of mData's items, and the only checked one as long as changes go through selectItem.
     */
    public ScoredItem selectedItem;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parentViewGroup, int viewType) {
        return new ComicFilterViewHolder(this, parentViewGroup, R.layout.item_comic_filter);
    }

    public ComicFilterAdapter() {
        mData = new ArrayList<>();
        mData.add(new ScoredItem(R.drawable.comic_effect_0));
        mData.add(new ScoredItem(R.drawable.comic_effect_1));
        mData.add(new ScoredItem(R.drawable.comic_effect_2));
        mData.add(new ScoredItem(R.drawable.comic_effect_3));
        mData.add(new ScoredItem(R.drawable.comic_effect_4));
        mData.add(new ScoredItem(R.drawable.comic_effect_5));
        mData.add(new ScoredItem(R.drawable.comic_effect_6));
        mData.add(new ScoredItem(R.drawable.comic_effect_7));
        mData.add(new ScoredItem(R.drawable.comic_effect_8));
        mData.add(new ScoredItem(R.drawable.comic_effect_9));
        mData.add(new ScoredItem(R.drawable.comic_effect_10));
        mData.add(new ScoredItem(R.drawable.comic_effect_11));
        mData.add(new ScoredItem(R.drawable.comic_effect_12));
        mData.add(new ScoredItem(R.drawable.comic_effect_13));
        mData.add(new ScoredItem(R.drawable.comic_effect_14));
        mData.add(new ScoredItem(R.drawable.comic_effect_15));
        mData.add(new ScoredItem(R.drawable.comic_effect_16));
        mData.get(0).setChecked(true);
        selectedItem = mData.get(0);
    }

    public int getCurrentPosition() {
        // indexOf finds the selected item's position in the list; this is 0 right after
        // construction.
        return mData.indexOf(selectedItem);
    }

    public void selectItem(int position) {
        // Selecting the current item again does nothing, which avoids a needless full refresh. A
        // position outside 0 to 16 throws from List.get.
        if (!selectedItem.equals(mData.get(position))) {
            selectedItem.setChecked(false);
            mData.get(position).setChecked(true);
            selectedItem = mData.get(position);
            // A full refresh is used because both the old and the new row must redraw their
            // background.
            notifyDataSetChanged();
        }
    }
}
