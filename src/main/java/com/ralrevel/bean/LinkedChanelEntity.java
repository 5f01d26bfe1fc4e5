/*
 * One channel an NVR has linked, as the NVR's channel list reports it: the channel slots, the
 * link state ("Connected", "Connecting", "Unconnect"), whether the camera is joined over the
 * NVR's WiFi (connectMode "1"), and the linked camera's own description in DeviceInfo. Plain
 * public fields, named as the device protocol names them.
 */
package com.ralrevel.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LinkedChanelEntity implements Serializable {

    public String Type;
    public int Channel;
    public int UniqueChannel;
    public boolean Enable;
    public String sn;
    public String connectionState;
    public String connectMode;
    public String errorMessage;
    public DeviceInfoInfo DeviceInfo = new DeviceInfoInfo();

    public boolean isConnected() {
        return "Connected".equalsIgnoreCase(connectionState);
    }

    public boolean isWifiConnect() {
        return "1".equals(connectMode);
    }

    @Override
    public String toString() {
        return "LinkedChanelEntity{UniqueChannel=" + UniqueChannel + ", Channel=" + Channel + ", sn=" + sn
                + ", Enable=" + Enable + ", connectionState=" + connectionState + "}";
    }

    public static class DeviceInfoInfo implements Serializable {
        public boolean Enable;
        public String Address;
        public String Name;
        public boolean PoE;
        public int Port;
        public String UserName;
        public String Mac;
        public String DeviceType;
        public List<VideoInput> VideoInputs = new ArrayList<>();
    }

    public static class VideoInput implements Serializable {
        public String Name;
    }
}
