/*
 * Hosts a multi-page scan flow in a view pager. Its pages are `BaseScanFragment`s supplied by a
 * subclass, which also provides the presenter, name, page count limit, file saving and success
 * handling. Pages are told when they are hidden or shown on each page change and on pause or
 * resume. Back presses go to the current fragment first and then to the previous page. A gallery
 * pick comes back through `onActivityResult`, and the bitmap is handed to the following page when
 * that page adjusts photos. The flags `cameraReady`, `photoPending` and `readPermissionDenied` are
 * read by `TakePhotoFragment` to decide what to start when it is shown.
 */
package face.master.app.view.activity.scan.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import carton.emoji.aging.camera.R;

import app.statistic.StatisticUploader;

import app.subscribe.SubscribeManager;
import face.master.app.common.base.BaseScanFragment;
import app.util2.ListUtils;
import app.util2.BitmapUtils;
import app.util2.CrashLogger;
import app.billing.BillingManager;
import app.photo.ScanViewModel;
import app.scan.photo.click.ScanPermissions;

import face.master.app.common.base.BaseActivity;
import face.master.app.common.base.BaseConfirmDialog;
import face.master.app.view.widget.NoScrollViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public abstract class BaseScanActivity<T extends ScanViewModel> extends BaseActivity implements CancelAdapt {
    public T presenter;
    public NoScrollViewPager mViewPager;
    public ScanPagerAdapter pagerAdapter = new ScanPagerAdapter();
    public List<BaseScanFragment> fragments;
    public boolean cameraReady;
    public boolean photoPending;
    public boolean scanFailShown;
    public boolean readPermissionDenied;

    public int pickRequestCode;
    public int shownPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void initViews() {
        presenter = createPresenter();
        // The subclass fills the list before the adapter is attached, so the page count is known
        // when the pager first asks for it.
        fragments = new ArrayList<>();
        setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count (for example 3 for three pages), so every page
        // stays attached; `setBitmap` relies on this to reach a fragment that is not yet shown.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // `shownPage` still holds the old position here, so the page being left is hidden
                // before the new one is shown.
                pagerAdapter.getItem(shownPage).onPageHidden();
                shownPage = position;
                pagerAdapter.getItem(position).onPageShown();
            }
        });
        setupViews();

        ScanPermissions.requestCameraPermission(this);

        // 判断是否超过最大检测数量
        if (presenter.isScanLimitReached(getName())) {
            // Confirming the dialog closes the activity.
            BaseConfirmDialog.showConfirm(getHostFragmentManager(), R.string.more_than_max_count, this::finish);
        }
    }

    public abstract void setupViews();

    public abstract T createPresenter();

    public abstract void setFragments(List<BaseScanFragment> fragments);

    public abstract String getName();

    public abstract int getMaxCount();

    public abstract void onScanSuccess();

    public void openGallery(int requestCode) {
        // Stored so that `onActivityResult` handles only the result of this request.
        pickRequestCode = requestCode;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        try {
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            CrashLogger.reportAsync(e);
        }
    }

    public void saveToGallery(Bitmap bitmap, String name) {
        ScanPermissions.saveBitmap(this, bitmap, name);
    }

    public abstract void saveBitmapToFile(Bitmap bitmap, File file);

    public void insertIntoGallery(Bitmap bitmap, String name) {
        MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, name, name);
        Toast.makeText(this, getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show();
    }

    public boolean isMaxCountReached() {
        int maxCount = getMaxCount();
        // True when the user is subscribed, or when the presenter's `hasScanQuota` returns true
        // for this name and limit.
        return SubscribeManager.isSubscribed() || presenter.hasScanQuota(getName(), maxCount);
    }

    public void onCameraPermissionDenied() {
        BaseConfirmDialog.showConfirm(getHostFragmentManager(), R.string.permission_camera_denied, this::finish);
    }

    public void onReadPermissionDenied() {
        // The flag stops `TakePhotoFragment` from asking again each time its page is shown.
        readPermissionDenied = true;
        BaseConfirmDialog.showConfirm(getHostFragmentManager(), R.string.permission_read_denied, null);
    }

    public void showReadDeniedDialog() {
        BaseConfirmDialog.showConfirm(getHostFragmentManager(), R.string.permission_read_denied, null);
    }

    public void showScanFail() {
        // Keeps scan-fail dialogs from stacking. The flag is cleared on confirm, which also
        // returns to the first page.
        if (scanFailShown) {
            return;
        }
        scanFailShown = true;
        BaseConfirmDialog.showConfirm(getHostFragmentManager(), R.string.scan_fail, () -> {
            scanFailShown = false;
            mViewPager.setCurrentItem(0, false);
            StatisticUploader.uploadBehavior("scan_fail", getName());
        });
    }

    public void markPhotoPending() {
        photoPending = true;
    }

    public void markCameraReady() {
        cameraReady = true;
    }

    public void resetToFirstPage() {
        mViewPager.setCurrentItem(0, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to billing first, whatever its request code.
        BillingManager.getInstance().handleActivityResult(requestCode, resultCode, data);
        // Only an accepted pick that carries data loads a bitmap.
        if (requestCode == pickRequestCode && resultCode == RESULT_OK && data != null) {

            Bitmap bitmap = BitmapUtils.loadFromUri(data.getData());
            setBitmap(bitmap);
            StatisticUploader.uploadBehavior("finish_take_photo", getName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted so that the pager has added its pages' views before the current page is shown.
        mViewPager.post(() -> pagerAdapter.getCurrentFragment().onPageShown());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the current page, for example so the camera page can release the camera.
        pagerAdapter.getCurrentFragment().onPageHidden();
    }

    @Override
    public void onBackPressed() {
        // On the first page the activity handles back itself. Elsewhere the current fragment may
        // consume the event, and if it does not, the pager moves back one page.
        if (mViewPager.getCurrentItem() == 0) {
            super.onBackPressed();
            return;
        }
        if (!pagerAdapter.getCurrentFragment().onBackPressed()) {
            goPreviousPage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ScanPermissions.onPermissionsResult(this, requestCode, grantResults);
    }

    public boolean backToTakePhoto() {
        int cur = mViewPager.getCurrentItem();
        // Searches backward from the page before the current one and stops at the first
        // `TakePhotoFragment`. Example: on page 3 with the camera at page 0, the pager jumps to 0.
        // The current page itself is never matched.
        for (int i = cur - 1; i >= 0; i--) {
            BaseScanFragment fragment = pagerAdapter.getItem(i);
            if (fragment instanceof TakePhotoFragment) {
                mViewPager.setCurrentItem(i, false);
                return true;
            }
        }
        return false;
    }

    public void goPreviousPage() {
        int cur = mViewPager.getCurrentItem();
        // Clamped at 0, so on the first page nothing changes.
        mViewPager.setCurrentItem(Math.max(cur - 1, 0), false);
    }

    public void goNextPage() {
        int cur = mViewPager.getCurrentItem();
        // Clamped at the last index; with 3 pages, a call on page 2 stays on page 2.
        mViewPager.setCurrentItem(Math.min(cur + 1, pagerAdapter.getCount() - 1), false);
    }

    public void setBitmap(Bitmap bitmap) {
        // Looks at the page right after the current one, for example page 1 when the pick came
        // from page 0. If that page is not an `AdjustPhotoFragment`, the bitmap is dropped and the
        // page stays put.
        BaseScanFragment fragment = pagerAdapter.getItem(mViewPager.getCurrentItem() + 1);
        if (fragment instanceof AdjustPhotoFragment) {
            ((AdjustPhotoFragment) fragment).setBitmap(bitmap);
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, false);
        }
    }

    /**
     * The adapter serves the fragments from the `fragments` list rather than creating them, so
     * positions match list indexes.
     */
    public class ScanPagerAdapter extends FragmentPagerAdapter {

        public ScanPagerAdapter() {
            super(getHostFragmentManager());
        }

        @Override
        public int getCount() {
            return ListUtils.size(fragments);
        }

        @Override
        public BaseScanFragment getItem(int position) {
            return (BaseScanFragment) ListUtils.get(fragments, position);
        }

        public BaseScanFragment getCurrentFragment() {
            return getItem(mViewPager.getCurrentItem());
        }

        public BaseScanFragment getLastFragment() {
            return getItem(getCount() - 1);
        }
    }
}
