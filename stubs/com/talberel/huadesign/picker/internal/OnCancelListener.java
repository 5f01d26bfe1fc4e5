/*
 * Stands in for the maker's UI kit picker listener OnCancelListener
 * (com.talberel.huadesign.picker.internal): told of a picker's cancel button.
 */
package com.talberel.huadesign.picker.internal;

public interface OnCancelListener {
    void onCancel();
}
