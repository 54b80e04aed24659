/*
 * Main screen that shows a ViewPager paged from a list of scan fragments, which here holds a
 * single MainFragment. Activity results go to BillingManager after the base class has handled
 * them. A back press may open a quit rating dialog instead of leaving.
 */
package face.master.app.view.activity.main;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import carton.emoji.aging.camera.R;

import face.master.app.common.base.BaseScanFragment;
import app.billing.BillingManager;
import app.rating.RatingHelper;

import face.master.app.common.base.BaseActivity;
import face.master.app.view.activity.setting.RateDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    List<BaseScanFragment> fragments;
    ViewPager mVpMain;

    /**
     * A null context starts nothing.
     */
    public static void start(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, MainActivity.class));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        super.initViews();

        // The list is filled before setAdapter because the adapter reads it on demand. With one
        // MainFragment added, getCount returns 1 and getItem(0) returns that fragment.
        fragments = new ArrayList<>();
        fragments.add(MainFragment.getInstance());

        mVpMain.setAdapter(new PagerAdapter(getSupportFragmentManager()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes every result on to the billing manager, so billing flows that report back through
        // activity results get their answers here.
        BillingManager.getInstance().handleActivityResult(requestCode, resultCode, data);
    }

    private class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {

            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }

        @Override
        public int getCount() {

            return fragments.size();
        }
    }

    @Override
    public void onBackPressed() {
        // When a rating prompt is allowed, the dialog opens and the activity stays; otherwise back
        // behaves as usual.
        if (RatingHelper.canShowRating()) {
            RateDialogFragment.showQuitRateDialog(getSupportFragmentManager());
        } else {
            super.onBackPressed();
        }
    }
}
