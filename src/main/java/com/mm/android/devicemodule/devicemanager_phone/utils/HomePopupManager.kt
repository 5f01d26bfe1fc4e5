/*
 * Builds the item lists for the home screen's popup menus: a per-device action menu, an add-device
 * menu, a detail menu and a sort menu. Each builder is stateless: it resolves labels and icons
 * from the given Context and returns a fresh list in display order. Device menu entries carry
 * click lambdas that hand the fragment and device to ChannelEntityFactory. Add-device entries
 * route through launchFeature, mostly after a login check. Detail and sort entries carry only an
 * integer, so the caller must map that number to an action itself.
 */
package com.mm.android.devicemodule.devicemanager_phone.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.db.Device.MaintenanceStatus
import com.mm.android.mobilecommon.entity.multipleChannelSupport
import session.AppManager2

object HomePopupManager {

    /**
     * Entries appear in the order added, while each carries its own integer (detail 0, share 1,
     * deposit 2, alarm 3, top 4, export 5, door record 6, borrowing 7), so list position and that
     * number differ. The first value from AlarmEventMapper.resolve gates the share entry and the
     * second gates deposit. Only the detail entry is unconditional.
     */
    @JvmStatic
    fun buildDeviceMenu(
        fragment: Any,
        context: Context,
        position: Int,
        entity: Device?,
        isImouLC: Boolean
    ): List<PopupMenuItem> {
        val (detail, share) = AlarmEventMapper.resolve(entity, isImouLC)

        // od is a local copy of the second resolved flag, so the id check below can switch deposit
        // off without changing share.
        var od = share
        // Cloud devices (id from 1000000 upwards) never offer the deposit entry
        if (entity != null && entity.id!! >= 1000000) {
            od = false
        }

        // Only picks which detail icon is shown; the detail action itself is the same either way.
        val hasUpgrade = DeviceIconUtils.needsUpgrade(entity)
        // Export appears only for a device with no cloudDevice record, e.g. a device added by IP
        // rather than through a cloud account.
        val notCloud = entity != null && entity.cloudDevice == null

        val menu = mutableListOf<PopupMenuItem>()

        // Detail
        menu.add(
            PopupMenuItem(
                context.getString(com.ralrevel.add_device.StringResourceIds.device_detail),
                ContextCompat.getDrawable(
                    context,
                    if (hasUpgrade) app.resources2.DrawableRes2.set_list_details_upgrade_n else app.resources2.DrawableRes2.set_list_details_n
                ),
                0
            ) { ChannelEntityFactory.openDetail(fragment, entity, isImouLC) }
        )

        // Export
        if (notCloud) {
            menu.add(
                PopupMenuItem(
                    context.getString(com.ralrevel.add_device.StringResourceIds.my_module_device_export),
                    ContextCompat.getDrawable(context, app.resources2.DrawableRes2.set_list_device_export_n),
                    5
                ) { ChannelEntityFactory.exportDevice(fragment, entity) }
            )
        }

        // Share
        if (detail) {
            menu.add(
                PopupMenuItem(
                    context.getString(com.ralrevel.add_device.StringResourceIds.home_module_device_share),
                    ContextCompat.getDrawable(context, app.resources2.DrawableRes2.set_list_deviceshare_n),
                    1
                ) { ChannelEntityFactory.shareDevice(fragment, entity) }
            )
        }

        // Deposit or borrowing
        val isLendOut = entity != null && entity.maintenanceStatus == MaintenanceStatus.LendOut.value

        // Borrowing and deposit never both appear. A lent-out device gets borrowing details unless
        // its cloud record has isShared == 1. In that case it falls through to the deposit branch,
        // which still needs od to be true.
        if (isLendOut && (entity?.cloudDevice == null || entity.cloudDevice.isShared != 1)) {
            menu.add(
                PopupMenuItem(
                    context.getString(com.ralrevel.add_device.StringResourceIds.Device_Borrowing_Details),
                    ContextCompat.getDrawable(context, app.resources2.DrawableRes2.icon_setting_borrowing),
                    7
                ) { ChannelEntityFactory.showBorrowingDetails(fragment, entity) }
            )
        } else if (od) {
            // Entrusted, UnderReview and Rejected switch the label to deposit details. Any other
            // status keeps the plain deposit label, and both open the same showDeposit action.
            val isDepositDetail = (entity != null && entity.maintenanceStatus == MaintenanceStatus.Entrusted.value) ||
                    (entity != null && entity.maintenanceStatus == MaintenanceStatus.UnderReview.value) ||
                    (entity != null && entity.maintenanceStatus == MaintenanceStatus.Rejected.value)
            menu.add(
                PopupMenuItem(
                    context.getString(
                        if (isDepositDetail)// 委托详情
                            com.ralrevel.add_device.StringResourceIds.home_module_device_deposit_details else com.ralrevel.add_device.StringResourceIds.home_module_device_deposit
                    ),  // 委托
                    ContextCompat.getDrawable(context, app.resources2.DrawableRes2.set_list_batchhosting_n_1),
                    2
                ) { ChannelEntityFactory.showDeposit(fragment, entity) }
            )
        }

        // Alarm security service
        if (!(entity == null || entity.id!! < 1000000 || entity.cloudDevice == null ||
                    entity.cloudDevice.isShared == 1 || entity.cloudDevice.deviceType != 11)
        ) {
            // Added only when every excluding test fails: the device exists, its id is 1000000 or
            // more, it has a cloud record with isShared other than 1, and that record's deviceType
            // is 11. Unlike the other entries, this lambda does not receive the fragment.
            menu.add(
                PopupMenuItem(
                    context.getString(com.ralrevel.add_device.StringResourceIds.Alarm_Security_Service),
                    ContextCompat.getDrawable(context, app.resources2.DrawableRes2.set_list_alarm_operation_n),
                    3
                ) { ChannelEntityFactory.showAlarmSecurity(entity) }
            )
        }

        // Open door record
        if (entity != null && entity.id!! >= 1000000 && entity.cloudDevice != null) {
            // Either the cloud record's own DoorOpenRecord ability or multipleChannelSupport on
            // the device is enough to show the entry.
            if (entity.cloudDevice.hasAbility("DoorOpenRecord") ||
                entity.multipleChannelSupport(
                    "DoorOpenRecord"
                )
            ) {
                menu.add(
                    PopupMenuItem(
                        context.getString(com.ralrevel.add_device.StringResourceIds.device_function_open_door_record),
                        ContextCompat.getDrawable(context, app.resources2.DrawableRes2.set_list_opendoor_n),
                        6
                    ) { ChannelEntityFactory.openDoorRecord(fragment, entity) }
                )
            }
        }

        // Top
        if (position > 0) {
            // Only offered when position is above zero, so the item at index 0 never gets a top
            // entry.
            menu.add(
                PopupMenuItem(
                    context.getString(com.ralrevel.add_device.StringResourceIds.device_top),
                    ContextCompat.getDrawable(context, app.resources2.DrawableRes2.set_list_top_n),
                    4
                ) { }
            )
        }

        return menu
    }

