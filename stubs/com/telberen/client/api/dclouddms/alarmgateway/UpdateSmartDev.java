/*
 * Stand-in for the cloud SDK request class com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev
 * (no registry serves the SDK).
 * Holds the fields its callers fill and read; build() hands the JSON of data to
 * SaasApiRequest under the method name "dclouddms.alarmgateway.UpdateSmartDev", and the Response maps the
 * reply onto ResponseData with Gson.
 */
package com.telberen.client.api.dclouddms.alarmgateway;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class UpdateSmartDev extends SaasApiRequest {
  public RequestData data = new RequestData();

  @Override
  public boolean build() {
    return buildSaasApi("dclouddms.alarmgateway.UpdateSmartDev", new Gson().toJson(data));
  }

  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class RequestData {
    public String accessoryPassword;
    public String accessoryUserName;
    public java.util.List<String> alarmArmProfile = new java.util.ArrayList<>();
    public boolean alarmDelayEnable;
    public int alarmDisableDelay;
    public int alarmEnableDelay;
    public String alarmTone;
    public String alarmType;
    public String antiMispress;
    public boolean armingWithoutPassword;
    public int blockState;
    public java.util.List<ButtonElement> button = new java.util.ArrayList<>();
    public String bypassMode;
    public boolean cardReaderEnable;
    public boolean chime;
    public ChimeInfo chimeInfo;
    public String devPassword;
    public String devUser;
    public String deviceId;
    public DeviceLinkage deviceLinkage;
    public int electricEnergy;
    public int encryption;
    public int exPowerCheck;
    public java.util.List<ExternalOutputElement> externalOutput = new java.util.ArrayList<>();
    public java.util.List<ExternalSensorElement> externalSensor = new java.util.ArrayList<>();
    public boolean externalSensorEnable;
    public String externalSensorInputType;
    public int externalSensorPeriod;
    public int externalSensorSensitivity;
    public int externalSensorTimes;
    public String externalSensorType;
    public boolean externalWifiEnable;
    public int externalWifiPriority;
    public String inputType;
    public String ledBrightnessLevel;
    public boolean ledEnable;
    public boolean lockLoginEnable;
    public int lockLoginTimes;
    public int lockState;
    public int loginFailLockTime;
    public MicrowaveDetected microwaveDetected;
    public String name;
    public String operationMode;
    public int outputMode;
    public int outputPulseDuration;
    public int outputStatus;
    public boolean overTemperatureAlarmEnable;
    public int overTemperatureAlarmLowerLimit;
    public int overTemperatureAlarmUpperLimit;
    public int relayEnable;
    public int relayIndex;
    public RfhdTest rfhdTest;
    public SensitivityTestParam sensitivityTestParam;
    public String sensorType;
    public int smartDevBeepVolume;
    public boolean smartDevListAlarmLedIndication;
    public boolean smartDevListBeepIndication;
    public int smartDevListDuration;
    public boolean smartDevListExtAlarmEnable;
    public boolean smartDevListLedIndication;
    public java.util.List<Integer> smartDevListRecordChannels = new java.util.ArrayList<>();
    public boolean smartDevListRecordEnable;
    public int smartDevListRssi;
    public int smartDevListSensitivity;
    public boolean smartDevListSosEnable;
    public java.util.List<Integer> smartDevListSubSystems = new java.util.ArrayList<>();
    public int smartDevListVolume;
    public boolean smartDevListVolumeTest;
    public String sn;
    public int snapshotNumber;
    public String snapshotResolutionName;
    public int snapshotTimes;
    public String status;
    public TalkbackInfo talkbackInfo;
    public boolean testEnable;
    public String testFunctionType;
    public int transmission;
    public int triggerAlarmInterval;
    public String wifiInfoPassword;
    public String wifiInfoSid;
    public boolean wifiInfoSyncEnable;
    public int wifiTest;
    public java.util.List<Integer> wirelessDevConfigBellEnable = new java.util.ArrayList<>();
    public boolean wirelessDevConfigFullDayAlarm;

    public static class ExternalSensorElement {
      public String alarmType;
      public java.util.List<Integer> areaNumber = new java.util.ArrayList<>();
      public java.util.List<ArmingInfoElement> armingInfo = new java.util.ArrayList<>();
      public String bypassMode;
      public int channel;
      public boolean chime;
      public String defenceAreaType;
      public DeviceLinkage deviceLinkage;
      public int entryDelay;
      public int exitDelay;
      public boolean externalSensorEnable;
      public String externalSensorInputType;
      public int externalSensorPeriod;
      public int externalSensorSensitivity;
      public java.util.List<Integer> externalSensorSirenLinkage = new java.util.ArrayList<>();
      public int externalSensorTimes;
      public String externalSensorType;
      public KeyswitchInfo keyswitchInfo;
      public String name;
      public java.util.List<Integer> recordChannels = new java.util.ArrayList<>();
      public boolean recordEnable;
      public java.util.List<String> resistance = new java.util.ArrayList<>();
      public int sensitivityTest;
      public int state;
      public String termination;
      public UnionInfo unionInfo;

      public static class KeyswitchInfo {
        public java.util.List<Integer> controlAreaNum = new java.util.ArrayList<>();
        public String controlMode;
        public int controlType;
        public String profile;
      }

      public static class ArmingInfoElement {
        public boolean delayEnable;
        public boolean enable;
        public String type;
      }

      public static class UnionInfo {
        public boolean enable;
        public Info info;

        public static class Info {
          public java.util.List<ArmingInfoElement> armingInfo = new java.util.ArrayList<>();
          public String defenceAreaType;
          public DeviceLinkage deviceLinkage;
          public int entryDelay;
          public int exitDelay;
          public boolean fullDayAlarm;
          public java.util.List<Integer> recordChannels = new java.util.ArrayList<>();
          public boolean recordEnable;
          public java.util.List<Integer> sirenLinkage = new java.util.ArrayList<>();

          public static class ArmingInfoElement {
            public boolean delayEnable;
            public boolean enable;
            public String type;
          }

          public static class DeviceLinkage {
            public int channelId;
            public String deviceId;
          }
        }
      }

      public static class DeviceLinkage {
        public int channelId;
        public String deviceId;
      }
    }

    public static class ExternalOutputElement {
      public java.util.List<Integer> areaNumber = new java.util.ArrayList<>();
      public String bypassMode;
      public int channel;
      public int enable;
      public int mode;
      public String name;
      public String outputType;
      public int pulseDuration;
      public int state;
      public int status;
    }

    public static class ButtonElement {
      public boolean Enable;
      public boolean SirenLinkage;
      public String Type;
      public DeviceLinkage deviceLinkage;
      public java.util.List<Integer> recordChannels = new java.util.ArrayList<>();
      public boolean recordEnable;

      public static class DeviceLinkage {
        public int channelId;
        public String deviceId;
      }
    }

    public static class MicrowaveDetected {
      public int distance;
      public boolean enable;
    }

    public static class RfhdTest {
      public int state;
    }

    public static class ChimeInfo {
      public String currentCustomFileName;
      public String tone;
    }

    public static class DeviceLinkage {
      public int channelId;
      public String deviceId;
    }

    public static class SensitivityTestParam {
      public int window;
    }

    public static class TalkbackInfo {
      public boolean enable;
    }
  }

  public static class Response extends SaasApiResponse {
    public ResponseData data;

    @Override
    public void parseData(JSONObject jsonObject) {
      try {
        data = new Gson().fromJson(jsonObject.toString(), ResponseData.class);
      } catch (JsonParseException e) {
        e.printStackTrace();
      }
    }
  }

  public static class ResponseData {
    public boolean result;
  }
}
