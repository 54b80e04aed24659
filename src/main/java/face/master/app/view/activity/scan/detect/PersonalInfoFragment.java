/*
 * Shows a dialog that collects a nickname and a birthday, using a second panel with a date picker.
 * Text edits and birthday choices update the stored values, and the ready button is enabled only
 * when both are set. Whatever values are held when the dialog is dismissed are passed to the
 * callback, and the close button empties them first. Because back presses are consumed, closing
 * normally goes through writeFinish.
 */
package face.master.app.view.activity.scan.detect;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import carton.emoji.aging.camera.R;

import face.master.app.common.base.BaseDialogFragment;

import face.master.app.view.widget.CustomFontTextView;
import face.master.app.view.widget.DatePickerLayout;

public class PersonalInfoFragment extends BaseDialogFragment {

    public ViewGroup mInfoLayout;
    public ViewGroup mBirthdayLayout;
    public EditText mEtNickname;

    public TextView mTvBirthday;
    public FrameLayout mFlReady;
    public DatePickerLayout mDatePickerLayout;

    /**
     * Both values start as null and stay null if the user never enters them. The callback receives
     * them as they are, and TextUtils.isEmpty on the caller's side treats null as empty.
     */
    public String mBirthday;
    public String mNickname;
    public InfoCallback mCallback;

    public static void show(FragmentManager supportFragmentManager, InfoCallback callback) {
        PersonalInfoFragment fragment = new PersonalInfoFragment();
        // The callback is assigned before showDialog, so it is already in place when the dialog
        // closes.
        fragment.mCallback = callback;
        fragment.showDialog(supportFragmentManager, "PersonalInfoFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_info;
    }

    @Override
    public boolean onBackPressed() {
        // Returning true makes back presses do nothing here, so the user must use the ready or
        // close button.
        return true;
    }

    @Override
    public void onSetupViews() {
        mEtNickname.setTypeface(CustomFontTextView.FontLoader.getTypefaceForStyle(0));
        // Running this here disables ready from the start, because both values are still null.
        updateReadyState();
    }

    // The ready button is enabled only once both nickname and birthday are set.
    public final void updateReadyState() {
        mFlReady.setEnabled(!TextUtils.isEmpty(mNickname) && !TextUtils.isEmpty(mBirthday));
    }

    public void onTextChanged(CharSequence s) {
        mNickname = s.toString();
        updateReadyState();
    }

    /**
     * Both the back button and the done button on the birthday panel call this. Only done copies
     * the picker's date, and both return to the info panel.
     */
    public void cancelSelectBirthday(View view) {
        if (view.getId() == R.id.fl_birthday_done) {
            mBirthday = mDatePickerLayout.getDate();
            mTvBirthday.setText(mBirthday);
            // The birthday text is drawn in this dark grey once a real date replaces the
            // placeholder.
            mTvBirthday.setTextColor(0xFF4A4A4A);
        }
        mInfoLayout.setVisibility(View.VISIBLE);
        mBirthdayLayout.setVisibility(View.GONE);
        updateReadyState();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mCallback != null) {
            // The callback receives the values as they stand at dismissal. For example, after
            // close both are "", and DetectActivity treats that as a cancel.
            mCallback.onInfoSubmitted(mNickname, mBirthday);
        }
    }

    public void showBirthdayPage() {
        mInfoLayout.setVisibility(View.GONE);
        mBirthdayLayout.setVisibility(View.VISIBLE);
    }

    // Closing clears the input so the callback reports it as cancelled.
    public void writeFinish(View view) {
        // Both ready and close call this. Only the close id clears the input before dismissing.
        if (view.getId() == R.id.iv_close) {
            mBirthday = "";
            mNickname = "";
        }
        dismissAllowingStateLoss();
    }

    interface InfoCallback {
        void onInfoSubmitted(String nickname, String birthday);
    }
}
