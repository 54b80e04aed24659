/*
 * Collects an ethnicity index and a gender index in a dialog and reports both to a listener
 * whenever the dialog is dismissed. Both indexes start at -1 and are set by callbacks: gender from
 * the GenderSelectLayout listener, ethnicity from EthnicitySelectLayout.show started from a tapped
 * text view. After each change the ready button is enabled only if both indexes are non-negative.
 * Closing resets both to -1, so the listener sees a negative value when nothing was confirmed.
 */
package face.master.app.view.activity.scan.baby;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import carton.emoji.aging.camera.R;

import face.master.app.common.base.BaseDialogFragment;

import face.master.app.view.widget.EthnicitySelectLayout;
import face.master.app.view.widget.GenderSelectLayout;

public class BabyInfoFragment extends BaseDialogFragment {

    interface OnInfoConfirmListener {
        void onInfoChosen(int ethnicityIndex, int genderIndex);
    }

    /**
     * -1 means "not chosen yet"; updateReadyState and the listener's caller both test for values
     * of at least 0.
     */
    public int ethnicityIndex = -1;
    public int genderIndex = -1;

    public OnInfoConfirmListener listener;

    public static void show(FragmentManager fragmentManager, OnInfoConfirmListener listener) {
        BabyInfoFragment fragment = new BabyInfoFragment();
        // Set before showDialog so that onDismiss has someone to report to.
        fragment.listener = listener;
        fragment.showDialog(fragmentManager, "PersonalInfoFragment");
    }

    public EthnicitySelectLayout mEthnicityLayout;
    public GenderSelectLayout mGenderSelectLayout;
    public FrameLayout mFlReady;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_baby_info;
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    public final void updateReadyState() {
        mFlReady.setEnabled(ethnicityIndex >= 0 && genderIndex >= 0);
    }

    @Override
    public void initViews() {
        mGenderSelectLayout.setOnSelectedChangeListener(index -> {
            genderIndex = index;
            updateReadyState();
        });
        // Runs once at start, so the ready button begins disabled because both indexes are still
        // -1.
        updateReadyState();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onInfoChosen(ethnicityIndex, genderIndex);
        }
    }

    public void selectFinish(View view) {
        // Closing discards the selection so the listener sees it as cancelled
        if (view.getId() == R.id.iv_close) {
            this.genderIndex = -1;
            this.ethnicityIndex = -1;
        }
        dismissAllowingStateLoss();
    }

    public void showEthnicityLayout(TextView tv) {
        // The callback writes the chosen label into the text view that was tapped and stores its
        // index.
        mEthnicityLayout.show((ethnicity, index) -> {
            tv.setText(ethnicity);
            ethnicityIndex = index;
            updateReadyState();
        });
    }

}
