/*
 * One row of the push settings tree: an alarm type or a channel (id, title, type, channel
 * number), whether it is checked, and its child rows.
 */
package com.mm.android.messagemodule.common;

import java.io.Serializable;
import java.util.ArrayList;

public class PushNode implements Serializable {
    private int id;
    private String title;
    private String type;
    private int num;
    private boolean checked;
    private boolean enable;
    private ArrayList<PushNode> pushItems = new ArrayList<>();

    public PushNode() {
    }

    public PushNode(int id, String title, String type, int num) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.num = num;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** Whether the channel can push this alarm. */
    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public ArrayList<PushNode> getPushItems() {
        return pushItems;
    }

    public void setPushItems(ArrayList<PushNode> pushItems) {
        this.pushItems = pushItems;
    }

    public boolean hasChildren() {
        return pushItems != null && !pushItems.isEmpty();
    }

    /** Some child has children of its own. */
    public boolean hasGrandson() {
        if (pushItems != null) {
            for (PushNode child : pushItems) {
                if (child.hasChildren()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The child with the id, or null. */
    public PushNode getPushChildByChildId(int childId) {
        if (pushItems != null) {
            for (PushNode child : pushItems) {
                if (child.getId() == childId) {
                    return child;
                }
            }
        }
        return null;
    }

    /** The child with the channel number, or null. */
    public PushNode getPushChildByChildNum(int childNum) {
        if (pushItems != null) {
            for (PushNode child : pushItems) {
                if (child.getNum() == childNum) {
                    return child;
                }
            }
        }
        return null;
    }
}
