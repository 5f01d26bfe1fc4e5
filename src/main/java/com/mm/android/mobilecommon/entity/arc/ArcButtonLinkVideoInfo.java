/*
 * Read-only list of button info entries, null if never assigned.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;
import java.util.List;

public class ArcButtonLinkVideoInfo implements Serializable {
    private List<ButtonInfo> buttonList;

    public List<ButtonInfo> getButtonList() {
        return buttonList;
    }
}
