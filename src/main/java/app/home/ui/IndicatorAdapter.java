/*
 * Drives the banner's dot row. The dot count is fixed at construction rather than taken from a
 * data list, and setCurrentIndex records the selected dot and redraws all of them.
 */
package app.home.ui;

import android.view.ViewGroup;

import carton.emoji.aging.camera.R;

import app.base.BaseAdapter;
import app.base.BaseViewHolder;

import face.model.ScoredItem;

public class IndicatorAdapter extends BaseAdapter<ScoredItem> {
    /**
     * 当前选中的指示器位置
     */
    public int currentIndex = 0;
    public int itemCount;

    public IndicatorAdapter(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parentViewGroup, int viewType) {
        return new IndicatorViewHolder(this, parentViewGroup, R.layout.item_banner_indicator);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public void setCurrentIndex(int index) {
        currentIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same view type, so all dots come from one kind of holder.
        return -1;
    }
}
