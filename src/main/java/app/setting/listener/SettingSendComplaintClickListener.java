/*
 * Forwards a debounced tap on the settings activity to sendComplaint.
 */
package app.setting.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.setting.SettingActivity;
import face.master.app.view.activity.setting.SettingActivity_ViewBinding;

public class SettingSendComplaintClickListener extends DebouncingOnClickListener {
    public final SettingActivity_ViewBinding binding;
    public final SettingActivity activity;

    public SettingSendComplaintClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // sendComplaint takes no arguments, so the tapped view is dropped here.
        activity.sendComplaint();
    }
}
