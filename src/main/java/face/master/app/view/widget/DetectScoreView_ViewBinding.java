/*
 * Binds DetectScoreView's score text, colour bar and label fields to children of the source by id,
 * without click listeners. The constructor throws if any id is missing, and also throws if the two
 * text ids are not TextViews. unbind clears the fields and target, and a second call throws
 * because target is already null.
 */
package face.master.app.view.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import carton.emoji.aging.camera.R;

import butterknife.internal.Utils;

public class DetectScoreView_ViewBinding implements Unbinder {
    public DetectScoreView target;

    public DetectScoreView_ViewBinding(DetectScoreView target, View source) {
        this.target = target;

        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_result_score, "field 'mTvScore'", TextView.class);
        // The bar is looked up as a plain View, because setScore only changes its layout params.
        target.mScoreColorView = Utils.findRequiredView(source, R.id.result_score_color_view, "field 'mScoreColorView'");
        target.mTvProperty = Utils.findRequiredViewAsType(source, R.id.tv_result_property, "field 'mTvProperty'", TextView.class);
    }

    @Override
    public void unbind() {
        DetectScoreView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvScore = null;
        target.mScoreColorView = null;
        // After this, setScore on the target fails until it is bound again.
        target.mTvProperty = null;
    }
}
