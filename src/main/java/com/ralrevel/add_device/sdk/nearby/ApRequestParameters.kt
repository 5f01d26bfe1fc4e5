/*
 * Declares no members, so an instance holds no data of its own.
 */
package com.ralrevel.add_device.sdk.nearby

class ApRequestParameters
