/*
 * Holds the enable and working flags of one entry alongside name, protocol, innerPort and
 * serviceType strings. Every field has a getter, and all except protocol also have a setter, so
 * protocol stays null unless deserialization or reflection fills it.
 */
package com.mm.android.mobilecommon.entity.wifi;

import java.io.Serializable;

public class UPnPConfig implements Serializable {
    private boolean enable;
    private String name;
    private String protocol;
    private boolean working;
    /**
     * innerPort is kept as text, so callers that need a number must parse it themselves.
     */
    private String innerPort;
    private String serviceType;

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProtocol() {
        return protocol;
    }

    public boolean getWorking() {
        return working;
    }

    public void setWorking(boolean working) {
        this.working = working;
    }

    public String getInnerPort() {
        return innerPort;
    }

    public void setInnerPort(String innerPort) {
        this.innerPort = innerPort;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
