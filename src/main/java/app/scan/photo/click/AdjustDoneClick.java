/*
 * Debounced click listener that calls AdjustPhotoFragment.onAdjustDone with the clicked view.
 */
package app.scan.photo.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.scan.base.AdjustPhotoFragment;
import face.master.app.view.activity.scan.base.AdjustPhotoFragment_ViewBinding;

public class AdjustDoneClick extends DebouncingOnClickListener {

    public final AdjustPhotoFragment_ViewBinding binding;
    public final AdjustPhotoFragment adjustPhotoFragment;

    public AdjustDoneClick(AdjustPhotoFragment_ViewBinding binding, AdjustPhotoFragment adjustPhotoFragment) {
        this.binding = binding;
        this.adjustPhotoFragment = adjustPhotoFragment;
    }

    @Override
    public void doClick(View v) {
        // The fragment is fixed at construction; a null fragment throws NullPointerException on
        // the first click rather than when the listener is built.
        adjustPhotoFragment.onAdjustDone(v);
    }
}
