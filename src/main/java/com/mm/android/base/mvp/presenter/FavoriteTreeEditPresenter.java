/*
 * Presenter for editing a favorite tree. A dispatched bundle sets the group id on the model, while
 * a dispatched intent is parsed by the model into the list shown by the view. Both paths record
 * the group name later returned by getGroupName. saveTree reports its outcome to the view through
 * onSaveResult as a plain code.
 */
package com.mm.android.base.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.mm.android.base.mvp.model.FavoriteTreeModel;
import com.mm.android.mobilecommon.entity.ListElement;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import java.util.List;

import contract.FavoriteTreeEditContract;
import contract.FavoriteTreeEditView;
import model.FavoriteTreeDataModel;

public class FavoriteTreeEditPresenter<T extends FavoriteTreeEditView, F extends FavoriteTreeDataModel> extends BasePresenter<T> implements FavoriteTreeEditContract {
	protected F model;

	public FavoriteTreeEditPresenter(T t) {
		super(t);
		this.initModel();
	}
	protected void initModel()
	{
		this.model = (F) new FavoriteTreeModel(mView.get().getContextInfo());
	}

	private String groupName;

	@Override
	public void saveTree(List<ListElement> deviceMap) {
		// Null or empty input is not saved and is reported as 0; otherwise -1 is reported once the
		// model's saveTree returns.
		if (deviceMap == null || deviceMap.isEmpty()) {
			mView.get().onSaveResult(0);
		}
		else{
			model.saveTree(deviceMap);
			mView.get().onSaveResult(-1);
		}
	}
	@Override
	public void dispatchBundleData(Bundle data) {
		super.dispatchBundleData(data);
		if (data != null) {
			groupName = data.getString("groupName");
			// A missing key gives group 1.
			int groupId = data.getInt("groupId", 1);
			model.setGroupId(groupId);
		}
	}
	@Override
	public void dispatchIntentData(Intent intent) {
		super.dispatchIntentData(intent);
		if (intent != null) {
			// The intent must carry extras, since getExtras() is dereferenced directly.
			groupName = intent.getExtras().getString("groupName");
			mView.get().updateList(model.parseIntentData(intent));
		}

	}

	@Override
	public String getGroupName() {
		return groupName;
	}

	@Override
	public List<ListElement> getTreeNodes(List<ListElement> srcList, int nodeType) {
		return model.getTreeNodes(srcList, nodeType);
	}

	@Override
	public Group getGroup() {
		return model.getGroup();
	}

	@Override
	public List<ListElement> getTreeList() {
		return model.getTreeList();
	}

}
