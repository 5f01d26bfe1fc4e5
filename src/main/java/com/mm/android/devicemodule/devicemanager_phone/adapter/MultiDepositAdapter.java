/*
 * Renders a checkable list of Device entries. Each row shows the device name, a check indicator
 * whose selected state mirrors Device.isCheck(), and an icon chosen from the device's type. Row
 * taps go to DepositItemClickListener with the holder's adapter position. The adapter never
 * toggles isCheck itself, so the caller changes the flag on the list returned by getDevices and
 * rebinds. getCheckedCount then counts the checked devices that have a positive id. The list is
 * kept by reference from the constructor.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.DrawableRes2;
import app.resources2.DimenRes;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import com.mm.android.mobilecommon.entity.db.Device;

import java.util.List;

public class MultiDepositAdapter extends RecyclerView.Adapter<MultiDepositAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<Device> devices;
    /**
     * Optional; while it is null, row taps are ignored.
     */
    private DepositItemClickListener listener;


    public MultiDepositAdapter(Context context, List<Device> deposits) {
        this.context = context;
        this.devices = deposits;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return devices == null ? 0 : devices.size();
    }

    public List<Device> getDevices() {
        return devices;
    }

    /**
     * Walks the whole list on each call and counts only devices that have an id above zero and are
     * checked. For example, three checked devices with ids 5, 0 and 7 give 2.
     */
    public int getCheckedCount() {
        int result = 0;
        for (Device device : devices) {
            if (device.getId() > 0 && device.isCheck()) {
                result++;
            }
        }

        return result;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Every visual property is reset on each bind, because recycled holders keep whatever the
        // previous row set.
        Device device = devices.get(position);
        // The card layout gets fixed padding from dimensions: dp12 left, dp8 top, dp4 right and
        // dp8 bottom.
        viewHolder.rootView.setPadding(context.getResources().getDimensionPixelSize(DimenRes.dp12),
                context.getResources().getDimensionPixelSize(DimenRes.dp8),
                context.getResources().getDimensionPixelSize(DimenRes.dp4),
                context.getResources().getDimensionPixelSize(DimenRes.dp8));
        viewHolder.rootView.setBackgroundResource(DrawableRes2.cameralist_list_bg_selector);
        // The arrow view is reused as a check box: its image becomes the check selector, and its
        // selected state follows isCheck below.
        viewHolder.arrowIcon.setVisibility(View.VISIBLE);
        // The sync view, extra description and state icon are always hidden in this list.
        viewHolder.localSyncView.setVisibility(View.GONE);
        viewHolder.descExText.setVisibility(View.GONE);

        viewHolder.arrowIcon.setImageResource(DrawableRes2.common_body_check_selector);
        if (device.isCheck()) {
            viewHolder.arrowIcon.setSelected(true);
        } else {
            viewHolder.arrowIcon.setSelected(false);
        }

        viewHolder.descText.setText(device.getDeviceName());
        viewHolder.stateIcon.setVisibility(View.GONE);
        // Opacity is forced back to fully visible on every bind.
        viewHolder.rootView.setAlpha(1);
        setDeviceIcon(device, viewHolder.marginIcon);
    }

    /**
     * Picks a drawable by type. The image is cleared first, so it stays empty when there is no
     * cloud device or when a type is matched by no branch.
     */
    private void setDeviceIcon(Device device, ImageView imageView) {
        imageView.setImageDrawable(null);
        if (device.getCloudDevice() == null) {
            return;
        }

        // Branches from here through type 22 compare the cloud device's type. They are tested
        // first, so a cloud type they match decides the icon regardless of the device's own type.
        if(device.getCloudDevice().getDeviceType() == 2){
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .common_list_livepreview_n));
        } else if(device.getCloudDevice().getDeviceType() == 3){
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .message_list_nvr));
        } else if(device.getCloudDevice().getDeviceType() == 4){
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .common_list_livepreview_n));
        } else if(device.getCloudDevice().getDeviceType() == 5){
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .common_list_doorbell_n1));
        } else if(device.getCloudDevice().getDeviceType() == 6 ) {
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .common_list_ds11_n));
        } else if(device.getCloudDevice().getDeviceType() == 24) {
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .common_list_ds21_n));
        } else if(device.getCloudDevice().getDeviceType() == 7){
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .devicemanager_manual_choice_ball_n));
        } else if(device.getCloudDevice().getDeviceType() == 8){
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .common_list_c26_n));
        } else if(device.getCloudDevice().getDeviceType() == 9 || device.getCloudDevice().getDeviceType() == 21){
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .devicemanager_manual_details_l46_n));
        } else if(device.getCloudDevice().getDeviceType() == 10){
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .common_list_ivss_n));
        } else if(device.getCloudDevice().getDeviceType() == 11){
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .common_list_gateway_n));
        } else if(device.getCloudDevice().getDeviceType() == 12){
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .common_list_vto_n));
        } else if(device.getCloudDevice().getDeviceType() == 13){
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .common_list__f46f_n));
        } else if(device.getCloudDevice().getDeviceType() == 14){
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .common_list__f46f_n));
        } else if(device.getCloudDevice().getDeviceType() == 15){
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .common_list_doorbell_n1));
        } else if(device.getCloudDevice().getDeviceType() == 16){
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .common_list_smoke_n));
        } else if(device.getCloudDevice().getDeviceType() == 17){
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .devicemanager_manual_details_access_n));
        } else if(device.getCloudDevice().getDeviceType() == 19){
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .common_list_vth_n));
        } else if(device.getCloudDevice().getDeviceType() == 18){
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .devicemanager_manual_details_wired_camera_n));
        } else if(device.getCloudDevice().getDeviceType() == 20){
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .common_list_asc_n));
        }
        else if(device.getCloudDevice().getDeviceType() == 22){
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .devicemanager_manual_details_wired_camera_n));
        } else if (device.getDeviceType() == 25) {
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .devicemanager_manual_details_a42_n));
        } else if (device.getDeviceType() == 26) {
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .devicemanager_manual_details_h2c_n));
        }else if (device.getDeviceType() == 27) {
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .devicemanager_manual_details_h3b_n));
        } else if (device.getDeviceType() == 28) {
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .devicemanager_manual_details_p3b_n));
        }else if (device.getDeviceType() == 29) {
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .devicemanager_manual_details_c3a_n));
        }else if (device.getDeviceType() == 31) {
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .devicemanager_manual_details_t3d_n));
        }else if (device.getDeviceType() == 32) {
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .devicemanager_manual_details_a42_n));
        }else if (device.getDeviceType() == 33) {
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .devicemanager_manual_details_h3d_n));
        }else if (device.getDeviceType() == 34) {
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .devicemanager_manual_details_p3d_n));
        }else if (device.getDeviceType() == 35) {
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .devicemanager_manual_details_c2k_c4k_n));
        }else if (device.getDeviceType() == 36) {
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .devicemanager_manual_choice_p2ae_p4ae_n));
        }else if (device.getDeviceType() == 39) {
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .devicemanager_manual_choice_hfw_n));
        }else if (device.getDeviceType() == 37) {
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .devicemanager_manual_choice_p4b_p2b_n));
        }else if (device.getDeviceType() == 38) {
            imageView.setImageDrawable(context.getDrawable(DrawableRes2
                    .devicemanager_manual_choice_p4b_p2b_n));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every row uses the same card layout; the view type is ignored.
        return new ViewHolder(inflater.inflate(LayoutIds.device_module_device_generate_card_item, viewGroup, false));
    }

    /**
     * Inner class so the click handler reads the adapter's listener at tap time; a listener set
     * after the holders were created still receives taps.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        private final TextView descText;
        private final TextView descExText;
        private final ImageView arrowIcon;
        private final ImageView stateIcon;
        private final View localSyncView;
        private final View lineView;
        private final ImageView marginIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView.findViewById(ViewIds.root);
            descText = itemView.findViewById(ViewIds.device_item_desc);
            descExText = itemView.findViewById(ViewIds.device_item_desc_ex);
            arrowIcon = itemView.findViewById(ViewIds.device_arrow);
            stateIcon = itemView.findViewById(ViewIds.device_state_img);
            localSyncView = itemView.findViewById(ViewIds.device_item_local_synchronize);
            lineView = itemView.findViewById(ViewIds.line);
            marginIcon = itemView.findViewById(ViewIds.device_magin);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // getAdapterPosition is read at tap time, so the reported position matches
                        // the row's current place in the list.
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Can be called at any time; the next tap uses the new listener.
     */
    public void setListener(DepositItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface DepositItemClickListener {
        void onItemClick(int position);
    }

}
