/*
 * Forwards a debounced tap on the gender selector to its onGirlClick method.
 */
package app.widget.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.widget.GenderSelectLayout;
import face.master.app.view.widget.GenderSelectLayout_ViewBinding;

public class GenderGirlClickListener extends DebouncingOnClickListener {

  public final GenderSelectLayout_ViewBinding binding;
  public final GenderSelectLayout layout;

  public GenderGirlClickListener(GenderSelectLayout_ViewBinding binding, GenderSelectLayout layout) {
    this.binding = binding;
    this.layout = layout;
  }

  /**
   * The tapped view is not passed on; the handler receives no argument.
   */
  @Override
  public void doClick(View view) {
    layout.onGirlClick();
  }
}
