/*
 * Home grid of scan modes. onViewCreated lays out the toolbar and a two-column list whose taps
 * come back through onItemClick. onStart picks the list padding and background from the A/B emoji
 * config and reloads the items. A tapped mode item opens its scan screen, possibly after a rating
 * dialog that receives the launch as a Runnable.
 */
package face.master.app.view.activity.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import carton.emoji.aging.camera.R;

import app.statistic.StatisticUploader;

import app.base.BaseItem;
import face.master.app.common.base.BaseScanFragment;
import app.base.ItemClickHelper;
import app.util2.DisplayUtils;
import face.model.ModeItem;
import app.home.ui.HomeAdapter;
import app.config2.AbConfigManager;
import app.rating.RatingHelper;
import main.listeners.MainFragmentSpanSizeLookup;

import face.master.app.view.activity.scan.baby.BabyPredictorActivity;
import face.master.app.view.activity.scan.comic.ComicActivity;
import face.master.app.view.activity.scan.detect.DetectActivity;
import face.master.app.view.activity.scan.duel.BeautyDuelActivity;
import face.master.app.view.activity.scan.older.MakeOlderActivity;
import face.master.app.view.activity.setting.RateDialogFragment;
import face.master.app.view.activity.setting.SettingActivity;

public class MainFragment extends BaseScanFragment<MainActivity>
        implements ItemClickHelper.ItemClickListener {

    ConstraintLayout mConLayout_Bg;
    RecyclerView mRvHomeList;
    FrameLayout mToolBar;

    private HomeAdapter homeAdapter;

    public HomeAdapter getHomeAdapter() {
        return homeAdapter;
    }

    /**
     * Arguments are set to an empty Bundle.
     */
    public static MainFragment getInstance() {
        Bundle bundle = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }


    @Override
    @SuppressLint("NewApi")
    public void onViewCreated(View view) {

        // The status bar height is added to the toolbar's top padding, so the toolbar content sits
        // below the status bar.
        mToolBar.setPadding(mToolBar.getPaddingLeft(), mToolBar.getPaddingTop() + DisplayUtils.getStatusBarHeight(),
                mToolBar.getPaddingRight(), mToolBar.getPaddingBottom());

        homeAdapter = new HomeAdapter();
        mRvHomeList.setAdapter(homeAdapter);
        // Two columns, with a span-size lookup that gets this fragment.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        gridLayoutManager.setSpanSizeLookup(new MainFragmentSpanSizeLookup(this) );
        mRvHomeList.setLayoutManager(gridLayoutManager);

        ItemClickHelper clickHelper = new ItemClickHelper(mRvHomeList, homeAdapter);
        clickHelper.setItemClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // With a config value of 0 or more, the list has no top padding and a white background. A
        // negative value pads the list by the toolbar's bottom edge and uses the list drawable.
        if (AbConfigManager.get().getEmojiConfig() >= 0) {
            mRvHomeList.post(() -> mRvHomeList.setPadding(0, 0, 0, 0));
            mConLayout_Bg.setBackgroundColor(0xFFFFFFFF);
        } else {
            // Keep the list below the toolbar once it has been laid out.
            mRvHomeList.post(() -> mRvHomeList.setPadding(0, mToolBar.getBottom(), 0, 0));
            mConLayout_Bg.setBackgroundResource(R.drawable.bg_main_list);
        }
        // Runs on every onStart, so the items reload each time the fragment becomes visible.
        homeAdapter.loadItems();
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Wired to the main_setting view by MainFragment_ViewBinding.
     */
    public void onSettingClick() {
        SettingActivity.start(mActivity);
        StatisticUploader.uploadBehavior("enter_setting_page");
    }

    @Override
    public void onItemClick(View view, int position, final BaseItem baseItem) {
        // Only ModeItem taps act. Modes 0 to 4 open comic, older, baby, detect and duel screens,
        // and any other value does nothing.
        if (baseItem instanceof ModeItem) {
            final Runnable runnable = () -> {
                switch (((ModeItem) baseItem).mode) {

                    case 0:
                        ComicActivity.start(mActivity);
                        break;
                    case 1:
                        MakeOlderActivity.start(mActivity);
                        break;
                    case 2:
                        BabyPredictorActivity.start(mActivity);
                        break;
                    case 3:
                        DetectActivity.start(mActivity);
                        break;
                    case 4:
                        BeautyDuelActivity.start(mActivity);
                        break;
                    default:
                        break;
                }
            };

            // The launch is wrapped in a Runnable so it can go to the rating dialog under code 3.
            // When no rating is due, it runs at once; for mode 2, BabyPredictorActivity starts at
            // once.
            if (RatingHelper.shouldShowRating(3)) {
                RateDialogFragment.showRateDialogForCode(getChildFragmentManager(), 3, runnable);
            } else {
                runnable.run();
            }
        }
    }
}
