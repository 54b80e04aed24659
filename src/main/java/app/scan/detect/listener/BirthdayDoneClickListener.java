/*
 * A debounced click listener that calls the personal info fragment's cancelSelectBirthday with the
 * view that was tapped.
 */
package app.scan.detect.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.scan.detect.PersonalInfoFragment;
import face.master.app.view.activity.scan.detect.PersonalInfoFragment_ViewBinding;

/**
 * Mirrors BirthdayBackClickListener for a second view; both end in cancelSelectBirthday with the
 * tapped view.
 */
public class BirthdayDoneClickListener extends DebouncingOnClickListener {
    public final PersonalInfoFragment_ViewBinding binding;
    public final PersonalInfoFragment fragment;

    public BirthdayDoneClickListener(PersonalInfoFragment_ViewBinding binding, PersonalInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * ButterKnife's shared debounce flag lets only the first tap through until the main thread
     * posts its reset, so the back listener cannot fire in that window.
     */
    @Override
    public void doClick(View v) {
        fragment.cancelSelectBirthday(v);
    }
}
