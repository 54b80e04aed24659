/*
 * Binds the result list and the blur overlay of DetectResultFragment by id. unbind clears both
 * fields and throws if it is called a second time.
 */
package face.master.app.view.activity.scan.detect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import carton.emoji.aging.camera.R;

import butterknife.internal.Utils;

import face.master.app.view.widget.BlurringView;

public class DetectResultFragment_ViewBinding implements Unbinder {
    public DetectResultFragment target;

    public DetectResultFragment_ViewBinding(DetectResultFragment target, View source) {
        this.target = target;

        target.mRvDetectResult = Utils.findRequiredViewAsType(source, R.id.rv_detect_result, "field 'mRvDetectResult'", RecyclerView.class);
        target.mBlurringView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'mBlurringView'", BlurringView.class);
    }

    @Override
    public void unbind() {
        DetectResultFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target here makes a repeated unbind fail through the null check above.
        this.target = null;

        target.mRvDetectResult = null;
        target.mBlurringView = null;
    }
}
