/*
 * Binds search results, each either a channel or a device, into list rows. The title comes from
 * the channel or device and is then highlighted against the search text given to setSearchText.
 * Each row also gets an icon, an optional subtitle, a delete button in mode 2, and a "more" button
 * that opens a popup menu. Delete taps go to OnDeleteClickListener with the item's history id,
 * while popup entries run their own actions. The search text and listener are shared by every row,
 * so set them before rows are bound.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.ViewIds;

import com.talberel.huadesign.popup.ListPopup;
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeSearchBean;
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceIconUtils;
import com.mm.android.devicemodule.devicemanager_phone.utils.HomePopupItem;
import com.mm.android.devicemodule.devicemanager_phone.utils.HomePopupManager;
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.cloud.DeviceModelImageType;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.ext.ImageLoaderExtKt;
import com.mm.android.mobilecommon.utils.HighlightUtils;
import com.mm.android.mobilecommon.utils.StringHelper;
import com.mm.android.mobilecommon.utils.StringUtils;

import java.util.List;

import session.AppManager2;
import ui.popup.Dismissible;

public class HomeSearchResultAdapter extends BaseSingleTypeAdapter<HomeSearchBean, HomeSearchResultAdapter.HomeViewHolder> {
    /**
     * Query passed to HighlightUtils.format for every bound title; it stays null until
     * setSearchText is called.
     */
    private String mSearchText;
    /**
     * Display mode fixed by the constructor; only the value 2 shows the delete button, and any
     * other value hides it.
     */
    private int mShowDelete;

    /**
     * Optional; while it is null, delete taps do nothing.
     */
    private OnDeleteClickListener clickListener;


    public void setClickListener(OnDeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSearchText(String searchText) {
        this.mSearchText = searchText;
    }

    public HomeSearchResultAdapter(int mShowDelete, int layoutResource) {
        super(layoutResource);
        this.mShowDelete = mShowDelete;
    }

    @Override
    public HomeViewHolder buildViewHolder(View convertView) {
        return new HomeViewHolder(convertView);
    }

    @Override
    public void bindDataToViewHolder(HomeViewHolder holder, HomeSearchBean item, int position) {
        // Holders are recycled, so the icon is hidden first and shown again only in the channel or
        // device branch; an item with neither keeps it hidden.
        getIconView(holder).setVisibility(View.GONE);

        // The channel is tested first, so an item that has both a channel and a device is shown as
        // a channel.
        if (item.getChannel() != null) {
            getTitleView(holder).setText(item.getChannel().getName());
            getDeviceExtraView(holder).setVisibility(View.GONE);
            if (StringUtils.notNullNorEmpty(item.getChannelResultDeviceName())) {
                getChannelExtraView(holder).setVisibility(View.VISIBLE);
                String deviceName = item.getChannelResultDeviceName();

                // The subscribe_device text is followed by home_search_channel_from formatted with
                // the device name in double quotes; a device named Garage fills the placeholder
                // with "Garage" including the quotes.
                String tip = mContext.getString(StringResourceIds.subscribe_device)
                        + (String.format(mContext.getResources().getString(StringResourceIds.home_search_channel_from),
                        "\"" + deviceName + "\""));
                getChannelExtraView(holder).setText(tip);
            } else {
                getChannelExtraView(holder).setVisibility(View.GONE);
            }

            getIconView(holder).setVisibility(View.VISIBLE);
            getIconView(holder).setImageDrawable(mContext.getDrawable(DrawableRes2.common_list_channel_n));
        } else if (item.getDevice() != null) {
            getTitleView(holder).setText(item.getDevice().getDeviceName());
            getChannelExtraView(holder).setVisibility(View.GONE);
            Device device = item.getDevice();

            // Only device ids of at least 1000000 get the subtitle; id 999999 hides it and id
            // 1000000 shows it.
            if (device.getId() >= 1000000) {
                getDeviceExtraView(holder).setVisibility(View.VISIBLE);
                // An isShared value of 1 shows the shared text; any other value shows the prefix
                // text built with the masked email from StringHelper.getSecretEmail. This line
                // reads getCloudDevice() without a null check.
                if (item.getDevice().getCloudDevice().getIsShared() == 1) {
                    String shareDesc = mContext.getResources().getString(StringResourceIds.device_moudle_clouddev_othershare);
                    getDeviceExtraView(holder).setText(shareDesc);
                } else {
                    String prefiexDesc = String.format(mContext.getResources().getString(StringResourceIds.device_moudle_clouddev_prefiex),
                            StringHelper.getSecretEmail(AppManager2.getAccountModule().getUserEmail()));
                    getDeviceExtraView(holder).setText(prefiexDesc);
                }
            } else {
                getDeviceExtraView(holder).setVisibility(View.GONE);
            }

            getIconView(holder).setVisibility(View.VISIBLE);
            // The type-based icon is set first and kept when the image URL is empty; otherwise it
            // is replaced by the image loaded from the URL.
            DeviceIconUtils.setDeviceIcon(getIconView(holder), device);
            String imageUrl = DeviceExtensionKt.getDeviceImageUrlByType(device, DeviceModelImageType.messageList);
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageLoaderExtKt.loadDeviceImage(mContext, getIconView(holder), imageUrl);
            }
        }


        // This must stay after both branches because it reads the title text back from the view
        // and replaces it with the highlighted CharSequence.
        CharSequence format = HighlightUtils.format(holder.itemView.getContext(), getTitleView(holder).getText().toString(), mSearchText);
        getTitleView(holder).setText(format);


        // mode 2 shows the delete button
        if (mShowDelete == 2) {
            getDeleteView(holder).setVisibility(View.VISIBLE);
            // The listener is set again on every bind so that a recycled row reports the history
            // id of the item it now shows.
            getDeleteView(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onDeleteClick(item.getHistoryId());
                    }
                }
            });
        } else {
            getDeleteView(holder).setVisibility(View.GONE);
        }

        // The lambda captures this row's item, so the popup is always built for the item currently
        // bound.
        getMoreView(holder).setOnClickListener(v -> showPopupMenu(item, v));
    }

    /**
     * Popup entries come from HomePopupManager using the row's device and the current home; for
     * channel rows getDevice() may be null here. The list is then shown anchored to the tapped
     * view.
     */
    private static void showPopupMenu(HomeSearchBean popupHelper, View v) {
        List<HomePopupItem> items = HomePopupManager.getPopupItems(v.getContext(), v.getContext(),
                -1, popupHelper.getDevice(), AppManager2.getHomeModule().getCurrentHome());

        ListPopup.create(v.getContext(), items, (which, item, popupWindow) -> onPopupItemClick(which, item, popupWindow))
                .showAtAnchor(v);
    }

    /**
     * The popup is dismissed before the entry's action runs, so it is already closed by the time
     * the action executes.
     */
    private static void onPopupItemClick(int position, HomePopupItem item, Dismissible popupWindow) {
        popupWindow.dismiss();
        item.getAction().invoke();
    }

    private static View getDeleteView(HomeViewHolder holder) {
        return holder.deleteView;
    }

    private static ImageView getIconView(HomeViewHolder holder) {
        return holder.iconView;
    }

    private static View getMoreView(HomeViewHolder holder) {
        return holder.moreView;
    }

    private static TextView getTitleView(HomeViewHolder holder) {
        return holder.titleText;
    }

    private static TextView getChannelExtraView(HomeViewHolder holder) {
        return holder.channelExtraText;
    }

    private static TextView getDeviceExtraView(HomeViewHolder holder) {
        return holder.deviceExtraText;
    }


    /**
     * Looks up all row views once when the holder is created; the static getters above read these
     * fields during binding.
     */
    static class HomeViewHolder extends BaseViewHolder {
        private TextView titleText;
        private TextView channelExtraText;
        private TextView deviceExtraText;
        private ImageView iconView;
        private View deleteView;

        private View moreView;

        HomeViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(ViewIds.tv_text);
            channelExtraText = itemView.findViewById(ViewIds.tv_text_extra_channel);
            deviceExtraText = itemView.findViewById(ViewIds.tv_text_extra_device);
            iconView = itemView.findViewById(ViewIds.iv_icon);
            deleteView = itemView.findViewById(ViewIds.iv_delete);
            moreView = itemView.findViewById(ViewIds.item_iv_device_more);
        }


    }

    /**
     * Receives the history id of the row whose delete button was tapped.
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(int id);
    }
}
