/*
 * Builds the home mode list from settings read through AbConfigManager and creates the holders for
 * banner and mode rows. Each of the five modes is added in fixed order, 0 to 4, when its config
 * value is zero or more. The bannerAdapter field is shared state: BannerViewHolder replaces it on
 * every bind, and the banner page listener reads its count.
 */
package app.home.ui;

import android.view.ViewGroup;

import carton.emoji.aging.camera.R;

import app.base.BaseAdapter;
import app.base.BaseItem;
import app.base.BaseViewHolder;

import app.config2.AbConfigManager;

import face.model.ModeItem;

import java.util.ArrayList;

public class HomeAdapter extends BaseAdapter<ModeItem> {

    public BannerPagerAdapter bannerAdapter;

    public HomeAdapter() {
        loadItems();
    }

    public void loadItems() {
        mData = new ArrayList<>();
        AbConfigManager abConfigManager = AbConfigManager.get();
        int emojiTime = abConfigManager.getEmojiConfig();
        // A negative value hides the mode. For modes 1 to 4, a value above zero also passes true
        // as the ModeItem's second argument; a value of 0 adds the mode with false.
        if (emojiTime >= 0)
            mData.add(new ModeItem(0));
        int oldTime = abConfigManager.getOldConfig();
        if (oldTime >= 0)
            mData.add(new ModeItem(1, oldTime > 0));
        int babyTime = abConfigManager.getBabyConfig();
        if (babyTime >= 0)
            mData.add(new ModeItem(2, babyTime > 0));
        int faceTime = abConfigManager.getFaceConfig();
        if (faceTime >= 0)
            mData.add(new ModeItem(3, faceTime > 0));
        int beautyTime = abConfigManager.getBeautyConfig();
        if (beautyTime >= 0)
            mData.add(new ModeItem(4, beautyTime > 0));
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 4097 is the banner item
        if (viewType == 4097) {
            return createBannerHolder(parent);
        } else {
            return createCommonHolder(parent);
        }
    }

    public final BaseViewHolder<ModeItem> createCommonHolder(ViewGroup parent) {
        return new HomeCommonViewHolder(this, parent, R.layout.item_home_common);
    }

    public final BaseViewHolder<BaseItem> createBannerHolder(ViewGroup parent) {
        return new BannerViewHolder(this, parent, R.layout.item_home_banner, parent);
    }
}
