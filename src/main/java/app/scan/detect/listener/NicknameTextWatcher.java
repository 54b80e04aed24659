/*
 * Text watcher that hands each change in its field to the personal info fragment. Only the
 * during-change callback forwards anything; the before and after callbacks are empty.
 */
package app.scan.detect.listener;

import android.text.Editable;
import android.text.TextWatcher;

import face.master.app.view.activity.scan.detect.PersonalInfoFragment;
import face.master.app.view.activity.scan.detect.PersonalInfoFragment_ViewBinding;

public class NicknameTextWatcher implements TextWatcher {
    public final PersonalInfoFragment_ViewBinding binding;
    public final PersonalInfoFragment fragment;

    public NicknameTextWatcher(PersonalInfoFragment_ViewBinding binding, PersonalInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the whole current text, not just the edited span. After typing "n" into "An", the
        // fragment receives "Ann". The start, before and count values are dropped.
        fragment.onTextChanged(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
