/*
 * Holds the settings of one SIA reporting center for an alarm hub: which center by index, whether
 * it is enabled, protocol and connection type, account, heartbeat, events to report,
 * retransmission limit, verification and periodic test options, an address, and encryption with
 * its key. Every field has a matching getter and setter with no validation, so any combination of
 * values can be stored. Boolean getters use a get prefix rather than is.
 */
package com.mm.android.mobilecommon.entity.alarmbox;

import java.io.Serializable;
import java.util.List;

public class ArcSIAProtocolBean implements Serializable {
    /**
     * An int index chosen by the caller; no bounds are checked.
     */
    private int centerIndex;
    private boolean enable;
    private String protocolType;
    private String account;
    /**
     * Heartbeat value as a plain int with no unit attached here.
     */
    private int heart;
    private String connectType;
    /**
     * Report events are stored by reference as a list of strings, not copied.
     */
    private List<String> reportEvents;
    /**
     * Int deadline with no unit or range enforced by this class.
     */
    private int retransmissionDeadline;
    private boolean eventVerification;
    private boolean periodicTestEnable;
    /**
     * The test period is kept even when periodicTestEnable is false; the two are not tied
     * together.
     */
    private int periodicTestPeriod;
    /**
     * Address parts: ip is a free string and port a plain int, with no format or range check;
     * ipEnable is a separate switch.
     */
    private String ip;
    private int port;
    private boolean ipEnable;
    /**
     * Encryption mode and key are both strings stored and returned exactly as set.
     */
    private String encryption;
    private String key;

    public int getCenterIndex() {
        return centerIndex;
    }

    public void setCenterIndex(int centerIndex) {
        this.centerIndex = centerIndex;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getHeart() {
        return heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public String getConnectType() {
        return connectType;
    }

    public void setConnectType(String connectType) {
        this.connectType = connectType;
    }

    public List<String> getReportEvents() {
        return reportEvents;
    }

    public void setReportEvents(List<String> reportEvents) {
        this.reportEvents = reportEvents;
    }

    public int getRetransmissionDeadline() {
        return retransmissionDeadline;
    }

    public void setRetransmissionDeadline(int retransmissionDeadline) {
        this.retransmissionDeadline = retransmissionDeadline;
    }

    public boolean getEventVerification() {
        return eventVerification;
    }

    public void setEventVerification(boolean eventVerification) {
        this.eventVerification = eventVerification;
    }

    public boolean getPeriodicTestEnable() {
        return periodicTestEnable;
    }

    public void setPeriodicTestEnable(boolean periodicTestEnable) {
        this.periodicTestEnable = periodicTestEnable;
    }

    public int getPeriodicTestPeriod() {
        return periodicTestPeriod;
    }

    public void setPeriodicTestPeriod(int periodicTestPeriod) {
        this.periodicTestPeriod = periodicTestPeriod;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public boolean getIpEnable() {
        return ipEnable;
    }

    public void setIpEnable(boolean ipEnable) {
        this.ipEnable = ipEnable;
    }

    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
