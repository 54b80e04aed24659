/*
 * Forwards a debounced tap on the older result fragment to its onRetryClick handler.
 */
package app.scan.older.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.scan.older.OlderResultFragment;
import face.master.app.view.activity.scan.older.OlderResultFragment_ViewBinding;

public class OlderResultRetryClickListener extends DebouncingOnClickListener {

    public final OlderResultFragment_ViewBinding binding;
    public final OlderResultFragment fragment;

    public OlderResultRetryClickListener(OlderResultFragment_ViewBinding binding, OlderResultFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // onRetryClick takes no arguments, so every control bound to this listener triggers the
        // same retry.
        fragment.onRetryClick();
    }
}
