/*
 * The grid adapter of the cloud storage screen: one cell per channel, showing the channel's name.
 * The screen hands it the channels of its last pass or of a search, through the constructor or
 * setData, and calls notifyDataSetChanged itself.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;

import java.util.ArrayList;
import java.util.List;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public class AddDeviceMenuItem extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<ChannelEntity> channels;

    public AddDeviceMenuItem(Context context, List<ChannelEntity> channels) {
        this.inflater = LayoutInflater.from(context);
        setData(channels);
    }

    /** A null list shows an empty grid. */
    public void setData(List<ChannelEntity> channels) {
        this.channels = channels != null ? channels : new ArrayList<ChannelEntity>();
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public ChannelEntity getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(LayoutIds.cloud_storage_channel_item, parent, false);
        ((TextView) view.findViewById(ViewIds.channel_name)).setText(getItem(position).getName());
        return view;
    }
}
