package device.constants

/**
 * Priority constants.
 */
object Priority2 {
    /**
     * Minimum priority level
     */
    const val MIN_PRIORITY: Int = 1

    /**
     * Medium priority level
     */
    const val MEDIUM_PRIORITY: Int = 2

    /**
     * Maximum priority level
     */
    private const val MAX_PRIORITY: Int = 3
}
