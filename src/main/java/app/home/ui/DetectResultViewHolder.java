/*
 * Binds one fortune section: the title, the content in an ExpandableTextView, and a More button
 * that shows only when updateLines returns 1 for this item. Tapping the button asks the text view
 * to animate the expansion, given the item and the button.
 */
package app.home.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import carton.emoji.aging.camera.R;

import app.base.BaseViewHolder;

import face.master.app.view.widget.ExpandableTextView;

import face.model.TitledContentItem;

public class DetectResultViewHolder extends BaseViewHolder<TitledContentItem> {
    public final DetectResultAdapter adapter;

    public DetectResultViewHolder(DetectResultAdapter adapter, ViewGroup parent, int layoutResId) {
        super(parent, layoutResId);
        this.adapter = adapter;
    }

    @Override
    public void bind(TitledContentItem item, int position) {
        setText(R.id.tv_result_title, item.getTitle());

        ExpandableTextView contentTV = findView(R.id.tv_result_content);
        contentTV.setText(item.getContent());
        boolean collapsed = contentTV.updateLines(item) == 1;

        TextView moreBtn = findView(R.id.tv_result_more);
        moreBtn.setVisibility(collapsed ? View.VISIBLE : View.GONE);
        // A recycled holder may still hold the disabled, shrunk button of an item expanded before.
        moreBtn.setEnabled(true);
        moreBtn.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A new listener on each bind captures this row's item and text view, so a recycled button
        // never expands an earlier item.
        moreBtn.setOnClickListener(view -> {
            contentTV.animateExpand(item, view);
        });
    }
}
