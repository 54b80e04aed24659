/*
 * Passes a debounced tap on the bottom tab layout's home control to its onHomeClick method.
 */
package app.widget.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.widget.BottomTabLayout;
import face.master.app.view.widget.BottomTabLayout_ViewBinding;

public class BottomTabHomeClickListener extends DebouncingOnClickListener {

    public final BottomTabLayout_ViewBinding binding;
    public final BottomTabLayout layout;

    public BottomTabHomeClickListener(BottomTabLayout_ViewBinding binding, BottomTabLayout layout) {
        this.binding = binding;
        this.layout = layout;
    }

    /**
     * Both references are final, so one listener stays tied to a single layout for its whole life.
     */
    @Override
    public void doClick(View view) {
        layout.onHomeClick();
    }
}
