/*
 * Shows text cut to six lines with a trailing ellipsis and can grow it to full height, keeping the
 * caller's expand state in an ExpandState holder. updateLines measures only while the state is 0:
 * it records 1 if the text needs more than six lines and 2 otherwise, and later calls just apply
 * the recorded state. animateExpand measures the collapsed and full heights, then animates the
 * layout height between them while shrinking a companion background view to nothing.
 */
package face.master.app.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

import app.util2.DisplayUtils;

public class ExpandableTextView extends CustomFontTextView {

  /**
   * Holder for the state that updateLines and animateExpand read and write: 0 means not yet
   * measured, 1 means cut to six lines, and any other value leaves the line count unlimited.
   */
  public interface ExpandState {
    int getState();

    void setState(int val);
  }

  public ExpandableTextView(Context context) {
    this(context, null);
  }

  public ExpandableTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setLineSpacing(0, 1.2f);
    setEllipsize(TextUtils.TruncateAt.END);
  }

  /**
   * Line spacing does not change how many lines the text wraps to, so the plain 1.0 multiplier
   * here gives the same count as the view's 1.2 spacing.
   */
  public final int measureLineCount(int width) {
    return new StaticLayout(getText(), getPaint(), width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true)
        .getLineCount();
  }

  public void animateExpand(final ExpandState state, final View roundBackground) {
    roundBackground.setEnabled(false);
    // Setting 2 before animating means a later updateLines call keeps all lines instead of cutting
    // the text again.
    state.setState(2);
    // Relies on an earlier layout pass for getMeasuredWidth; measuring with unbounded height at
    // the current max lines gives the collapsed height.
    this.measure(MeasureSpec.makeMeasureSpec(this.getMeasuredWidth(), MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    int collapsedTvHeight = this.getMeasuredHeight();
    this.setMaxLines(Integer.MAX_VALUE);
    this.measure(MeasureSpec.makeMeasureSpec(this.getMeasuredWidth(), MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    int expandedTvHeight = this.getMeasuredHeight();
    final int prevRoundHeight = roundBackground.getHeight();
    ValueAnimator valueAnimator = ValueAnimator.ofInt(collapsedTvHeight, expandedTvHeight);
    valueAnimator.addUpdateListener(animation -> {
      float v = animation.getAnimatedFraction();
      // Example: heights 120 to 300 px with a 48 px background; at fraction 0.5 the text is 210 px
      // and the background 24 px. The last frame hands the height back to WRAP_CONTENT and hides
      // the background.
      if (v >= 1.0f) {
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        roundBackground.setVisibility(GONE);
      } else {
        getLayoutParams().height = (int) animation.getAnimatedValue();
        roundBackground.getLayoutParams().height = (int) (prevRoundHeight * (1.0f - v));
      }
      requestLayout();
    });
    valueAnimator.setInterpolator(new PathInterpolator(0.25f, 0.1f, 0.25f, 1.0f));
    valueAnimator.setDuration(300);
    valueAnimator.start();
  }

  public int updateLines(final ExpandState state) {
    if (state.getState() == 0) {
      this.setMaxLines(6);
      // Wraps at the screen width less 72 dp rather than this view's width, so the decision does
      // not need this view to be laid out.
      if (measureLineCount(DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(72)) > 6) {
        state.setState(1);
      } else {
        state.setState(2);
      }
    } else if (state.getState() == 1) {
      this.setMaxLines(6);
    } else {
      this.setMaxLines(Integer.MAX_VALUE);
    }
    return state.getState();
  }
}
