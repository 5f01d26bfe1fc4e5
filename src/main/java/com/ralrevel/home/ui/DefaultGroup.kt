/*
 * Holds one shared GroupEntity built at first use, with id "-1", a name from a string resource and
 * 0 as its third argument; every call returns that same object.
 */
package com.ralrevel.home.ui

import app.resources2.StringResourceIds
import com.ralrevel.bean.GroupEntity
import utils.DimenUtils

@get:JvmName("defaultGroupValue")
internal val defaultGroup = GroupEntity(
    "-1",
    DimenUtils.getString(
        StringResourceIds.device_mudule_dvice_filter_all_type
    ),
    0,
)

internal fun getDefaultGroup(): GroupEntity = defaultGroup
