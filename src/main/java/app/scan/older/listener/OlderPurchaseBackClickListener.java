/*
 * Forwards a debounced tap on the older purchase fragment to its backClick handler.
 */
package app.scan.older.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.scan.older.OlderPurchaseFragment;
import face.master.app.view.activity.scan.older.OlderPurchaseFragment_ViewBinding;

public class OlderPurchaseBackClickListener extends DebouncingOnClickListener {
    public final OlderPurchaseFragment_ViewBinding binding;
    public final OlderPurchaseFragment fragment;

    public OlderPurchaseBackClickListener(OlderPurchaseFragment_ViewBinding binding, OlderPurchaseFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // The library's debounce is shared across its listeners. A tap here and a tap on another
        // debounced control run only the first until the main thread re-enables clicks.
        fragment.backClick();
    }
}
