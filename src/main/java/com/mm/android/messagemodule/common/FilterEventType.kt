/*
 * Message event categories used for filtering, from All through alarm, arming and door-record
 * types.
 */
package com.mm.android.messagemodule.common

enum class FilterEventType {
    All,
    MOTION_PERSON, //人体报警
    MOTION_VEHICLE, //车辆侦测
    IPC_ALARM, //ipc报警
    SMART, //智能侦测
    MOTION, //动检报警
    ARC_ALARM,
    ARC_FAULT,
    ARC_ARMING_DISARMING,
    ARC_OPERATION,
    OPEN_DOOR; /// 开门记录

}
