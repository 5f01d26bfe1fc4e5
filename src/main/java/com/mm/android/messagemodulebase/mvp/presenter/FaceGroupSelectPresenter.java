/*
 * Builds a selectable list of face groups for one channel from intent extras and reports to a
 * FaceDbView whether every group is already selected. dispatchIntentData reads the channel number,
 * the device's group query result and a map from channel number to saved group lists. It then
 * marks the groups whose id appears in that channel's saved list and adds a fixed "Stranger" entry
 * at the end. getPageCount returns the channel number last read, or 0 before any intent.
 */
package com.mm.android.messagemodulebase.mvp.presenter;

import android.content.Context;
import android.content.Intent;

import app.message.view.FaceDbView;
import app.message.view.PageCountProvider;
import com.ralrevel.add_device.StringResourceIds;

import com.company.NetSDK.NET_OUT_FIND_GROUP_INFO;
import com.mm.android.mobilecommon.mm.db.FaceDBInfo;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class FaceGroupSelectPresenter<T extends FaceDbView> extends BasePresenter<T> implements PageCountProvider {
    private NET_OUT_FIND_GROUP_INFO groupInfo = null;
    /**
     * Keyed by channel number, and each value holds the groups already chosen for that channel.
     */
    private HashMap<Integer, ArrayList<FaceDBInfo>> faceDbMap;
    private ArrayList<FaceDBInfo> faceDbList;
    private int channelNum;

    private Context context;

    public FaceGroupSelectPresenter(T v, Context context) {
        super(v);
        this.context = context;
    }

    @Override
    public int getPageCount() {
        return channelNum;
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent != null) {
            channelNum = intent.getIntExtra("channelNum", 0);
            groupInfo = (NET_OUT_FIND_GROUP_INFO) intent.getSerializableExtra("faceDBInfo");
            faceDbMap = (HashMap<Integer, ArrayList<FaceDBInfo>>) intent.getSerializableExtra("mapFaceDBList");
            ArrayList<FaceDBInfo> listFaceInfo = faceDbMap.get(channelNum);
            faceDbList = new ArrayList<FaceDBInfo>();
            // Only the first nRetGroupNum entries are read. The id and name bytes are turned into
            // strings and trimmed, because the trailing padding would otherwise break the id
            // comparison below.
            for (int i = 0; i < groupInfo.nRetGroupNum; i++) {
                LogHelper.d("blue", "szGroupId : " + new String(groupInfo.pGroupInfos[i].szGroupId).trim(), null);
                LogHelper.d("blue", "szGroupName : " + new String(groupInfo.pGroupInfos[i].szGroupName).trim(), null);

                FaceDBInfo faceDBInfo = new FaceDBInfo();
                faceDBInfo.setGroupId(new String(groupInfo.pGroupInfos[i].szGroupId).trim());
                faceDBInfo.setGroupName(new String(groupInfo.pGroupInfos[i].szGroupName).trim());

                if (listFaceInfo != null) {
                    for (int j = 0; j < listFaceInfo.size(); j++) {
                        if (listFaceInfo.get(j).getGroupId().equals(faceDBInfo.getGroupId())) {
                            faceDBInfo.setSelected(true);
                        }
                    }
                }
                faceDbList.add(faceDBInfo);
            }

            // The Stranger entry is always added last, with the fixed id "Stranger", and is
            // selected the same way as a real group.
            FaceDBInfo strangerInfo = new FaceDBInfo();
            strangerInfo.setGroupId("Stranger");
            strangerInfo.setGroupName(context.getString(StringResourceIds.common_stranger));
            if (listFaceInfo != null) {
                for (int j = 0; j < listFaceInfo.size(); j++) {
                    if (listFaceInfo.get(j).getGroupId().equals(strangerInfo.getGroupId())) {
                        strangerInfo.setSelected(true);
                    }
                }
            }
            faceDbList.add(strangerInfo);

            // Compares counts, not ids. For example, 3 groups plus Stranger give 4 rows, so a
            // saved list of 4 entries reports all selected, while a missing saved list reports
            // false.
            boolean isAllSelected = listFaceInfo != null && listFaceInfo.size() == faceDbList.size();
            mView.get().showFaceDbList(faceDbList, isAllSelected);
        }
    }
}
