/*
 * Debounced click listener that opens the ethnicity layout on BabyInfoFragment and hands it the
 * clicked view as a TextView.
 */
package app.scan.baby.click;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import face.master.app.view.activity.scan.baby.BabyInfoFragment;
import face.master.app.view.activity.scan.baby.BabyInfoFragment_ViewBinding;

public class BabyEthnicityClick extends DebouncingOnClickListener {

    public final BabyInfoFragment_ViewBinding binding;
    public final BabyInfoFragment babyFragment;

    public BabyEthnicityClick(BabyInfoFragment_ViewBinding binding, BabyInfoFragment babyFragment) {
        this.binding = binding;
        this.babyFragment = babyFragment;
    }

    @Override
    public void doClick(View v) {
        // Utils.castParam casts v to TextView and, if it is not one, throws IllegalStateException
        // naming doClick and showEthnicityLayout, so this listener must be bound to a TextView.
        babyFragment.showEthnicityLayout(Utils.castParam(v, "doClick", 0, "showEthnicityLayout", 0, TextView.class));
    }
}
