/*
 * The thumbnails of the favorites groups: a group's thumbnail is the snapshots of its first
 * channels (the files "<channel id>.jpg" in the thumbnail folder given to init) laid out two by
 * two in one picture; a channel without a snapshot takes the given default picture, or stays
 * empty. The finished thumbnails are kept in memory by group id.
 */
package com.mm.android.mobilecommon.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;

import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.widget.combinebitmap.listener.OnProgressListener;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ThumbManager {

    private static final int THUMB_WIDTH = 320;
    private static final int THUMB_HEIGHT = 180;
    private static final int COLUMNS = 2;
    private static final int MAX_CHANNELS = COLUMNS * COLUMNS;

    private static final ThumbManager INSTANCE = new ThumbManager();

    private final Map<Integer, Bitmap> favBitmaps = new ConcurrentHashMap<>();
    private volatile String thumbPath = "";

    private ThumbManager() {
    }

    public static ThumbManager getInstace() {
        return INSTANCE;
    }

    public void init(String thumbPath) {
        this.thumbPath = thumbPath == null ? "" : thumbPath;
    }

    /**
     * Builds the group's thumbnail on the calling thread; the listener hears of the start and of the
     * finished picture (with the group id) on the handler's thread.
     */
    public void makeThumbForPreview(Handler handler, Bitmap defaultBitmap, Group group, OnProgressListener listener) {
        handler.post(listener::onThumbStart);
        List<Integer> channelIds = group.getChannelIds();
        Bitmap thumb = Bitmap.createBitmap(THUMB_WIDTH, THUMB_HEIGHT, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(thumb);
        int cellWidth = THUMB_WIDTH / COLUMNS;
        int cellHeight = THUMB_HEIGHT / COLUMNS;
        for (int i = 0; i < Math.min(channelIds.size(), MAX_CHANNELS); i++) {
            Bitmap snapshot = snapshot(channelIds.get(i));
            Bitmap picture = snapshot != null ? snapshot : defaultBitmap;
            if (picture != null) {
                int left = (i % COLUMNS) * cellWidth;
                int top = (i / COLUMNS) * cellHeight;
                canvas.drawBitmap(picture, null, new Rect(left, top, left + cellWidth, top + cellHeight), null);
            }
            if (snapshot != null) {
                snapshot.recycle();
            }
        }
        int groupId = group.getGroupId();
        handler.post(() -> listener.onThumbComplete(groupId, thumb));
    }

    public void putFavBitmap(int groupId, Bitmap bitmap) {
        if (bitmap != null) {
            favBitmaps.put(groupId, bitmap);
        }
    }

    private Bitmap snapshot(int channelId) {
        File file = new File(thumbPath, channelId + ".jpg");
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }
}
