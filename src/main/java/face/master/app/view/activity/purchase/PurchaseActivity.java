/*
 * Full-screen paywall that loops a bundled intro video behind a single buy button for the SKU
 * "year_95.99_1". initViews starts the player and fills the policy text. It then refills that text
 * on each price update, and leaves the screen once subscription is reported, possibly through a
 * rating dialog. Purchases go through BillingManager.clickPay, and onActivityResult hands results
 * to the same BillingManager instance. The player made in initViews is released in onDestroy. Back
 * presses are ignored, so closing goes through onClose, which logs and may show a rating prompt
 * first.
 */
package face.master.app.view.activity.purchase;

import android.content.Intent;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import carton.emoji.aging.camera.R;

import com.google.android.exoplayer2.ui.PlayerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import app.statistic.StatisticUploader;

import app.subscribe.SubscribeManager;
import app.util2.ResourceUtils;
import app.billing.BillingManager;
import app.config2.AbConfigManager;
import app.player.PlayerHelper;
import app.rating.RatingHelper;

import face.master.app.common.base.BaseActivity;
import face.master.app.view.activity.setting.RateDialogFragment;

public class PurchaseActivity extends BaseActivity {
    public PlayerView mPlayerView;

    public TextView mTvBuyPolicy;

    public SimpleExoPlayer player;

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase;
    }

    @Override
    public void initViews() {
        // The player is prepared and started before it is attached to the view. REPEAT_MODE_ALL
        // restarts the clip after each end, and with the controller hidden the user cannot pause
        // it.
        player = PlayerHelper.createPlayer(this);
        player.setMediaSource(PlayerHelper.buildRawMediaSource(R.raw.purchase_intro));
        player.prepare();
        player.setPlayWhenReady(true);
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        mPlayerView.setUseController(false);
        mPlayerView.setPlayer(player);
        // Called once up front so the price text shows before any price update arrives.
        refreshPolicy();
        SubscribeManager.getPriceUpdates().observe(this, _void -> refreshPolicy());
        // The isPro value is not read; the state is queried again. Only a subscribed result
        // finishes the screen, after the code-4 rating dialog if RatingHelper allows it.
        SubscribeManager.getSubscribeState().observe(this, isPro -> {
            if (SubscribeManager.isSubscribed()) {
                if (RatingHelper.shouldShowRating(4)) {
                    RateDialogFragment.showRateDialogForCode(getHostFragmentManager(), 4, this::finish);
                } else finish();
            }
        });
        StatisticUploader.uploadBehavior("subscribe_show", "enter_app");
    }

    public final void refreshPolicy() {
        String cur = SubscribeManager.getPrice("year_95.99_1");
        // The price fills the buy_policy resource, which is parsed as HTML. The LinkMovementMethod
        // set next is what makes its links respond to taps.
        mTvBuyPolicy.setText(Html.fromHtml(ResourceUtils.getString(R.string.buy_policy, cur)));
        mTvBuyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Empty and without super, so the back key does not close this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded so the billing flow started by performBuy can receive it.
        BillingManager.getInstance().handleActivityResult(requestCode, resultCode, data);
    }

    public void onClose() {
        // Remote config is applied before the close is logged and the screen finishes or shows the
        // code-1 rating dialog.
        AbConfigManager.get().applyRemoteConfig();
        StatisticUploader.uploadBehavior("close_subscribe_show", "click", "enter_app");
        if (RatingHelper.shouldShowRating(1)) {
            RateDialogFragment.showRateDialogForCode(getHostFragmentManager(), 1, this::finish);
        } else finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
    }

    public void performBuy(View view) {
        BillingManager.clickPay(this, "enter_app", "year_95.99_1");
    }
}
