/*
 * Forwards a debounced tap to the comic filter fragment's get-result handler, using the fragment
 * passed in at construction.
 */
package app.scan.comic.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.scan.comic.ComicFilterFragment;
import face.master.app.view.activity.scan.comic.ComicFilterFragment_ViewBinding;

public class ComicGetResultClickListener extends DebouncingOnClickListener {
    public final ComicFilterFragment_ViewBinding binding;
    public final ComicFilterFragment fragment;

    public ComicGetResultClickListener(ComicFilterFragment_ViewBinding binding, ComicFilterFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // The tapped view is not passed on. Every view bound to this listener triggers the same
        // onGetResultClick call.
        fragment.onGetResultClick();
    }
}
