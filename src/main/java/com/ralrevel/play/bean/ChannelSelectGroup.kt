/*
 * One section of the channel picker: its id and name, its rows, whether all its rows are picked
 * and whether it is unfolded, the kind of grouping, and the tag its section is registered under.
 */
package com.ralrevel.play.bean

class ChannelSelectGroup(
    val groupId: String,
    val groupName: String,
    var isChecked: Boolean,
    val data: List<ChannelSelectItem>,
    var isExpand: Boolean,
    val groupType: ChannelSelectGroupType,
    var tag: String? = null
)
