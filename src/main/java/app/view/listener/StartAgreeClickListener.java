package app.view.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.StartActivity;
import face.master.app.view.activity.StartActivity_ViewBinding;

/**
 * Forwards clicks to {@link StartActivity#onClick(View)}.
 */
public class StartAgreeClickListener extends DebouncingOnClickListener {

    public final StartActivity_ViewBinding binding;
    public final StartActivity activity;

    public StartAgreeClickListener(StartActivity_ViewBinding binding, StartActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Same target as the enter-app and check listeners, so behaviour depends entirely on which view
     * StartActivity.onClick receives.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
