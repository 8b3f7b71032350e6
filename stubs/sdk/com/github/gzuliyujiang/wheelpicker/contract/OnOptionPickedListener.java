/*
 * Stand-in for the wheel picker library's option listener (AndroidPicker WheelPicker, not served
 * by the registry).
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {

    void onOptionPicked(int position, Object item);
}
