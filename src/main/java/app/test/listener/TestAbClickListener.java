/*
 * Sends a debounced tap on the test screen to the activity's testAb method.
 */
package app.test.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.test_setting.TestActivity;
import face.master.app.view.activity.test_setting.TestActivity_ViewBinding;

public class TestAbClickListener extends DebouncingOnClickListener {

  public final TestActivity_ViewBinding binding;
  public final TestActivity activity;

  public TestAbClickListener(TestActivity_ViewBinding binding, TestActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Only the activity reference is used here; the tapped view and the binding are not consulted.
   */
  @Override
  public void doClick(View view) {
    activity.testAb();
  }
}
