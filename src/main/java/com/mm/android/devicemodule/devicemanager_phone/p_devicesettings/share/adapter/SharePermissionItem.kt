/*
 * One row of a share-permission list: the permission, its icon, title and description, whether
 * it is selected (shared), whether the user may change it, and whether the sharer holds it. Items
 * travel between screens as JSON (GsonUtils), so every field is plain data.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter

data class SharePermissionItem(
    val permission: PermissionEnum,
    val iconRes: Int,
    val titleRes: Int,
    val descRes: Int,
    private var selected: Boolean = false,
    private var editable: Boolean = true,
    private var enabled: Boolean = false,
    private var expend: Boolean = false
) {
    fun isSelected(): Boolean = selected

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    fun isEditable(): Boolean = editable

    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    fun isEnabled(): Boolean = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setExpend(expend: Boolean) {
        this.expend = expend
    }
}
