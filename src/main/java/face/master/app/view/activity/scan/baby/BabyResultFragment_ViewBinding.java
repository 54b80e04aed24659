/*
 * Finds the result page's five views by id and stores them in BabyResultFragment's fields. No
 * click listeners are attached here. unbind sets the fields to null and throws if called a second
 * time.
 */
package face.master.app.view.activity.scan.baby;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carton.emoji.aging.camera.R;

import face.master.app.view.widget.BlurringView;

public class BabyResultFragment_ViewBinding implements Unbinder {
    public BabyResultFragment target;

    public BabyResultFragment_ViewBinding(BabyResultFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, with the description string in its message, if the id is
        // missing or the view has a different type.
        target.mIvBaby = Utils.findRequiredViewAsType(source, R.id.iv_baby, "field 'mIvBaby'", ImageView.class);
        target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
        target.mIvDad = Utils.findRequiredViewAsType(source, R.id.iv_dad, "field 'mIvDad'", ImageView.class);
        target.mIvMom = Utils.findRequiredViewAsType(source, R.id.iv_mom, "field 'mIvMom'", ImageView.class);
        target.mBlurringView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'mBlurringView'", BlurringView.class);
    }

    @Override
    public void unbind() {
        BabyResultFragment target = this.target;
        // A null target shows that the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBaby = null;
        target.mIvLoading = null;
        target.mIvDad = null;
        target.mIvMom = null;
        target.mBlurringView = null;
    }
}
