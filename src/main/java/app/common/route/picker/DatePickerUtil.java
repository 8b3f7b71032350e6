/*
 * Supplies a start date when none is stored, then builds the picker through DatePickerHelper.
 */
package app.common.route.picker;

import android.app.Activity;
import android.text.TextUtils;

import com.github.gzuliyujiang.wheelpicker.DatePicker;

import app.core.navigation.picker.DatePickerHelper;

public class DatePickerUtil {

    /**
     * A birthday picker that starts at the given "yyyy-M-d" date, or at the callers' default date
     * when none is stored yet.
     */
    public static DatePicker createDatePicker(Activity activity, String birthday) {
        // Only null or empty falls back; any other text must still split into three numbers.
        return DatePickerHelper.createDatePicker(activity, TextUtils.isEmpty(birthday) ? "1998-02-08" : birthday);
    }
}
