/*
 * A full-width ethnicity chooser that opens and closes with a circular reveal. Its children are
 * bound after inflation, and the ethnicity choices are kept in a list. show stores the listener,
 * makes the view visible and expands the circle. A choice highlights one option, copies its text
 * into mTvEither, reports the id from the option's tag and sends a statistic. It then collapses
 * the circle the same way onCloseSelect does.
 */
package face.master.app.view.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewAnimationUtils;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ViewCollections;

import carton.emoji.aging.camera.R;

import app.statistic.StatisticUploader;

import app.util2.DisplayUtils;
import app.widget.listener.EthnicityHideListener;

import java.util.List;

public class EthnicitySelectLayout extends FrameLayout {
    public TextView mTvEither;
    /**
     * The five option views, in binding order: white_ca, white_me, asian_east, asian_south, black.
     */
    public List<TextView> mEthnicityViews;

    public EthnicitySelectListener listener;

    public EthnicitySelectLayout(Context context) {
        super(context);
    }

    public EthnicitySelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Being clickable makes this layout consume touches, so taps do not reach views behind it.
        // Only the XML constructor sets this.
        setClickable(true);
    }

    // Circular reveal from the top edge; when hiding, the listener finishes the hide.
    public final void animateReveal(boolean showing) {
        // Both reveals are centred 140dp from the left on the top edge. Showing grows the radius
        // from 0 to 240dp, and hiding replaces this animator with one that shrinks from 240dp to
        // 0.
        Animator anim = ViewAnimationUtils.createCircularReveal(this,
            DisplayUtils.dpToPx(140), 0, 0, DisplayUtils.dpToPx(240));
        if (!showing) {
            anim = ViewAnimationUtils.createCircularReveal(this,
                DisplayUtils.dpToPx(140), 0, DisplayUtils.dpToPx(240), 0);
            anim.addListener(new EthnicityHideListener(this));
        }
        anim.setInterpolator(new PathInterpolator(0.25f, 0.1f, 0.25f, 1.f));
        anim.setDuration(600)
            .start();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        inflate(getContext(), R.layout.layout_ethnicity_select, this);
        ButterKnife.bind(this);
    }

    /**
     * The view is made visible before the reveal starts so that the animation has something to
     * show.
     */
    public void show(EthnicitySelectListener callback) {
        this.listener = callback;
        setVisibility(VISIBLE);
        animateReveal(true);
    }

    public void onCloseSelect() {
        animateReveal(false);
    }

    // The view's tag holds "<id>-<statistic value>".
    public void onEthnicityClick(TextView ethnicity) {
        // First every option is dimmed: the selected one gets alpha 0xff and the others 0x80. Then
        // every check drawable is cleared, and after that only the chosen view gets one.
        ViewCollections.run(mEthnicityViews, (view, index) -> {
            if (ethnicity.getId() == view.getId()) {
                view.setTextColor(0xff4a4a4a);
            } else {
                view.setTextColor(0x804a4a4a);
            }
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        });
        mTvEither.setText(ethnicity.getText());
        ethnicity.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_ethnicity_choose, 0);
        if (listener != null) {
            // The tag must contain a dash after a numeric part. For example, "2-x" reports id 2
            // and uploads "x". Without a dash, tag[1] throws. Without a listener, the tag is never
            // parsed and no statistic is sent.
            String[] tag = ((String) ethnicity.getTag()).split("-");
            listener.onEthnicitySelected(ethnicity.getText().toString(), Integer.parseInt(tag[0]));
            StatisticUploader.uploadBehavior("choose_ethnicity", tag[1]);
        }
        // The panel collapses whether or not a listener was set.
        animateReveal(false);
    }

    public interface EthnicitySelectListener {
        void onEthnicitySelected(String ethnicity, int id);
    }
}
