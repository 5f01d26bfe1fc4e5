/*
 * Stand-in for the name-resolution component (com.mm.Component.NameSolution.NameSolution, a native
 * library in the original), which finds how to reach a device (P2P, relay) by region. The stand-in
 * reaches no device, so the relay region and policy settings change nothing.
 */
package com.mm.Component.NameSolution;

public class NameSolution {
    private static final NameSolution INSTANCE = new NameSolution();

    public static NameSolution instance() {
        return INSTANCE;
    }

    public void setTcpRelayInfo(String strategy, String region) {
    }

    public void resetAllPolicy() {
    }
}
