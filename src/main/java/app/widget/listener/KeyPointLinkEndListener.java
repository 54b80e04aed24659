/*
 * Runs an action 250 ms after the key-point link view's animation ends, queued on the view.
 */
package app.widget.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import face.master.app.view.widget.KeyPointLinkView;

public class KeyPointLinkEndListener extends AnimatorListenerAdapter {

    public final Runnable endAction;
    public final KeyPointLinkView view;

    public KeyPointLinkEndListener(KeyPointLinkView view, Runnable endAction) {
        this.view = view;
        this.endAction = endAction;
    }

    /**
     * The action is posted through the view rather than run here, so it executes after this
     * callback returns.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        view.postDelayed(endAction, 250);
    }
}
