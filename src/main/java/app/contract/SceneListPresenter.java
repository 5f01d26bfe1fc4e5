/*
 * Adds one call that hands the presenter a List of SceneItem.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

import device.cache.SceneItem;

/**
 * Contract：场景列表Presenter
 */
public interface SceneListPresenter extends IBasePresenter {
    void loadSceneList(List<SceneItem> arrayList_scenelist);
}
