package device.constants

/**
 * Zoom level constants.
 */
object ZoomLevel {

    /**
     * 1.0x zoom level
     */
    const val DEFAULT_ZOOM: Double = 1.0

    /**
     * 2x zoom level
     */
    private const val ZOOM_X2: Double = 2.0

    /**
     * 4x zoom level
     */
    private const val ZOOM_X4: Double = 4.0

    /**
     * 0.25x zoom level
     */
    private const val ZOOM_QUARTER: Double = 0.25

    /**
     * 0.5x zoom level
     */
    private const val ZOOM_HALF: Double = 0.5
}
