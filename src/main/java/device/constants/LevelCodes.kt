package device.constants

/**
 * Level constants.
 */
object LevelCodes {

    /**
     * Level value 1
     */
    const val LEVEL_ONE: Int = 1

    /**
     * Level value 8
     */
    const val LEVEL_EIGHT: Int = 8

    /**
     * Level value 10
     */
    private const val LEVEL_TEN: Int = 10

    /**
     * Level value 13
     */
    private const val LEVEL_THIRTEEN: Int = 13

    /**
     * Level value 11
     */
    private const val LEVEL_ELEVEN: Int = 11

    /**
     * Level value 21
     */
    const val LEVEL_TWENTY_ONE: Int = 21
}
