/*
 * Shows deposit records for companies: a logo, name, email, address, a state label and a date
 * line. The text and colour of the label and date line depend on the deposit status string. Status
 * "0" or "7", status "2" and status "1" each get their own text, and any other status shows its
 * raw value after "error". Tapping the more button stores the record in the presenter and opens a
 * pop-up chosen by the same status groups. The Context passed in must be an Activity, because the
 * click handler casts it.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceSharePresenter3;
import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.widget.CornerRectImageView;
import com.mm.android.mobilecommon.widget.popwindow.PopWindowFactory;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShareFriendAdapter extends DHBaseAdapter<ShareFriendInfo> {
    private DeviceSharePresenter3 presenter;
    private boolean expanded = false;
    private Context context;

    public ShareFriendAdapter(Context ct, int layoutId, DeviceSharePresenter3 devicePresenter) {
        super(ct, layoutId);
        context = ct;
        presenter = devicePresenter;
    }

    @Override
    public void convert(DHBaseViewHolder viewHolder, final ShareFriendInfo data, int position, ViewGroup parent) {
        CornerRectImageView iv = (CornerRectImageView) viewHolder.findViewById(ViewIds.company_logo_img);
        TextView nameTv = (TextView) viewHolder.findViewById(ViewIds.deposit_company_name_tv);
        TextView stateTv = (TextView) viewHolder.findViewById(ViewIds.check_state);
        View share_more = (ImageView) viewHolder.findViewById(ViewIds.share_more);
        TextView email_name = (TextView) viewHolder.findViewById(ViewIds.email_name);
        TextView company_contract_tv = (TextView) viewHolder.findViewById(ViewIds.company_contract_tv);
        TextView address_name = (TextView) viewHolder.findViewById(ViewIds.address_name);

        TextView deposit_time = (TextView) viewHolder.findViewById(ViewIds.deposit_period_time_tv);
        // An empty path skips loading and shows the placeholder logo for that row.
        if (!TextUtils.isEmpty(data.getPicPath())){
            Picasso.with(context).load(data.getPicPath())
                    .placeholder(DrawableRes2.common_maintenance_logo)
                    .error(DrawableRes2.common_maintenance_logo)
                    .into(iv);
        } else {
            Picasso.with(context).cancelRequest(iv);
            iv.setImageResource(DrawableRes2.common_maintenance_logo);
        }
        nameTv.setText(data.getCompanyName());
        email_name.setText(data.getCompanyEmail());
        address_name.setText(data.getCompanyAddress());

        // Statuses "0" and "7" share the same state colour; only "7" also shows a date after the
        // continue-checking text.
        if("0".equals(data.getDepositStatus())||"7".equals(data.getDepositStatus())) {
            if ("7".equals(data.getDepositStatus())){
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

                try {
                    // The stored value is a count of milliseconds since the epoch. For example,
                    // 86400000 is one day later and shows as 1970-01-02 in UTC, though
                    // SimpleDateFormat uses the device's default time zone.
                    Date endDate = new Date(Long.valueOf(data.getDepositEndDate()));
                    String endDataStr = df.format(endDate);
                    deposit_time.setText(context.getResources().getString(StringResourceIds.deposit_state_continue_checking) + " " + endDataStr);
                } catch (NumberFormatException e) {
                    // An end date that isn't a number string shows the fixed placeholder date
                    // instead.
                    deposit_time.setText(context.getResources().getString(StringResourceIds.deposit_state_continue_checking) + " 2222-22-22");
                }
            }else {
                deposit_time.setText("");
            }
            stateTv.setText(StringResourceIds.deposit_state_checking);
            stateTv.setTextColor(context.getResources().getColor(ColorRes.color_common_btn_delete_bg_h));
        } else if ("2".equals(data.getDepositStatus())) {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

            try {
                Date startDate = new Date(Long.valueOf(data.getDepositStartDate()));
                Date endDate = new Date(Long.valueOf(data.getDepositEndDate()));
                String startData = df.format(startDate);
                String endDataStr = df.format(endDate);
                // The format string takes the start date, then the end date, as its two arguments.
                String total = String.format(context.getString(StringResourceIds.device_module_device_deposit_time),
                        startData, endDataStr);
                deposit_time.setText(total);
            } catch (NumberFormatException e) {
                // A failure to parse either date replaces the whole range with the end-time label
                // and the placeholder date.
                deposit_time.setText(context.getResources().getString(StringResourceIds.deposit_end_time) + " 2222-22-22");
            }
            stateTv.setTextColor(context.getResources().getColor(ColorRes.color_common_default_main_bg));
            stateTv.setText(context.getString(StringResourceIds.hosted_state_ing));
        } else if ("1".equals(data.getDepositStatus())) {
            // The refuse reason is appended directly after the label text, with no separator added
            // here.
            deposit_time.setText(context.getString(StringResourceIds.trusteeship_reason_for_failure) + data.getRefuseReason());
            deposit_time.setTextColor(context.getResources().getColor(ColorRes.color_common_level2_text));
            stateTv.setTextColor(context.getResources().getColor(ColorRes.color_common_level2_text));
            stateTv.setText(context.getString(StringResourceIds.home_module_device_not_pass));
        } else {
            // Any other status shows its raw value after "error"; this branch clears the state
            // label.
            deposit_time.setText("error" + data.getDepositStatus());
            stateTv.setText("");
        }

        share_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The friend is stored in the presenter before the pop-up opens, so actions in the
                // pop-up can read the selection. For statuses outside these groups the friend is
                // still stored but no pop-up opens.
                presenter.setSelectedFriend(data);
                if("0".equals(data.getDepositStatus())||"7".equals(data.getDepositStatus())) {
                    // The cast throws ClassCastException unless the adapter was built with an
                    // Activity.
                    new PopWindowFactory().createPopWindow(
                            (Activity) context,
                            PopWindowFactory.PopWindowType.OPTION7);
                } else if ("2".equals(data.getDepositStatus())) {
                    new PopWindowFactory().createPopWindow(
                            (Activity) context,
                            PopWindowFactory.PopWindowType.OPTION8);
                } else if ("1".equals(data.getDepositStatus())) {
                    new PopWindowFactory().createPopWindow(
                            (Activity) context,
                            PopWindowFactory.PopWindowType.OPTION9);
                }
            }
        });

    }

    public void setExpanded(boolean b) {
        this.expanded = b;
    }
}
