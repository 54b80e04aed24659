/*
 * Binds the home list's banner row. Each bind frees the previous banner adapter's player, installs
 * a fresh BannerPagerAdapter on the HomeAdapter, and wires up the pager, the indicator dots and
 * click forwarding. The new adapter is stored on HomeAdapter so that BannerPageChangeListener can
 * reach the banner count through this holder.
 */
package app.home.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import carton.emoji.aging.camera.R;

import app.base.BaseItem;
import app.base.BaseViewHolder;

import face.master.app.view.widget.BannerViewPager;

public class BannerViewHolder extends BaseViewHolder<BaseItem> {
    public final HomeAdapter adapter;
    public final ViewGroup parentGroup;

    public BannerViewHolder(HomeAdapter adapter, ViewGroup parent, int layoutResId, ViewGroup parentVG) {
        super(parent, layoutResId);
        this.adapter = adapter;
        this.parentGroup = parentVG;
    }

    @Override
    public void bind(BaseItem item, int position) {

        // Release first, because the reference to the old adapter's player is lost once the field
        // is replaced below.
        if (adapter.bannerAdapter != null)
            adapter.bannerAdapter.release();
        BannerViewPager pager = findView(R.id.vp_banner);
        RecyclerView indicatorView = findView(R.id.rv_indicator);
        adapter.bannerAdapter = new BannerPagerAdapter();
        pager.setAdapter(adapter.bannerAdapter);
        // 4998 % 3 = 0, so the pager opens on the first banner with thousands of pages on either
        // side. The indicator's default index 0 already matches, since no page-change listener is
        // attached yet.
        pager.setCurrentItem(2499 * 2);
        pager.setPlaying(true);
        // The previous bind's listener goes, so only this row's indicator follows the pages.
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(new BannerPageChangeListener(this, indicatorView));
        adapter.bannerAdapter.setListener(v -> adapter.itemClickHelper.onItemClick(itemPosition));
        indicatorView.setAdapter(new IndicatorAdapter(adapter.bannerAdapter.getBannerCount()));
        indicatorView.setLayoutManager(new LinearLayoutManager(parentGroup.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }
}
