/*
 * Raised when a cloud call of the add-device flow answers without success; carries the code or
 * message the cloud gave.
 */
package com.ralrevel.add_device.data

class DeviceAddException(val code: String?) : Exception(code)
