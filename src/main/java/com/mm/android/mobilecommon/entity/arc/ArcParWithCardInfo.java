/*
 * Pairs a list of alarm part entities with a card count. Neither has a setter, and nothing ties
 * the count to the list size.
 */
package com.mm.android.mobilecommon.entity.arc;

import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import java.io.Serializable;
import java.util.List;

public class ArcParWithCardInfo implements Serializable {
    private List<AlarmPartEntity> alarmPartEntities;
    private int cardAmount;

    public List<AlarmPartEntity> getAlarmPartEntities() {
        return alarmPartEntities;
    }

    public int getCardAmount() {
        return cardAmount;
    }
}
