/*
 * One DDNS service setting of a device: the service type and its display alias, whether it is
 * on (1), the server address, the device's domain, the login, and the update interval.
 */
package com.ralrevel.add_device.data.model

import java.io.Serializable

class SmbDDNSConfigModel : Serializable {
    var type: String? = null
    var alias: String? = null
    var enable: Int = 0
    var address: String? = null
    var domain: String? = null
    var username: String? = null
    var password: String? = null
    var keepTime: Int = 0
}
