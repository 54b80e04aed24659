/*
 * A ButterKnife debounced click listener that passes the tapped view to the personal info
 * fragment's cancelSelectBirthday, which can then tell the two birthday controls apart.
 */
package app.scan.detect.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.scan.detect.PersonalInfoFragment;
import face.master.app.view.activity.scan.detect.PersonalInfoFragment_ViewBinding;

/**
 * Same handler as BirthdayDoneClickListener; cancelSelectBirthday receives the clicked
 * view, the only difference between them.
 */
public class BirthdayBackClickListener extends DebouncingOnClickListener {
    public final PersonalInfoFragment_ViewBinding binding;
    public final PersonalInfoFragment fragment;

    public BirthdayBackClickListener(PersonalInfoFragment_ViewBinding binding, PersonalInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * DebouncingOnClickListener calls doClick only if no debounced click has already fired before
     * the main thread runs its posted reset; later taps in that window are dropped.
     */
    @Override
    public void doClick(View v) {
        fragment.cancelSelectBirthday(v);
    }
}