    /**
     * Forwards the integer code unchanged as the add way of the device-add provider, so each
     * add-device entry differs only in the code it passes.
     */
    private fun launchFeature(
        context: Context,
        type: Int
    ) {
        AppManager2.getActivityProvider().showToast(context, type)
    }

    /**
     * Every entry runs its action only when tapped, not while the list is built. The account check
     * for cloud import is different: it runs once at build time, so the menu reflects login state
     * at that moment.
     */
    fun buildAddDeviceMenu(context: Context): List<ActionMenuItem> {
        val menu = mutableListOf<ActionMenuItem>()

        // QR Scan
        menu.add(
            ActionMenuItem(
                context.getString(com.ralrevel.add_device.StringResourceIds.device_module_device_scan_qr),
                ContextCompat.getDrawable(context, app.resources2.DrawableRes2.smb_icon_homepage_scan_24_n)
            ) {
                // checkAndShowLoginDialog wraps the launch, so the feature opens only through that
                // helper's callback.
                checkAndShowLoginDialog(context) { launchFeature(context, 100) }
            }
        )

        // Manual add
        menu.add(
            ActionMenuItem(
                context.getString(com.ralrevel.add_device.StringResourceIds.add_device_manual),
                ContextCompat.getDrawable(context, app.resources2.DrawableRes2.smb_icon_homepage_manual_24_n)
            ) {
                checkAndShowLoginDialog(context) { launchFeature(context, 106) }
            }
        )

        // IP/domain
        menu.add(
            ActionMenuItem(
                context.getString(com.ralrevel.add_device.StringResourceIds.ip_domian),
                ContextCompat.getDrawable(context, app.resources2.DrawableRes2.smb_icon_homepage_ip_24_n)
            ) {
                // Unlike scan, manual add and LAN search, IP/domain launches directly with no
                // login check.
                launchFeature(context, 101)
            }
        )

        // Lan search
        menu.add(
            ActionMenuItem(
                context.getString(com.ralrevel.add_device.StringResourceIds.online_search),
                ContextCompat.getDrawable(context, app.resources2.DrawableRes2.smb_icon_homepage_lan_24_n)
            ) {
                checkAndShowLoginDialog(context) { launchFeature(context, 102) }
            }
        )

        // Cloud import
        if (AppManager2.account().isCloudLoggedIn || AppManager2.account().isCloudAccount) {
            // Shown when either account flag is true. The launch below is also not wrapped in a
            // login check.
            menu.add(
                ActionMenuItem(
                    context.getString(com.ralrevel.add_device.StringResourceIds.add_device_type_cloud_import),
                    ContextCompat.getDrawable(context, app.resources2.DrawableRes2.set_list_cloud_n)
                ) {
                    launchFeature(context, 103)
                }
            )
        }

        return menu
    }

