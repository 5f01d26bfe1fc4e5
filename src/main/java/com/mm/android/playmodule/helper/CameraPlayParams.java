/*
 * What PlayHelper hands the presenters for one play request: the cameras to place, the window
 * index chosen for each camera, each camera's cell window mode, and the per-window attribute
 * tables (keyed by window index) that the play manager keeps as the windows' expand attributes.
 * retainEmpty asks the play proxy to keep empty windows after the cameras are placed.
 */
package com.mm.android.playmodule.helper;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.camera.inner.Camera;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

public class CameraPlayParams {
    List<Camera> cameras;
    private List<Integer> windowIndexList;
    private List<CellWindowMode> cellWindowModes;
    private HashMap<Integer, Hashtable<String, Object>> windowInfoMap;
    private boolean retainEmpty;

    public List<Camera> getCameras() {
        return cameras;
    }

    public void setCameras(List<Camera> cameras) {
        this.cameras = cameras;
    }

    /** The cameras a play without windows starts. */
    public List<Camera> getPlayerInfo() {
        return cameras;
    }

    /** The window index of each camera of a play without windows. */
    public List<Integer> getCameraList() {
        return windowIndexList;
    }

    public void setWindowIndexList(List<Integer> windowIndexList) {
        this.windowIndexList = windowIndexList;
    }

    public List<Integer> getWindowIndexes() {
        return windowIndexList;
    }

    public void setCellWindowModes(List<CellWindowMode> cellWindowModes) {
        this.cellWindowModes = cellWindowModes;
    }

    public void setWindowInfoMap(HashMap<Integer, Hashtable<String, Object>> windowInfoMap) {
        this.windowInfoMap = windowInfoMap;
    }

    public HashMap<Integer, Hashtable<String, Object>> getExpandAttribute() {
        return windowInfoMap;
    }

    public boolean isRetainEmpty() {
        return retainEmpty;
    }
}
