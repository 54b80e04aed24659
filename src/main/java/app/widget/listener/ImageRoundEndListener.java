/*
 * Runs an action 250 ms after the round analysis view's animation ends, using the view's message
 * queue.
 */
package app.widget.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import face.master.app.view.widget.ImageAnalyzeRoundView;

public class ImageRoundEndListener extends AnimatorListenerAdapter {

    public final Runnable endAction;
    public final ImageAnalyzeRoundView view;

    public ImageRoundEndListener(ImageAnalyzeRoundView view, Runnable endAction) {
        this.view = view;
        this.endAction = endAction;
    }

    /**
     * postDelayed runs endAction later on the view's UI thread, not inside this callback.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        view.postDelayed(endAction, 250);
    }
}
