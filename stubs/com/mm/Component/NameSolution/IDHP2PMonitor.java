/*
 * Stand-in for the name-resolution component's P2P monitor (com.mm.Component.NameSolution): the
 * callbacks the app implements for a finished P2P link and for a device's connection policy. The
 * stand-in component makes no P2P link, so they are never called.
 */
package com.mm.Component.NameSolution;

public interface IDHP2PMonitor {
    void onP2PFinish(String deviceId, String domainId, int p2pServiceType, String infoJson, int resultCode, int errorCode,
                     int taskId, long costTime, long totalTime);

    void onGetPolicy(String deviceSn, int policy);
}
