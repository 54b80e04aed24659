/*
 * Forwards a debounced tap on the settings activity to sendRefundRequest.
 */
package app.setting.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.setting.SettingActivity;
import face.master.app.view.activity.setting.SettingActivity_ViewBinding;

public class SettingSendRefundClickListener extends DebouncingOnClickListener {
    public final SettingActivity_ViewBinding binding;
    public final SettingActivity activity;

    public SettingSendRefundClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // Called only after the library's debounce check passes, so a quick repeat tap does not
        // send a second request.
        activity.sendRefundRequest();
    }
}
