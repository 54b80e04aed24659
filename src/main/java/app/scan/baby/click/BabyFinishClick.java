/*
 * Debounced click listener that forwards the clicked view to BabyInfoFragment.selectFinish, the
 * same target BabyCloseClick uses.
 */
package app.scan.baby.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.scan.baby.BabyInfoFragment;
import face.master.app.view.activity.scan.baby.BabyInfoFragment_ViewBinding;

public class BabyFinishClick extends DebouncingOnClickListener {

    public final BabyInfoFragment_ViewBinding binding;
    public final BabyInfoFragment babyFragment;

    /**
     * Both references are stored without a null check, so a null fragment fails only when a click
     * arrives, not here.
     */
    public BabyFinishClick(BabyInfoFragment_ViewBinding binding, BabyInfoFragment babyFragment) {
        this.binding = binding;
        this.babyFragment = babyFragment;
    }

    @Override
    public void doClick(View v) {
        babyFragment.selectFinish(v);
    }
}
