/*
 * Consent dialog that shows two HTML texts with tappable links and reports a yes or no answer
 * through ResultListener. show builds the dialog, sets the listener and only then displays it. A
 * restored instance lacks the listener and closes itself. StartActivity reacts to the answer by
 * entering the app or by opening GDPRSecondDialog.
 */
package face.master.app.view.activity.gdpr;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import carton.emoji.aging.camera.R;

import face.master.app.common.base.BaseDialogFragment;
import app.util2.ResourceUtils;

import face.master.app.common.base.BaseActivity;

public class GDPRFirstDialog extends BaseDialogFragment<BaseActivity> {

    private ResultListener listener;

    TextView mTvProtocol1;
    TextView mTvProtocol2;

    public static void show(FragmentManager manager,
                            ResultListener listener) {
        GDPRFirstDialog dialog = new GDPRFirstDialog();
        dialog.listener = listener;
        dialog.showDialog(manager, "GDPRFirstDialog");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gdpr_first;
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

    @Override
    public void initView() {

        // The strings hold HTML, so fromHtml turns their markup into styled text.
        // LinkMovementMethod below makes the links in it respond to taps.
        mTvProtocol1.setText(Html.fromHtml(ResourceUtils.getString(R.string.gdpr_text_1)));
        mTvProtocol2.setText(Html.fromHtml(ResourceUtils.getString(R.string.gdpr_text_2)));

        mTvProtocol1.setMovementMethod(LinkMovementMethod.getInstance());
        mTvProtocol2.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Any bound view other than tv_agree, here tv_disagree, counts as a refusal. The listener runs
     * before the dismiss, which is posted 200 ms later, and it stays set, so a second tap inside
     * that window reaches it again.
     */
    public void onViewClick(View view) {

        if (listener != null) {
            listener.onResult(view.getId() == R.id.tv_agree);
            view.postDelayed(this::dismissAllowingStateLoss, 200);
        }
    }

    /**
     * Answer callback, also used by GDPRSecondDialog. The value is true only when the agree view
     * was tapped.
     */
    public interface ResultListener {
        void onResult(boolean agree);
    }
}
