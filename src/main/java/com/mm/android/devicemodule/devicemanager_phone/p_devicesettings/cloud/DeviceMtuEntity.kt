/*
 * Carries an MTU change: configJson holds the full network config text, and tableKey picks the
 * table entry whose MTU is replaced.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud

class DeviceMtuEntity {
    var networkConfig: NetworkConfig? = null
    var configJson :String? = null
    class NetworkConfig {
        var table: MtuTable? = null
        class MtuTable {
            var tableKey: String? = null
            var mtuInfo: MtuInfo? = null
            class MtuInfo {
                private val minMtu = -1
                var maxMtu = -1
                var mtu = 0
            }
        }
    }

}
