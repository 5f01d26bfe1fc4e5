/*
 * Stands in for the maker's UI kit builder of grid action sheets
 * (com.talberel.huadesign.actionsheet.GridActionSheets): collects the title, the entries and the
 * click listener, and builds the HDGridActionSheet that shows them.
 */
package com.talberel.huadesign.actionsheet

class GridActionSheets private constructor() {
    private var title: String? = null
    private var items: List<GridSheetItem> = emptyList()
    private var onItemClickListener: HDGridActionSheet.OnItemClickListener? = null

    fun setTitle(title: String?): GridActionSheets = apply { this.title = title }

    fun setItems(items: List<GridSheetItem>): GridActionSheets = apply { this.items = items }

    fun setOnItemClickListener(listener: HDGridActionSheet.OnItemClickListener?): GridActionSheets =
        apply { this.onItemClickListener = listener }

    fun build(): HDGridActionSheet = HDGridActionSheet().also {
        it.title = title
        it.items = items
        it.onItemClickListener = onItemClickListener
    }

    companion object {
        fun builder(): GridActionSheets = GridActionSheets()
    }
}
