/*
 * A ButterKnife debounced click listener that passes the tapped view to PrivacyActivity's
 * showPrivacyDetail.
 */
package app.setting.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.setting.PrivacyActivity;
import face.master.app.view.activity.setting.PrivacyActivity_ViewBinding;

/**
 * Same target as PrivacyWeUseClickListener; only the view passed to showPrivacyDetail differs
 * between them.
 */
public class PrivacyGoogleUseClickListener extends DebouncingOnClickListener {
    public final PrivacyActivity_ViewBinding binding;
    public final PrivacyActivity activity;

    public PrivacyGoogleUseClickListener(PrivacyActivity_ViewBinding binding, PrivacyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Runs only when the shared debounce flag is set; it is cleared on a tap and set again when
     * the main thread runs its posted reset.
     */
    @Override
    public void doClick(View v) {
        activity.showPrivacyDetail(v);
    }
}
