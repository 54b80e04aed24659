package app.scan.detect.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.scan.detect.PersonalInfoFragment;
import face.master.app.view.activity.scan.detect.PersonalInfoFragment_ViewBinding;

/**
 * Mirrors CancelBirthdayClickListener for a second view; both end in cancelSelectBirthday with the
 * tapped view.
 */
public class CancelBirthdayPickerClickListener extends DebouncingOnClickListener {
    public final PersonalInfoFragment_ViewBinding binding;
    public final PersonalInfoFragment fragment;

    public CancelBirthdayPickerClickListener(PersonalInfoFragment_ViewBinding binding, PersonalInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.cancelSelectBirthday(v);
    }
}
