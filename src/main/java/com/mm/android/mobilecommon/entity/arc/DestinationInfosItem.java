/*
 * Wraps the list of accessories available as destinations; the list is null until filled, because
 * there is no setter.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;
import java.util.List;

public class DestinationInfosItem implements Serializable {
    private List<AvailableAccessoryInfoItem> availableAccessoryInfo;

    public List<AvailableAccessoryInfoItem> getAvailableAccessoryInfo() {
        return availableAccessoryInfo;
    }
}
