/*
 * Stand-in for the wheel picker library's date listener (AndroidPicker WheelPicker, not served by
 * the registry).
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {

    void onDatePicked(int year, int month, int day);
}
