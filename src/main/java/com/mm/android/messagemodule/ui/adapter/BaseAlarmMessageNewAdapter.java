/*
 * Base of the alarm-message list adapters: a BaseQuickAdapter whose rows use one of several
 * layouts, registered per view type with addItemType and chosen by the subclass's
 * getDefItemViewType. It holds the state the subclasses bind with: the device the messages belong
 * to, whether selection marks are shown, the shared thumbnail display options, the device id handed
 * to the image loading listener, the thread runner for picture downloads and the picture-click
 * listener.
 */
package com.mm.android.messagemodule.ui.adapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.thread.RxThread;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public abstract class BaseAlarmMessageNewAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    /** Collapsed row (also every row in selection mode). */
    public static final int TYPE_NORMAL = 0;
    /** Expanded row with a video area. */
    public static final int TYPE_TEXT = 1;
    /** Expanded row with face or plate pictures. */
    public static final int TYPE_TEXT_IMAGE = 2;
    /** Expanded row with downloaded source files. */
    public static final int TYPE_TEXT_VIDEO = 3;

    /**
     * Called when a picture of a row is tapped, with the index to start at and the picture paths.
     */
    public interface OnImageClickListener {
        void onImageClick(int index, ArrayList<String> images);
    }

    private final SparseIntArray layouts = new SparseIntArray();

    protected Device device;
    protected boolean selectMode;
    protected DisplayImageOptions imageConfig;
    protected String deviceId;
    protected final RxThread threadManager = new RxThread();
    protected OnImageClickListener pictureClickListener;

    public BaseAlarmMessageNewAdapter() {
        super(0, new ArrayList<>());
    }

    /**
     * Registers the layout used for rows of the given view type.
     */
    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @NonNull
    @Override
    protected VH onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType));
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.pictureClickListener = listener;
    }
}
