/*
 * Fetches the full details of a bound device by its bindId. build() serialises the single-field
 * RequestData with Gson for buildSaasApi, and the Response maps the reply into ResponseData, which
 * pairs a CardInfo with a result list of device records. Each ResultElement nests channel, ap,
 * SIM, status and permission data, plus a Caps tree of capability flags. Every nested object and
 * list is pre-built, so a reply lacking a key leaves an empty value instead of null. Gson matches
 * keys to field names exactly, including the capitalised Caps names.
 */
package com.telberen.client.api.dclouduser.info;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.TelberenResponse;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取设备详细信息<br/>
 * 获取绑定后设备详细信息。
 */
public class GetDeviceInfo extends SaasApiRequest {
  public RequestData data = new RequestData();

  @Override
  public boolean build() {
    // Only bindId is sent; if it is still null, Gson omits it and the request JSON becomes an
    // empty object.
    return buildSaasApi("dclouduser.info.GetDeviceInfo", new Gson().toJson(data), "228343");
  }

  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class Response extends SaasApiResponse {
    public ResponseData data;

    @Override
    public void parseData(JSONObject jsonObject) {
      Gson gson = new Gson();
      try {
        // Any JsonParseException, for example a string where an int or boolean is declared, prints
        // its trace and leaves data null, so the whole reply is lost rather than one field.
        data = gson.fromJson(jsonObject.toString(), ResponseData.class);
      } catch (JsonParseException e) {
        e.printStackTrace();
      }
    }
  }

  public static class ResponseData {
    public CardInfo cardInfo = new CardInfo();
    /**
     * result is a list even though the request names one bindId, so callers read an element by
     * index and must handle an empty list.
     */
    public java.util.List<ResultElement> result = new java.util.ArrayList<>();

    public static class ResultElement {
      public String brand;
      /**
       * currentSim is an int, while most numeric-looking fields here, such as channelNum and
       * batterPercent, are Strings; those need parsing by the caller and stay null when absent.
       */
      public int currentSim;
      public String devUpdateTime;
      public String deviceCatalog;
      public String deviceModel;
      public String deviceSafeCode;
      public String deviceStreamEnable;
      public String deviceType;
      public String deviceUpgradeVersion;
      public String hwId;
      public String deviceId;
      public String stepLevel;
      public String simIntensity;
      public String tlsPrivatePort;
      public String simSigStrength;
      public String trackFollowStatus;
      public String ability;
      public String wifiIntensity;
      public String privatePort;
      public String instantDisAlarmStatus;
      public boolean wifiLinkEnable;
      public String shareStatus;
      public String p2pPort;
      public String version;
      public String sourceType;
      public String httpPort;
      public String channelNum;
      /**
       * detectionStatus and supportAsyncCheck are ints and default to 0 when the reply omits them,
       * so a 0 cannot be told apart from a missing key.
       */
      public int detectionStatus;
      public String simType;
      public int supportAsyncCheck;
      public String expandChanNum;
      public String batterPercent;
      public String accessType;
      public String status;
      public String tlsEnable;
      public String netType;
      public String catalog;
      public int platform;
      public boolean encryptP2P;
      public String rtspPort;
      public int encryptMode;
      public String playInfo;
      public String playTokenKey;
      /**
       * caps, deviceModelImages, auth, voiceFileInfo and deviceStatus start as empty objects, so a
       * missing key gives all-default fields rather than null.
       */
      public Caps caps = new Caps();
      public DeviceModelImages deviceModelImages = new DeviceModelImages();
      public String name;
      public java.util.List<ImagesElement> images = new java.util.ArrayList<>();
      public java.util.List<ChannelsElement> channels = new java.util.ArrayList<>();
      public Auth auth = new Auth();
      public java.util.List<AplistElement> aplist = new java.util.ArrayList<>();
      public java.util.List<SimInfoElement> simInfo = new java.util.ArrayList<>();
      public VoiceFileInfo voiceFileInfo = new VoiceFileInfo();
      public DeviceStatus deviceStatus = new DeviceStatus();
      /**
       * bindId is read as text, as the request sends it (for example "uuidaaa").
       */
      public String bindId;
      public boolean shareEnable;
      /**
       * MultiPreview keeps its capitalised name because Gson matches it only to a key spelled the
       * same way.
       */
      public String MultiPreview;
      public boolean canBeUpgrade;
      public String ownerToken;
      public String playToken;
      public String shareState;

