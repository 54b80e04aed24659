/*
 * Launch screen that sends a returning user straight on to the main screen and shows a new user a
 * start button and an agreement row, then collects consent before entering. A task posted 3000 ms
 * after each onResume and removed in onPause makes that choice. The consent path runs from the
 * check box to the start button, through up to two dialogs, and ends in saveAgreementAndEnter,
 * which stores the flags that send later launches down the quick path.
 */
package face.master.app.view.activity;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import carton.emoji.aging.camera.R;

import app.config.AbConfigManager;
import app.statistic.StatisticUploader;

import face.core.app.common.util.AppUtils;
import app.util2.DisplayUtils;
import app.util2.SpHelper;
import app.install.UserInstallInfo;
import app.remote.RemoteClient;
import app.subscribe.SubscribeManager;

import face.master.app.common.base.BaseActivity;
import face.master.app.view.activity.gdpr.GDPRFirstDialog;
import face.master.app.view.activity.gdpr.GDPRSecondDialog;
import face.master.app.view.activity.main.MainActivity;
import face.master.app.view.activity.purchase.PurchaseNewActivity;

public class StartActivity extends BaseActivity {

    LinearLayout mLlAgree;
    TextView mTvStart;

    private boolean alreadyEnterApp;
    private Handler handler;
    private Runnable enterRunnable;

    @Override
    public void initViews() {

        // True only once saveAgreementAndEnter has run. It picks both the analytics call below and
        // what the delayed task does.
        alreadyEnterApp = SpHelper.getInstance().getBoolean("already_enter_app");

        // The button starts 136 dp below its place and the row starts fully transparent, so
        // startAnimations can slide one up and fade the other in.
        mTvStart.setTranslationY(DisplayUtils.dpToPx(136.0F));
        mLlAgree.setAlpha(0f);

        StatisticUploader.uploadBehavior("click_icon");

        if (!alreadyEnterApp) {
            RemoteClient.getInstance().fetchCountryFromIp();
        } else {
            StatisticUploader.uploadExtension(UserInstallInfo.getGaReferrer());
        }

        // The handler and task are made here because onResume posts, and onPause removes, this
        // same task object. Both must exist before the first onResume.
        handler = new Handler();
        // Returning users go straight to the main screen; new users get the agreement UI.
        enterRunnable = () -> {
            if (alreadyEnterApp) {
                enterMain();
            } else {
                startAnimations();
            }
        };
    }

    /**
     * MainActivity starts first and the purchase screen second, so an unsubscribed user sees the
     * purchase screen above the main screen. The finish call takes this screen out of the back
     * stack.
     */
    public final void enterMain() {
        MainActivity.start(this);

        if (!SubscribeManager.isSubscribed()) {
            PurchaseNewActivity.start(this, "enter_app");
        }

        finish();
    }

    /**
     * Timed from onResume, the 3000 ms post plus the 2500 ms delay moves the button from 5500 to
     * 6000 ms. The 2800 ms delay fades the row in from 5800 to 6200 ms.
     */
    public final void startAnimations() {

        mTvStart.animate()
                .translationY(0)
                .setDuration(500)
                .setStartDelay(2500)
                .start();

        mLlAgree.animate()
                .alpha(1f)
                .setDuration(400)
                .setStartDelay(2800)
                .start();
    }

    /**
     * Agreeing saves and enters. Refusing does not end the flow; it opens the second dialog.
     */
    public final void showFirstGdprDialog() {
        GDPRFirstDialog.show(getSupportFragmentManager(), agree -> {
            if (agree) {
                saveAgreementAndEnter();

                StatisticUploader.uploadBehavior("agreeGdprDialog");
            } else {
                showSecondGdprDialog();
            }
        });
    }

    /**
     * Refusing here finishes the screen without storing any flag, so the next launch shows the
     * agreement again.
     */
    public final void showSecondGdprDialog() {

        GDPRSecondDialog.show(getSupportFragmentManager(), agree -> {

            if (agree) {
                saveAgreementAndEnter();

                StatisticUploader.uploadBehavior("agreeGdprRetainDialog");
            } else {
                finish();
            }
        });
    }

    /**
     * Both flags are stored before entering, so the next launch reads already_enter_app as true
     * and skips the agreement. The config call's return value is not used.
     */
    public final void saveAgreementAndEnter() {
        SpHelper spHelper = SpHelper.getInstance();
        spHelper.putBoolean("already_enter_app", true);
        spHelper.putBoolean("had_agree_gdpr", true);

        AbConfigManager.get().getConfig();

        enterMain();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_check:
                // The start button stays enabled only while the check box is selected.
                view.setSelected(!view.isSelected());
                mTvStart.setEnabled(view.isSelected());
                break;
            case R.id.tv_agree:

                // Opens the policy document link.
                AppUtils.openUrl(this,
                        "https://docs.google.com/document/d/PRIVACY_POLICY_DOC_ID/edit?usp=sharing");
                break;
            case R.id.tv_enter_app:

                // Hiding both views leaves nothing to tap again while a dialog is open or the next
                // screen starts.
                mTvStart.setVisibility(View.GONE);
                mLlAgree.setVisibility(View.GONE);

                if (UserInstallInfo.shouldShowGdpr()) {
                    showFirstGdprDialog();
                } else {
                    saveAgreementAndEnter();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving within the 3000 ms cancels the pending choice. The next onResume posts it again
        // and restarts the full delay.
        handler.removeCallbacks(enterRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.postDelayed(enterRunnable, 3000);
    }
}
