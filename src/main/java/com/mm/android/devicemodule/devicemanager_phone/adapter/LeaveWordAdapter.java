/*
 * Lays out LeaveWordInfo entries as two kinds of row: view type 1 when the entry's q() is true,
 * and type 0 otherwise. Type 0 rows show a thumbnail loaded by Picasso from a local file and a
 * duration computed from two timestamp strings. Type 1 rows show a text from d(), split over two
 * lines at the first hyphen. The constructor's widths and shared height are applied to each row's
 * root view when its holder is created: dateWidth for type 1 and itemWidth for type 0. Taps on
 * type 0 rows are reported through OnItemClickListener2 with the bound position.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.DrawableRes2;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import com.mm.android.devicemodule.devicemanager_base.entity.LeaveWordInfo;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class LeaveWordAdapter extends RecyclerView.Adapter<LeaveWordAdapter.ViewHolder> {
    /**
     * The constructor stores the caller's list reference, so the caller's later edits show up only
     * after the adapter is notified.
     */
    private ArrayList<LeaveWordInfo> leaveWordList;
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener2 listener;
    private int dateWidth = 0;
    private int itemWidth;
    private int itemHeight;

    public LeaveWordAdapter(Context context, ArrayList<LeaveWordInfo> list, int dateWdith, int itemWidth, int itemHeight) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        leaveWordList = list;
        this.dateWidth = dateWdith;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }


    @Override
    public int getItemCount() {
        // A null list gives an empty adapter instead of failing.
        return leaveWordList == null ? 0 : leaveWordList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions and a null list fall back to type 0, so this never throws for a
        // bad index.
        return (leaveWordList != null && position >= 0 && position < leaveWordList.size()
                && leaveWordList.get(position).q()) ? 1 : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The type chooses both the layout and, through the holder constructor, which view ids are
        // looked up.
        if (viewType == 1) {
            return new ViewHolder(inflater.inflate(LayoutIds.device_module_leave_word_date, viewGroup, false), viewType);
        } else {
            return new ViewHolder(inflater.inflate(LayoutIds.device_module_leave_word_info, viewGroup, false), viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // The type is taken again from the position parameter, the same position the content is
        // read from.
        int type = getItemViewType(position);
        if (leaveWordList != null && type == 0) {
            // When l() is true the content container is hidden, but the root keeps the fixed size
            // set in the holder, so the slot stays in the list.
            if (leaveWordList.get(position).l()) {
                viewHolder.itemContainer.setVisibility(View.GONE);
                viewHolder.rootView.setOnClickListener(null);
            } else {
                viewHolder.itemContainer.setVisibility(View.VISIBLE);
                LogUtil.d("LeaveWord", "onBindViewHolder position:" + leaveWordList.get(position).c());
                // Both strings are parsed with the pattern yyyy-MM-dd HH:mm:ss, and a() minus i()
                // is passed to coverLongTimeToStr; for two times 15 seconds apart, that helper
                // formats the 15-second difference.
                long value1 = TimeUtils.changeTimeStrToStamp(leaveWordList.get(position).i(), "yyyy-MM-dd HH:mm:ss");
                long value2 = TimeUtils.changeTimeStrToStamp(leaveWordList.get(position).a(), "yyyy-MM-dd HH:mm:ss");
                viewHolder.timeText.setText(TimeUtils.coverLongTimeToStr(value2 - value1));
                // The image is decoded as RGB_565, which uses 2 bytes per pixel instead of 4 for
                // ARGB_8888. The same default drawable is passed to both d() and m().
                Picasso.with(context).load(new File(leaveWordList.get(position).g())).d(DrawableRes2.localfile__default_bg)
                        .m(DrawableRes2.localfile__default_bg).k().config(Bitmap.Config.RGB_565).into(viewHolder.imageView);
                // The click handler captures the position passed to this bind and is replaced on
                // every rebind.
                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemClick(position);
                        }
                    }
                });
            }
        } else if (leaveWordList != null && type == 1) {
            // When m() is false the text is cleared, so a recycled type 1 row does not keep its
            // previous text.
            if (leaveWordList.get(position).m()) {
                String dateTex = leaveWordList.get(position).d();
                if (dateTex.contains("-")) {
                    // Only the first hyphen becomes a line break: "AB-CD" becomes "AB", a newline,
                    // then "CD", and "a-b-c" becomes "a", a newline, then "b-c".
                    dateTex = dateTex.substring(0, dateTex.indexOf("-")) + System.lineSeparator() + dateTex.substring(dateTex.indexOf("-") + 1);
                    viewHolder.dateText.setText(dateTex);
                } else {
                    viewHolder.dateText.setText(leaveWordList.get(position).d());
                }
            } else {
                viewHolder.dateText.setText(null);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position.
        return position;
    }

    /**
     * Inner class so it can read the adapter's size fields. The sizes are fixed once, when the
     * holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView imageView;
        TextView timeText, dateText;
        View itemContainer;

        public ViewHolder(@NonNull View itemView, int type) {
            super(itemView);
            // For type 1, imageView, timeText and itemContainer stay null, so binding must touch
            // them only for type 0 rows.
            if (type == 1) {
                rootView = itemView.findViewById(ViewIds.root_view);
                dateText = itemView.findViewById(ViewIds.date);
                ViewGroup.LayoutParams parent = rootView.getLayoutParams();
                parent.width = dateWidth;
                parent.height = itemHeight;
                rootView.setLayoutParams(parent);
            } else {
                imageView = itemView.findViewById(ViewIds.src_img_iv);
                timeText = itemView.findViewById(ViewIds.time_tv);
                itemContainer = itemView.findViewById(ViewIds.item_container);
                rootView = itemView.findViewById(ViewIds.root_view);
                ViewGroup.LayoutParams parent = rootView.getLayoutParams();
                parent.width = itemWidth;
                parent.height = itemHeight;
                rootView.setLayoutParams(parent);
            }
        }
    }

    /**
     * Receives the position of the tapped type 0 row.
     */
    public interface OnItemClickListener2 {
        void onItemClick(int pos);
    }

    public void setListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }
}
