/*
 * Stand-in for the open-platform SDK's log switch (com.lechange.opensdk.api.utils): the level the
 * SDK logs at. The stand-in SDK has nothing to log.
 */
package com.lechange.opensdk.api.utils;

public class BaseLogger {
    public enum LOGLEVEL {
        VERBOSE,
        DEBUG,
        OFF
    }

    private static volatile LOGLEVEL logLevel = LOGLEVEL.OFF;

    public static void setLogLevel(LOGLEVEL level) {
        logLevel = level;
    }
}
