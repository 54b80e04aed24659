/*
 * A labelled score tile: a number, a label and a colour bar whose height shows the score. Its
 * drawable and label come from XML attributes read in the constructor. onFinishInflate inflates
 * the layout, binds the children and applies the saved attributes. setScore then updates the
 * number and resizes the bar, and it works only after onFinishInflate has run.
 */
package face.master.app.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import carton.emoji.aging.camera.R;

import app.util2.DisplayUtils;

public class DetectScoreView extends FrameLayout {
    public TextView mTvScore;
    public View mScoreColorView;
    public TextView mTvProperty;

    /**
     * These are held here only between the constructor and onFinishInflate. Both are null when the
     * attribute is absent.
     */
    public Drawable scoreDrawable;
    public String propertyText;

    public DetectScoreView(Context context) {
        this(context, null);
    }

    public DetectScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // The bar drawable and the label are applied in onFinishInflate, once the child views exist.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DetectScoreView);
        scoreDrawable = typedArray.getDrawable(R.styleable.DetectScoreView_dsv_score_bg);
        propertyText = typedArray.getString(R.styleable.DetectScoreView_dsv_label);
        typedArray.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        inflate(getContext(), R.layout.layout_detect_result_score, this);
        ButterKnife.bind(this);
        mScoreColorView.setBackground(scoreDrawable);
        mTvProperty.setText(propertyText);
    }

    // The colour bar's height is the score's share of 112dp.
    public void setScore(int score) {
        mTvScore.setText(String.valueOf(score));
        ViewGroup.LayoutParams lp = mScoreColorView.getLayoutParams();
        // Integer arithmetic that multiplies before dividing. For example, if dpToPx(112) is 336,
        // a score of 75 gives 336 * 75 / 100 = 252. Nothing clamps the score, so only values from
        // 0 to 100 keep the bar within 112dp.
        lp.height = (DisplayUtils.dpToPx(112) * score / 100);
        // Setting the layout params again is what requests a new layout with the new height.
        mScoreColorView.setLayoutParams(lp);
    }
}
