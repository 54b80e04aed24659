/*
 * Debounced click listener that calls CameraTipFragment.closeClick.
 */
package app.scan.photo.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.scan.base.CameraTipFragment;
import face.master.app.view.activity.scan.base.CameraTipFragment_ViewBinding;

public class CloseClick extends DebouncingOnClickListener {
    public final CameraTipFragment_ViewBinding binding;
    public final CameraTipFragment cameraTipFragment;

    public CloseClick(CameraTipFragment_ViewBinding binding, CameraTipFragment cameraTipFragment) {
        this.binding = binding;
        this.cameraTipFragment = cameraTipFragment;
    }

    @Override
    public void doClick(View v) {
        // The clicked view is not passed on, so every view bound to this listener produces the
        // same close action.
        cameraTipFragment.closeClick();
    }
}
