package app.setting.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.setting.RateDialogFragment;
import face.master.app.view.activity.setting.RateDialogFragment_ViewBinding;

/**
 * Both rate close listeners call onClose with the tapped view; this one and the pop-close one differ
 * only there.
 */
public class RateSendFeedbackClickListener extends DebouncingOnClickListener {
    public final RateDialogFragment_ViewBinding binding;
    public final RateDialogFragment fragment;

    public RateSendFeedbackClickListener(RateDialogFragment_ViewBinding binding, RateDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClose(v);
    }
}
