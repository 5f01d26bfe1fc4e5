/*
 * Two int constants; only CURRENT_VALUE (0) is visible outside this object.
 */
package device.constants

object IntValueHolder {

    const val CURRENT_VALUE = 0

    private const val DEFAULT_VALUE = 1
}
