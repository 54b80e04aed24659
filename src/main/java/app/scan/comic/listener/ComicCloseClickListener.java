/*
 * Forwards a debounced tap to the comic filter fragment's close handler. The binding is stored
 * next to the fragment, but doClick reads only the fragment.
 */
package app.scan.comic.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.scan.comic.ComicFilterFragment;
import face.master.app.view.activity.scan.comic.ComicFilterFragment_ViewBinding;

public class ComicCloseClickListener extends DebouncingOnClickListener {
    public final ComicFilterFragment_ViewBinding binding;
    public final ComicFilterFragment fragment;

    public ComicCloseClickListener(ComicFilterFragment_ViewBinding binding, ComicFilterFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // The library calls this only when its shared debounce lets the click through, so a rapid
        // repeat tap does not reach onCloseClick.
        fragment.onCloseClick();
    }
}
