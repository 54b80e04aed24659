/*
 * Debounced click listener that calls AdjustPhotoFragment.onPhotoRotation for each accepted click
 * on the bound view.
 */
package app.scan.photo.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.scan.base.AdjustPhotoFragment;
import face.master.app.view.activity.scan.base.AdjustPhotoFragment_ViewBinding;

public class PhotoRotationClick extends DebouncingOnClickListener {

    public final AdjustPhotoFragment_ViewBinding binding;
    public final AdjustPhotoFragment adjustPhotoFragment;

    public PhotoRotationClick(AdjustPhotoFragment_ViewBinding binding, AdjustPhotoFragment adjustPhotoFragment) {
        this.binding = binding;
        this.adjustPhotoFragment = adjustPhotoFragment;
    }

    @Override
    public void doClick(View v) {
        // The view argument is dropped, and each accepted click makes one onPhotoRotation call, so
        // rapid taps collapsed by debouncing count as one.
        adjustPhotoFragment.onPhotoRotation();
    }
}
