/*
 * Forwards a debounced tap to the ethnicity selector's onCloseSelect method, which takes no
 * argument.
 */
package app.widget.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.widget.EthnicitySelectLayout;
import face.master.app.view.widget.EthnicitySelectLayout_ViewBinding;

public class EthnicityCloseClickListener extends DebouncingOnClickListener {

    public final EthnicitySelectLayout_ViewBinding binding;
    public final EthnicitySelectLayout layout;

    public EthnicityCloseClickListener(EthnicitySelectLayout_ViewBinding binding, EthnicitySelectLayout layout) {
        this.binding = binding;
        this.layout = layout;
    }

    /**
     * Unlike the option listeners, no cast is needed here, so this listener works on a view of any
     * type.
     */
    @Override
    public void doClick(View view) {
        layout.onCloseSelect();
    }
}