      /**
       * DeviceStatus holds an int status, separate from the String status on ResultElement; the
       * two are read from different levels of the reply.
       */
      public static class DeviceStatus {
        public int status;
        public String receiveShare;
        public String deposit;
        public java.util.List<String> sendShare = new java.util.ArrayList<>();
        public String b2cShare;
      }

      public static class VoiceFileInfo {
        public String version;
        public String language;
      }

      public static class SimInfoElement {
        /**
         * type is an int, so each SIM entry's type must be a JSON number for the parse to succeed.
         */
        public int type;
        public String imei;
        public String iccid;
      }

      public static class AplistElement {
        public String apStatus;
        public String ioType;
        public String apModel;
        public String apType;
        public String apCapacity;
        public String apId;
        public String apName;
        public String apVersion;
        public String apEnable;
      }

      /**
       * This Auth has no manager or alarmVideo flag, unlike the Auth in the alarm list call, so
       * any such keys in this reply are ignored.
       */
      public static class Auth {
        public boolean network;
        public boolean armD;
        public boolean armP;
        public boolean pircam;
        public boolean smartDevStatus;
        public boolean byPass;
        public boolean switchControl;
        public boolean configure;
        public boolean sos;
      }

      public static class ChannelsElement {
        public String ability;
        /**
         * resolutions defaults to an empty list, so a channel with no listed resolutions yields
         * zero entries.
         */
        public java.util.List<ResolutionsElement> resolutions = new java.util.ArrayList<>();
        public String cameraStatus;
        public String channelId;
        public String shareStatus;
        public String channelName;
        public String remindStatus;
        public String status;
        public String trackFollowStatus;
        /**
         * detectionStatus and unitType are ints and read 0 when missing; the other status fields
         * are Strings left null.
         */
        public int detectionStatus;
        public String storageStrategyStatus;
        public String channelModel;
        public String shareFunctions;
        public String picUrl;
        public String deviceId;
        public String channelSn;
        public String channelStreamEnable;
        public String instantDisAlarmStatus;
        public int unitType;

        public static class ResolutionsElement {
          public int streamType;
          public int imageSize;
          public String mode;
          public String name;
          public boolean enable;
        }
      }

      public static class DeviceModelImages {
        public String deviceManagerManualDetails;
        public String deviceManagerAddDevice;
        public String messageList;
        public String deviceManagerWork;
        public String commonList;
      }

      public static class Caps {
        /**
         * Caps field names keep the reply's capitalisation, FunctionVerison included, because Gson
         * looks up keys by the exact field name.
         */
        public int FunctionVerison;
        public SupAlarmUserManagerFeaturesStruct SupAlarmUserManagerFeatures = new SupAlarmUserManagerFeaturesStruct();
        public boolean SupFluxStat;
        public SupSIAFeaturesStruct SupSIAFeatures = new SupSIAFeaturesStruct();
        public SupWifiStruct SupWifi = new SupWifiStruct();
        public SupSystemStatusCheckFeaturesStruct SupSystemStatusCheckFeatures = new SupSystemStatusCheckFeaturesStruct();
        public SupPowerFeaturesStruct SupPowerFeatures = new SupPowerFeaturesStruct();
        public SupTriggerAlarmFeaturesStruct SupTriggerAlarmFeatures = new SupTriggerAlarmFeaturesStruct();
        public boolean SupDisarmLinkageAlarmBellEnable;
        /**
         * SupSensorType, SupDetectionItems, SupUserManager and SupFaultDetectionItems are string
         * lists; an empty list means the reply named no items for that key.
         */
        public java.util.List<String> SupSensorType = new java.util.ArrayList<>();
        public String Version;
        public boolean SupDisableSensor;
        /**
         * enable is a String while the other Caps flags are booleans, so it holds whatever text
         * the reply gives rather than true or false.
         */
        public String enable;
        public boolean SupCMS;
        public boolean SupSIARetransmissionDeadline;
        public boolean SupAreaMove;
        public boolean SupIndexInfo;
        public boolean SupSIA;
        public SupSpeakerFeaturesStruct SupSpeakerFeatures = new SupSpeakerFeaturesStruct();
        public boolean SupCard;
        public SupTalkbackFeaturesStruct SupTalkbackFeatures = new SupTalkbackFeaturesStruct();
        public java.util.List<String> SupDetectionItems = new java.util.ArrayList<>();
        public List<String> SupUserManager = new java.util.ArrayList<>();
        public SupMultiLanguageFeaturesStruct SupMultiLanguageFeatures = new SupMultiLanguageFeaturesStruct();
        public SupCameraFeaturesStruct SupCameraFeatures = new SupCameraFeaturesStruct();
        public boolean SupDelayArming;
        public boolean SupLog;
        public List<String> SupFaultDetectionItems = new java.util.ArrayList<>();
        public boolean SupDisableLed;
        public boolean SupAttenuationMode;
        public SupVoiceFileFeaturesStruct SupVoiceFileFeatures = new SupVoiceFileFeaturesStruct();
        public boolean SupPINCode;
        public SupMobileFeaturesStruct SupMobileFeatures = new SupMobileFeaturesStruct();
        public boolean SupChangeNet;
        /**
         * SupSIMType and SupArmCheck are ints, not booleans, so checks against them need a numeric
         * comparison, and 0 also covers a missing key.
         */
        public int SupSIMType;
        public int SupArmCheck;
        public boolean SupTriggerAlarm;

