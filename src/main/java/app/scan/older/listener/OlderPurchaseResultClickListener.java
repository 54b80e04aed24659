/*
 * Forwards a debounced tap on the older purchase fragment to its getResultClick handler.
 */
package app.scan.older.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.scan.older.OlderPurchaseFragment;
import face.master.app.view.activity.scan.older.OlderPurchaseFragment_ViewBinding;

public class OlderPurchaseResultClickListener extends DebouncingOnClickListener {
    public final OlderPurchaseFragment_ViewBinding binding;
    public final OlderPurchaseFragment fragment;

    public OlderPurchaseResultClickListener(OlderPurchaseFragment_ViewBinding binding, OlderPurchaseFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // No view is passed, so getResultClick gets the same call whichever bound control was
        // tapped.
        fragment.getResultClick();
    }
}
