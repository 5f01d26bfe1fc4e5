/*
 * Stand-in for the device network SDK's answer of a face-database search (com.company.NetSDK):
 * nRetGroupNum groups in pGroupInfos.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_FIND_GROUP_INFO implements Serializable {
    public int nRetGroupNum;
    public NET_OUT_FIND_GROUP_INFO.GroupInfo[] pGroupInfos = new NET_OUT_FIND_GROUP_INFO.GroupInfo[0];
    /** One face database: its id and name. */
    public static class GroupInfo implements Serializable {
        public byte[] szGroupId = new byte[64];
        public byte[] szGroupName = new byte[128];
    }
}
