/*
 * Wraps a list of ring entries, which stays null unless deserialization or reflection fills it.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;
import java.util.List;

public class ArcMusicRes implements Serializable {
    private List<ArcRingBean> list;

    public List<ArcRingBean> getList() {
        return list;
    }
}
