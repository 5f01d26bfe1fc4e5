/*
 * Listener a caller hands to the device-add flow for the result of adding a device.
 */
package app.loading

interface DeviceAddResultListener