        public static class SupSpeakerFeaturesStruct {
          public boolean Support;
        }

        public static class SupWifiStruct {
          public boolean Enable;
        }

        public static class SupPowerFeaturesStruct {
          public boolean SupPowerFaultDelay;
        }

        public static class SupSIAFeaturesStruct {
          public boolean EventVerification;
          public int MaxCenterCount;
          public java.util.List<String> SupConnectType = new java.util.ArrayList<>();
          public java.util.List<String> ProtocolType = new java.util.ArrayList<>();
          public boolean PeriodicTest;
          public boolean ManualTest;
          public boolean DNS;
          public boolean ModifyByRPC;
        }

        public static class SupMultiLanguageFeaturesStruct {
          public boolean Support;
        }

        public static class SupAlarmUserManagerFeaturesStruct {
          public boolean SupAssociatedUsers;
          public boolean UserNumber;
          public java.util.List<String> AuthorityList = new java.util.ArrayList<>();
        }

        public static class SupTriggerAlarmFeaturesStruct {
          public boolean SupGPSInfo;
          public boolean Support;
          public java.util.List<String> SupAlarmType = new java.util.ArrayList<>();
        }

        public static class SupCameraFeaturesStruct {
          public boolean Access;
          /**
           * LogicChannelStart and MaxNum are ints that read 0 when absent, while MaxResolutions is
           * kept as raw text.
           */
          public int LogicChannelStart;
          public int MaxNum;
          public String MaxResolutions;
        }

        public static class SupVoiceFileFeaturesStruct {
          public boolean SupUpload;
          public boolean Support;
        }

        public static class SupMobileFeaturesStruct {
          public boolean SupAudioPlay;
          public boolean SupCellularRoaming;
          public boolean SupPINCode;
          public boolean SupSMSMultiLanguage;
          public boolean Support;
          public java.util.List<String> SupSMSFormat = new java.util.ArrayList<>();
          /**
           * This nested struct is pre-built too, so SupCallLinkagePolicyFeatures.Support reads
           * false rather than throwing when the key is missing.
           */
          public SupCallLinkagePolicyFeaturesStruct SupCallLinkagePolicyFeatures = new SupCallLinkagePolicyFeaturesStruct();

          public static class SupCallLinkagePolicyFeaturesStruct {
            public boolean Support;
          }
        }

        public static class SupSystemStatusCheckFeaturesStruct {
          public boolean ArmingWithFault;
          public boolean Support;
        }

        public static class SupTalkbackFeaturesStruct {
          public boolean Support;
        }
      }

      public static class ImagesElement {
        public String imageName;
        public String imageUrl;
      }
    }

    public static class CardInfo {
      /**
       * cardId and id are longs and read 0 when the reply has no cardInfo; cardNo is a String, so
       * leading zeros are kept.
       */
      public long cardId;
      public String cardName;
      public long id;
      public String cardNo;
    }
  }

  /**
   * <p>
   * 请求参数: <br/>
   * {"bindId": "string", "example":"uuidaaa","description":"绑定id","required": "true","maxLength": "64","minLength": "1","readOnly":"false"}<br/>
   */
  public static class RequestData {
    /**
     * bindId is sent as a JSON string, the same text ResultElement reads back.
     */
    public String bindId;
  }
}
