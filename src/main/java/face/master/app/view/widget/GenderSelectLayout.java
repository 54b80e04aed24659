/*
 * Three-way gender picker whose children come from a layout inflated into itself once XML
 * inflation finishes. Each click handler marks every view in its own group selected and every view
 * in the other two groups unselected, so after any click one group shows as selected. The listener
 * then gets 0 for boy, 1 for girl or 2 for either, and a "choose_gender" behavior event is
 * uploaded with the matching value.
 */
package face.master.app.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Action;
import butterknife.ButterKnife;
import butterknife.ViewCollections;

import carton.emoji.aging.camera.R;

import app.statistic.StatisticUploader;

import java.util.List;

public class GenderSelectLayout extends FrameLayout {
  public GenderSelectLayout.OnGenderSelectedListener listener;

  /**
   * Filled by the binding during ButterKnife.bind and set to null by unbind; each group must be
   * bound before any click handler runs.
   */
  public List<View> mEitherViews;
  public List<View> mBoyViews;
  public List<View> mGirlViews;

  public Action<View> selectedAction = (view, index) -> view.setSelected(true);

  public Action<View> deselectedAction = (view, index) -> view.setSelected(false);

  public void onBoyClick() {
    ViewCollections.run(mBoyViews, selectedAction);
    ViewCollections.run(mEitherViews, deselectedAction);
    ViewCollections.run(mGirlViews, deselectedAction);
    // The listener is optional, and the statistic upload happens whether or not one is set.
    if (listener != null) {
      listener.onGenderSelected(0);
    }
    StatisticUploader.uploadBehavior("choose_gender", "boy");
  }

  public void onGirlClick() {
    ViewCollections.run(mGirlViews, selectedAction);
    ViewCollections.run(mEitherViews, deselectedAction);
    ViewCollections.run(mBoyViews, deselectedAction);
    if (listener != null) {
      listener.onGenderSelected(1);
    }
    StatisticUploader.uploadBehavior("choose_gender", "girl");
  }

  public void onEitherClick() {
    ViewCollections.run(mEitherViews, selectedAction);
    ViewCollections.run(mBoyViews, deselectedAction);
    ViewCollections.run(mGirlViews, deselectedAction);
    if (listener != null) {
      listener.onGenderSelected(2);
    }
    StatisticUploader.uploadBehavior("choose_gender", "either");
  }

  public GenderSelectLayout(Context context) {
    super(context);
  }

  public GenderSelectLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    // Inflation has to come before bind, because bind looks up the ids inside the children added
    // here.
    inflate(getContext(), R.layout.layout_gender_select, this);
    ButterKnife.bind(this);
  }

  public void setOnSelectedChangeListener(GenderSelectLayout.OnGenderSelectedListener listener) {
    this.listener = listener;
  }

  public interface OnGenderSelectedListener {
    void onGenderSelected(int gender);
  }
}
