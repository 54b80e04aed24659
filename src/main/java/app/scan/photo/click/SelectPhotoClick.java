/*
 * Debounced click listener that forwards the clicked view to TakePhotoFragment.selectPhoto.
 */
package app.scan.photo.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.scan.base.TakePhotoFragment;
import face.master.app.view.activity.scan.base.TakePhotoFragment_ViewBinding;

public class SelectPhotoClick extends DebouncingOnClickListener {

    public final TakePhotoFragment_ViewBinding binding;
    public final TakePhotoFragment takePhotoFragment;

    public SelectPhotoClick(TakePhotoFragment_ViewBinding binding, TakePhotoFragment takePhotoFragment) {
        this.binding = binding;
        this.takePhotoFragment = takePhotoFragment;
    }

    @Override
    public void doClick(View v) {
        // The view passes through unchanged, and a repeat tap dropped by debouncing never reaches
        // selectPhoto.
        takePhotoFragment.selectPhoto(v);
    }
}
