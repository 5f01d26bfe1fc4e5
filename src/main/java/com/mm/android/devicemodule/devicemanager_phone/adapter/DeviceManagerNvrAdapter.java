/*
 * Shows devices in a RecyclerView, each row with its status, IP, SN, type and an icon, and handles
 * taps in one of two ways. Outside select mode, a tap acts on a device at once according to its
 * status, through the NvrActionListener. In a select mode, taps toggle the selected flag of each
 * linkable device, up to maxSelect. The selected flag lives on each data item, so setSelectMode,
 * the click listener and convert all read and write the same state, and convert redraws it through
 * bindSelectState. Every callback is skipped while the action listener is null.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.devicemodule.devicemanager_phone.bean.DeviceNvrInfo;
import com.mm.android.deviceaddbase.bean.DeviceSearchInfo;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceManagerListActivity;
import com.mm.android.mobilecommon.base.adapter.DHBaseRecyclerViewAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseRecyclerViewHolder;
import com.mm.android.mobilecommon.dialog.alert.AlertDialog;

import session.AppManager2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Items are DeviceNvrInfo, which the loops below also treat as DeviceSearchInfo, the type that
 * holds the public selected flag.
 */
public class DeviceManagerNvrAdapter extends DHBaseRecyclerViewAdapter<DeviceNvrInfo> {
    /**
     * The mode constants are private, so callers of setSelectMode pass the raw values 0 to 3. Any
     * other value acts as a select mode on taps and leaves bindSelectState setting only the check
     * mark.
     */
    private final int SELECT_MODE_NOSELECT = 0;
    private final int SELECT_MODE_ALLOW = 1;
    private final int SELECT_MODE_ALL = 2;
    private final int SELECT_MODE_CANCLE = 3;

    /**
     * Read on every tap and every bind; only setSelectMode changes it.
     */
    private int mode = SELECT_MODE_NOSELECT;
    /**
     * Upper bound on selected items, checked on each tap and used by SELECT_MODE_ALL. It starts at
     * 0, so until a limit is set, every tap on an unselected item hits the limit toast.
     */
    private int maxSelect;
    private int unusedCount = 0;
    /**
     * Reused on every tap: it is cleared and refilled with the tapped device, then handed to
     * onConnectDevices, so a listener that keeps it sees it change on the next tap.
     */
    private List<DeviceNvrInfo> selectedItems = new ArrayList<>();

    private DeviceManagerListActivity.NvrActionListener actionListener;

