package device.constants

/**
 * Module name constants.
 */
object ModuleName {

    /**
     * Real module name
     */
    const val REAL_MODULE = "Real"

    /**
     * Call talk module name
     */
    const val CALL_TALK_MODULE = "CallTalk"

    /**
     * Talk module name
     */
    private const val TALK_MODULE = "Talk"

    /**
     * PTZ (Pan-Tilt-Zoom) module name
     */
    private const val PTZ_MODULE = "Ptz"

    /**
     * Upgrade module name
     */
    private const val UPGRADE_MODULE = "Upgrade"

    /**
     * Format module name
     */
    private const val FORMAT_MODULE = "Format"

    /**
     * Capture module name
     */
    private const val CAPTURE_MODULE = "Capture"

    /**
     * Record replay module name
     */
    private const val RECORD_REPLAY_MODULE = "RecordReplay"

    /**
     * Alarm module name
     */
    private const val ALARM_MODULE = "Alarm"

    /**
     * Config module name
     */
    private const val CONFIG_MODULE = "Config"

    /**
     * Video control module name
     */
    const val VIDEO_CONTROL_MODULE = "videoControl"
}
