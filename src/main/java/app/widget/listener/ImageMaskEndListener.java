/*
 * Finishes an image-mask animation by making the view fully transparent, then running an optional
 * follow-up action.
 */
package app.widget.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import face.master.app.view.widget.ImageMaskView;

public class ImageMaskEndListener extends AnimatorListenerAdapter {

    public final Runnable endAction;
    public final ImageMaskView view;

    public ImageMaskEndListener(ImageMaskView view, Runnable endAction) {
        this.view = view;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Alpha is set before endAction runs, so the action already sees the hidden view; a null
        // endAction is skipped.
        view.setAlpha(0);
        if (endAction != null) {
            endAction.run();
        }
    }
}
