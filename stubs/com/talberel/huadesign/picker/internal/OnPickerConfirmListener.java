/*
 * Stands in for the maker's UI kit picker listener OnPickerConfirmListener
 * (com.talberel.huadesign.picker.internal): told of a wheel picker's confirm button, with the
 * index chosen on each wheel.
 */
package com.talberel.huadesign.picker.internal;

import java.util.List;

public interface OnPickerConfirmListener {
    void onConfirm(List<Integer> selectedIndices);
}
