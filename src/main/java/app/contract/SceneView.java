/*
 * View callbacks for a List of SceneItem, an empty state and an Intent to start.
 */
package app.contract;

import android.content.Intent;

import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

import device.cache.SceneItem;

/**
 * Contract：场景View
 */
public interface SceneView extends IBaseView {

    void showSceneList(List<SceneItem> arrayList_scenelist);

    void showSceneEmpty();

    void startSceneIntent(Intent paramIntent);

}
