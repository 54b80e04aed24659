/*
 * Routes a click on a baby info screen view to BabyInfoFragment.selectFinish through ButterKnife's
 * debouncing base class, which drops a click that arrives before the previous one has been
 * handled.
 */
package app.scan.baby.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.scan.baby.BabyInfoFragment;
import face.master.app.view.activity.scan.baby.BabyInfoFragment_ViewBinding;

public class BabyCloseClick extends DebouncingOnClickListener {

    public final BabyInfoFragment_ViewBinding binding;
    public final BabyInfoFragment babyFragment;

    public BabyCloseClick(BabyInfoFragment_ViewBinding binding, BabyInfoFragment babyFragment) {
        this.binding = binding;
        this.babyFragment = babyFragment;
    }

    @Override
    public void doClick(View v) {
        // Passes the clicked view on unchanged; BabyFinishClick calls this same fragment method.
        babyFragment.selectFinish(v);
    }
}
