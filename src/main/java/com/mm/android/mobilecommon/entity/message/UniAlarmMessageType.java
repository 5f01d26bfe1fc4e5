/*
 * Alarm message types, named as the "msgType" values of alarm messages.
 */
package com.mm.android.mobilecommon.entity.message;

public enum UniAlarmMessageType {
    videoMotion, mobileDetect, human, callBellEvent, callEvent, callNoAnswered,
    electricity, magnetomerAlarm, videoBlind, alarmPIR, transfer_AccessControl_VTO, upgradeSuccess,
    upgradeFail, accessUpgradeSuccess, accessUpgradeFail, whiteLightOff, whiteLightOn, sirenOn,
    sirenOff, searchLightOn, searchLightOff, vocAbnormal, alkElec, litElec;

}
