/*
 * The favorites groups of the phone (DBHelper, table "groups"), by account: name, kind of devices
 * (devType), place in the list (groupIndex) and channels. The channels are kept as the
 * comma-separated channel ids, a cloud channel's id (from 1000 * 1000 up) followed by "###" and the
 * account it belongs to, beside the names given to them (JSON); a cloud channel of another account
 * is not read back. Group names are unique.
 */
package com.mm.android.mobilecommon.mm.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.db.Channel;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Keeps one shared instance; every method opens the database through DBHelper.acquire and hands it
 * back with release in a finally block, so a failing statement still releases it.
 */
public class GroupManager {

    /**
     * Channel ids at or above this offset are cloud channels, and their cloud id is the stored id
     * minus the offset: 1000007 maps to cloud channel 7.
     */
    private static final int CLOUD_ID_OFFSET = 1000 * 1000;
    private static final String CLOUD_ACCOUNT_SEPARATOR = "###";
    /**
     * Gson reads the stored names JSON into this map type, which keeps the order the entries
     * appear in.
     */
    private static final Type NAMES_TYPE = new TypeToken<LinkedHashMap<Integer, String>>() {
    }.getType();

    private static final GroupManager INSTANCE = new GroupManager();
    private static final Gson gson = new Gson();

    private GroupManager() {
    }

    public static GroupManager instance() {
        return INSTANCE;
    }

    /** The account's groups in their list order. */
    public LinkedList<Group> getAllGroups(Context context, String username) {
        // A null account is looked up as "", the same value the writing methods store for it.
        return query("username = ?", username == null ? "" : username);
    }

    public Group getGroupById(int groupId, Context context, String username) {
        List<Group> groups = query("id = ? AND username = ?", String.valueOf(groupId), username == null ? "" : username);
        return groups.isEmpty() ? null : groups.get(0);
    }

    public Group getGroupByName(String groupName, Context context, String username) {
        List<Group> groups = query("name = ? AND username = ?", groupName, username == null ? "" : username);
        return groups.isEmpty() ? null : groups.get(0);
    }

    /** Whether no group has the name yet. */
    public boolean volidateGroupName(String groupName) {
        // Matches the name across the groups of every account, not just the current one.
        return query("name = ?", groupName).isEmpty();
    }

    /** Stores the group for the account at the end of its list; its new id, -1 when it was not stored. */
    public int addGroupBackId(Group group, Context context, String username) {
        String account = username == null ? "" : username;
        ContentValues values = values(group, account);
        // The new group takes the account's current group count as its place, so it sorts last:
        // with three groups indexed 0, 1 and 2 it gets 3.
        values.put("groupIndex", getAllGroups(context, account).size());
        SQLiteDatabase db = DBHelper.instance().acquire();
        try {
            long id = db.insert(DBHelper.TABLE_GROUPS, null, values);
            if (id != -1) {
                // The group object is given its row id only when the insert succeeded; the id is
                // narrowed from long to int.
                group.setGroupId((int) id);
            }
            return (int) id;
        } finally {
            DBHelper.instance().release();
        }
    }

    /** Adds the channels to the group (named after the channels) and stores it. */
    public void addChannelsToGroup(Group group, List<Integer> channelIds, Context context, int devType, String username) {
        for (Integer channelId : channelIds) {
            // Channels already in the group keep their current names; only new ids get a name
            // looked up.
            if (!group.getChannelMap().containsKey(channelId)) {
                group.getChannelMap().put(channelId, channelName(channelId));
            }
        }
        group.setDevType(devType);
        // The values include the username column, so this also sets the row's account to the given
        // one.
        update(values(group, username == null ? "" : username), group.getGroupId());
    }

    /** Stores the group's name, kind and channels; false when no group has its id. */
    public boolean updateGroup(Group group) {
        ContentValues values = new ContentValues();
        values.put("name", group.getGroupName());
        values.put("devType", group.getDevType());
        // The account is read from the stored row so that cloud channels are written with the
        // owner account; for an unknown id it is "", and the update then changes no row.
        values.put("channels", channelsText(group.getChannelMap(), username(group.getGroupId())));
        values.put("channelNames", gson.toJson(group.getChannelMap(), NAMES_TYPE));
        return update(values, group.getGroupId()) > 0;
    }

    /** Stores the group's channels given as the comma-separated ids. */
    public void updateGroupChannelById(String channels, int groupId) {
        ContentValues values = new ContentValues();
        // Only the ids change; the stored names JSON stays as it was, and ids that have no entry
        // there get their names looked up again when the group is read.
        values.put("channels", channels);
        update(values, groupId);
    }

