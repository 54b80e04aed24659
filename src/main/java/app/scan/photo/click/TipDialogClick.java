/*
 * Debounced click listener that calls TakePhotoFragment.showTipDialog.
 */
package app.scan.photo.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.scan.base.TakePhotoFragment;
import face.master.app.view.activity.scan.base.TakePhotoFragment_ViewBinding;

public class TipDialogClick extends DebouncingOnClickListener {

    public final TakePhotoFragment_ViewBinding binding;
    public final TakePhotoFragment takePhotoFragment;

    public TipDialogClick(TakePhotoFragment_ViewBinding binding, TakePhotoFragment takePhotoFragment) {
        this.binding = binding;
        this.takePhotoFragment = takePhotoFragment;
    }

    @Override
    public void doClick(View v) {
        // The clicked view is dropped; debouncing keeps a quick double tap from calling
        // showTipDialog twice.
        takePhotoFragment.showTipDialog();
    }
}
