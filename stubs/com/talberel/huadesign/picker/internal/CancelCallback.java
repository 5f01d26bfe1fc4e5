/*
 * Stands in for the maker's UI kit picker listener CancelCallback
 * (com.talberel.huadesign.picker.internal): told of a time picker's cancel button.
 */
package com.talberel.huadesign.picker.internal;

public interface CancelCallback {
    void onCancel();
}
