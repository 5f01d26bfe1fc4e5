/*
 * Binds HomeDeviceShareBean rows in a device-sharing list: a device picture, the device name with
 * the search keyword highlighted, and a select control. Mode 0 acts as single choice with a check
 * mark; any other mode is multi-select and also shows shared and total user counts. Selection is
 * stored on the beans themselves, and each tap calls presenter.notifyViewUpdate. setKeyword stores
 * the keyword and rebinds every row.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources2.DrawableRes2;
import app.resources2.DimenRes;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.ViewIds;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ShareDeviceListPresenter;
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeDeviceShareBean;
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceIconUtils;
import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.cloud.DeviceModelImageType;
import com.mm.android.mobilecommon.utils.HighlightUtils;
import com.fendarel.RouterProviders;
import com.ralrevel.bean.DeviceEntity;
import com.ralrevel.extensions.ImageExtensionsKt;

public class DeviceShareAdapter extends DHBaseAdapter<HomeDeviceShareBean> {

    private ShareDeviceListPresenter presenter;
    /**
     * Null until setKeyword is called; passed to HighlightUtils on every bind.
     */
    private String keyword;
    /**
     * 0 means single choice; any other value means multi-select with user counts.
     */
    private int mode;

    public DeviceShareAdapter(Context context, int itemLayoutId, ShareDeviceListPresenter presenter, int mode) {
        super(context, itemLayoutId);
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public void convert(DHBaseViewHolder holder, final HomeDeviceShareBean bean, int i, ViewGroup viewGroup) {
        ImageView deviceImageIcon = (ImageView) holder.findViewById(ViewIds.device_image_icon);
        // The picture is chosen in up to three steps: the v2CommonList URL from the model image
        // JSON, then the icon of a known DeviceEntity with an equal model, then a default resource
        // from hwid and device type. The callback given to loadImage sets that default resource
        // and returns null.
        String imageUrl = DeviceExtensionKt.getDeviceImageUrlByType(bean.getDeviceModelImageJson(), DeviceModelImageType.v2CommonList);
        if(!TextUtils.isEmpty(imageUrl)) {
            ImageExtensionsKt.loadImage(mContext, deviceImageIcon, imageUrl,
                    utils.DimenUtils.getPixelSize(mContext, DimenRes.dp_44),
                    utils.DimenUtils.getPixelSize(mContext, DimenRes.dp_44),()-> {
                        deviceImageIcon.setImageResource(DeviceIconUtils.getDefaultIconRes(bean.getHwid(), bean.getDeviceType()));
                        return null;
                    });
        }else{
            // Fall back to the icon of a known device entity with the same model
            boolean isSet = false;
            // The loop does not stop at the first match, so if several entities share the model
            // each applies its icon and the last one wins; isSet only records that some entity
            // matched.
            for (DeviceEntity deviceEntity : RouterProviders.getDeviceAddProvider().getDeviceEntities()) {
                // Entities with a null model are skipped, and a bean with a null model never
                // matches.
                if(deviceEntity.getDeviceModel()!=null&&deviceEntity.getDeviceModel().equals(bean.getDeviceModel())){
                    if(!TextUtils.isEmpty(deviceEntity.getIconUrl())) {
                        ImageExtensionsKt.loadImage(mContext, deviceImageIcon, deviceEntity.getIconUrl(),
                                utils.DimenUtils.getPixelSize(mContext, DimenRes.dp_44),
                                utils.DimenUtils.getPixelSize(mContext, DimenRes.dp_44),()-> {
                                    deviceImageIcon.setImageResource(DeviceIconUtils.getDefaultIconRes(bean.getHwid(), bean.getDeviceType()));
                                    return null;
                                });
                    }else{
                        deviceImageIcon.setImageResource(RouterProviders.getAppBridge().getDeviceIcon(deviceEntity));
                    }
                    isSet = true;
                }
            }
            if(!isSet){
                // No entity with this model, so the default icon from hwid and device type is
                // used.
                deviceImageIcon.setImageResource(DeviceIconUtils.getDefaultIconRes(bean.getHwid(), bean.getDeviceType()));
            }
        }
        holder.findViewById(ViewIds.online_status);
        TextView shareDeviceName = (TextView) holder.findViewById(ViewIds.share_device_name);
        shareDeviceName.setText(HighlightUtils.format(mContext, bean.getDeviceName(), keyword));

        ImageView shareSelect = (ImageView) holder.findViewById(ViewIds.share_select);
        TextView shareDeviceNumInfo = (TextView) holder.findViewById(ViewIds.share_device_num_info);

        // Mode 0 shows the check image only when selected; resource 0 clears the image. Other
        // modes use the multiselect selector driven by setSelected and fill in the shared and
        // total user counts.
        if (mode == 0) {
            shareSelect.setImageResource(bean.isSelect() ? DrawableRes2.common_list_choice_n : 0);
            shareDeviceNumInfo.setVisibility(View.GONE);
        } else {
            shareSelect.setImageResource(DrawableRes2.selector_common_icon_multiselect);
            shareSelect.setSelected(bean.isSelect());
            shareDeviceNumInfo.setVisibility(View.VISIBLE);
            shareDeviceNumInfo.setText(mContext.getString(StringResourceIds.shared_device_user_num_info, bean.getSharedUserCount(), bean.getShareTotalUserCount()));
        }

        View areaItem = holder.findViewById(ViewIds.share_area_item);
        // The new state is the negation of the old one. In mode 0, selecting first clears every
        // bean in getData, so at most one bean stays selected; other rows' icons are not changed
        // here.
        areaItem.setOnClickListener(view -> {
            boolean isSelect = !bean.isSelect();
            if (mode == 0) {
                if (isSelect) {
                    shareSelect.setImageResource(DrawableRes2.common_list_choice_n);
                    for (HomeDeviceShareBean deviceShareBean : getData()) {
                        deviceShareBean.setSelect(false);
                    }
                } else {
                    shareSelect.setImageResource(0);
                }
            } else {
                shareSelect.setSelected(isSelect);
            }
            // This is set after the clearing loop, so the loop cannot undo this row's selection.
            bean.setSelect(isSelect);
            presenter.notifyViewUpdate();
        });

        // A row can be picked only while its shared count is below the total: for example, 5 of 5
        // disables both views, and a disabled view does not deliver its click.
        if (bean.getSharedUserCount() < bean.getShareTotalUserCount()) {
            areaItem.setEnabled(true);
            shareSelect.setEnabled(true);
        } else {
            areaItem.setEnabled(false);
            shareSelect.setEnabled(false);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }
}
