/*
 * Stand-in for the device network SDK's answer to a file download from the device
 * (com.company.NetSDK); the app reads nothing from it (the file is saved where the request says).
 */
package com.company.NetSDK;

public class NET_OUT_DOWNLOAD_REMOTE_FILE {
}
