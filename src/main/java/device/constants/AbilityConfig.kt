/*
 * Ability keys that device and channel entities are asked about (hasAbility).
 */
package device.constants

object AbilityConfig {

    object AbilityKeys {
        /**
         * The camera can be closed for privacy.
         */
        @JvmStatic
        fun closeCamera(): String = "CloseCamera"
    }
}
