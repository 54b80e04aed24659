/*
 * A three-wheel date picker for years 1900 to 2019, months JAN to DEC and days 1 to 31. After
 * binding, onFinishInflate styles the wheels and fills them. The year and month listeners then
 * shrink the day wheel to the selected month's length. getDate turns the three wheel positions
 * back into a padded date string. The year is always 1900 plus the position, the month is the
 * position plus one, and the day is the position plus one.
 */
package face.master.app.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aigestudio.wheelpicker.WheelPicker;

import app.util2.DisplayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DatePickerLayout extends LinearLayout {
    public WheelPicker mYearPicker;
    public WheelPicker mMonthPicker;
    public WheelPicker mDayPicker;

    public final List<String> years = new ArrayList<>();
    /**
     * The list order is the month order: position 0 is JAN and position 11 is DEC.
     */
    public final List<String> months = Arrays.asList("JAN", "FEB", "MAR", "APR", "MAY",
        "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC");
    /**
     * This list always holds 31 entries. Shorter months show subList views of it, and those views
     * are backed by this list.
     */
    public final List<String> days = new ArrayList<>(31);

    public DatePickerLayout(Context context) {
        this(context, null);
    }

    public DatePickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Limits the day list to the length of the given month, leap years included.
    public final void updateDayPicker(int year, int month) {
        // month is 1-based. For example, 2000 is divisible by 400 and gets 29 days, while 1900 is
        // divisible by 100 but not by 400 and gets 28.
        if (month == 2) {
            if (year % 400 == 0 || (year % 4 == 0 && year % 100 != 0)) {
                mDayPicker.setData(days.subList(0, 29));
            } else {
                mDayPicker.setData(days.subList(0, 28));
            }
        } else {
            if (month == 4 || month == 6 || month == 9 || month == 11) {
                mDayPicker.setData(days.subList(0, 30));
            } else {
                // Every other month has 31 days and gets the whole list.
                mDayPicker.setData(days);
            }
        }
    }

    /**
     * Both lists are appended to, so this is meant to run once, from onFinishInflate.
     */
    public final void populatePickers() {
        // set year and day data
        for (int i = 1900; i <= 2019; i++) {
            years.add(i + "");
        }
        for (int i = 1; i <= 31; i++) {
            days.add(i + "");
        }
        mYearPicker.setData(years);
        mMonthPicker.setData(months);
        mDayPicker.setData(days);
        // set default
        mYearPicker.setSelectedItemPosition(100);
        mMonthPicker.setSelectedItemPosition(6);
        mDayPicker.setSelectedItemPosition(14);
        // set listeners
        mYearPicker.setOnItemSelectedListener((picker, data, position) -> {
            updateDayPicker(1900 + position, mMonthPicker.getCurrentItemPosition() + 1);
        });
        mMonthPicker.setOnItemSelectedListener((picker, data, position) -> {
            updateDayPicker(1900 + mYearPicker.getCurrentItemPosition(), position + 1);
        });
    }

    /**
     * Every wheel gets the style 0 font from the shared cache and a 1dp indicator line.
     */
    public final void styleWheelPickers(WheelPicker... wheelPickers) {
        for (WheelPicker wheelPicker : wheelPickers) {
            wheelPicker.setTypeface(CustomFontTextView.FontLoader.getTypefaceForStyle(0));
            wheelPicker.setIndicator(true);
            wheelPicker.setIndicatorColor(0xfff5f5f5);
            wheelPicker.setIndicatorSize(DisplayUtils.dpToPx(1));
        }
    }

    /**
     * For example, positions 100, 6 and 14 give "2000 - 07 - 15". Single-digit months and days get
     * a leading zero, and the separators have spaces around the dash.
     */
    public String getDate() {
        int year = 1900 + mYearPicker.getCurrentItemPosition();
        int month = mMonthPicker.getCurrentItemPosition() + 1;
        int day = mDayPicker.getCurrentItemPosition() + 1;
        StringBuilder dateBuilder = new StringBuilder();
        return dateBuilder.append(year).append(" - ")
            .append(month < 10 ? "0" + month : month)
            .append(" - ")
            .append(day < 10 ? "0" + day : day)
            .toString();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Nothing is inflated here. The pickers are XML children of this layout, so binding can
        // find them as soon as inflation has finished.
        ButterKnife.bind(this);
        styleWheelPickers(mYearPicker, mMonthPicker, mDayPicker);
        populatePickers();
    }
}
