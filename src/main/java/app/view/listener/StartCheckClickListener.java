/*
 * A debounced click handler for the start screen that passes the clicked view to
 * StartActivity.onClick, which then decides by view what to do. The butterknife base class
 * suppresses repeat clicks that come in quick succession.
 */
package app.view.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.StartActivity;
import face.master.app.view.activity.StartActivity_ViewBinding;

/**
 * Forwards clicks to {@link StartActivity#onClick(View)}.
 */
public class StartCheckClickListener extends DebouncingOnClickListener {
    public final StartActivity_ViewBinding binding;
    public final StartActivity activity;

    public StartCheckClickListener(StartActivity_ViewBinding binding, StartActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
