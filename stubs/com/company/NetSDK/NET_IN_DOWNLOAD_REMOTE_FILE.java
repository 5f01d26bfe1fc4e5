/*
 * Stand-in for the device network SDK's request that downloads a file from the device
 * (com.company.NetSDK): the file's path on the device and the local path to save it to.
 */
package com.company.NetSDK;

public class NET_IN_DOWNLOAD_REMOTE_FILE {
    public String pszFileName;
    public String pszFileDst;
}
