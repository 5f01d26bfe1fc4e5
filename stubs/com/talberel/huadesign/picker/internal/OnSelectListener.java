/*
 * Stands in for the maker's UI kit picker listener OnSelectListener
 * (com.talberel.huadesign.picker.internal): told of a picker sheet's confirm button, with the
 * indices chosen.
 */
package com.talberel.huadesign.picker.internal;

import java.util.List;

public interface OnSelectListener {
    void onSelect(List<Integer> selectItems);
}
