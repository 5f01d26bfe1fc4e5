/*
 * A favorites group: its id, name, the kind of devices it holds (devType), its place in the list
 * and its channels (local channel id to the name given to it; ids from 1000 * 1000 up are cloud
 * channels). From the stored channels it builds the rows the favorites screens show
 * (FavoriteChannel, resolved against the channels and devices the app knows) and the channel
 * elements of the device trees; a channel no longer known is left out there. The device-tree
 * screens also use a Group as one row of the tree: a group header or one of its channels
 * (isChannel), with its selection, expansion and play state. Addition and FavoriteChannelAddition
 * are the "add" items the lists end with.
 */
package com.mm.android.mobilecommon.mm.db;

import android.text.TextUtils;

import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.ChannelListElement;
import com.mm.android.mobilecommon.entity.DeviceEntityExtensionKt;
import com.mm.android.mobilecommon.entity.ListElement;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.Aes256Utiles;
import com.mm.android.mobilecommon.utils.SDCardUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Group implements Serializable {

    private static final int CLOUD_ID_OFFSET = 1000 * 1000;

    private int groupId;
    private String groupName;
    private int devType;
    private int groupIndex;
    private LinkedHashMap<Integer, String> channelMap = new LinkedHashMap<>();
    private transient List<FavoriteChannel> favoriteChannelList;
    private boolean expand;

    // As a row of a device tree
    private boolean channel;
    private int channelId;
    private String channelName;
    private String deviceName;
    private int channelNum;
    private String playMessage;
    private boolean canPlay;
    private boolean channelOnline;
    private boolean selected;
    private ListElement.SELECT_STATE selectState = ListElement.SELECT_STATE.NO_SELECTED;

    public int getGroupId() {
        return groupId;
    }

    void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    /** The group's channels: local channel id to the name given to the channel, in the order added. */
    public Map<Integer, String> getChannelMap() {
        return channelMap;
    }

    /** The ids of the group's channels, in the order added. */
    public List<Integer> getChannelIds() {
        return new ArrayList<>(channelMap.keySet());
    }

    /** The ids of the group's channels that the app still knows. */
    public List<Integer> getChannelIds2() {
        List<Integer> ids = new ArrayList<>();
        for (ChannelListElement element : getChannelListElements()) {
            ids.add(element.getChannelId());
        }
        return ids;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * The group's channels as device-tree elements: id, "device - channel - serial number - number"
     * and whether the channel is online.
     */
    public List<ChannelListElement> getChannelListElements() {
        List<ChannelListElement> elements = new ArrayList<>();
        for (FavoriteChannel favoriteChannel : getFavoriteChannelList()) {
            if (favoriteChannel instanceof FavoriteChannelAddition || favoriteChannel.deviceType == -1) {
                continue;
            }
            elements.add(new ChannelListElement(favoriteChannel.channelId, favoriteChannel.playInfo.substring(0,
                    favoriteChannel.playInfo.lastIndexOf(" - ")), favoriteChannel.isOnline));
        }
        return elements;
    }

    /** The rows of the favorites screens, built from the stored channels on first use. */
    public synchronized List<FavoriteChannel> getFavoriteChannelList() {
        if (favoriteChannelList == null) {
            favoriteChannelList = new ArrayList<>();
            for (Map.Entry<Integer, String> entry : channelMap.entrySet()) {
                favoriteChannelList.add(FavoriteChannel.of(entry.getKey(), entry.getValue()));
            }
        }
        return favoriteChannelList;
    }

    public synchronized void addFavoriteChannel(FavoriteChannel favoriteChannel) {
        getFavoriteChannelList().add(favoriteChannel);
    }

    // As a row of a device tree

    public boolean isChannel() {
        return channel;
    }

    public void setChannel(boolean channel) {
        this.channel = channel;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }

    public void setPlayMessage(String playMessage) {
        this.playMessage = playMessage;
    }

    public boolean isCanPlay() {
        return canPlay;
    }

    public void setCanPlay(boolean canPlay) {
        this.canPlay = canPlay;
    }

    public boolean isChannelOnline() {
        return channelOnline;
    }

    public void setChannelOnline(boolean channelOnline) {
        this.channelOnline = channelOnline;
    }

    /** Whether the row is expanded (a group header). */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ListElement.SELECT_STATE getSelectState() {
        return selectState;
    }

    public void setSelectState(ListElement.SELECT_STATE selectState) {
        this.selectState = selectState;
    }

    /** The "new group" item that ends the list of groups. */
    public static class Addition extends Group {
    }

    /** The "add channel" item of a group without channels. */
    public static class FavoriteChannelAddition extends FavoriteChannel {
        public FavoriteChannelAddition() {
            super(0, "");
        }
    }

    /**
     * One channel of a favorites group as the favorites screens show it: its local id and name, its
     * device's serial number (devSN, encrypted for local devices; realSN in clear text once read),
     * whether it is a cloud channel (channelType 0) or a local one (1), its number, whether it is
     * online, its device's kind (deviceType 1 a door station, -1 when the device is no longer known),
     * the channels of a two-lens (dual-eye) device, the door-station play text ("device - channel -
     * serial number - number - id") and the path of its thumbnail.
     */
    public static class FavoriteChannel implements Serializable {

        private final int channelId;
        private final String name;
        private String devSN = "";
        private String realSN = "";
        private boolean isCloud;
        private int channelType;
        private int channelNum;
        private boolean isOnline;
        private int deviceType = -1;
        private boolean isDualEye;
        private List<Integer> doubleEyeIds = new ArrayList<>();
        private String playInfo = "";
        private final String coverPath;

        FavoriteChannel(int channelId, String name) {
            this.channelId = channelId;
            this.name = name;
            coverPath = SDCardUtil.getThumbPath() + channelId + ".jpg";
        }

        static FavoriteChannel of(int channelId, String name) {
            FavoriteChannel favoriteChannel = new FavoriteChannel(channelId, name);
            if (channelId >= CLOUD_ID_OFFSET) {
                favoriteChannel.resolveCloud();
            } else {
                favoriteChannel.resolveLocal();
            }
            return favoriteChannel;
        }

        private void resolveCloud() {
            isCloud = true;
            channelType = 0;
            ChannelDao channelDao = ChannelDao.getCurrentChannelDao();
            DeviceDao deviceDao = DeviceDao.getCurrentUserInstance();
            ChannelEntity channelEntity = channelDao == null ? null : channelDao.getChannelEntityById(channelId - CLOUD_ID_OFFSET);
            DeviceEntity device = channelEntity == null || deviceDao == null ? null : deviceDao.getDeviceBySN(channelEntity.getDeviceSN());
            if (device == null) {
                return;
            }
            devSN = device.getSN();
            realSN = devSN;
            channelNum = channelEntity.getNum();
            isOnline = channelEntity.isOnline();
            deviceType = device.isVTOType() ? 1 : 0;
            isDualEye = DeviceEntityExtensionKt.isDualEye(device);
            if (isDualEye) {
                for (ChannelEntity lens : channelDao.getChannelListBySN(devSN)) {
                    doubleEyeIds.add(lens.getId() + CLOUD_ID_OFFSET);
                }
            }
            playInfo = playInfo(device.getDeviceName(), channelEntity.getName(), devSN, channelNum);
        }

        private void resolveLocal() {
            channelType = 1;
            Channel localChannel = ChannelManager.instance().getChannelByID(channelId);
            Device device = localChannel == null ? null : DeviceManager.instance().getDeviceByID(localChannel.getdId());
            if (device == null) {
                return;
            }
            realSN = device.getIp();
            devSN = encrypt(realSN);
            channelNum = localChannel.getNum();
            isOnline = true;
            deviceType = device.getType() == 1 ? 1 : 0;
            playInfo = playInfo(device.getDeviceName(), localChannel.getName(), realSN, channelNum);
        }

        private String playInfo(String deviceName, String channelName, String sn, int num) {
            return deviceName + " - " + channelName + " - " + sn + " - " + num + " - " + channelId;
        }

        private static String encrypt(String sn) {
            if (TextUtils.isEmpty(sn)) {
                return sn;
            }
            try {
                return Aes256Utiles.encrypt(Aes256Utiles.aesSeed, sn);
            } catch (Exception e) {
                return sn;
            }
        }

        public int getChannelId() {
            return channelId;
        }

        public String getName() {
            return name;
        }

        public String getDevSN() {
            return devSN;
        }

        public String getRealSN() {
            return realSN;
        }

        public void setRealSN(String realSN) {
            this.realSN = realSN;
        }

        public boolean isCloud() {
            return isCloud;
        }

        public int getChannelType() {
            return channelType;
        }

        public int getChannelNum() {
            return channelNum;
        }

        public boolean isOnline() {
            return isOnline;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public boolean isDualEye() {
            return isDualEye;
        }

        public List<Integer> getDoubleEyeIds() {
            return doubleEyeIds;
        }

        public String getPlayInfo() {
            return playInfo;
        }

        public String getCoverPath() {
            return coverPath;
        }
    }
}
