package device.constants

/**
 * Event type codes.
 */
object EventTypeCodes {

    /**
     * Event type code 1
     */
    const val TYPE_ONE: Int = 1

    /**
     * Event type code 2
     */
    const val TYPE_TWO: Int = 2

    /**
     * Event type code 3
     */
    private const val TYPE_THREE: Int = 3

    /**
     * Event type code 5
     */
    private const val TYPE_FIVE: Int = 5

    /**
     * Event type code 6
     */
    const val TYPE_SIX: Int = 6

    /**
     * Event type code 9
     */
    private const val TYPE_NINE: Int = 9

    /**
     * Event type code 10
     */
    const val TYPE_TEN: Int = 10

    /**
     * Event type code 12
     */
    private const val TYPE_TWELVE: Int = 12

    /**
     * Event type code 14
     */
    private const val TYPE_FOURTEEN: Int = 14

    /**
     * Event type code 21
     */
    private const val TYPE_TWENTY_ONE: Int = 21

    /**
     * Event type code 32
     */
    const val TYPE_THIRTY_TWO: Int = 32

    /**
     * Event type code 33
     */
    private const val TYPE_THIRTY_THREE: Int = 33

    /**
     * Event type code 34
     */
    private const val TYPE_THIRTY_FOUR: Int = 34

    /**
     * Event type code 35
     */
    private const val TYPE_THIRTY_FIVE: Int = 35

    /**
     * Event type code 36
     */
    const val TYPE_THIRTY_SIX: Int = 36

    /**
     * Event type code 40
     */
    private const val TYPE_FORTY: Int = 40

    /**
     * Event type code 37
     */
    private const val TYPE_THIRTY_SEVEN: Int = 37

    /**
     * Event type code 38
     */
    private const val TYPE_THIRTY_EIGHT: Int = 38

    /**
     * Event type code 39
     */
    private const val TYPE_THIRTY_NINE: Int = 39

    /**
     * Event type code 41
     */
    private const val TYPE_FORTY_ONE: Int = 41
}
