package app.setting.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.setting.RateDialogFragment;
import face.master.app.view.activity.setting.RateDialogFragment_ViewBinding;

/**
 * Second close control for the rate dialog; the shared debounce stops it firing together with
 * RateSendFeedbackClickListener.
 */
public class RatePopCloseClickListener extends DebouncingOnClickListener {
    public final RateDialogFragment_ViewBinding binding;
    public final RateDialogFragment fragment;

    public RatePopCloseClickListener(RateDialogFragment_ViewBinding binding, RateDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClose(v);
    }
}
