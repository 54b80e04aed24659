/*
 * Forwards a debounced tap on the duel result screen to the fragment's retry handler. The same
 * fragment type is also the target of the done listener.
 */
package app.scan.duel.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.scan.duel.DuelResultFragment;
import face.master.app.view.activity.scan.duel.DuelResultFragment_ViewBinding;

public class DuelRetryClickListener extends DebouncingOnClickListener {
    public final DuelResultFragment_ViewBinding binding;
    public final DuelResultFragment fragment;

    public DuelRetryClickListener(DuelResultFragment_ViewBinding binding, DuelResultFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // retry takes no arguments, so the tapped view is not passed on.
        fragment.retry();
    }
}
