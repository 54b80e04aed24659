/*
 * Draws one comic filter cell, using the item's getScore() value as the image resource and showing
 * the iv_Bg highlight only for the checked item.
 */
package app.home.ui;

import android.view.ViewGroup;

import carton.emoji.aging.camera.R;

import app.base.BaseViewHolder;

import face.model.ScoredItem;

public class ComicFilterViewHolder extends BaseViewHolder<ScoredItem> {
    public final ComicFilterAdapter adapter;

    public ComicFilterViewHolder(ComicFilterAdapter adapter, ViewGroup parent, int layoutResId) {
        super(parent, layoutResId);
        this.adapter = adapter;
    }

    @Override
    public void bind(ScoredItem item, int position) {
        setImageRes(R.id.iv_filter, item.getScore());
        // Visibility is set in both branches, so a recycled cell never keeps a stale highlight.
        if (item.isChecked()) {
            setVisible(R.id.iv_Bg, true);
        } else
            setVisible(R.id.iv_Bg, false);
    }
}
