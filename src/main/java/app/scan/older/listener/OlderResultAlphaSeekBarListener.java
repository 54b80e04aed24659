/*
 * Seek bar listener that turns the bar's progress into the opacity of the older result fragment's
 * result image. It holds no binding and reaches the image through the fragment's public mIvResult
 * field.
 */
package app.scan.older.listener;

import android.widget.SeekBar;

import face.master.app.view.activity.scan.older.OlderResultFragment;

public class OlderResultAlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final OlderResultFragment fragment;

    public OlderResultAlphaSeekBarListener(OlderResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The float cast must happen before the division. Progress 50 gives 0.5f, whereas integer
        // division would give 0 for every value below 100. fromUser is ignored, so changes made in
        // code also update the alpha.
        fragment.mIvResult.setAlpha((float) progress / 100);

    }

    /**
     * Touch start and stop need no handling because every progress step already applies the alpha.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
