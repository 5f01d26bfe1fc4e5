/*
 * Holds a wired network configuration: a DHCP flag, an address, a mask, a gateway, a DNS server
 * list and a physical address. Every field except the physical address is read-write, and the DNS
 * list is stored and returned by reference.
 */
package com.mm.android.mobilecommon.entity.arc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ArcWiredNetWorkBean implements Serializable {
    /**
     * Gson reads and writes this field under the JSON key dhcpEnable instead of its Java name
     * isDhcpEnable, which matches the isDhcpEnable and setDhcpEnable accessor pair.
     */
    @SerializedName("dhcpEnable")
    private boolean isDhcpEnable;
    private String ipAddress;
    private String subnetMask;
    private String defaultGateway;
    private List<String> dnsServers;
    private String physicalAddress;

    public boolean isDhcpEnable() {
        return isDhcpEnable;
    }

    public void setDhcpEnable(boolean isDhcpEnable) {
        this.isDhcpEnable = isDhcpEnable;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getSubnetMask() {
        return subnetMask;
    }

    public void setSubnetMask(String subnetMask) {
        this.subnetMask = subnetMask;
    }

    public String getDefaultGateway() {
        return defaultGateway;
    }

    public void setDefaultGateway(String defaultGateway) {
        this.defaultGateway = defaultGateway;
    }

    public List<String> getDnsServers() {
        return dnsServers;
    }

    public void setDnsServers(List<String> dnsServers) {
        this.dnsServers = dnsServers;
    }

    public String getPhysicalAddress() {
        return physicalAddress;
    }
}
