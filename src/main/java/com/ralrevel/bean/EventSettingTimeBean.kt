/*
 * The event filter a message list hands to playback and back: the chosen day, the period within it,
 * the position of the day in the picker and the message being played.
 */
package com.ralrevel.bean

import java.io.Serializable
import java.util.Date

class EventSettingTimeBean(
    var selectDate: Date? = Date(),
    var eventSetStartTime: OneDayTimeBean = OneDayTimeBean(),
    var eventSetEndTime: OneDayTimeBean = OneDayTimeBean(),
    var selectCalendarPosition: Int = 6,
    var currentPlayingMsgId: Long = 0L
) : Serializable
