/*
 * On/off flags held as the strings "1" and "0".
 */
package device.constants

/**
 * On/off state constants.
 */
class OnOffState {
    companion object OnOffStateAccessor {

        val onValue: String = "1"

        val offValue: String = "0"
    }

}
