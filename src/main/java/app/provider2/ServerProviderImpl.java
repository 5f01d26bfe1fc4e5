/*
 * Keeps the cloud's server list (p2p, pss and the other service addresses) that the login and
 * the start-up fetch, so later starts and the log upload find it without asking the cloud again.
 * The list is stored as JSON in the private "server_list" preferences; the backup list is kept
 * there too. init must run before any other method.
 */
package app.provider2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mm.android.mobilecommon.entity.ServerInfo;

import java.util.ArrayList;
import java.util.List;

import app.provider.ServerProvider;

public class ServerProviderImpl implements ServerProvider {

    private static final String KEY_SERVERS = "servers";
    private static final String KEY_BACKUP_SERVERS = "backup_servers";
    private static final String KEY_UPDATE_TIME = "update_time";

    private final Gson gson = new Gson();
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("server_list", Context.MODE_PRIVATE);
    }

    private List<ServerInfo> read(String key) {
        String json = prefs().getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<ServerInfo> list = gson.fromJson(json, new TypeToken<List<ServerInfo>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * The stored list; empty before one was saved.
     */
    @Override
    public List<ServerInfo> getServerList() {
        return read(KEY_SERVERS);
    }

    @Override
    public List<ServerInfo> getBackupServers() {
        return read(KEY_BACKUP_SERVERS);
    }

    /**
     * Replaces the stored list; the list it replaces becomes the backup list.
     */
    @Override
    public void setServerList(List<ServerInfo> serverInfos) {
        String previous = prefs().getString(KEY_SERVERS, null);
        SharedPreferences.Editor editor = prefs().edit().putString(KEY_SERVERS, gson.toJson(serverInfos));
        if (previous != null) {
            editor.putString(KEY_BACKUP_SERVERS, previous);
        }
        editor.apply();
    }

    /**
     * Records when the list was last fetched.
     */
    @Override
    public void onServerListUpdated() {
        prefs().edit().putLong(KEY_UPDATE_TIME, System.currentTimeMillis()).apply();
    }
}
