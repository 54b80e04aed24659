/*
 * Debounced click listener that calls TakePhotoFragment.changeCamera with the clicked view.
 */
package app.scan.photo.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.scan.base.TakePhotoFragment;
import face.master.app.view.activity.scan.base.TakePhotoFragment_ViewBinding;

public class ChangeCameraClick extends DebouncingOnClickListener {

    public final TakePhotoFragment_ViewBinding binding;
    public final TakePhotoFragment takePhotoFragment;

    public ChangeCameraClick(TakePhotoFragment_ViewBinding binding, TakePhotoFragment takePhotoFragment) {
        this.binding = binding;
        this.takePhotoFragment = takePhotoFragment;
    }

    @Override
    public void doClick(View v) {
        // A double tap that lands before the first click is handled yields one changeCamera call,
        // not two.
        takePhotoFragment.changeCamera(v);
    }
}
