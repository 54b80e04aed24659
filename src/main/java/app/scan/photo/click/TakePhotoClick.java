/*
 * Debounced click listener that calls TakePhotoFragment.takePhoto with the clicked view.
 */
package app.scan.photo.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.scan.base.TakePhotoFragment;
import face.master.app.view.activity.scan.base.TakePhotoFragment_ViewBinding;

public class TakePhotoClick extends DebouncingOnClickListener {

    public final TakePhotoFragment_ViewBinding binding;
    public final TakePhotoFragment takePhotoFragment;

    public TakePhotoClick(TakePhotoFragment_ViewBinding binding, TakePhotoFragment takePhotoFragment) {
        this.binding = binding;
        this.takePhotoFragment = takePhotoFragment;
    }

    @Override
    public void doClick(View v) {
        // A double tap that lands before the first click is handled yields one takePhoto call
        // rather than two.
        takePhotoFragment.takePhoto(v);
    }
}
