/*
 * A search for nearby devices ended without finding the device in time.
 */
package com.ralrevel.add_device.sdk

class NearbySearchTimeOutException : Exception("nearby device search timed out")
