/*
 * Stand-in for the open-platform proxy server of a long connection
 * (com.lechange.opensdk.api.client): host, port, protocol, keep-alive and access source.
 */
package com.lechange.opensdk.api.client;

public class ProxyServerParameter {
    private String host;
    private int port;
    private String protocol;
    private int keepAlive;
    private String accessSource;

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setKeepAlive(int keepAlive) {
        this.keepAlive = keepAlive;
    }

    public void setAccessSource(String accessSource) {
        this.accessSource = accessSource;
    }
}
