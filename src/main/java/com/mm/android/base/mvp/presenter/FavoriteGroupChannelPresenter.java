/*
 * Presenter for the channels of one favorite group. When the screen's Bundle or Intent is
 * dispatched, it reads the group id, asks the model to load that group and pushes the result into
 * the view's list. Group removal, channel queries and the group id and group getters pass straight
 * through to the model.
 */
package com.mm.android.base.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.mm.android.base.mvp.model.FavoriteGroupChannelModel;
import com.mm.android.mobilecommon.entity.ChannelListElement;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import java.util.List;

import contract.FavoriteGroupContract;
import contract.FavoriteGroupView;
import model.FavoriteGroupModel;

public class FavoriteGroupChannelPresenter<T extends FavoriteGroupView, F extends FavoriteGroupModel> extends BasePresenter<T> implements FavoriteGroupContract {

    protected F model;

    public FavoriteGroupChannelPresenter(T view) {
        super(view);
        initModel();
    }

    @Override
    public void removeGroups(int[] groupIds) {
        model.removeGroups(groupIds);
    }

    protected void initModel() {
        model = (F) new FavoriteGroupChannelModel(mView.get().getContextInfo());
    }

    @Override
    public List<ChannelListElement> getChannelList() {
        return model.getChannelList();
    }

    @Override
    public void setGroupId(int groupId) {
        model.setGroupId(groupId);
    }
    @Override
    public void dispatchBundleData(Bundle bundle)
    {
        super.dispatchBundleData(bundle);
        if(bundle!=null){
            // Reads the key "gruopId"; a sender using any other key gets the default group 1
            // loaded.
            int groupId = bundle.getInt("gruopId", 1);
            // The loaded data goes to the view immediately, so the view must be attached before
            // dispatch.
            mView.get().updateList(model.loadGroupData(groupId));
        }

    }
    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        // As on the bundle path, a null intent leaves the view's list untouched.
        if(intent!=null){
            int groupId = intent.getIntExtra("gruopId", 1);
            mView.get().updateList(model.loadGroupData(groupId));
        }
    }

    @Override
    public int getGroupId() {
        return model.getGroupId();
    }

    @Override
    public Group getGroup() {
        return model.getGroup();
    }
}
