/*
 * String names for arm modes, one disarm and four armed variants, read through the ArmModeAccessor
 * companion.
 */
package device.constants

/**
 * Arm mode constants.
 */
class ArmMode {

    /**
     * Values are case-sensitive strings, and disarmMode is "DisArm" with a capital A.
     */
    companion object ArmModeAccessor {
        /**
         * Outdoor arm mode
         */
        val outdoorMode: String = "Outdoor"

        /**
         * At-home arm mode
         */
        val atHomeMode: String = "AtHome"

        /**
         * Sleeping arm mode
         */
        val sleepingMode: String = "Sleeping"

        /**
         * Custom arm mode
         */
        val customMode: String = "Custom"

        /**
         * Disarm mode
         */
        val disarmMode: String = "DisArm"
    }
}
