/*
 * Flips the round analysis view's mirrored flag each time the animation it listens to repeats.
 */
package app.widget.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import face.master.app.view.widget.ImageAnalyzeRoundView;

public class ImageRoundRepeatListener extends AnimatorListenerAdapter {

    public final ImageAnalyzeRoundView view;

    public ImageRoundRepeatListener(ImageAnalyzeRoundView view) {
        this.view = view;
    }

    /**
     * Called once per repeat, so an odd number of repeats leaves mirrored opposite to its starting
     * value.
     */
    @Override
    public void onAnimationRepeat(Animator animator) {
        // Flip the view's state on every animation cycle
        view.mirrored = !view.mirrored;
    }
}
