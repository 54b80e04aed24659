package app.scan.detect.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.scan.detect.PersonalInfoFragment;
import face.master.app.view.activity.scan.detect.PersonalInfoFragment_ViewBinding;

/**
 * Shares writeFinish with the close listener; both pass the clicked view, the only input that
 * differs.
 */
public class PersonalInfoWriteFinishClickListener extends DebouncingOnClickListener {
    public final PersonalInfoFragment_ViewBinding binding;
    public final PersonalInfoFragment fragment;

    public PersonalInfoWriteFinishClickListener(PersonalInfoFragment_ViewBinding binding, PersonalInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.writeFinish(v);
    }
}
