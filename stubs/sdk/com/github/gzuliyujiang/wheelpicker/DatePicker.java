/*
 * Stand-in for the wheel picker library's date picker (AndroidPicker WheelPicker, not served by
 * the registry), over Android's DatePickerDialog. Only the members the app calls; months run 1-12.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.DatePickerDialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;

public class DatePicker {

    private final Activity activity;

    private int year = 2000;

    private int month = 1;

    private int day = 1;

    private OnDatePickedListener onDatePickedListener;

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    public void setDefaultValue(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.onDatePickedListener = listener;
    }

    public void show() {
        new DatePickerDialog(activity, (view, pickedYear, pickedMonth, pickedDay) -> {
            setDefaultValue(pickedYear, pickedMonth + 1, pickedDay);
            if (onDatePickedListener != null) {
                onDatePickedListener.onDatePicked(year, month, day);
            }
        }, year, month - 1, day).show();
    }
}
