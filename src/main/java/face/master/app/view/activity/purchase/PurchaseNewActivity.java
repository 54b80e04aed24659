/*
 * Two-plan paywall with a looping intro video, a month row, a year row and an animated continue
 * button that buys the selected plan. initViews reads the source tag from the intent built by
 * start, selects the year plan, starts the animations and fills both price texts. It then
 * refreshes those texts on each price update and closes once subscription is reported. In this
 * file only selectPlan writes monthSelected and the row highlights. performBuy reads monthSelected
 * to choose between "mon_15.99_1" and "year_95.99_1". Back presses are swallowed.
 */
package face.master.app.view.activity.purchase;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import carton.emoji.aging.camera.R;

import com.google.android.exoplayer2.ui.PlayerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import app.statistic.StatisticUploader;

import app.subscribe.SubscribeManager;
import app.util2.DisplayUtils;
import app.util2.ResourceUtils;
import app.billing.BillingManager;
import app.adjust.AdjustTracker;
import app.config2.AbConfigManager;
import app.player.PlayerHelper;
import app.rating.RatingHelper;

import face.master.app.common.base.BaseActivity;
import face.master.app.view.activity.setting.RateDialogFragment;

public class PurchaseNewActivity extends BaseActivity {

    private static final String INTENT_KEY_SUBSCRIBE_FROM = "intent_key_subscribe_from";

    /**
     * The source passed here becomes from, which is carried into the show, close and purchase
     * events.
     */
    public static void start(Context context, String from) {
        Intent intent = new Intent(context, PurchaseNewActivity.class);
        intent.putExtra(INTENT_KEY_SUBSCRIBE_FROM, from);
        context.startActivity(intent);
    }

    public String from;
    public SimpleExoPlayer player;
    public PlayerView mPlayerView;

    public LinearLayout mLlBuyMonth;
    public View mBuyMonthDot;
    public TextView mTvBuyMonth;

    public LinearLayout mLlBuyYear;
    public View mBuyYearDot;
    public TextView mTvBuyYear;

    public TextView mTvContinue;
    public ImageView mIvArrow;

    public View mBgHighLight;

    public TextView mTvBuyPolicy;

