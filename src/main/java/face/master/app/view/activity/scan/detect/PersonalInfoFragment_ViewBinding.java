/*
 * Connects PersonalInfoFragment to its layout. The constructor finds each required view by id,
 * stores it on the fragment, and attaches one text watcher plus five click listeners. Each
 * listener is built with this binding and the fragment. The binding keeps every view it attached a
 * listener to, and the watcher instance itself, so that unbind can detach exactly those objects
 * and then clear the fragment's fields. A second unbind throws.
 */
package face.master.app.view.activity.scan.detect;

import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import carton.emoji.aging.camera.R;

import butterknife.internal.Utils;

import face.master.app.view.widget.DatePickerLayout;

import app.scan.detect.listener.BirthdayPageClickListener;
import app.scan.detect.listener.NicknameTextWatcher;
import app.scan.detect.listener.BirthdayBackClickListener;
import app.scan.detect.listener.BirthdayDoneClickListener;
import app.scan.detect.listener.PersonalInfoCloseClickListener;
import app.scan.detect.listener.PersonalInfoWriteFinishClickListener;

public class PersonalInfoFragment_ViewBinding implements Unbinder {
    public PersonalInfoFragment target;

    public View viewNickname;

    /**
     * The same watcher instance is needed at unbind, because a listener is only removed when the
     * instance passed matches the one added.
     */
    public TextWatcher nicknameTextWatcher;

    public View viewBirthday;

    public View viewReady;

    public View viewBirthdayBack;

    public View viewBirthdayDone;

    public View viewClose;

    public PersonalInfoFragment_ViewBinding(final PersonalInfoFragment target, View source) {
        this.target = target;

        target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'mInfoLayout'", ViewGroup.class);
        target.mBirthdayLayout = Utils.findRequiredViewAsType(source, R.id.layout_birthday, "field 'mBirthdayLayout'", ViewGroup.class);
        View view;
        // The description names both the field and the method, and it appears in the error thrown
        // if et_nickname is missing.
        view = Utils.findRequiredView(source, R.id.et_nickname, "field 'mEtNickname' and method 'onTextChanged'");
        target.mEtNickname = Utils.castView(view, R.id.et_nickname, "field 'mEtNickname'", EditText.class);
        viewNickname = view;
        nicknameTextWatcher = new NicknameTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(nicknameTextWatcher);
        view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday' and method 'showBirthdayPage'");
        target.mTvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
        viewBirthday = view;
        view.setOnClickListener(new BirthdayPageClickListener(this, target));
        // According to the description strings, both fl_ready here and iv_close below are routed
        // to writeFinish, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.fl_ready, "field 'mFlReady' and method 'writeFinish'");
        target.mFlReady = Utils.castView(view, R.id.fl_ready, "field 'mFlReady'", FrameLayout.class);
        viewReady = view;
        view.setOnClickListener(new PersonalInfoWriteFinishClickListener(this, target));
        // The date picker gets no listener. Its value is read later by cancelSelectBirthday
        // through getDate().
        target.mDatePickerLayout = Utils.findRequiredViewAsType(source, R.id.ll_date_picker, "field 'mDatePickerLayout'", DatePickerLayout.class);
        // According to the description strings, iv_birthday_back and fl_birthday_done share
        // cancelSelectBirthday, and only the done id saves the date.
        view = Utils.findRequiredView(source, R.id.iv_birthday_back, "method 'cancelSelectBirthday'");
        viewBirthdayBack = view;
        view.setOnClickListener(new BirthdayBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.fl_birthday_done, "method 'cancelSelectBirthday'");
        viewBirthdayDone = view;
        view.setOnClickListener(new BirthdayDoneClickListener(this, target));
        // The close view is not stored on the fragment. Only this binding keeps it, so its
        // listener can be removed.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'writeFinish'");
        viewClose = view;
        view.setOnClickListener(new PersonalInfoCloseClickListener(this, target));
    }

    @Override
    public void unbind() {
        PersonalInfoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the other steps makes a repeated call fail through the null
        // check.
        this.target = null;

        target.mInfoLayout = null;
        target.mBirthdayLayout = null;
        target.mEtNickname = null;
        target.mTvBirthday = null;
        target.mFlReady = null;
        target.mDatePickerLayout = null;

        ((TextView) viewNickname).removeTextChangedListener(nicknameTextWatcher);
        nicknameTextWatcher = null;
        viewNickname = null;
        // Each click view loses its listener before its reference is dropped, so the views no
        // longer point back to the fragment.
        viewBirthday.setOnClickListener(null);
        viewBirthday = null;
        viewReady.setOnClickListener(null);
        viewReady = null;
        viewBirthdayBack.setOnClickListener(null);
        viewBirthdayBack = null;
        viewBirthdayDone.setOnClickListener(null);
        viewBirthdayDone = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
