/*
 * Attaches the disagree and agree listener objects for GDPRSecondDialog, both aimed at
 * onViewClick. The dialog has no bound fields, so unbind only clears the target and detaches the
 * two listeners.
 */
package face.master.app.view.activity.gdpr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carton.emoji.aging.camera.R;

import gdpr.listeners.GdprSecondDialogAgreeClickListener;
import gdpr.listeners.GdprSecondDialogDisagreeClickListener;

public class GDPRSecondDialog_ViewBinding implements Unbinder {
    private GDPRSecondDialog target;

    private View viewDisagree;
    private View viewAgree;

    public GDPRSecondDialog_ViewBinding(final GDPRSecondDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onViewClick'");
        viewDisagree = view;
        view.setOnClickListener(new GdprSecondDialogDisagreeClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClick'");
        viewAgree = view;
        view.setOnClickListener(new GdprSecondDialogAgreeClickListener(this, target));
    }

    /**
     * Clearing the target first makes a repeated unbind throw. Detaching the listeners drops the
     * views' links to the binding and the dialog.
     */
    @Override
    public void unbind() {
        GDPRSecondDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewDisagree.setOnClickListener(null);
        viewDisagree = null;
        viewAgree.setOnClickListener(null);
        viewAgree = null;
    }
}
