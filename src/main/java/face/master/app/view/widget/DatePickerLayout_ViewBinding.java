/*
 * Binds DatePickerLayout's three WheelPicker fields to children of the source by id, and adds no
 * listeners. The constructor throws if any of the three ids is missing or is not a WheelPicker.
 * unbind nulls the fields and target. A second unbind call throws because target is already null,
 * so each binding can be unbound only once.
 */
package face.master.app.view.widget;

import android.view.View;

import butterknife.Unbinder;

import carton.emoji.aging.camera.R;

import com.aigestudio.wheelpicker.WheelPicker;

import butterknife.internal.Utils;

public class DatePickerLayout_ViewBinding implements Unbinder {
    public DatePickerLayout target;

    /**
     * The target's onFinishInflate styles and fills these fields right after this constructor
     * returns, so all three must be set here.
     */
    public DatePickerLayout_ViewBinding(DatePickerLayout target, View source) {
        this.target = target;

        target.mYearPicker = Utils.findRequiredViewAsType(source, R.id.wheel_pick_year, "field 'mYearPicker'", WheelPicker.class);
        target.mMonthPicker = Utils.findRequiredViewAsType(source, R.id.wheel_pick_month, "field 'mMonthPicker'", WheelPicker.class);
        target.mDayPicker = Utils.findRequiredViewAsType(source, R.id.wheel_pick_day, "field 'mDayPicker'", WheelPicker.class);
    }

    @Override
    public void unbind() {
        DatePickerLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a later call fail on the null check above.
        this.target = null;

        target.mYearPicker = null;
        target.mMonthPicker = null;
        target.mDayPicker = null;
    }
}
