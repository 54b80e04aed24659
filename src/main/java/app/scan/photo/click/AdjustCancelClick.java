/*
 * Listener that lets the cancel control of the photo adjust screen reach AdjustPhotoFragment,
 * keeping the generated binding and the fragment as final fields set once.
 */
package app.scan.photo.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.scan.base.AdjustPhotoFragment;
import face.master.app.view.activity.scan.base.AdjustPhotoFragment_ViewBinding;

/**
 * Debounced click that forwards the view to onCancel.
 */
public class AdjustCancelClick extends DebouncingOnClickListener {

    public final AdjustPhotoFragment_ViewBinding binding;
    public final AdjustPhotoFragment adjustPhotoFragment;

    public AdjustCancelClick(AdjustPhotoFragment_ViewBinding binding, AdjustPhotoFragment adjustPhotoFragment) {
        this.binding = binding;
        this.adjustPhotoFragment = adjustPhotoFragment;
    }

    /**
     * Runs through ButterKnife's debouncing, so a second tap before the first is handled does not
     * call onCancel twice.
     */
    @Override
    public void doClick(View v) {
        adjustPhotoFragment.onCancel(v);
    }
}
