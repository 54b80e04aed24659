/*
 * Forwards a debounced tap on the duel result screen to the fragment's done handler.
 */
package app.scan.duel.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.scan.duel.DuelResultFragment;
import face.master.app.view.activity.scan.duel.DuelResultFragment_ViewBinding;

public class DuelDoneClickListener extends DebouncingOnClickListener {
    public final DuelResultFragment_ViewBinding binding;
    public final DuelResultFragment fragment;

    public DuelDoneClickListener(DuelResultFragment_ViewBinding binding, DuelResultFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // Called only after the library's debounce check passes. The view argument is not passed
        // on to done.
        fragment.done();
    }
}