    /** Stores the groups' places in the list (groupIndex). */
    public void updateGroupIndex(List<Group> groups) {
        SQLiteDatabase db = DBHelper.instance().acquire();
        try {
            // The transaction writes every index or none: if an update throws, endTransaction runs
            // without setTransactionSuccessful and rolls all of them back.
            db.beginTransaction();
            try {
                for (Group group : groups) {
                    ContentValues values = new ContentValues();
                    values.put("groupIndex", group.getGroupIndex());
                    // Rows are matched by id alone, whatever their account.
                    db.update(DBHelper.TABLE_GROUPS, values, "id = ?", new String[]{String.valueOf(group.getGroupId())});
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            DBHelper.instance().release();
        }
    }

    public void delGroupById(int groupId) {
        SQLiteDatabase db = DBHelper.instance().acquire();
        try {
            db.delete(DBHelper.TABLE_GROUPS, "id = ?", new String[]{String.valueOf(groupId)});
        } finally {
            DBHelper.instance().release();
        }
    }

    /** Removes the unnamed default group that earlier versions kept. */
    public void delDefaultGroup() {
        SQLiteDatabase db = DBHelper.instance().acquire();
        try {
            // Deletes unnamed groups of every account.
            db.delete(DBHelper.TABLE_GROUPS, "name IS NULL OR name = ''", null);
        } finally {
            DBHelper.instance().release();
        }
    }

    private int update(ContentValues values, int groupId) {
        SQLiteDatabase db = DBHelper.instance().acquire();
        try {
            // Returns the number of rows changed, 0 when no group has the id.
            return db.update(DBHelper.TABLE_GROUPS, values, "id = ?", new String[]{String.valueOf(groupId)});
        } finally {
            DBHelper.instance().release();
        }
    }

    private String username(int groupId) {
        SQLiteDatabase db = DBHelper.instance().acquire();
        try (Cursor cursor = db.query(DBHelper.TABLE_GROUPS, new String[]{"username"}, "id = ?",
                new String[]{String.valueOf(groupId)}, null, null, null)) {
            // "" when no group has the id.
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        } finally {
            DBHelper.instance().release();
        }
    }

    private static ContentValues values(Group group, String username) {
        ContentValues values = new ContentValues();
        values.put("name", group.getGroupName());
        values.put("devType", group.getDevType());
        values.put("channels", channelsText(group.getChannelMap(), username));
        values.put("channelNames", gson.toJson(group.getChannelMap(), NAMES_TYPE));
        values.put("username", username);
        return values;
    }

    private static String channelsText(Map<Integer, String> channels, String username) {
        StringBuilder text = new StringBuilder();
        for (Integer channelId : channels.keySet()) {
            if (text.length() > 0) {
                text.append(',');
            }
            text.append(channelId);
            // Only cloud ids carry the account: with channels 5 and 1000003 and account "u" the
            // text is "5,1000003###u".
            if (channelId >= CLOUD_ID_OFFSET) {
                text.append(CLOUD_ACCOUNT_SEPARATOR).append(username);
            }
        }
        return text.toString();
    }

    private static String channelName(int channelId) {
        if (channelId >= CLOUD_ID_OFFSET) {
            ChannelDao dao = ChannelDao.getCurrentChannelDao();
            // 1000000 is subtracted to get the cloud channel's own id; a missing DAO or entity
            // gives "".
            ChannelEntity entity = dao == null ? null : dao.getChannelEntityById(channelId - CLOUD_ID_OFFSET);
            return entity == null ? "" : entity.getName();
        }
        // Ids below the offset are local channels, looked up through ChannelManager.
        Channel channel = ChannelManager.instance().getChannelByID(channelId);
        return channel == null ? "" : channel.getName();
    }

    private LinkedList<Group> query(String selection, String... args) {
        LinkedList<Group> groups = new LinkedList<>();
        SQLiteDatabase db = DBHelper.instance().acquire();
        // Groups sort by their place in the list, and groups with the same place by row id.
        try (Cursor cursor = db.query(DBHelper.TABLE_GROUPS, null, selection, args, null, null, "groupIndex, id")) {
            while (cursor.moveToNext()) {
                Group group = new Group();
                group.setGroupId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                group.setGroupName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                group.setDevType(cursor.getInt(cursor.getColumnIndexOrThrow("devType")));
                group.setGroupIndex(cursor.getInt(cursor.getColumnIndexOrThrow("groupIndex")));
                String username = cursor.getString(cursor.getColumnIndexOrThrow("username"));
                String namesJson = cursor.getString(cursor.getColumnIndexOrThrow("channelNames"));
                // An empty or missing JSON leaves names null, so every channel name is then looked
                // up.
                Map<Integer, String> names = TextUtils.isEmpty(namesJson) ? null : gson.fromJson(namesJson, NAMES_TYPE);
                String channels = cursor.getString(cursor.getColumnIndexOrThrow("channels"));
                // An empty channels column gives a group with no channels; trim lets entries with
                // spaces around them parse.
                for (String part : TextUtils.isEmpty(channels) ? new String[0] : channels.split(",")) {
                    String[] idAndAccount = part.trim().split(CLOUD_ACCOUNT_SEPARATOR);
                    // A cloud entry stored with another account is skipped: "1000003###v" is
                    // dropped for the account "u", while a local entry such as "5" has no account
                    // part and is always kept.
                    if (idAndAccount.length > 1 && !idAndAccount[1].equals(username)) {
                        continue;
                    }
                    try {
                        // A part that is not a number is skipped, such as the empty middle part of
                        // "5,,6".
                        int channelId = Integer.parseInt(idAndAccount[0]);
                        String name = names == null ? null : names.get(channelId);
                        // A stored name is used first; if the id has none, the channel's current
                        // name is looked up.
                        group.getChannelMap().put(channelId, name == null ? channelName(channelId) : name);
                    } catch (NumberFormatException e) {
                        // Not a channel id: left out.
                    }
                }
                groups.add(group);
            }
        } finally {
            DBHelper.instance().release();
        }
        return groups;
    }
}
