/*
 * Gets and replaces a list of ServerInfo entries and reads a separate backup list.
 */
package app.provider;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.ServerInfo;

import java.util.List;

public interface ServerProvider extends IBaseProvider {
    List<ServerInfo> getServerList();

    List<ServerInfo> getBackupServers();

    void setServerList(List<ServerInfo> serverInfos);

    /**
     * Called after the server list was fetched again, whether or not it changed.
     */
    void onServerListUpdated();
}
