/*
 * Sends a debounced tap on the test screen to the activity's setPurchase method.
 */
package app.test.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.test_setting.TestActivity;
import face.master.app.view.activity.test_setting.TestActivity_ViewBinding;

public class TestPurchaseClickListener extends DebouncingOnClickListener {

  public final TestActivity_ViewBinding binding;
  public final TestActivity activity;

  public TestPurchaseClickListener(TestActivity_ViewBinding binding, TestActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Quick repeated taps are collapsed by the debouncing base class, so setPurchase runs once for
   * each accepted tap.
   */
  @Override
  public void doClick(View view) {
    activity.setPurchase();
  }
}
