/*
 * Summary of a scene for a list: id, name, type and enable flag, of which only the enable flag can
 * be changed after creation.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class SceneListBean implements Serializable {
    private String sceneId;
    private boolean enable;
    private int type;
    private String name;

    public String getSceneId() {
        return sceneId;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
