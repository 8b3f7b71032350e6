/*
 * Builds a DatePicker preset from a dashed date string.
 */
package app.core.navigation.picker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.DatePicker;

public class DatePickerHelper {

    /**
     * A birthday picker that starts at the given "yyyy-MM-dd" date.
     */
    public static DatePicker createDatePicker(Activity activity, String date) {
        DatePicker picker = new DatePicker(activity);
        // "2001-3-7" splits into 2001, 3 and 7. Fewer than three parts, or parts that are not
        // numbers, throw.
        String[] parts = date.split("-");
        picker.setDefaultValue(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        return picker;
    }
}