    public boolean monthSelected;

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase_new;
    }

    @Override
    public void initViews() {
        // Null when the screen is launched without start's extra.
        from = getIntent().getStringExtra(INTENT_KEY_SUBSCRIBE_FROM);
        player = PlayerHelper.createPlayer(this);
        player.setMediaSource(PlayerHelper.buildRawMediaSource(R.raw.purchase_intro));
        player.prepare();
        player.setPlayWhenReady(true);
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        mPlayerView.setUseController(false);
        mPlayerView.setPlayer(player);
        // Year is the default plan, so tapping continue without choosing buys "year_95.99_1". This
        // runs after the row views are bound because it changes them.
        selectPlan(false);
        startAnimations();
        // Both price texts are filled once now and again on every price update below.
        refreshMonthPrice();
        refreshPolicy();
        SubscribeManager.getPriceUpdates().observe(this, v -> {
            refreshMonthPrice();
            refreshPolicy();
        });
        // isPro is ignored and the state re-queried; only a subscribed result finishes, after the
        // code-4 rating dialog when allowed.
        SubscribeManager.getSubscribeState().observe(this, isPro -> {
            if (SubscribeManager.isSubscribed()) {
                if (RatingHelper.shouldShowRating(4)) {
                    RateDialogFragment.showRateDialogForCode(getHostFragmentManager(), 4, this::finish);
                } else finish();
            }
        });
        StatisticUploader.uploadBehavior("subscribe_show", from);
    }

    public final void refreshPolicy() {
        String cur = SubscribeManager.getPrice("year_95.99_1");
        mTvBuyPolicy.setText(Html.fromHtml(ResourceUtils.getString(R.string.buy_policy, cur)));
        mTvBuyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void startAnimations() {
        // The highlight sweeps from -40 dp to 300 dp in 1600 ms, repeating forever. The 800 ms
        // delay applies only before the first sweep, and the eased curve starts slow, speeds up,
        // then settles.
        ObjectAnimator highlightAnimator = ObjectAnimator.ofFloat(mBgHighLight, "translationX", DisplayUtils.dpToPx(-40.0F), DisplayUtils.dpToPx(300.0F));
        highlightAnimator.setRepeatCount(ValueAnimator.INFINITE);
        highlightAnimator.setInterpolator(new PathInterpolator(0.25f, 0.1f, 0.25f, 1));
        highlightAnimator.setStartDelay(800);
        highlightAnimator.setDuration(1600).start();

        // scaleX goes from 1 to 1.02 to 0.99 and back to 1 in 800 ms, about 267 ms per step with
        // the linear interpolator. The update listener copies each value to scaleY so both axes
        // scale together.
        ObjectAnimator pulseAnimator = ObjectAnimator.ofFloat(mTvContinue, "scaleX", 1, 1.02f, 0.99f, 1);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.addUpdateListener(valueAnimator -> {
            mTvContinue.setScaleY((Float) valueAnimator.getAnimatedValue());
        });
        pulseAnimator.setInterpolator(new LinearInterpolator());
        pulseAnimator.setDuration(800).start();

        // The arrow moves right 12 dp and back in 800 ms, the same period as the pulse, so the two
        // repeat in step.
        ObjectAnimator arrowAnimator = ObjectAnimator.ofFloat(mIvArrow, "translationX", 0, DisplayUtils.dpToPx(12.0F), 0);
        arrowAnimator.setRepeatCount(ValueAnimator.INFINITE);
        arrowAnimator.setInterpolator(new LinearInterpolator());
        arrowAnimator.setDuration(800).start();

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

    public void buyMonthClick() {
        selectPlan(true);
        StatisticUploader.uploadBehavior("click_mon");
    }

    public void buyYearClick() {
        selectPlan(false);
        // Logged as click_free_trial, the event name used for choosing the year plan.
        StatisticUploader.uploadBehavior("click_free_trial");
    }

    public final void refreshMonthPrice() {
        String cur = SubscribeManager.getPrice("mon_15.99_1");
        mTvBuyMonth.setText(ResourceUtils.getString(R.string.first_price, cur));
    }

    public void onClose() {
        // Remote config is applied before the close is logged and the screen finishes or shows the
        // code-1 rating dialog.
        AbConfigManager.get().applyRemoteConfig();
        StatisticUploader.uploadBehavior("close_subscribe_show", "click", from);
        if (RatingHelper.shouldShowRating(1)) {
            RateDialogFragment.showRateDialogForCode(getHostFragmentManager(), 1, this::finish);
        } else finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
    }

    public void performBuy() {
        // monthSelected holds the last tap. For example, tapping month then year buys
        // "year_95.99_1".
        String sku = monthSelected ? "mon_15.99_1" : "year_95.99_1";
        BillingManager.clickPay(this, from, sku);
        // This Adjust event is sent for either plan, after the purchase call.
        AdjustTracker.trackEvent("mkrb9x");
    }

    public final void selectPlan(boolean isMonthSelected) {
        // Exactly one row gets the stroke background and a selected dot; resource 0 removes the
        // other row's background.
        if (isMonthSelected) {
            mLlBuyMonth.setBackgroundResource(R.drawable.bg_btn_stroke);
            mLlBuyYear.setBackgroundResource(0);
            mBuyMonthDot.setSelected(true);
            mBuyYearDot.setSelected(false);
        } else {
            mLlBuyMonth.setBackgroundResource(0);
            mLlBuyYear.setBackgroundResource(R.drawable.bg_btn_stroke);
            mBuyMonthDot.setSelected(false);
            mBuyYearDot.setSelected(true);
        }
        // Stored after the views change; performBuy reads it.
        monthSelected = isMonthSelected;
    }
}
