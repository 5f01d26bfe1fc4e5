/*
 * Mode codes as strings; code7 and code1 are public, while code17 is private to the companion.
 */
package device.constants

/**
 * Mode code constants.
 */
class ModeCode {

    companion object ModeCodeAccessor {
        /**
         * Mode code 17
         */
        private val code17: String = "17"

        /**
         * Mode code 7
         */
        val code7: String = "7"

        /**
         * Mode code 1
         */
        val code1: String = "1"

        /** Unit type of the door channels of a multi-door station. */
        fun getDoorUnitType(): String = code17

        /** Unit type of the intercom channels of a door station. */
        fun getInterphoneUnitType(): String = code1
    }

}
