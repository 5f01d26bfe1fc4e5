/*
 * Stand-in for the open-platform request base (com.lechange.opensdk.api.client): how a request bean
 * is routed (PaaS token, channel and device, access source, protocol, path prefix) and its place in
 * a long connection (index, priority, keep-alive).
 */
package com.lechange.opensdk.api.client;

public class BaseRequest {
    public String paasAccessToken;
    public String paasChannelId;
    public String paasDeviceId;
    public String accessSource;
    public int protoType;
    public String uriPrefix;
    private int index;
    private int priority;
    private int keepAlive;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getKeepAlive() {
        return keepAlive;
    }

    public void setKeepAlive(int keepAlive) {
        this.keepAlive = keepAlive;
    }
}
