/*
 * Public fields pair the isUseDDNSPolicy flag with a DDNSConfig; callers read and write them
 * directly.
 */
package com.mm.android.mobilecommon.entity.wifi;

import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig;
import java.io.Serializable;

public class DDNSConnectResult implements Serializable {
    public boolean isUseDDNSPolicy;
    public DDNSConfig ddnsConfig;
}
