/*
 * String keys that name device features; the private keys can be used only inside this object.
 */
package device.constants

/**
 * Device feature keys.
 */
object FeatureKeys {

    const val PLAYBACK_BY_FILENAME = "PlaybackByFilename"

    const val AUDIO_TALK_V1 = "AudioTalkV1"

    private const val WORK_MODE_V1 = "WORKMV1"

    const val DORMANT_LOCATION = "DormantLocation"

    const val TCM = "TCM"

    const val RECORD_TYPE_QUERY = "RecordTypeQuery"

    /**
     * The value is spelled differently from the constant name, so any key comparison must use this
     * exact string.
     */
    const val RECORD_MULTI_EVENT_QUERY = "RecordMutiEventQuery"

    const val HARMONY_OS = "HarmonyOS"

    private const val DC = "DC"

    const val SIM_CA = "SIMCA"

    const val SIM_V1 = "SIMV1"

    const val SIM_SS = "SIMSS"

    const val SSIM = "SSIM"

    const val ESF = "ESF"

    const val ESB5 = "ESB5"

    const val CLOUD_EVENT_FILTER = "CloudEventFilter"

    const val AUDIO_ENCODE_OFF = "AudioEncodeOff"
}
