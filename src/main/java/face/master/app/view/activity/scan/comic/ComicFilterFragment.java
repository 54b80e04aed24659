/*
 * Shows the captured photo through a GPU filter view with a horizontal strip of filters. Picking
 * an item rebuilds the filter chain, moves the adapter selection and updates the premium gating.
 * Index 0 is free. Any higher index shows the overlay and hides the save button until the
 * subscription status reports subscribed, and the first such pick opens the purchase dialog.
 * Closing goes through an optional rating dialog before it returns to the main screen, and saving
 * captures the filtered view into the gallery.
 */
package face.master.app.view.activity.scan.comic;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import carton.emoji.aging.camera.R;

import app.statistic.StatisticUploader;

import app.util2.DisplayUtils;

import app.filter.FilterFactory;

import app.home.ui.ComicFilterAdapter;

import app.rating.RatingHelper;

import face.master.app.view.activity.purchase.PurchaseFromHomeDialog;

import app.subscribe.SubscribeManager;

import app.base.BaseItem;
import face.master.app.common.base.BaseScanFragment;
import app.base.ItemClickHelper;

import face.master.app.view.activity.main.MainActivity;
import face.master.app.view.activity.scan.base.BaseScanActivity;
import face.master.app.view.activity.setting.RateDialogFragment;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class ComicFilterFragment extends BaseScanFragment<BaseScanActivity> implements ItemClickHelper.ItemClickListener {

    public GPUImageView mGpuImageView;
    public RecyclerView mRvFilters;
    public TextView mTvGetResult;
    public FrameLayout mVipOverlay;
    public ImageView mIvSave;

    public ComicFilterAdapter mAdapter;
    /**
     * This flag is cleared after the first automatic purchase prompt, so later premium picks only
     * toggle the overlay for the rest of this fragment's life.
     */
    public boolean mShowResultOnce = true;

    public static ComicFilterFragment newInstance() {
        return new ComicFilterFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comic_filter;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        mAdapter = new ComicFilterAdapter();
        mRvFilters.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvFilters.setLayoutManager(layoutManager);
        new ItemClickHelper(mRvFilters, mAdapter).setOnItemClickListener(this);
        // The observer is registered only if the user is not subscribed when the view is created.
        // Once the status turns to subscribed, re-applying the current position clears the overlay
        // and shows save again.
        if (!SubscribeManager.isSubscribed()) {
            SubscribeManager.getSubscribeStatus().observe(this, integer -> {
                if (SubscribeManager.isSubscribed()) {
                    StatisticUploader.uploadBehavior("enter_result_page", mActivity.getName());
                    applyFilter(mAdapter.getCurrentPosition());
                }
            });
        }
        // This starts with the free filter, so the overlay is hidden before any image is loaded.
        applyFilter(0);
    }

    @Override
    public void onItemClick(View view, int position, BaseItem item) {
        applyFilter(position);
    }

    /**
     * The order is filter, then selection, then gating, so the preview, the highlighted item and
     * the save button all follow the same index.
     */
    public final void applyFilter(int filterIndex) {
        mGpuImageView.setFilter(FilterFactory.createFilterChain(filterIndex));
        mAdapter.selectItem(filterIndex);
        updateVipState(filterIndex);
    }

    // Premium filters hide the save button for non-subscribers; the purchase dialog opens the first time one is picked.
    public final void updateVipState(int filterIndex) {
        // For example, index 2 without a subscription shows the overlay and hides save. Index 0,
        // or any index once subscribed, does the reverse.
        if (filterIndex > 0 && !SubscribeManager.isSubscribed()) {
            mVipOverlay.setVisibility(View.VISIBLE);
            mIvSave.setVisibility(View.GONE);
        } else {
            mVipOverlay.setVisibility(View.GONE);
            mIvSave.setVisibility(View.VISIBLE);
        }
        // The dialog opens on the first non-zero pick made without a subscription. The flag then
        // stops it from opening again on later picks.
        if (mShowResultOnce && filterIndex != 0 && !SubscribeManager.isSubscribed()) {
            showResult();
            mShowResultOnce = false;
        }
    }

    public final void tryRateThenExit() {
        Runnable exitAction = () -> MainActivity.start(mActivity);
        // Each branch ends in MainActivity. A rating dialog, when shown, receives exitAction to
        // run afterwards, and in the last branch exitAction runs at once.
        if (SubscribeManager.isSubscribed() && RatingHelper.canShowRating()) {
            RateDialogFragment.showRateDialog(getChildFragmentManager(), exitAction);
        } else if (this.mActivity.isMaxCountReached() && RatingHelper.shouldShowRating(2)) {
            RateDialogFragment.showRateDialogForCode(getChildFragmentManager(), 2, exitAction);
        } else {
            exitAction.run();
        }
    }

    public void loadImage(Bitmap bitmap) {
        // A call made before the views and adapter exist, or with an empty bitmap, returns
        // silently. The zero checks also keep the width ratio below finite.
        if (bitmap == null || mGpuImageView == null || mAdapter == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return;
        }
        mGpuImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        mGpuImageView.setImage(bitmap);
        mGpuImageView.setFilter(FilterFactory.createFilterChain(0));

        // Size the view so the image spans the screen width.
        ViewGroup.LayoutParams params = mGpuImageView.getLayoutParams();
        // The height scales by screen width over bitmap width. For example, a 1080 px screen and a
        // 540×720 bitmap give a ratio of 2.0 and a height of 1440.
        float widthHeightRatio = (float) DisplayUtils.getScreenWidth() / bitmap.getWidth();
        params.height = (int) (bitmap.getHeight() * widthHeightRatio);
        mGpuImageView.requestLayout();
    }

    public void onCloseClick() {
        tryRateThenExit();
        StatisticUploader.uploadBehavior("close_emoji_result");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mGpuImageView != null) {
            // This releases the image held by the GPU renderer when the fragment is destroyed.
            mGpuImageView.getGPUImage().deleteImage();
        }
    }

    public void onGetResultClick() {
        showResult();
    }

    public final void showResult() {
        PurchaseFromHomeDialog.show(getChildFragmentManager(), mActivity.getName(), false);
    }

    public void onSaveClick() {
        // The adapter position is 0-based, so the event reports 1 for the first filter.
        StatisticUploader.uploadBehavior("save_picture", String.valueOf(mAdapter.getCurrentPosition() + 1));
        try {
            // capture() can throw InterruptedException. In that case nothing is saved and a toast
            // reports the error.
            Bitmap bitmap = mGpuImageView.capture();
            mActivity.saveToGallery(bitmap, "secret comic");
        } catch (InterruptedException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "save error!", Toast.LENGTH_SHORT).show();
        }
    }

}
