/*
 * Wires GDPRFirstDialog's layout. It fills the two protocol text fields and attaches listener
 * objects to the disagree and agree views, both aimed at onViewClick. unbind undoes all of this.
 */
package face.master.app.view.activity.gdpr;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carton.emoji.aging.camera.R;

import gdpr.listeners.GdprFirstDialogAgreeClickListener;
import gdpr.listeners.GdprFirstDialogDisagreeClickListener;

public class GDPRFirstDialog_ViewBinding implements Unbinder {
    private GDPRFirstDialog target;

    private View viewDisagree;
    private View viewAgree;

    public GDPRFirstDialog_ViewBinding(final GDPRFirstDialog target, View source) {
        this.target = target;

        View view;
        target.mTvProtocol1 = Utils.findRequiredViewAsType(source, R.id.tv_protocol_1,
                "field 'mTvProtocol1'", TextView.class);
        target.mTvProtocol2 = Utils.findRequiredViewAsType(source, R.id.tv_protocol_2,
                "field 'mTvProtocol2'", TextView.class);
        // The disagree view is only a click target, so it gets no field in the dialog; only the
        // view reference is kept, for unbind.
        view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onViewClick'");
        viewDisagree = view;
        view.setOnClickListener(new GdprFirstDialogDisagreeClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClick'");
        viewAgree = view;
        view.setOnClickListener(new GdprFirstDialogAgreeClickListener(this, target));
    }

    /**
     * The target is cleared first, so a second call throws at once instead of touching nulled
     * views. The dialog's fields are then nulled, and the listeners are detached so the views stop
     * referencing this binding and the dialog.
     */
    @Override
    public void unbind() {
        GDPRFirstDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvProtocol1 = null;
        target.mTvProtocol2 = null;

        viewDisagree.setOnClickListener(null);
        viewDisagree = null;
        viewAgree.setOnClickListener(null);
        viewAgree = null;
    }
}
