/*
 * Stands in for the maker's UI kit picker listener OnPickerCancelListener
 * (com.talberel.huadesign.picker.internal): told of a picker sheet's cancel button.
 */
package com.talberel.huadesign.picker.internal;

public interface OnPickerCancelListener {
    void onCancel();
}
