/*
 * Forwards a debounced tap to the personal info fragment so that it shows its birthday page.
 */
package app.scan.detect.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.scan.detect.PersonalInfoFragment;
import face.master.app.view.activity.scan.detect.PersonalInfoFragment_ViewBinding;

public class BirthdayPageClickListener extends DebouncingOnClickListener {
    public final PersonalInfoFragment_ViewBinding binding;
    public final PersonalInfoFragment fragment;

    public BirthdayPageClickListener(PersonalInfoFragment_ViewBinding binding, PersonalInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // The clicked view is not passed on, so any view bound to this listener opens the same
        // page.
        fragment.showBirthdayPage();
    }
}
