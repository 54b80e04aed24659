/*
 * Extends the base activity binding by looking up the pager in the scan layout. The superclass
 * constructor binds the base fields first, and the pager lookup fails at bind time if the id is
 * missing or the view has another type.
 */
package face.master.app.view.activity.scan.base;

import android.view.View;

import butterknife.internal.Utils;

import carton.emoji.aging.camera.R;

import face.master.app.common.base.BaseActivity_ViewBinding;
import face.master.app.view.widget.NoScrollViewPager;

public class BaseScanActivity_ViewBinding extends BaseActivity_ViewBinding {
  public BaseScanActivity target;

  public BaseScanActivity_ViewBinding(BaseScanActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.scan_container, "field 'mViewPager'", NoScrollViewPager.class);
  }
}
