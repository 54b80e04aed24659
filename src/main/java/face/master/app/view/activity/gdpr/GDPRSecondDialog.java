/*
 * Second, final consent dialog, built and shown like GDPRFirstDialog and reusing its
 * ResultListener type. Unlike the first, it has no text to fill and closes right after it reports
 * the answer.
 */
package face.master.app.view.activity.gdpr;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import carton.emoji.aging.camera.R;

import face.master.app.common.base.BaseDialogFragment;

import face.master.app.common.base.BaseActivity;

public class GDPRSecondDialog extends BaseDialogFragment<BaseActivity> {

    private GDPRFirstDialog.ResultListener listener;

    public static void show(FragmentManager manager,
                            GDPRFirstDialog.ResultListener listener) {
        GDPRSecondDialog dialog = new GDPRSecondDialog();
        dialog.listener = listener;
        dialog.showDialog(manager, "GDPRFirstDialog");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gdpr_second;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored after the screen was recreated, the dialog has lost its listener: it closes,
        // and the start button asks again.
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    /**
     * The answer is true only for tv_agree. The dismiss runs at once, with no delay, after
     * StartActivity has either entered the app or finished.
     */
    public void onViewClick(View view) {
        if (listener != null) {
            listener.onResult(view.getId() == R.id.tv_agree);
            dismissAllowingStateLoss();
        }
    }
}