    public DeviceManagerNvrAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
        setRecylerViewItemClickListener(new RecylerViewItemClickListener() {
            @Override
            public void onRecylerViewItemClick(ViewGroup parent, View view, final int position) {
                selectedItems.clear();
                DeviceNvrInfo last = getData().get(position);
                selectedItems.add(last);

                // status: 0 linkable, 1 crashed, 2 uninitialized, 3 IP abnormal
                if (mode == SELECT_MODE_NOSELECT) {
                    // Outside select mode the tap is routed by status. Linkable devices go
                    // straight to connection, crashed or IP-abnormal ones open the unbind dialog,
                    // and uninitialized ones open the init dialog. Any other status does nothing.
                    if (getData().get(position).getStatus() == 0) {
                        if (actionListener != null) {
                            actionListener.onConnectDevices(selectedItems);
                        }
                    } else if (getData().get(position).getStatus() == 1 || getData().get(position).getStatus() == 3) {
                        showUnbindDialog(position);
                    } else if (getData().get(position).getStatus() == 2) {
                        showUninitializedDialog(position);
                    }
                } else {
                    // In a select mode only linkable devices react; taps on the rest are ignored,
                    // matching their dimmed rows.
                    if (getData().get(position).getStatus() == 0) {
                        // The count is rebuilt from the data on each tap rather than kept in a
                        // field, so selections made by setSelectMode are included.
                        int selectedCount = 0;
                        for (DeviceNvrInfo nvrInfo : getData()) {
                            if (nvrInfo.selected) {
                                selectedCount++;
                            }
                        }

                        // At the limit a tap can only deselect. Example with maxSelect 3 and three
                        // items selected: tapping one of them clears it, while tapping a fourth
                        // shows the device_limit toast and changes nothing.
                        if (selectedCount >= maxSelect) {
                            if (!getData().get(position).selected) {
                                Toast.makeText(mContext, mContext.getResources().getString(com.ralrevel.add_device.StringResourceIds.device_limit), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The check mark is updated on the clicked view directly instead of
                            // rebinding, so the flag and the image must change together here.
                            view.findViewById(app.ids.ViewIds.selectImg).setSelected(false);
                            getData().get(position).selected = false;
                        } else {
                            if (getData().get(position).selected) {
                                view.findViewById(app.ids.ViewIds.selectImg).setSelected(false);
                                getData().get(position).selected = false;
                            } else {
                                view.findViewById(app.ids.ViewIds.selectImg).setSelected(true);
                                getData().get(position).selected = true;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * isUsed receives the item's status, so any nonzero status dims the row to half alpha in the
     * three select modes. Each branch sets visibility and alpha explicitly because recycled
     * holders keep whatever the previous item left.
     */
    private void bindSelectState(DHBaseRecyclerViewHolder holder, int isUsed, int mode, DeviceSearchInfo info) {
        if (mode == SELECT_MODE_NOSELECT) {
            setRootAlpha(holder, 1f);
            holder.findViewById(app.ids.ViewIds.selectImg).setVisibility(View.GONE);
        } else if (mode == SELECT_MODE_ALLOW) {
            holder.findViewById(app.ids.ViewIds.selectImg).setVisibility(View.VISIBLE);
            if (isUsed != 0) {
                setRootAlpha(holder, 0.5f);
            } else {
                setRootAlpha(holder, 1f);
            }
        } else if (mode == SELECT_MODE_ALL) {
            holder.findViewById(app.ids.ViewIds.selectImg).setVisibility(View.VISIBLE);
            if (isUsed == 0) {
                setRootAlpha(holder, 1f);
            } else {
                setRootAlpha(holder, 0.5f);
            }
        } else if (mode == SELECT_MODE_CANCLE) {
            holder.findViewById(app.ids.ViewIds.selectImg).setVisibility(View.VISIBLE);
            if (isUsed != 0) {
                setRootAlpha(holder, 0.5f);
            } else {
                setRootAlpha(holder, 1f);
            }
        }
        // The check mark follows the item's flag in every mode, including no-select, where the
        // image is hidden.
        if (info.selected) {
            holder.findViewById(app.ids.ViewIds.selectImg).setSelected(true);
        } else {
            holder.findViewById(app.ids.ViewIds.selectImg).setSelected(false);
        }
    }

    private void setRootAlpha(DHBaseRecyclerViewHolder holder, float v) {
        holder.findViewById(app.ids.ViewIds.rootView).setAlpha(v);
    }

    /**
     * Mode and limit are replaced first, even when the limit check below returns early. Flags are
     * then adjusted: no-select and cancel clear every flag, all fills up to the limit, and allow
     * keeps the current flags.
     */
    public void setSelectMode(int mode, int maxSelect) {
        this.mode = mode;
        this.maxSelect = maxSelect;

        if (mode == SELECT_MODE_NOSELECT) {
            for (DeviceSearchInfo deviceSearchInfo : getData()) {
                deviceSearchInfo.selected = false;
            }
        } else if (mode == SELECT_MODE_ALL) {
            // needSelectedCount is the room left under the limit; at or below zero only the toast
            // appears, and the list is not rebound.
            int needSelectedCount = maxSelect;
            List<DeviceNvrInfo> data = getData();
            int selectedCount = 0;
            for (DeviceSearchInfo searchInfo : data) {
                if (searchInfo.selected) {
                    selectedCount++;
                }
            }
            needSelectedCount -= selectedCount;
            if (needSelectedCount <= 0) {
                Toast.makeText(mContext, mContext.getResources().getString(com.ralrevel.add_device.StringResourceIds.device_limit), Toast.LENGTH_SHORT).show();
                return;
            }
            selectedCount = 0;
            // select linkable devices up to the remaining limit
            for (int i = 0; i < data.size(); i++) {
                // Linkable items are selected in list order until the target is reached.
                // Non-linkable items met before that are cleared, and everything after the break
                // keeps its old flag. Example: maxSelect 4, none selected, statuses 0,1,0,0,0,0
                // gives need 4; items 1, 3, 4 and 5 are selected, item 2 is cleared, and the loop
                // stops at item 6.
                DeviceNvrInfo info = data.get(i);
                if (info.getStatus() == 0) {
                    if (selectedCount >= needSelectedCount) {
                        break;
                    }
                    if (!info.selected) {
                        selectedCount++;
                    }
                    info.selected = true;
                } else {
                    info.selected = false;
                }
            }
        } else if (mode == SELECT_MODE_CANCLE) {
            for (DeviceNvrInfo deviceSearchInfo : getData()) {
                deviceSearchInfo.selected = false;
            }
        }
        // Rebinds every row so convert redraws check marks and alpha for the new mode.
        notifyDataSetChanged();
    }

    @Override
    public void convert(DHBaseRecyclerViewHolder holder, DeviceNvrInfo item, int position) {
        // Selection state is bound first; the rest of the row comes from the item's own fields.
        bindSelectState(holder, item.getStatus(), mode, item);
        // The icon is picked from the value getRealType returns for the device type and detail
        // type. 12 and 13 share an icon, as do 24 and 32, and any unlisted value falls back to the
        // same icon as 10.
        int realType = AppManager2.getInstance().getRealType(item.getDeviceType(), item.getDetailType());
        TextView tvStatus = (TextView) holder.findViewById(app.ids.ViewIds.statusTv);
        TextView tvDeviceIp = (TextView) holder.findViewById(app.ids.ViewIds.deviceIp);
        TextView tvDeviceType = (TextView) holder.findViewById(app.ids.ViewIds.deviceType);
        TextView tvDeviceSn = (TextView) holder.findViewById(app.ids.ViewIds.deviceSn);
        ImageView tvDeviceImg = (ImageView) holder.findViewById(app.ids.ViewIds.imageIv);
        if (realType == 10) {
            tvDeviceImg.setImageResource(app.resources2.DrawableRes2.common_list_livepreview_n);
        } else if (realType == 11) {
            tvDeviceImg.setImageResource(app.resources2.DrawableRes2.message_list_nvr);
        } else if (realType == 14) {
            tvDeviceImg.setImageResource(app.resources2.DrawableRes2.common_list_vto_n);
        } else if (realType == 26) {
            tvDeviceImg.setImageResource(app.resources2.DrawableRes2.common_list_doorbell_n1);
        } else if (realType == 18) {
            tvDeviceImg.setImageResource(app.resources2.DrawableRes2.common_list_vth_n);
        } else if (realType == 12 || realType == 13) {
            tvDeviceImg.setImageResource(app.resources2.DrawableRes2.common_list_alrambox_n);
        } else if (realType == 15) {
            tvDeviceImg.setImageResource(app.resources2.DrawableRes2.common_list_access_n);
        } else if (realType == 16) {
            tvDeviceImg.setImageResource(app.resources2.DrawableRes2.common_list_gateway_n);
        } else if (realType == 23) {
            tvDeviceImg.setImageResource(app.resources2.DrawableRes2.common_list_gateway2_n);
        } else if (realType == 17) {
            tvDeviceImg.setImageResource(app.resources2.DrawableRes2.common_list_smoke_n);
        } else if (realType == 19) {
            tvDeviceImg.setImageResource(app.resources2.DrawableRes2.common_list_asc_n);
        } else if (realType == 20) {
            tvDeviceImg.setImageResource(app.resources2.DrawableRes2.devicemanager_manual_details_l46_n);
        } else if (realType == 21) {
            tvDeviceImg.setImageResource(app.resources2.DrawableRes2.common_list_ds21_n);
        } else if (realType == 22) {
            tvDeviceImg.setImageResource(app.resources2.DrawableRes2.common_list_ds11_n);
        } else if (realType == 24) {
            tvDeviceImg.setImageResource(app.resources2.DrawableRes2.common_list_a42_n);
        } else if (realType == 32) {
            tvDeviceImg.setImageResource(app.resources2.DrawableRes2.common_list_a42_n);
        } else if (realType == 25) {
            tvDeviceImg.setImageResource(app.resources2.DrawableRes2.common_list_h2c_n);
        } else if (realType == 27) {
            tvDeviceImg.setImageResource(app.resources2.DrawableRes2.common_list_h3b_n);
        } else if (realType == 28) {
            tvDeviceImg.setImageResource(app.resources2.DrawableRes2.common_list_p3b_n);
        } else if (realType == 29) {
            tvDeviceImg.setImageResource(app.resources2.DrawableRes2.common_list_c3a_n);
        } else if (realType == 31) {
            tvDeviceImg.setImageResource(app.resources2.DrawableRes2.common_list_t3d_n);
        } else if (realType == 33) {
            tvDeviceImg.setImageResource(app.resources2.DrawableRes2.common_list_h3d_n);
        } else if (realType == 34) {
            tvDeviceImg.setImageResource(app.resources2.DrawableRes2.common_list_p3d_n);
        } else if (realType == 35) {
            tvDeviceImg.setImageResource(app.resources2.DrawableRes2.common_list_c2k_c4k_n);
        } else if (realType == 36) {
            tvDeviceImg.setImageResource(app.resources2.DrawableRes2.common_list_p2ae_p4ae_n);
        } else if (realType == 37) {
            tvDeviceImg.setImageResource(app.resources2.DrawableRes2.common_list_p4b_p2b_n);
        } else if (realType == 39) {
            tvDeviceImg.setImageResource(app.resources2.DrawableRes2.common_list_hfw_n);
        } else {
            tvDeviceImg.setImageResource(app.resources2.DrawableRes2.common_list_livepreview_n);
        }
        // Type, SN and IP are shown as given, with literal SN: and IP: prefixes; a null SN or IP
        // prints as null.
        tvDeviceType.setText(item.getDetailType());
        tvDeviceSn.setText("SN:" + item.getSn());
        tvDeviceIp.setText("IP:" + item.getIp());

        // Status picks the label and the colours of both the status and IP text. Status values
        // other than 0 to 3 set none of these, so the row keeps what the recycled view last
        // showed.
        if (item.getStatus() == 0) {
            tvStatus.setText(com.ralrevel.add_device.StringResourceIds.device_status_linkable);
            tvStatus.setTextColor(mContext.getResources().getColor(com.mm.android.qrscan.ColorRes.color_common_default_main_bg));
            tvDeviceIp.setTextColor(mContext.getResources().getColor(com.mm.android.qrscan.ColorRes.divider_color));
        } else if (item.getStatus() == 1) {
            tvStatus.setText(com.ralrevel.add_device.StringResourceIds.device_status_crash);
            tvStatus.setTextColor(mContext.getResources().getColor(com.mm.android.qrscan.ColorRes.red_pressed));
            tvDeviceIp.setTextColor(mContext.getResources().getColor(com.mm.android.qrscan.ColorRes.red_pressed));
        } else if (item.getStatus() == 2) {
            tvStatus.setText(com.ralrevel.add_device.StringResourceIds.device_status_Uninitialized);
            tvStatus.setTextColor(mContext.getResources().getColor(com.mm.android.qrscan.ColorRes.divider_color));
            tvDeviceIp.setTextColor(mContext.getResources().getColor(com.mm.android.qrscan.ColorRes.divider_color));
        } else if (item.getStatus() == 3) {
            tvStatus.setText(com.ralrevel.add_device.StringResourceIds.device_status_ip_abnormal);
            tvStatus.setTextColor(mContext.getResources().getColor(com.mm.android.qrscan.ColorRes.red_pressed));
            tvDeviceIp.setTextColor(mContext.getResources().getColor(com.mm.android.qrscan.ColorRes.red_pressed));
        }
    }

    /**
     * Offered for crashed and IP-abnormal devices: DHCP, advanced settings or cancel. Each button
     * dismisses the dialog before calling the listener. The device is looked up by position when
     * the button is pressed, so the list order must stay the same while the dialog is open.
     */
    private void showUnbindDialog(final int position) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).setWidthAndHeight(-2, -2).setContentView(app.ids.LayoutIds.nvr_unbind_dialog).setCancelable(false).create();
        dialog.setText(app.ids.ViewIds.titleTv, mContext.getResources().getString(com.ralrevel.add_device.StringResourceIds.nvr_unbind));
        dialog.setText(app.ids.ViewIds.msgTv, mContext.getResources().getString(com.ralrevel.add_device.StringResourceIds.nvr_unbind_msg));
        dialog.setText(app.ids.ViewIds.dhcpTv, mContext.getResources().getString(com.ralrevel.add_device.StringResourceIds.nvr_open_dhcp));
        dialog.setText(app.ids.ViewIds.settingTv, mContext.getResources().getString(com.ralrevel.add_device.StringResourceIds.son_AdvancedConfiguration));
        dialog.setText(app.ids.ViewIds.cancelTv, mContext.getResources().getString(com.ralrevel.add_device.StringResourceIds.common_cancel));
        dialog.setOnClickListener(app.ids.ViewIds.dhcpTv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (actionListener != null) {
                    actionListener.onOpenDhcp(getData().get(position));
                }
            }
        });
        dialog.setOnClickListener(app.ids.ViewIds.settingTv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (actionListener != null) {
                    actionListener.onAdvancedSetting(getData().get(position));
                }
            }
        });
        dialog.setOnClickListener(app.ids.ViewIds.cancelTv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Offered for uninitialized devices: confirm dismisses the dialog and asks the listener to
     * initialise the device at position, while cancel only dismisses.
     */
    private void showUninitializedDialog(final int position) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).setWidthAndHeight(-2, -2).setContentView(app.ids.LayoutIds.nvr_uninitial_dialog).setCancelable(false).create();
        dialog.setText(app.ids.ViewIds.title, mContext.getResources().getString(com.ralrevel.add_device.StringResourceIds.add_devices_init));
        dialog.setText(app.ids.ViewIds.msg, mContext.getResources().getString(com.ralrevel.add_device.StringResourceIds.nvr_uninitialized));
        dialog.setOnClickListener(app.ids.ViewIds.common_alertdialog_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(app.ids.ViewIds.common_alertdialog_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (actionListener != null) {
                    actionListener.onInitDevice(getData().get(position));
                }
            }
        });
        dialog.show();
    }

    /**
     * Without a listener, taps and dialog buttons still run but reach no one.
     */
    public void setActionListener(DeviceManagerListActivity.NvrActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Changes only the limit; mode and flags stay as they are and nothing is rebound, so it takes
     * effect from the next tap.
     */
    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

}
