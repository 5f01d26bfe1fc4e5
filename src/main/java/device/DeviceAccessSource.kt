/*
 * How a device reached the app (DeviceEntity.accessSource): the cloud is the default (0); LOCAL marks
 * a device added on the phone by its address.
 */
package device

object DeviceAccessSource {
    const val LOCAL = 1
}
