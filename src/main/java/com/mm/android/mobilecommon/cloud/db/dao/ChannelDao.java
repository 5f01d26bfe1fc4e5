/*
 * The channels of one account's cloud devices as the account's database keeps them (table
 * "cloud_channels"). A channel is known by its device's serial number and its number on that
 * device; its id is the row's generated key, which the app offsets by 1000 * 1000 for the
 * channel's local id. getCurrentChannelDao is the DAO of the account whose channels were asked
 * for last (the signed-in account's before any was).
 */
package com.mm.android.mobilecommon.cloud.db.dao;

import android.content.Context;
import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import session.AppManager2;

public class ChannelDao {

    private static final String TAG = "ChannelDao";
    private static final String TABLE = "cloud_channels";

    /** The account asked for last, and the application context it was asked with. */
    private static Context currentContext;
    private static String currentUsername;

    private final Dao<ChannelEntity, Integer> dao;

    private ChannelDao(Context context, String username) {
        try {
            dao = DatabaseHelper.getHelper(context, username).getTableDao(ChannelEntity.class, TABLE, "id");
        } catch (SQLException e) {
            throw new IllegalStateException("channel table unavailable", e);
        }
    }

    public static synchronized ChannelDao getInstance(Context context, String username) {
        currentContext = context.getApplicationContext();
        currentUsername = username == null ? "" : username;
        return new ChannelDao(currentContext, currentUsername);
    }

