/*
 * Full definition of one scene: a name, a time setting, the operations to run, and the areas,
 * detectors and destinations it involves, plus an id, an enable flag and a type. The list getters
 * return the live lists, and there are no list setters, so callers build a scene by adding to the
 * lists the getters return.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SceneBeanInfo implements Serializable {
    private String name;
    // a new scene starts with no time and empty lists (the add and modify requests read them all)
    private TimeInfo timeInfo = new TimeInfo();
    private List<OperationItem> operationList = new ArrayList<>();
    private List<AreaInfosItem> areaInfos = new ArrayList<>();
    private List<DetectorInfosItem> detectorInfos = new ArrayList<>();
    private List<DestinationInfosItem> destinationInfos = new ArrayList<>();
    /**
     * sceneId, enable and type have getters only, so they keep null, false and 0 unless a
     * deserialized instance supplies them.
     */
    private String sceneId;
    private boolean enable;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TimeInfo getTimeInfo() {
        return timeInfo;
    }

    public List<OperationItem> getOperationList() {
        return operationList;
    }

    public List<AreaInfosItem> getAreaInfos() {
        return areaInfos;
    }

    public List<DetectorInfosItem> getDetectorInfos() {
        return detectorInfos;
    }

    public List<DestinationInfosItem> getDestinationInfos() {
        return destinationInfos;
    }

    public String getSceneId() {
        return sceneId;
    }

    public boolean getEnable() {
        return enable;
    }

    public int getType() {
        return type;
    }

    /**
     * Only the time string can be set; repeatDay stays 0 unless deserialized.
     */
    public static class TimeInfo implements Serializable {
        private int repeatDay;
        private String time;

        public int getRepeatDay() {
            return repeatDay;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
