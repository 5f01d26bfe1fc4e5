/*
 * One alarm row of the subscription page: the alarm id, its name, the subscribers' numbers and
 * whether the current account is among them.
 */
package alarm;

import java.util.ArrayList;
import java.util.List;

public class AlarmSubscribeItem {

    private final int alarmId;
    private String name;
    private List<Integer> nums = new ArrayList<>();
    private boolean selected;

    public AlarmSubscribeItem(int alarmId, String name) {
        this.alarmId = alarmId;
        this.name = name;
    }

    public int getAlarmId() {
        return alarmId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Integer> getNums() {
        return nums;
    }

    public void setNums(List<Integer> nums) {
        this.nums = nums;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
