/*
 * Stands in for the maker's UI kit grid action sheet entry
 * (com.talberel.huadesign.actionsheet.GridSheetItem): a title and an icon resource.
 */
package com.talberel.huadesign.actionsheet

class GridSheetItem(val title: String, val iconRes: Int)
