/*
 * Holds a list of electricity entries, each with a public electric string and type string and no
 * accessors.
 */
package com.mm.android.mobilecommon.entity.solarIpc;

import java.io.Serializable;
import java.util.List;

public class SolarIpcElectricity implements Serializable {
    public List<ElectricityElement> electricities;

    public static class ElectricityElement implements Serializable {
        public String electric;
        public String type;
    }
}
