/*
 * Forwards a debounced tap to the comic filter fragment's save handler. The fragment field is
 * final, so one listener serves a single fragment instance.
 */
package app.scan.comic.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.scan.comic.ComicFilterFragment;
import face.master.app.view.activity.scan.comic.ComicFilterFragment_ViewBinding;

public class ComicSaveClickListener extends DebouncingOnClickListener {
    public final ComicFilterFragment_ViewBinding binding;
    public final ComicFilterFragment fragment;

    public ComicSaveClickListener(ComicFilterFragment_ViewBinding binding, ComicFilterFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // onSaveClick takes no arguments, so the clicked view is dropped here.
        fragment.onSaveClick();
    }
}
