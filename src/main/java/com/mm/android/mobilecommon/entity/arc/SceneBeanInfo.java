package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;
import java.util.List;

public class SceneBeanInfo implements Serializable {
    private String name;
    private TimeInfo timeInfo;
    private List<OperationItem> operationList;
    private List<AreaInfosItem> areaInfos;
    private List<DetectorInfosItem> detectorInfos;
    private List<DestinationInfosItem> destinationInfos;
    private String sceneId;
    private boolean enable;
    private int type;

    public String getName() {
        return name;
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

    public static class TimeInfo implements Serializable {
        private int repeatDay;
        private String time;

        public int getRepeatDay() {
            return repeatDay;
        }

        public String getTime() {
            return time;
        }
    }
}
