/*
 * Checks on ability strings. A device or channel reports its abilities as one comma-separated
 * string ("PTZ,AudioTalk,MultiFlag"); containsAbility tells whether one name is in it, and each
 * named check below looks for the ability it is named after.
 */
package com.galtedex.core.utils

object AbilityUtils {

    @JvmStatic
    fun containsAbility(abilities: String?, ability: String): Boolean {
        if (abilities.isNullOrBlank()) return false
        return abilities.split(",").any { it.trim().equals(ability, ignoreCase = true) }
    }

    @JvmStatic
    fun isAbilityEmpty(abilities: String?): Boolean = abilities.isNullOrBlank()

    /** Live audio can be heard: the device encodes audio. */
    @JvmStatic
    fun hasAudioAbility(abilities: String?): Boolean =
        containsAbility(abilities, "AudioEncodeControl") || containsAbility(abilities, "AudioEncodeControlV2")

    /** A dual-lens device, whose channels are played as one device. */
    @JvmStatic
    fun isMultiChannel(abilities: String?): Boolean = containsAbility(abilities, "MultiFlag")

    /** A device reached through the user's space (HongDun safe box). */
    @JvmStatic
    fun isSpaceAccessDevice(abilities: String?): Boolean = containsAbility(abilities, "SpaceAccess")

    @JvmStatic
    fun isPreviewDisabled(abilities: String?): Boolean = containsAbility(abilities, "PreviewDisable")

    @JvmStatic
    fun isPlayDisabled(abilities: String?): Boolean = containsAbility(abilities, "PlayDisable")

    @JvmStatic
    fun isEsfAbility(abilities: String?): Boolean = containsAbility(abilities, "ESF")

    @JvmStatic
    fun isSmbAbility(abilities: String?): Boolean = containsAbility(abilities, "SMB")

    /** Alarm messages of the device can be pushed to the phone. */
    @JvmStatic
    fun isAlarmPushAbility(abilities: String?): Boolean = containsAbility(abilities, "AlarmMD")

    /** The user can choose which alarm message types are pushed. */
    @JvmStatic
    fun supportsAlarmMessageType(abilities: String?): Boolean = containsAbility(abilities, "AlarmMessageType")

    /** Turning push off needs a tip first. */
    @JvmStatic
    fun needsPushCloseTip(abilities: String?): Boolean = containsAbility(abilities, "PushCloseTip")

    /** The device takes event subscriptions. */
    @JvmStatic
    fun checkAbility(abilities: String?): Boolean = containsAbility(abilities, "EventSubscribe")
}
