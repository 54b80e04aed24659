/*
 * Forwards a debounced tap on the about screen's icon to the activity's clickIcon handler.
 */
package app.setting.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.setting.AboutActivity;
import face.master.app.view.activity.setting.AboutActivity_ViewBinding;

public class AboutIconClickListener extends DebouncingOnClickListener {
    public final AboutActivity_ViewBinding binding;
    public final AboutActivity activity;

    public AboutIconClickListener(AboutActivity_ViewBinding binding, AboutActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // Because the library debounces, fast repeated taps reach clickIcon at most once until
        // clicks are re-enabled.
        activity.clickIcon();
    }
}
