/*
 * Output of CommonConfigServer.getNewDevConfig: the config structure the caller passes in, which
 * the read fills.
 */
package com.mm.android.mobilecommon.mm.params;

public class OUT_GetNewDevConfig {
    public Object outData;
}
