/*
 * Forwards a debounced tap to the personal info fragment's writeFinish, passing the tapped view
 * along.
 */
package app.scan.detect.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.scan.detect.PersonalInfoFragment;
import face.master.app.view.activity.scan.detect.PersonalInfoFragment_ViewBinding;

public class PersonalInfoCloseClickListener extends DebouncingOnClickListener {
    public final PersonalInfoFragment_ViewBinding binding;
    public final PersonalInfoFragment fragment;

    public PersonalInfoCloseClickListener(PersonalInfoFragment_ViewBinding binding, PersonalInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // Unlike the birthday listener, this one passes v through, so writeFinish receives the
        // actual control that was tapped.
        fragment.writeFinish(v);
    }
}
