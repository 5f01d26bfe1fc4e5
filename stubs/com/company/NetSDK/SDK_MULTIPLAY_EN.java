/*
 * Stand-in for the device network SDK's multi-play switch (com.company.NetSDK, system info 257).
 */
package com.company.NetSDK;

import java.io.Serializable;

public class SDK_MULTIPLAY_EN implements Serializable {
    public int nEnable;
}
