/*
 * Public-field record of one network interface: IP address, gateway, DNS list, physical address,
 * name, DHCP flag and subnet mask.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;
import java.util.List;

public class DeviceNetworkInfo implements Serializable {
    public String iPAddress;
    public String defaultGateway;
    public List<String> dnsServers;
    public String physicalAddress;
    public String name;
    public boolean dhcpEnable;
    public String subnetMask;
}