    /** The DAO of the account asked for last; before any was asked for, the signed-in account's. */
    public static synchronized ChannelDao getCurrentChannelDao() {
        if (currentContext == null) {
            return getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3));
        }
        return new ChannelDao(currentContext, currentUsername);
    }

    public ChannelEntity getChannelBySNAndNum(String sn, int num) {
        if (sn == null) {
            return null;
        }
        try {
            return dao.queryBuilder().where().eq("deviceSN", new SelectArg(sn)).and()
                    .eq("num", new SelectArg(num)).queryForFirst();
        } catch (SQLException e) {
            LogUtil.d(TAG, "getChannelBySNAndNum: " + e);
            return null;
        }
    }

    public ChannelEntity getChannelEntityByNumAndDevSn(int num, String sn) {
        return getChannelBySNAndNum(sn, num);
    }

    public ChannelEntity getChannelEntityById(int id) {
        try {
            return dao.queryBuilder().where().eq("id", new SelectArg(id)).queryForFirst();
        } catch (SQLException e) {
            LogUtil.d(TAG, "getChannelEntityById: " + e);
            return null;
        }
    }

    /** The device's channels by number. */
    public List<ChannelEntity> getChannelListBySN(String sn) {
        if (sn == null) {
            return new ArrayList<>();
        }
        try {
            return dao.queryBuilder().orderBy("num", true).where().eq("deviceSN", new SelectArg(sn)).query();
        } catch (SQLException e) {
            LogUtil.d(TAG, "getChannelListBySN: " + e);
            return new ArrayList<>();
        }
    }

    /** Stores the channel: a channel already known by serial number and number is replaced, keeping its id. */
    public void updateChannel(ChannelEntity channel) {
        if (channel == null) {
            return;
        }
        try {
            ChannelEntity stored = getChannelBySNAndNum(channel.getDeviceSN(), channel.getNum());
            if (stored == null) {
                dao.create(channel);
            } else {
                channel.setId(stored.getId());
                dao.update(channel);
            }
        } catch (SQLException e) {
            LogUtil.d(TAG, "updateChannel: " + e);
        }
    }

    public void updateAll(List<ChannelEntity> channels) {
        if (channels == null) {
            return;
        }
        try {
            dao.callBatchTasks(() -> {
                for (ChannelEntity channel : channels) {
                    updateChannel(channel);
                }
                return null;
            });
        } catch (Exception e) {
            LogUtil.d(TAG, "updateAll: " + e);
        }
    }

    /** Writes the abilities of the channels over the stored ones. */
    public void updateChannelAbility(List<ChannelEntity> channels) {
        if (channels == null) {
            return;
        }
        for (ChannelEntity channel : channels) {
            updateColumn("ability", channel.getAbility(), channel.getDeviceSN(), channel.getNum());
        }
    }

    /** The alarm types the channel pushes, as one comma-separated string. */
    public void updateChannelAlarm(String sn, int num, List<String> alarmTypes) {
        updateColumn("alarmTypeString", TextUtils.join(",", alarmTypes), sn, num);
    }

    public void updateChannelStreamType(int id, int previewStream) {
        updateColumnById("previewStream", previewStream, id);
    }

    public void updateChannelPlaybackStreamType(int id, int playbackStream) {
        updateColumnById("playbackStream", playbackStream, id);
    }

    public void updateChannelVideoSize(int id, int videoPlayStreamSize) {
        updateColumnById("videoPlayStreamSize", videoPlayStreamSize, id);
    }

    public void updateChannelsStreamType(String sn, int previewStream) {
        updateColumn("previewStream", previewStream, sn, null);
    }

    public void updateChannelsPlaybackStreamType(String sn, int playbackStream) {
        updateColumn("playbackStream", playbackStream, sn, null);
    }

    public void updateChannelsVideoSize(String sn, int videoPlayStreamSize) {
        updateColumn("videoPlayStreamSize", videoPlayStreamSize, sn, null);
    }

    /** The functions a shared channel grants this account; channelId is the channel's number. */
    public void updateChanneSharePermission(String sn, String channelId, String permission) {
        Integer num = parseNumber(channelId);
        if (num != null) {
            updateColumn("shareFunctions", permission, sn, num);
        }
    }

    /** The functions a shared device grants this account, for every channel of the device. */
    public void updateDeviceShareFunction(String sn, String functions) {
        updateColumn("shareFunctions", functions, sn, null);
    }

    /** The privacy mask of a channel ("on" or "off"): the camera is switched off while it is on. */
    public void updatePrivacyStatus(String sn, String channelId, String privacyStatus) {
        Integer num = parseNumber(channelId);
        if (num != null) {
            updateColumn("cameraStatus", "on".equalsIgnoreCase(privacyStatus) ? "off" : "on", sn, num);
        }
    }

    /** The online state (1 online, 0 offline) of a channel; channelId is the channel's number. */
    public void updateOnlineStatus(String sn, String channelId, int onlineStatus) {
        Integer num = parseNumber(channelId);
        if (num != null) {
            updateColumn("onlineStatus", onlineStatus, sn, num);
        }
    }

    public void deleteBySn(String sn) {
        if (sn == null) {
            return;
        }
        try {
            DeleteBuilder<ChannelEntity, Integer> builder = dao.deleteBuilder();
            builder.where().eq("deviceSN", new SelectArg(sn));
            builder.delete();
        } catch (SQLException e) {
            LogUtil.d(TAG, "deleteBySn: " + e);
        }
    }

    private void updateColumnById(String column, Object value, int id) {
        try {
            UpdateBuilder<ChannelEntity, Integer> builder = dao.updateBuilder();
            builder.updateColumnValue(column, new SelectArg(value));
            builder.where().eq("id", new SelectArg(id));
            builder.update();
        } catch (SQLException e) {
            LogUtil.d(TAG, "update " + column + ": " + e);
        }
    }

    /** Sets the column of the device's channel num, or of all its channels when num is null. */
    private void updateColumn(String column, Object value, String sn, Integer num) {
        if (sn == null) {
            return;
        }
        try {
            UpdateBuilder<ChannelEntity, Integer> builder = dao.updateBuilder();
            builder.updateColumnValue(column, new SelectArg(value));
            Where<ChannelEntity, Integer> where = builder.where().eq("deviceSN", new SelectArg(sn));
            if (num != null) {
                where.and().eq("num", new SelectArg(num));
            }
            builder.update();
        } catch (SQLException e) {
            LogUtil.d(TAG, "update " + column + ": " + e);
        }
    }

    private static Integer parseNumber(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
