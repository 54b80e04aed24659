/*
 * Keeps a banner's dot indicator in step with its pager by passing each selected page, wrapped
 * onto the real banner count, to the indicator's adapter.
 */
package app.home.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    public final BannerViewHolder holder;
    public final RecyclerView indicatorView;

    public BannerPageChangeListener(BannerViewHolder holder, RecyclerView indicatorView) {
        this.holder = holder;
        this.indicatorView = indicatorView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        IndicatorAdapter adapter = (IndicatorAdapter) indicatorView.getAdapter();
        // The pager reports positions from a near-endless range, and the modulo maps them back;
        // with 3 banners, position 4999 lights dot 1.
        adapter.setCurrentIndex(position % holder.adapter.bannerAdapter.getBannerCount());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
