/*
 * Fragment for MainActivity whose list view and VIP image fields, and whose VIP and setting click
 * handlers, are wired by FeatureFragment_ViewBinding. It also exposes four "try_" key strings as a
 * public array.
 */
package face.master.app.view.activity.main;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import face.master.app.common.base.BaseScanFragment;

public class FeatureFragment extends BaseScanFragment<MainActivity> {

    public static final String[] tryFeatureKeys = {
            "try_for_free",
            "try_baby_predictor",
            "try_future_teller",
            "try_beauty_duel"
    };

    RecyclerView mRvMoreList;
    ImageView mFeatureVip;

    @Override
    public int getLayoutId() {
        throw null;
    }

    public void onVipClick() {
        throw null;
    }

    public void onSettingClick() {
        throw null;
    }
}
