/*
 * Holds the resource ids for the home screen's pop-up menu and bottom bars as parallel arrays,
 * plus maps that pick one set per tab index from 0 to 3. For a given index, titleIdsByTab and
 * softkeyIdsByTab return arrays of equal length whose positions pair a title with its softkey
 * drawable. typesByTab and jsonFilesByTab are looked up by the same index.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home

import app.resources2.DrawableRes2 as LayoutDrawables
import app.layoutids.LayoutIds
import com.ralrevel.add_device.StringResourceIds

object ResourceIds {

    /**
     * Position i pairs with normalIconIds[i] and highlightIconIds[i], the _n and _h variants of
     * the same icon; menuTitleIdList holds the same four ids in the same order.
     */
    @JvmField
    val menuTitleIds = intArrayOf(
        StringResourceIds.subscribe_device,
        StringResourceIds.device_type_door_access,
        StringResourceIds.home_menu_door,
        StringResourceIds.home_menu_alarm
    )

    @JvmField
    val normalIconIds = intArrayOf(
        LayoutDrawables.common_pop_device_n,
        LayoutDrawables.common_pop_access_n,
        LayoutDrawables.common_pop_visual_n,
        LayoutDrawables.common_pop_alert_n
    )

    /**
     * Must keep the same length and order as normalIconIds so that a highlighted icon replaces its
     * normal counterpart.
     */
    @JvmField
    val highlightIconIds = intArrayOf(
        LayoutDrawables.common_pop_device_h,
        LayoutDrawables.common_pop_access_h,
        LayoutDrawables.common_pop_visual_h,
        LayoutDrawables.common_pop_alert_h
    )

    @JvmField
    val menuTitleIdList = intArrayOf(
        StringResourceIds.subscribe_device,
        StringResourceIds.device_type_door_access,
        StringResourceIds.home_menu_door,
        StringResourceIds.home_menu_alarm
    )

    private val bottomBarTitleIds = intArrayOf(
        StringResourceIds.bottom_bar_index,
        StringResourceIds.update_event_event,
        StringResourceIds.bottom_bar_me
    )

    private val softkeyIds = intArrayOf(
        LayoutDrawables.common_softkey_device,
        LayoutDrawables.common_softkey_message,
        LayoutDrawables.common_softkey_me
    )

    /**
     * Same order as bottomBarTitleIds and softkeyIds, so each tab at index 0 has one JSON file.
     */
    private val tabJsonFiles = arrayOf(
        "tab_home.json",
        "tab_message.json",
        "tab_me.json"
    )

    private val doorAccessBarIds = intArrayOf(
        StringResourceIds.device_type_door_access,
        StringResourceIds.bottom_bar_message
    )

    private val softkeyAccessIds = intArrayOf(
        LayoutDrawables.common_softkey_access,
        LayoutDrawables.common_softkey_message
    )

    @JvmField
    val tabTypes = intArrayOf(17, 20, 23)

    private val recordBarIds = intArrayOf(
        StringResourceIds.drawer_layout_visual,
        StringResourceIds.bottom_bar_record,
        StringResourceIds.bottom_bar_message
    )

    private val softkeyVisualIds = intArrayOf(
        LayoutDrawables.common_softkey_visual,
        LayoutDrawables.common_softkey_record,
        LayoutDrawables.common_softkey_message
    )

    @JvmField
    val pageTypes = intArrayOf(12, 19, 15, 5, 6, 24)

    private val alarmMenuIds = intArrayOf(
        StringResourceIds.home_menu_alarm,
        StringResourceIds.bottom_bar_message
    )

    private val softkeyAlarmIds = intArrayOf(
        LayoutDrawables.common_softkey_alarm,
        LayoutDrawables.common_softkey_message
    )

    @JvmField
    val defaultTypes = intArrayOf(11)

    @JvmField
    val titleIdsByTab = mapOf(
        0 to bottomBarTitleIds,
        1 to doorAccessBarIds,
        2 to recordBarIds,
        3 to alarmMenuIds
    )

    @JvmField
    val softkeyIdsByTab = mapOf(
        0 to softkeyIds,
        1 to softkeyAccessIds,
        2 to softkeyVisualIds,
        3 to softkeyAlarmIds
    )

    /**
     * Index 0 maps to null rather than to an array, so callers must handle a null value for that
     * tab as well as for keys that are not present.
     */
    @JvmField
    val typesByTab = mapOf(
        0 to null,
        1 to tabTypes,
        2 to pageTypes,
        3 to defaultTypes
    )

    /**
     * Only index 0 has an entry; get on 1, 2 or 3 returns null.
     */
    @JvmField
    val jsonFilesByTab = mapOf(
        0 to tabJsonFiles
    )
}
