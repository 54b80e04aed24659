/*
 * Supplies the home banner pages for a ViewPager that seems endless, because a reported count of
 * Integer.MAX_VALUE is folded back onto three fixed items with a modulo. The page views are
 * inflated once, on the first instantiateItem, and reused for every position with the same
 * remainder. The video item also creates an ExoPlayer held in player, which the owner frees with
 * release(). Every page's try button forwards to whatever listener is set when it is clicked.
 */
package app.home.ui;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import carton.emoji.aging.camera.R;

import com.google.android.exoplayer2.ui.PlayerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import app.player.PlayerHelper;

import face.master.app.view.widget.ZoomConstraintLayout;

import face.model.ColorItem;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    public List<ColorItem> mData = new ArrayList<>();
    /**
     * Built lazily from the container given to the first instantiateItem; index i renders
     * mData.get(i).
     */
    public List<View> bannerViews;
    public View.OnClickListener listener;
    /**
     * Each video item built overwrites this, so release() frees only the last player created.
     */
    public SimpleExoPlayer player;

    public BannerPagerAdapter() {
        mData.add(new ColorItem());
        mData.add(new ColorItem(R.string.comic_banner_title2, R.string.comic_banner_btn_title2, R.drawable.banner1));
        mData.add(new ColorItem(R.string.comic_banner_title3, R.string.comic_banner_btn_title3, R.drawable.banner2));
    }

    public int getBannerCount() {
        return mData.size();
    }

    public void release() {
        if (player != null) {
            player.release();
        }
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The huge count lets the user swipe either way almost without end, and instantiateItem
        // maps each position onto a real item.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (bannerViews == null) {
            buildViews(container);
        }
        // With 3 items, positions 4998, 4999 and 5000 reuse views 0, 1 and 2.
        View view = bannerViews.get(position % mData.size());
        // One view serves many positions and destroyItem leaves it attached, so it may still have
        // a parent. A view can have only one parent, so it is detached before being added.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;

    }

    public final void buildViews(ViewGroup parentVG) {
        bannerViews = new ArrayList<>();
        bannerViews.clear();
        for (ColorItem item : mData) {
            View view;
            // 4097 marks the video banner
            if (item.getViewType() == 4097) {
                view = LayoutInflater.from(parentVG.getContext())
                        .inflate(R.layout.item_banner_video, parentVG, false);
                PlayerView playerView = view.findViewById(R.id.pv_video);
                playerView.setUseController(false);
                // A new player is created for each video item and prepared from a raw resource,
                // then set to autoplay and loop forever without on-screen controls.
                player = PlayerHelper.createPlayer(parentVG.getContext());
                player.prepare(PlayerHelper.buildRawMediaSource(R.raw.banner_home));
                player.setPlayWhenReady(true);
                player.setRepeatMode(Player.REPEAT_MODE_ALL);
                playerView.setPlayer(player);
                ZoomConstraintLayout btnTry = view.findViewById(R.id.btn_try);
                // The lambda reads listener only when clicked, so a listener set after the views
                // are built still gets the click.
                btnTry.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                });
            } else {
                view = LayoutInflater.from(parentVG.getContext())
                        .inflate(R.layout.item_banner, parentVG, false);
                ImageView mImage = view.findViewById(R.id.iv_pic);
                TextView btnContent = view.findViewById(R.id.tv_btn_content);
                TextView title = view.findViewById(R.id.tv_banner_title);
                mImage.setImageBitmap(BitmapFactory.decodeResource(parentVG.getResources(), item.imageRes));
                title.setText(item.titleRes);
                btnContent.setText(item.buttonTextRes);
                ZoomConstraintLayout btnTry = view.findViewById(R.id.btn_try);
                btnTry.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                });
            }
            bannerViews.add(view);
        }
    }

    /**
     * Views are kept for reuse rather than removed here; instantiateItem handles moving them to a
     * new parent.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

}
