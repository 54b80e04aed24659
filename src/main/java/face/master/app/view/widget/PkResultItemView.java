/*
 * Shows one comparison row: a score name with an icon, two numeric scores, and two bars whose
 * widths follow the scores. The name and icon come from XML attributes read in the constructor.
 * The child views exist only after onFinishInflate inflates the row layout and ButterKnife binds
 * them, so reset and setScore work only after inflation.
 */
package face.master.app.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import carton.emoji.aging.camera.R;

import app.util2.DisplayUtils;
import face.model.FaceScore;

public class PkResultItemView extends FrameLayout {

  public String scoreName;
  public Drawable scoreIconDrawable;

  public TextView mTvScoreName;
  public ImageView mIvScoreIcon;
  public TextView mTvLeftScore;
  public TextView mTvRightScore;
  public View mLeftScoreView;
  public View mRightScoreView;

  public PkResultItemView(Context context) {
    this(context, null);
  }

  public PkResultItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
  }

  public final void readAttributes(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PkResultItemView);
    scoreName = a.getString(R.styleable.PkResultItemView_pk_name);
    scoreIconDrawable = a.getDrawable(R.styleable.PkResultItemView_pk_icon);
    a.recycle();
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();
    inflate(getContext(), R.layout.layout_result_pk_item, this);
    // The bind must follow the inflate so that the fields point at the views just added as
    // children.
    ButterKnife.bind(this);

    mTvScoreName.setText(scoreName);
    mIvScoreIcon.setImageDrawable(scoreIconDrawable);
  }

  public void reset() {
    mTvLeftScore.setText("");
    mTvRightScore.setText("");
    // The reset state shows empty score texts and both bars at 70 percent with the non-winning
    // background.
    updateScoreView(mLeftScoreView, 70, false);
    updateScoreView(mRightScoreView, 70, false);
  }

  public void setScore(FaceScore.ScorePair score) {
    int x = score.scoreA;
    int y = score.scoreB;
    mTvLeftScore.setText(String.valueOf(x));
    mTvRightScore.setText(String.valueOf(y));

    // On a tie both bars get the non-winning background, because neither score is strictly
    // greater.
    updateScoreView(mLeftScoreView, x, x > y);
    updateScoreView(mRightScoreView, y, y > x);
  }

  public final void updateScoreView(View view, int score, boolean isHigh) {
    view.setBackgroundResource(isHigh ? R.drawable.bg_result_love : R.drawable.bg_result_wealth);
    LayoutParams params = (LayoutParams) view.getLayoutParams();
    // Width is 88dp scaled by the score as a percent, using integer math: at 3x density, 264 * 70
    // / 100 = 184 px. Scores above 100 make the bar wider than 88dp. The cast to FrameLayout
    // params requires the bar to sit inside a FrameLayout.
    params.width = DisplayUtils.dpToPx(88) * score / 100;
    view.setLayoutParams(params);
  }
}
