/*
 * Lists ring items by name using BaseQuickAdapter. In edit mode each row shows its delete icon and
 * spacer and hides its divider. In normal mode the delete icon and spacer are hidden, and only the
 * last row hides its divider. The delete icon is registered as a child click view, so taps on it
 * reach the base adapter's child click listener.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import androidx.annotation.NonNull;

import app.ids.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;

public class QuickResponseAdapter extends BaseQuickAdapter<RingstoneConfig.RingBean, BaseViewHolder> {
    /**
     * Set only by the constructor and read on every bind.
     */
    private boolean editMode = false;

    public QuickResponseAdapter(int layoutResId) {
        this(layoutResId, false);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RingstoneConfig.RingBean item) {
        helper.setText(ViewIds.tv_area_name, item.getName());
        //设置列表是不是处于编辑模式
        if (editMode) {
            helper.setGone(ViewIds.iv_delete, false)//显示删除按钮
                    .setGone(ViewIds.view_divider, true)
                    .setGone(ViewIds.view_space, false);
        } else {
            //隐藏删除按钮
            helper.setGone(ViewIds.iv_delete, true)
                    .setGone(ViewIds.view_divider, getItemPosition(item) == getData().size() - 1)
                    //最后一个Item不显示分割线
                    .setGone(ViewIds.view_space, true);
        }
    }

    public QuickResponseAdapter(int layoutResId, boolean isEditable) {
        super(layoutResId);
        editMode = isEditable;
        // Registering the id here lets child click listeners tell delete taps apart from row taps.
        addChildClickViewIds(ViewIds.iv_delete);
    }
}
