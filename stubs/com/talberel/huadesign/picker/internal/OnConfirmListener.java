/*
 * Stands in for the maker's UI kit picker listener OnConfirmListener
 * (com.talberel.huadesign.picker.internal): told of a picker's confirm button, either with the
 * chosen indices (wheel pickers) or with the chosen time and week days (time-period pickers). A
 * listener overrides the form its picker reports.
 */
package com.talberel.huadesign.picker.internal;

import java.util.List;

public interface OnConfirmListener {
    default void onConfirm(List<Integer> selectedList) {
    }

    default void onConfirm(String time, List<Integer> selectDay) {
    }
}