    /**
     * Returns entries with labels, icons and integers but no actions, so the caller maps 0 detail,
     * 1 rename, 2 top, 3 delete and 4 edit to behaviour. Edit sits second and delete is always
     * last, whatever the numbers say.
     */
    fun buildDetailMenu(context: Context, position: Int): List<DeviceMenuItem> {
        val menu = mutableListOf<DeviceMenuItem>()

        // Detail
        menu.add(
            DeviceMenuItem(
                context.getString(com.ralrevel.add_device.StringResourceIds.common_detail),
                ContextCompat.getDrawable(context, app.resources2.DrawableRes2.ic_detail),
                0
            )
        )

        // Edit
        menu.add(
            DeviceMenuItem(
                context.getString(com.ralrevel.add_device.StringResourceIds.edit_collection_point_page_title),
                ContextCompat.getDrawable(context, app.resources2.DrawableRes2.ic_edit),
                4
            )
        )

        // Rename
        menu.add(
            DeviceMenuItem(
                context.getString(com.ralrevel.add_device.StringResourceIds.web_cos_rename),
                ContextCompat.getDrawable(context, app.resources2.DrawableRes2.ic_rename),
                1
            )
        )

        // Top
        if (position > 0) {
            // Same rule as the device menu: the row at position 0 gets no top entry, so the list
            // holds four or five items.
            menu.add(
                DeviceMenuItem(
                    context.getString(com.ralrevel.add_device.StringResourceIds.device_top),
                    ContextCompat.getDrawable(context, app.resources2.DrawableRes2.ic_top),
                    2
                )
            )
        }

        // Delete
        menu.add(
            DeviceMenuItem(
                context.getString(com.ralrevel.add_device.StringResourceIds.common_title_del),
                ContextCompat.getDrawable(context, app.resources2.DrawableRes2.ic_delete),
                3
            )
        )

        return menu
    }

    /**
     * Always returns exactly two entries, edit as 0 and sort as 1. Edit reuses the label and icon
     * of buildDetailMenu's edit entry, but its number differs (0 here, 4 there).
     */
    fun buildSortMenu(context: Context): List<SortMenuItem> {
        val menu = mutableListOf<SortMenuItem>()

        menu.add(
            SortMenuItem(
                context.getString(com.ralrevel.add_device.StringResourceIds.edit_collection_point_page_title),
                ContextCompat.getDrawable(context, app.resources2.DrawableRes2.ic_edit),
                0
            )
        )

        menu.add(
            SortMenuItem(
                context.getString(com.ralrevel.add_device.StringResourceIds.sort_text),
                ContextCompat.getDrawable(context, app.resources2.DrawableRes2.ic_sort),
                1
            )
        )

        return menu
    }
}
