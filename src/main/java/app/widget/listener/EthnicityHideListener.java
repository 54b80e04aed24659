/*
 * Sets the ethnicity selector to GONE once an animation it listens to finishes, which also removes
 * the selector's space from layout.
 */
package app.widget.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import face.master.app.view.widget.EthnicitySelectLayout;

public class EthnicityHideListener extends AnimatorListenerAdapter {

    public final EthnicitySelectLayout layout;

    public EthnicityHideListener(EthnicitySelectLayout layout) {
        this.layout = layout;
    }

    /**
     * Animator also calls onAnimationEnd after cancel, so a cancelled animation still leaves the
     * layout GONE.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        layout.setVisibility(View.GONE);
    }
}
