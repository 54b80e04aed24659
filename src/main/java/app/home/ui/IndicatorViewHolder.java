/*
 * Colors one indicator dot by comparing its position to the adapter's currentIndex.
 */
package app.home.ui;

import android.graphics.Color;
import android.view.ViewGroup;

import carton.emoji.aging.camera.R;

import app.base.BaseItem;
import app.base.BaseViewHolder;

import face.master.app.view.widget.RoundImageView;

public class IndicatorViewHolder extends BaseViewHolder<BaseItem> {
    public final IndicatorAdapter adapter;

    public IndicatorViewHolder(IndicatorAdapter adapter, ViewGroup parent, int layoutResId) {
        super(parent, layoutResId);
        this.adapter = adapter;
    }

    @Override
    public void bind(BaseItem item, int position) {
        RoundImageView ivRound = findView(R.id.iv_indic);
        // Both branches set a color, so a recycled dot loses any old highlight; the selected dot
        // gets 0xffEEEEEE and the rest get white.
        if (position == adapter.currentIndex) {
            ivRound.setBackgroundColor(0xffEEEEEE);
        } else {
            ivRound.setBackgroundColor(Color.WHITE);
        }
    }
}
