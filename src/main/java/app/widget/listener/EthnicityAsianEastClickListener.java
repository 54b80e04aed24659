/*
 * Hands a debounced tap to the ethnicity selector's shared onEthnicityClick handler, passing the
 * tapped view as a TextView.
 */
package app.widget.listener;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import face.master.app.view.widget.EthnicitySelectLayout;
import face.master.app.view.widget.EthnicitySelectLayout_ViewBinding;

public class EthnicityAsianEastClickListener extends DebouncingOnClickListener {

    public final EthnicitySelectLayout_ViewBinding binding;
    public final EthnicitySelectLayout layout;

    public EthnicityAsianEastClickListener(EthnicitySelectLayout_ViewBinding binding, EthnicitySelectLayout layout) {
        this.binding = binding;
        this.layout = layout;
    }

    @Override
    public void doClick(View view) {
        // castParam casts the view to TextView and throws IllegalStateException naming doClick and
        // onEthnicityClick if it is not one, so attach this listener only to TextViews.
        layout.onEthnicityClick(Utils.castParam(view, "doClick", 0, "onEthnicityClick", 0, TextView.class));
    }
}
