/*
 * Debounced click listener that triggers the back action on TakePhotoFragment.
 */
package app.scan.photo.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.scan.base.TakePhotoFragment;
import face.master.app.view.activity.scan.base.TakePhotoFragment_ViewBinding;

public class BackClick extends DebouncingOnClickListener {

    public final TakePhotoFragment_ViewBinding binding;
    public final TakePhotoFragment takePhotoFragment;

    public BackClick(TakePhotoFragment_ViewBinding binding, TakePhotoFragment takePhotoFragment) {
        this.binding = binding;
        this.takePhotoFragment = takePhotoFragment;
    }

    @Override
    public void doClick(View v) {
        // The clicked view is dropped and onBackClick takes no arguments, so the fragment cannot
        // tell which bound view was tapped.
        takePhotoFragment.onBackClick();
    }
}
