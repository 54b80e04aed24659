/*
 * Binds the purchase layout into OlderPurchaseFragment: it fills the price text and blur image
 * fields and attaches click listeners to the back and get-result buttons. The constructor needs
 * the inflated layout; findRequiredView throws if an id is absent or findRequiredViewAsType fails
 * the cast. unbind undoes both steps, and it may run only once.
 */
package face.master.app.view.activity.scan.older;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import carton.emoji.aging.camera.R;

import butterknife.internal.Utils;

import app.scan.older.listener.OlderPurchaseBackClickListener;
import app.scan.older.listener.OlderPurchaseResultClickListener;

public class OlderPurchaseFragment_ViewBinding implements Unbinder {
  public OlderPurchaseFragment target;

  /**
   * The back view is kept here so unbind can detach its listener.
   */
  public View viewBack;

  public View viewGetResult;

  public OlderPurchaseFragment_ViewBinding(final OlderPurchaseFragment target, View source) {
    this.target = target;

    View view;
    target.mPriceDescribe = Utils.findRequiredViewAsType(source, R.id.tv_price_describe, "field 'mPriceDescribe'", TextView.class);
    target.mIvBlurImage = Utils.findRequiredViewAsType(source, R.id.iv_blur_image, "field 'mIvBlurImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    viewBack = view;
    // The description strings in the lookups name backClick and getResultClick as the methods
    // served by these two listeners.
    view.setOnClickListener(new OlderPurchaseBackClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_get_result, "method 'getResultClick'");
    viewGetResult = view;
    view.setOnClickListener(new OlderPurchaseResultClickListener(this,target));
  }

  @Override
  public void unbind() {
    OlderPurchaseFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPriceDescribe = null;
    target.mIvBlurImage = null;

    // Clearing the listeners drops their references to this binding and to the fragment.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGetResult.setOnClickListener(null);
    viewGetResult = null;
  }
}
