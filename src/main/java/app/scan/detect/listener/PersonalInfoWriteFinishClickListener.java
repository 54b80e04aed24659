package app.scan.detect.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Shares writeFinish with the submit listener; both pass the clicked view, the only input that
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
