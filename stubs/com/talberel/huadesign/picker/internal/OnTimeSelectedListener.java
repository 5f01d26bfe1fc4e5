/*
 * Stands in for the maker's UI kit picker listener OnTimeSelectedListener
 * (com.talberel.huadesign.picker.internal): told of a time picker's confirm button, with the
 * chosen time as text.
 */
package com.talberel.huadesign.picker.internal;

public interface OnTimeSelectedListener {
    void onTimeSelected(String time);
}
