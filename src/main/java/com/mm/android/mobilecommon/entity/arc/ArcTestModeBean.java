/*
 * Records which part a test mode applies to: its partSN, name, type and model, plus a camera
 * status and a control flag. Only partSN and name have getters. The control mode, type, model and
 * camera status can be set but are reachable only through serialization or reflection.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class ArcTestModeBean implements Serializable {
    private boolean controlMode;
    private String partSN;
    private String partName;
    private String partType;
    private String partModel;
    private int cameraStatus;

    public void setControlMode(boolean controlMode) {
        this.controlMode = controlMode;
    }

    public String getPartSN() {
        return partSN;
    }

    public void setPartSN(String partSN) {
        this.partSN = partSN;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }

    public void setPartModel(String partModel) {
        this.partModel = partModel;
    }

    public void setCameraStatus(int cameraStatus) {
        this.cameraStatus = cameraStatus;
    }
}
