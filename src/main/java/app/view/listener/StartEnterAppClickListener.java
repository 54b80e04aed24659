/*
 * Passes each debounced click straight to StartActivity.onClick, which gets the same view type as
 * the other start-screen listeners and has to tell them apart. The butterknife base class filters
 * out rapid repeat taps.
 */
package app.view.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.StartActivity;
import face.master.app.view.activity.StartActivity_ViewBinding;

/**
 * Forwards clicks to {@link StartActivity#onClick(View)}.
 */
public class StartEnterAppClickListener extends DebouncingOnClickListener {
    public final StartActivity_ViewBinding binding;
    public final StartActivity activity;

    public StartEnterAppClickListener(StartActivity_ViewBinding binding, StartActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
