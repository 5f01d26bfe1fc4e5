/*
 * One wired interface (eth0, eth2) of the "Network" config table, under the device's JSON keys.
 */
package com.mm.android.deviceaddbase.bean

import com.google.gson.annotations.SerializedName

data class ARCWiredConfigETHBean(
    @SerializedName("DhcpEnable") var dhcpEnable: Boolean,
    @SerializedName("DnsAutoGet") var dnsAutoGet: Boolean,
    @SerializedName("DefaultGateway") var defaultGateway: String?,
    @SerializedName("DnsServers") var dnsServers: MutableList<String>?,
    @SerializedName("IPAddress") var ipAddress: String?,
    @SerializedName("PhysicalAddress") var physicalAddress: String?,
    @SerializedName("SubnetMask") var subnetMask: String?,
)
