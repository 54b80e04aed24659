/*
 * Forwards a debounced tap to the blurring view's onGetResultClick handler.
 */
package app.widget.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.widget.BlurringView;
import face.master.app.view.widget.BlurringView_ViewBinding;

public class BlurringResultClickListener extends DebouncingOnClickListener {

    public final BlurringView view;
    public final BlurringView_ViewBinding binding;

    public BlurringResultClickListener(BlurringView_ViewBinding binding, BlurringView view) {
        this.binding = binding;
        this.view = view;
    }

    /**
     * The tapped view is ignored; the BlurringView passed to the constructor always receives the
     * call.
     */
    @Override
    public void doClick(View clickedView) {
        view.onGetResultClick();
    }
}
