/*
 * Forwards a debounced tap on the older result fragment to its backClick handler.
 */
package app.scan.older.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.scan.older.OlderResultFragment;
import face.master.app.view.activity.scan.older.OlderResultFragment_ViewBinding;

public class OlderResultBackClickListener extends DebouncingOnClickListener {

    public final OlderResultFragment_ViewBinding binding;
    public final OlderResultFragment fragment;

    public OlderResultBackClickListener(OlderResultFragment_ViewBinding binding, OlderResultFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // Runs only when the shared debounce allows it. The tapped view is not forwarded.
        fragment.backClick();
    }
}
