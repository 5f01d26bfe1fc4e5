/*
 * Imports device records sent as a Base64 string of compressed JSON, skipping devices already
 * stored and creating the rest together with their channels. Both import methods report through a
 * map from status key to a list of device ids. Key 0 holds ids of newly added devices and key -1
 * holds ids of records that already existed, and both lists fill as the loop runs. Extra keys mark
 * the outcome: -99 for an unchecked "Kabe View:" payload, -66 for a digest mismatch, and 99, 100
 * and -100 for progress on the unchecked path.
 */
package com.mm.android.deviceaddbase.helper;

import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.mm.db.DoorDevice;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.Base64Utils;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.MD5Utility;
import com.mm.android.mobilecommon.utils.StringUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class DeviceImporter {

    /**
     * Private, so instances come only from getInstance.
     */
    private DeviceImporter() {
        //no init
    }

    private static DeviceImporter instance;

    public static DeviceImporter getInstance() {
        // Created on the first call and reused afterwards; the class holds no state besides this
        // instance.
        if (instance == null) {
            instance = new DeviceImporter();
        }
        return instance;
    }

    public HashMap<Integer, List<Integer>> importDevices(String result) {
        HashMap<Integer, List<Integer>> hashMap = new HashMap<>();
        List<Integer> list = new ArrayList<>();
        List<Integer> oldDevice = new ArrayList<>();
        // Both lists are placed in the map before parsing, so entries added before a failure stay
        // visible to the caller.
        hashMap.put(0, list);
        hashMap.put(-1, oldDevice);
        try {
            LogHelper.d("blue", "解压缩前的数据:" + result + ",长度：" + result.getBytes("UTF-8").length, null);
            // Any result containing "Kabe View:" is not imported here; it is logged and answered
            // with key -99 next to keys 0 and -1.
            if(result.contains("Kabe View:")){
                LogHelper.d("blue", "before split result = " + result, null);
                // Indices 1 and 2 assume "Kabe View" is the first colon-separated part, giving the
                // digest and then the payload; fewer parts throw and end up under -100.
                String[] resultArray = result.split(":");
                LogHelper.d("blue", "before split result = " + resultArray[1], null);
                LogHelper.d("blue", "after split result = " + resultArray[2], null);

                hashMap.put(-99, new ArrayList<Integer>());
                return hashMap;
            }
            // Key 99 marks that decoding started; a later failure adds -100 and full success adds
            // 100, both pointing at the existing-device list.
            hashMap.put(99, new ArrayList<Integer>());
            // The steps run in order: Base64 decode, decompress, read as UTF-8 text, then parse as
            // a JSON array; a failure at any step skips the whole loop.
            byte[] decompressData = StringUtility.decompress(Base64Utils.decode(result));
            String resultJson = new String(decompressData, "utf-8");
            LogHelper.d("blue", "解压缩后的数据:" + resultJson + ",长度：" + resultJson.getBytes("UTF-8").length, null);
            JSONArray jsonArray = new JSONArray(resultJson);
            for (int index = 0; index < jsonArray.length(); index++) {
                Device device = StringUtility.jsonToDevice(jsonArray.getJSONObject(index));
                // Records that do not convert to a Device are skipped and counted in neither list.
                if (device == null) {
                    continue;
                }
                // Device types 1 and 2 are matched with the IP upper-cased, types 4 and 0 by SN
                // using name and IP, and every other record, or one those checks miss, by the IP
                // as given.
                if ((device.getDeviceType() == 1 ||
                        device.getDeviceType() == 2) &&
                        DeviceManager.instance().isDevExist(device.getDeviceName(), device.getIp().toUpperCase(),
                                String.valueOf(device.getPort()), device.getType())) {
                    // The id recorded is the one carried in the imported JSON, not a local
                    // database id.
                    oldDevice.add(device.getId());
                } else if ((device.getDeviceType() == 4 ||
                        device.getDeviceType() == 0) &&
                        DeviceManager.instance().isDevExistBySN(device.getDeviceName(), device.getIp())) {
                    oldDevice.add(device.getId());
                } else if (DeviceManager.instance().isDevExist(device.getDeviceName(), device.getIp(),
                        String.valueOf(device.getPort()), device.getType())) {
                    oldDevice.add(device.getId());
                } else {
                    // The channel count is raised to at least one, e.g. 0 becomes 1, so every new
                    // device gets channels.
                    if (device.getChannelCount() <= 1) {
                        device.setChannelCount(1);
                    }
                    DeviceManager.instance().addDevice(device);
                    if (device.getType() == 1) {
                        // A type-1 device is read back by UID as a DoorDevice and saved again with
                        // its subscribe flag set to 0.
                        DoorDevice doorDevice = (DoorDevice) DeviceManager.instance().getDeviceByUID(device.getUid());
                        if (doorDevice != null) {
                            doorDevice.setSubscribe(0);
                            DeviceManager.instance().updateDevice(doorDevice);
                        }
                    }
                    // The new device's id is read from the "devices" sequence after insertion. On
                    // -1 no channels are created, but -1 is still added to the new-device list.
                    int deviceId = DBHelper.instance().getSequence("devices");
                    if (deviceId != -1) {
                        ChannelManager.instance().insertChannelsByDid(deviceId, device.getChannelCount(), OEMMoudle.instance().getDefaultChnName());
                        if (device.isSupportPreview()) {
                            // The id is set only here, just before insertZeroChannel, which
                            // receives the device object.
                            device.setId(deviceId);
                            ChannelManager.instance().insertZeroChannel(device, device.getChannelCount());
                        }
                        ChannelManager.instance().updateChannelsStreamType(deviceId, device.getPreviewType());
                    }
                    list.add(deviceId);
                }
            }
            // Added only when the whole array was processed without an exception.
            hashMap.put(100, oldDevice);
        } catch (JSONException e) {
            e.printStackTrace();
            // JSONException and any other failure are handled alike, marking -100 while keeping
            // partial results.
            hashMap.put(-100, oldDevice);
        } catch (Exception e) {
            e.printStackTrace();
            hashMap.put(-100, oldDevice);
        }
        return hashMap;
    }

    /**
     * Imports devices, verifying a "Kabe View:" result against an MD5 digest
     *
     * @param verifyContent content whose MD5 must equal the digest embedded in the result
     */
    public HashMap<Integer, List<Integer>> importDevicesVerified(String result, String verifyContent) {
        HashMap<Integer, List<Integer>> hashMap = new HashMap<>();
        List<Integer> list = new ArrayList<>();
        List<Integer> oldDevice = new ArrayList<>();
        hashMap.put(0, list);
        hashMap.put(-1, oldDevice);
        try {
            LogHelper.d("zip", "解压缩前的数据:" + result + ",长度：" + result.getBytes("UTF-8").length, null);
            if(result.contains("Kabe View:")){
                LogHelper.d("blue", "before split result = " + result, null);
                String[] resultArray = result.split(":");
                LogHelper.d("blue", "before split result = " + resultArray[1], null);
                // The payload is decoded only when the MD5 of verifyContent equals the digest
                // part; otherwise only -66 is added beside 0 and -1, and nothing is imported.
                if(MD5Utility.getMD5(verifyContent).equals(resultArray[1])){
                    result = resultArray[2];
                    LogHelper.d("blue", "after split result = " + result, null);
                }else{
                    hashMap.put(-66, new ArrayList<Integer>());
                    return hashMap;
                }

            }
            // A result without the "Kabe View:" prefix is decoded as it is, with no digest check.
            byte[] decompressData = StringUtility.decompress(Base64Utils.decode(result));
            String resultJson = new String(decompressData, "utf-8");
            LogHelper.d("zip", "解压缩后的数据:" + resultJson + ",长度：" + resultJson.getBytes("UTF-8").length, null);
            JSONArray jsonArray = new JSONArray(resultJson);
            for (int index = 0; index < jsonArray.length(); index++) {
                Device device = StringUtility.jsonToDevice(jsonArray.getJSONObject(index));
                if (device == null) {
                    continue;
                }
                // Uses the same existence checks and insertion steps as importDevices, including
                // the -1 sequence case.
                if ((device.getDeviceType() == 1 ||
                        device.getDeviceType() == 2) &&
                        DeviceManager.instance().isDevExist(device.getDeviceName(), device.getIp().toUpperCase(),
                                String.valueOf(device.getPort()), device.getType())) {
                    oldDevice.add(device.getId());
                } else if ((device.getDeviceType() == 4 ||
                        device.getDeviceType() == 0) &&
                        DeviceManager.instance().isDevExistBySN(device.getDeviceName(), device.getIp())) {
                    oldDevice.add(device.getId());
                } else if (DeviceManager.instance().isDevExist(device.getDeviceName(), device.getIp(),
                        String.valueOf(device.getPort()), device.getType())) {
                    oldDevice.add(device.getId());
                } else {
                    if (device.getChannelCount() <= 1) {
                        device.setChannelCount(1);
                    }
                    DeviceManager.instance().addDevice(device);
                    if (device.getType() == 1) {
                        DoorDevice doorDevice = (DoorDevice) DeviceManager.instance().getDeviceByUID(device.getUid());
                        if (doorDevice != null) {
                            doorDevice.setSubscribe(0);
                            DeviceManager.instance().updateDevice(doorDevice);
                        }
                    }
                    int deviceId = DBHelper.instance().getSequence("devices");
                    if (deviceId != -1) {
                        ChannelManager.instance().insertChannelsByDid(deviceId, device.getChannelCount(), OEMMoudle.instance().getDefaultChnName());
                        if (device.isSupportPreview()) {
                            device.setId(deviceId);
                            ChannelManager.instance().insertZeroChannel(device, device.getChannelCount());
                        }
                        ChannelManager.instance().updateChannelsStreamType(deviceId, device.getPreviewType());
                    }
                    list.add(deviceId);
                }
            }
        } catch (JSONException e) {
            // Failures here only print the stack trace and add no status key, so after an error
            // the caller sees only keys 0 and -1 with whatever was filled so far.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }
}
