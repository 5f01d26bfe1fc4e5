/*
 * Shows a grid of locally saved video clips, each represented by a .jpg snapshot beside a .dav or
 * .mp4 file of the same base name, and lets the user select, share, delete or export them as MP4.
 * On each resume, loadDownloadedVideos snapshots the playback download tasks into downloadInfos,
 * scans three storage roots for snapshots, merges in still-downloading entries and sorts the list
 * before the adapter redraws. Selection lives in selectedPaths and is only shown while edit mode
 * is on; setEditMode keeps the bottom popup menu, the grid margin and the subclass hooks in step.
 * Export runs this fragment as a Runnable on a worker thread, and ConvertCallback folds per-file
 * progress into a byte total that the main-thread handler checks to end the job.
 */
package com.mm.android.phone.localfile;

import com.mm.android.mobilecommon.utils.UIUtils;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import app.resources2.DimenRes;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res5.LayoutIds;

import com.bumptech.glide.Glide;
import com.mm.android.base.devicemain.ImageLoadHelper;
import com.mm.android.mobilecommon.asyncbuilder.AsyncBuilder;
import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.FileUtils;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.phone.main.CCTVMainActivity;
import com.mm.android.playphone.playback.download.RecordDownloadManager;
import com.mm.android.playphone.playback.download.bean.RecordDownloadInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.fendarel.RouterProviders;
import com.galtedex.core.ui.roundImageView.RoundImageView;

import playinfo.DlCacheCleaner;
import listener.RecordViewListener;
import session.AppManager2;
import utils.AppVersionUtils;
import router.RouteNavigator;
import app.action.ControlActionEvent;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import convert.RecordConverter;
import convert.VideoConverter;

/**
 * Base for the local-video tab; subclasses supply the popup menu content and react to selection
 * and edit-mode changes through the abstract hooks, while this class owns scanning, selection,
 * deletion and export.
 */
public abstract class BaseVideoFragment extends BaseFragment implements RecordViewListener, Runnable, DlCacheCleaner.Listener {
    
    protected View rootView;
    /**
     * Read once at construction and reused to build every scan root and thumbnail folder, so the
     * storage layout below is always relative to this path.
     */
    private final String sdcardPath = SDCardUtil.getAppSDCardPath();
    /**
     * Export target folder; onCreate replaces this initial value with the public Movies directory,
     * so conversions write there.
     */
    private String videoDir = sdcardPath + "/KabeView/mp4/";
    
    /**
     * One decode options object shared by every getView call; getView sets inSampleSize for each
     * thumbnail before decoding, and it starts at 2 in onCreateView.
     */
    private BitmapFactory.Options decodeOptions;
    private boolean portrait;
    private Bitmap thumbBitmap;
    private int thumbWidth;
    private int thumbHeight;
    
    private GridView gridView;
    private VideoAdapter adapter;
    /**
     * Download records keyed by file base name without folder or extension, which is the same key
     * every scan and adapter lookup derives from a snapshot path.
     */
    private HashMap<String, RecordDownloadInfo> downloadInfos = new HashMap<>();
    /**
     * Absolute .jpg snapshot paths shown in the grid, one per cell; the adapter indexes it
     * directly by position, and onDestroy sets it to null.
     */
    protected ArrayList<String> videoPaths = new ArrayList<>();
    /**
     * Paths collected by the background scan; handed to videoPaths on the main thread.
     */
    private ArrayList<String> scannedPaths = new ArrayList<>();
    /**
     * Created only in onCreateView, so selection helpers must not run before the view exists;
     * entries are paths taken from videoPaths.
     */
    protected ArrayList<String> selectedPaths;
    
    private View emptyView;
    private boolean editMode = false;
    private Activity hostActivity;
    private View bottomBar;
    protected PopupWindow popupWindow;
    private Handler handler = new Handler();
    
    /**
     * Sum of the bytes reported converted across all files; compared with totalSize to get the
     * percentage.
     */
    private double convertProgress = 0.0d;
    private long totalSize = 0;
    private long convertedSize = 0;
    /**
     * Source sizes in selection order, filled at the start of run so ConvertCallback can look a
     * file's size up by its index.
     */
    private ArrayList<Long> fileSizes = new ArrayList<>();
    /**
     * Converted bytes per file index; run inserts a zero entry for each index before starting it,
     * so keys stay contiguous from 0.
     */
    private HashMap<Integer, Long> convertedSizes;
    private boolean converting = false;
    private boolean convertFinished = false;
    private boolean convertError = false;
    private Thread convertThread;
    private VideoConverter converter = new VideoConverter();
    private ConvertCallback converterCallback = new ConvertCallback();
    /**
     * Counts files the converter reported as finished or failed; finishConvert reports selected
     * count minus this value.
     */
    private int convertedCount = 0;
    private int currentIndex = 0;

    /**
     * Derives thumbnail size from the screen: portrait gives two columns, landscape three, after
     * 48 px of padding. For 1080x1920, thumbWidth is (1080-48)/2 = 516 and thumbHeight 496; for
     * 1920x1080, (1920-48)/3 = 624 and 604.
     */
    private void updateLayoutMetrics() {
        Display defaultDisplay = this.hostActivity.getWindowManager().getDefaultDisplay();
        int screenWidth = defaultDisplay.getWidth();
        int screenHeight = defaultDisplay.getHeight();
        this.portrait = screenWidth <= screenHeight;
        int horizontalPadding = 48;
        this.thumbWidth = (screenWidth - horizontalPadding) / (this.portrait ? 2 : 3);
        this.thumbHeight = this.thumbWidth - 20;
    }

    
    /**
     * Dereferences the adapter without a null check, so it may only be called after the first load
     * has created the adapter.
     */
    protected boolean hasAdapterItems() {
        return this.adapter.getCount() > 0;
    }
    
    protected void toggleEditMode() {
        if (!this.editMode) {
            setEditMode(true);
        } else {
            setEditMode(false);
        }
    }
    
    /**
     * Treats the selection as complete when its size equals the list size, then clears it;
     * otherwise adds only paths not already selected, so no duplicates appear. Both branches
     * refresh the counters and menu state afterwards.
     */
    protected void toggleSelectAll() {
        if (this.selectedPaths.size() == this.videoPaths.size()) {
            this.selectedPaths.clear();
        } else {
            for (String path : this.videoPaths) {
                if (!this.selectedPaths.contains(path)) {
                    this.selectedPaths.add(path);
                }
            }
        }
        updateSelectionCount(this.selectedPaths.size(), this.videoPaths.size());
        updateMenuState(!this.selectedPaths.isEmpty());
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }
    
    /**
     * Parses a file base name with the given pattern and re-renders it as a local date-time
     * string. Returns null when parsing or formatting throws, which makes setDateText show the raw name.
     */
    private String reformatDate(String dateString, String fromPattern) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(fromPattern, Locale.US);
            Date date = null;
            try {
                date = inputFormat.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
            // An unparsable name returns null above, so setDateText shows the raw name.
            Calendar calendar = Calendar.getInstance();
            if (date != null) {
                calendar.setTime(date);
            }
            return TimeUtils.date2String4Local(calendar.getTime(), "dd/MMM/yyyy HH:mm:ss");
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }
    
    /**
     * Builds the bottom menu popup from the subclass content at the height of the menu dimension,
     * and sizes the bottom bar to the same height so both line up.
     */
    private void setupPopupWindow() {
        int popupHeight = this.hostActivity.getResources().getDimensionPixelOffset(DimenRes.local_file_menu_height);
        this.popupWindow = new PopupWindow(createPopupContent(), -1, popupHeight);
        this.popupWindow.setOutsideTouchable(false);
        this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // no-op
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, popupHeight);
        params.addRule(12);
        this.bottomBar.setLayoutParams(params);
        // Runs once at setup so the menu starts in the right enabled state for an empty selection.
        updateMenuState(!this.selectedPaths.isEmpty());
    }
    
    /**
     * Applies a download status event to the stored record for the same file, so the adapter can
     * show fresh progress. Events with no stored record are ignored, meaning only tasks seen by
     * the last load are tracked.
     */
    private void onDownloadUpdate(RecordDownloadInfo downloadInfo) {
        if (this.adapter == null || this.hostActivity == null || downloadInfo == null) {
            return;
        }
        String filePath = downloadInfo.getFilePath();
        if (!TextUtils.isEmpty(filePath)) {
            // Strips folder and extension: "/a/b/clip01.dav" gives the key "clip01". A path
            // without a dot after the last slash makes substring throw.
            String key = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf("."));
            
            RecordDownloadInfo storedInfo = this.downloadInfos.get(key);
            if (storedInfo != null) {
                storedInfo.setState(downloadInfo.getState());
                storedInfo.setProgress(downloadInfo.getProgress());
                // Failed or paused downloads leave the grid: every listed path that contains the
                // record's thumbnail path is removed before redrawing.
                if (storedInfo.getState() == com.mm.android.playphone.playback.download.State.FAIL.getValue() || storedInfo.getState() == com.mm.android.playphone.playback.download.State.PAUSE.getValue()) {
                    BaseVideoFragment.this.videoPaths.removeIf(path -> containsThumbnail(storedInfo, path));
                }
                this.adapter.notifyDataSetChanged();
            }
        }
    }
    
    /**
     * Substring match rather than equality, so a listed path that merely contains the thumbnail
     * path also matches.
     */
    private static boolean containsThumbnail(RecordDownloadInfo info, String path) {
        return path.contains(info.getThumbnailPath());
    }
    
    /**
     * Tablet layouts always use six columns regardless of orientation; phones follow the portrait
     * flag set by updateLayoutMetrics.
     */
    private void updateGridColumns() {
        if (AppManager2.getInstance().isTabletLayout()) {
            this.gridView.setNumColumns(6);
        } else {
            this.gridView.setNumColumns(this.portrait ? 2 : 3);
        }
    }
    
    /**
     * Posted to the main handler so the completion check and finishConvert run on the UI thread
     * even when progress arrives from the worker. Once convertFinished is set, later posts do
     * nothing, so the job is finished only once.
     */
    private void checkConvertProgress() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (BaseVideoFragment.this.convertFinished) {
                        return;
                    }
                    // Example: 1500 converted bytes of a 4000 byte total gives (1500/4000)*100 =
                    // 37.5, truncated to 37. Finishing is scheduled only at 100 or more.
                    int progressPercent = (int) ((BaseVideoFragment.this.convertProgress * 1.0d) / ((double) BaseVideoFragment.this.totalSize) * 100.0d);
                    boolean isComplete = false;
                    // A zero total would make the division meaningless, so empty or zero-length
                    // selections count as complete at once.
                    if (BaseVideoFragment.this.totalSize == 0) {
                        progressPercent = 100;
                    }
                    isComplete = progressPercent >= 100;
                    if (isComplete) {
                        BaseVideoFragment.this.finishConvert(2000);
                    }
                } catch (Exception ex) {
                    // no-op
                }
            }
        });
    }
    
    /**
     * Marks the job finished immediately, so further progress checks stop, then after the delay
     * hides the dialog, reports counts, clears selection and leaves edit mode. Exceptions inside
     * the posted block are swallowed.
     */
    private void finishConvert(int delayMillis) {
        this.convertFinished = true;
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseVideoFragment.this.hideProgressDialogFragment();
                    String resultTemplate = BaseVideoFragment.this.getString(StringResourceIds.mp4_convert_result);
                    // The template's $1$ becomes the number of selected files and $2$ the selected
                    // count minus convertedCount; with 3 selected and 1 counted, that is 3 and 2.
                    StringBuffer messageBuilder = new StringBuffer(resultTemplate.replace("$1$", "" + BaseVideoFragment.this.selectedPaths.size()).replace("$2$", "" + (BaseVideoFragment.this.selectedPaths.size() - BaseVideoFragment.this.convertedCount)));
                    if (BaseVideoFragment.this.convertError) {
                        messageBuilder.append("\r\n");
                        messageBuilder.append(BaseVideoFragment.this.getString(StringResourceIds.mp4_msg_error));
                        // Reset here so an error flag from one export does not carry into the next
                        // message.
                        BaseVideoFragment.this.convertError = false;
                    }
                    BaseVideoFragment.this.toast(messageBuilder.toString());
                    BaseVideoFragment.this.selectedPaths.clear();
                    BaseVideoFragment.this.convertedCount = 0;
                    BaseVideoFragment.this.updateMenuState(!BaseVideoFragment.this.selectedPaths.isEmpty());
                    if (BaseVideoFragment.this.adapter != null) {
                        BaseVideoFragment.this.adapter.notifyDataSetChanged();
                    }
                    BaseVideoFragment.this.converting = false;
                    // Leaving edit mode is posted again rather than done inline, so it runs after
                    // the current message has finished updating the adapter.
                    BaseVideoFragment.this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BaseVideoFragment.this.setEditMode(false);
                        }
                    }, 0);
                } catch (Exception ex) {
                    // no-op
                }
            }
        }, (long) delayMillis);
    }
    
    /**
     * Rebuilds the list off the main thread: snapshot download tasks, scan the snapshot folders,
     * add downloading entries, sort, then update views on the main thread. Runs on every resume,
     * so files added elsewhere appear when the tab returns.
     */
    private void loadDownloadedVideos() {
        AsyncBuilder.createTask(new AsyncBuilder.BusinessNullRetTask() {
            @Override
            public void doInBackground() throws Exception {
                // Entries are only added or overwritten, never removed, so records from earlier
                // loads remain in the map.
                List<RecordDownloadInfo> downloadTasks = RecordDownloadManager.Companion.getInstance().getDownloadTasks();
                for (RecordDownloadInfo info : downloadTasks) {
                    String filePath = info.getFilePath();
                    if (!TextUtils.isEmpty(filePath)) {
                        String key = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf("."));
                        BaseVideoFragment.this.downloadInfos.put(key, info);
                    }
                }
                String[] pathsToScan = {
                        sdcardPath + "/KabeView/video/",
                        sdcardPath + "/KabeView/door/video/",
                        sdcardPath + "/KabeView/alarmbox/video/"
                };
                // Must follow filling downloadInfos, because scanning filters each snapshot by its
                // download record.
                BaseVideoFragment.this.scannedPaths = new ArrayList<>();
                BaseVideoFragment.this.scanPaths(pathsToScan);
                // Downloads still in progress have no finished snapshot in the folders yet, so
                // their thumbnail path is added directly to keep them visible with a progress
                // label.
                for (Map.Entry<String, RecordDownloadInfo> entry : downloadInfos.entrySet()) {
                    RecordDownloadInfo info = entry.getValue();
                    int downloadingState = com.mm.android.playphone.playback.download.State.DOWNLOADING.getValue();
                    if (info.getState() == downloadingState) {
                        if (!BaseVideoFragment.this.scannedPaths.contains(info.getThumbnailPath())) {
                            BaseVideoFragment.this.scannedPaths.add(info.getThumbnailPath());
                        }
                    }
                }
                // Orders by base name descending, using FileNameComparator.
                Collections.sort(BaseVideoFragment.this.scannedPaths, new FileNameComparator());
            }
        }).resultInMain(BaseVideoFragment.this, new AsyncBuilder.ResultNullListener() {
            @Override
            public void onSuccess() {
                BaseVideoFragment.this.videoPaths = BaseVideoFragment.this.scannedPaths;
                // Toggles the empty placeholder against the grid, then either refreshes the
                // existing adapter or creates it once and wires it as click and long-click
                // listener.
                if (BaseVideoFragment.this.videoPaths.isEmpty()) {
                    BaseVideoFragment.this.emptyView.setVisibility(View.VISIBLE);
                    BaseVideoFragment.this.gridView.setVisibility(View.GONE);
                } else {
                    BaseVideoFragment.this.emptyView.setVisibility(View.GONE);
                    BaseVideoFragment.this.gridView.setVisibility(View.VISIBLE);
                }
                if (BaseVideoFragment.this.adapter != null) {
                    BaseVideoFragment.this.adapter.notifyDataSetChanged();
                } else {
                    BaseVideoFragment.this.adapter = new VideoAdapter(BaseVideoFragment.this.hostActivity);
                    BaseVideoFragment.this.gridView.setAdapter(BaseVideoFragment.this.adapter);
                    BaseVideoFragment.this.gridView.setOnItemClickListener(BaseVideoFragment.this.adapter);
                    BaseVideoFragment.this.gridView.setOnItemLongClickListener(BaseVideoFragment.this.adapter);
                }
                BaseVideoFragment.this.updateManageButton();
            }

            @Override
            public void onError(@NonNull BusinessException cause) {
                // no-op
            }
        });
    }
    
    /**
     * Recursive helper of scanPaths that applies the same inclusion rule without clearing the
     * list. Null or unreadable folders are skipped.
     */
    private void scanDirectory(String directoryPath) {
        if (directoryPath == null) {
            return;
        }
        File directory = new File(directoryPath);
        // The filter accepts names ending in .jpg in any case, and runs before the directory
        // check, so only subfolders whose own name ends in .jpg are descended into.
        File[] files = directory.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.getName().toLowerCase(Locale.US).endsWith(".jpg");
            }
        });
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scanDirectory(file.getPath());
            } else {
                String filePath = file.getPath();
                String key = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf("."));
                RecordDownloadInfo info = downloadInfos.get(key);
                // A snapshot is listed when it has no download record, or when its record is in
                // SUCCESS or PENDING state; other states are left for the downloading pass in
                // loadDownloadedVideos.
                if (info != null && (info.getState() == com.mm.android.playphone.playback.download.State.SUCCESS.getValue() || info.getState() == com.mm.android.playphone.playback.download.State.PENDING.getValue())) {
                    scannedPaths.add(file.getPath());
                } else if (info == null) {
                    scannedPaths.add(file.getPath());
                }
            }
        }
    }

    /**
     * Scans each root folder for snapshots and appends matching paths to scannedPaths. Missing roots
     * give a null listing and are skipped.
     */
    private void scanPaths(String... paths) {
        if (paths == null) {
            return;
        }
        // Each load starts from a new empty list, also cleared when the first plain file is found,
        // so entries for files removed elsewhere do not remain.
        boolean shouldClearList = true;
        for (String path : paths) {
            File directory = new File(path);
            File[] files = directory.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return pathname.getName().toLowerCase(Locale.US).endsWith(".jpg");
                }
            });
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        scanDirectory(file.getPath());
                    } else {
                        if (shouldClearList) {
                            scannedPaths.clear();
                            shouldClearList = false;
                        }
                        String filePath = file.getPath();
                        String key = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf("."));
                        RecordDownloadInfo info = downloadInfos.get(key);
                        if (info != null && (info.getState() == com.mm.android.playphone.playback.download.State.SUCCESS.getValue() || info.getState() == com.mm.android.playphone.playback.download.State.PENDING.getValue())) {
                            scannedPaths.add(file.getPath());
                        } else if (info == null) {
                            scannedPaths.add(file.getPath());
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Switches edit mode: entering shows the bottom popup and lifts the grid above it by the menu
     * height; leaving hides the popup, drops the margin and clears the selection. Both paths
     * redraw and notify the subclass hooks.
     */
    public void setEditMode(boolean editMode) {
        if (editMode) {
            this.editMode = true;
            if (!this.popupWindow.isShowing()) {
                // Checked first so a repeated call does not show the popup twice.
                this.popupWindow.showAtLocation(this.gridView, Gravity.BOTTOM, 0, 0);
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.gridView.getLayoutParams();
            params.bottomMargin = this.hostActivity.getResources().getDimensionPixelOffset(DimenRes.local_file_menu_height);
            this.gridView.setLayoutParams(params);
        } else {
            this.editMode = false;
            if (this.popupWindow.isShowing()) {
                this.popupWindow.dismiss();
            }
            // Leaving edit mode always discards the selection, so callers that need it must read
            // it first.
            this.selectedPaths.clear();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.gridView.getLayoutParams();
            params.bottomMargin = 0;
            this.gridView.setLayoutParams(params);
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        // Hooks run after the state change, so they see the final editMode and selection.
        onEditModeChanged(editMode);
        updateMenuState(!this.selectedPaths.isEmpty());
        updateSelectionCount(this.selectedPaths.size(), this.videoPaths.size());
    }
    
    /**
     * Shares the video files beside the selected snapshots, preferring .dav and falling back to
     * .mp4. If any one is missing the whole share is abandoned with a toast.
     */
    protected void shareSelected() {
        ArrayList<Uri> uriList = new ArrayList<>();
        for (int i = 0; i < this.selectedPaths.size(); i++) {
            String selectedPath = this.selectedPaths.get(i);
            // Example: "/a/clip01.jpg" becomes "/a/clip01.dav", then "/a/clip01.mp4" if the .dav
            // is absent.
            String filePath = selectedPath.substring(0, selectedPath.lastIndexOf(".")) + ".dav";
            if (!new File(filePath).exists()) {
                filePath = filePath.replace(".dav", ".mp4");
                if (!new File(filePath).exists()) {
                    toast("File not exist", 0);
                    return;
                }
            }
            File file = new File(filePath);
            // URIs go through the app's FileProvider, whose authority is the package name followed
            // by ".fileprovider".
            uriList.add(FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", file));
        }
        // Exactly one file uses a single-item send; any other count, including none, uses the
        // multiple-item send.
        if (uriList.size() == 1) {
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("video/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            shareIntent.putExtra("android.intent.extra.STREAM", uriList.get(0));
            startActivity(Intent.createChooser(shareIntent, "Share"));
        } else {
            Intent shareIntent = new Intent("android.intent.action.SEND_MULTIPLE");
            shareIntent.setType("video/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", uriList);
            startActivity(Intent.createChooser(shareIntent, "Share"));
        }
    }
    
    /**
     * Called at the end of every setEditMode with the requested state.
     */
    public abstract void onEditModeChanged(boolean isEditing);

    /**
     * Called once while setting up the popup; the returned view becomes the popup's whole content.
     */
    protected abstract View createPopupContent();

    /**
     * Receives whether anything is selected, after every change to the selection.
     */
    protected abstract void updateMenuState(boolean hasSelection);

    /**
     * Receives the selected count and the total number of listed videos.
     */
    protected abstract void updateSelectionCount(int selectedCount, int totalCount);

    /**
     * Called after loading and after deleting, once videoPaths and the views are updated.
     */
    protected abstract void updateManageButton();

    /**
     * Writes "label(n)" into a count view that lives in the parent fragment's layout, so this
     * fragment must be hosted inside a parent fragment with that view.
     */
    public void updateSelectedCountText() {
        String actionName = getString(StringResourceIds.web_cos_select);
        String countText = actionName + "(" + this.selectedPaths.size() + ")";
        View parentView = getParentFragment().getView();
        TextView selectedCountTextView = parentView.findViewById(ViewIds.video_photo_select_count);
        selectedCountTextView.setText(countText);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1) {
            this.videoPaths = data.getStringArrayListExtra("paths");
            Collections.sort(this.videoPaths, new FileNameComparator());
            
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutMetrics();
        updateGridColumns();
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.hostActivity = getActivity();
        if (this.hostActivity instanceof CCTVMainActivity) {
            ((CCTVMainActivity) this.hostActivity).setCurrentFragment(this);
        }
        // Overrides the field's initial value, so exports are written into the public Movies
        // folder.
        this.videoDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getPath() + File.separator;
        updateLayoutMetrics();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.rootView == null) {
            this.selectedPaths = new ArrayList<>();
            this.decodeOptions = new BitmapFactory.Options();
            // Starting sample size for thumbnail decoding; getView may change it later.
            this.decodeOptions.inSampleSize = 2;
            this.rootView = inflater.inflate(LayoutIds.localfile_video_grid, container, false);
            this.gridView = this.rootView.findViewById(ViewIds.video_grid);
            this.emptyView = this.rootView.findViewById(ViewIds.video_grid_background);
            if (this.videoPaths.isEmpty()) {
                this.emptyView.setVisibility(View.VISIBLE);
                this.gridView.setVisibility(View.GONE);
            } else {
                this.emptyView.setVisibility(View.GONE);
                this.gridView.setVisibility(View.VISIBLE);
            }
            this.bottomBar = this.rootView.findViewById(ViewIds.login_cloud_disk_ll);
            this.bottomBar.setVisibility(View.GONE);
            this.rootView.findViewById(ViewIds.login_cloud_disk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // no-op
                }
            });
            updateGridColumns();
            setupPopupWindow();
        }
        // A cached root may still be attached to its previous parent, and a view cannot have two
        // parents, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) this.rootView.getParent();
        if (parent != null) {
            parent.removeView(this.rootView);
        }
        DlCacheCleaner.register(this);
        return this.rootView;
    }
    
    @Override
    public void onDestroy() {
        if (this.hostActivity instanceof CCTVMainActivity) {
            ((CCTVMainActivity) this.hostActivity).setCurrentFragment(null);
        }
        if (this.videoPaths != null) {
            this.videoPaths.clear();
            this.videoPaths = null;
        }
        if (this.selectedPaths != null) {
            this.selectedPaths.clear();
            this.selectedPaths = null;
        }
        if (this.adapter != null) {
            this.adapter = null;
        }
        if (this.thumbBitmap != null) {
            this.thumbBitmap.recycle();
            this.thumbBitmap = null;
        }
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
            this.popupWindow = null;
        }
        hideProgressDialogFragment();
        super.onDestroy();
    }
    
    @Override
    public void onDestroyView() {
        DlCacheCleaner.unregister();
        if (this.converting) {
            try {
                this.converting = false;
                this.convertError = false;
                this.converter.stopAll();
                if (this.convertThread != null) {
                    // join blocks the calling thread until run returns.
                    this.convertThread.join();
                }
                hideProgressDialogFragment();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        super.onDestroyView();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!this.editMode) {
            return true;
        }
        setEditMode(false);
        return false;
    }
    
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof ControlActionEvent) {
            String eventCode = event.getCode();
            if (ControlActionEvent.PLAYBACK_DOWNLOAD_STATUS.equals(eventCode)) {
                final RecordDownloadInfo downloadInfo = (RecordDownloadInfo) ((ControlActionEvent) event).getBundle().getSerializable("download");
                this.hostActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseVideoFragment.this.onDownloadUpdate(downloadInfo);
                    }
                });
            }
        }
    }
    
    @Override
    public void onResume() {
        loadDownloadedVideos();
        super.onResume();
    }
    
    @Override
    public void run() {
        File videoDirectory = new File(this.videoDir);
        if (!videoDirectory.exists()) {
            videoDirectory.mkdirs();
        }
        // A file with neither .dav nor .mp4 contributes a length of 0, because File.length returns
        // 0 for a missing file.
        for (String selectedPath : this.selectedPaths) {
            String filePath = selectedPath.replace(".jpg", ".dav");
            File davFile = new File(filePath);
            if (!davFile.exists()) {
                String mp4Path = filePath.replace(".dav", ".mp4");
                File mp4File = new File(mp4Path);
                long fileLength = mp4File.length();
                this.fileSizes.add(fileLength);
                this.totalSize += fileLength;
            } else {
                long fileLength = davFile.length();
                this.fileSizes.add(fileLength);
                this.totalSize += fileLength;
            }
        }
        this.currentIndex = 0;
        this.convertedSizes = new HashMap<>();
        this.converter.prepare();
        for (int i = 0; i < this.selectedPaths.size(); i++) {
            // The zero entry is added before the cancel check, so ConvertCallback's summation
            // finds a value for every index up to the current one.
            this.convertedSizes.put(i, 0L);
            this.currentIndex = i;
            // Cleared by onDestroyView, which lets the loop stop between files.
            if (!this.converting) {
                return;
            }
            String filePath = this.selectedPaths.get(i).replace(".jpg", ".dav");
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf("."));
            if (!new File(filePath).exists()) {
                String mp4Path = filePath.replace(".dav", ".mp4");
                String targetPath = this.videoDir + fileName + ".mp4";
                // On API 29 and later the .mp4 is copied via FileUtils into the shared downloads
                // area and reported as 100% at once; older versions copy with byte progress into
                // videoDir.
                if (Build.VERSION.SDK_INT >= 29) {
                    FileUtils.copyPrivateToDownload(getActivity(), mp4Path, fileName, "video/mp4");
                    this.converterCallback.onConvertProgress(100, i);
                } else {
                    copyWithProgress(mp4Path, targetPath, i);
                }
            } else {
                // The converter writes "<videoDir><baseName>.mp4" and reports through
                // converterCallback with the same index.
                this.converter.convert(this.converterCallback, filePath, this.videoDir + fileName + ".mp4", i);
            }
        }
        // Released after the loop ends; an early return on cancel skips this line.
        this.converter.release();
    }

    /**
     * Asks for confirmation, then deletes on a background thread: each existing snapshot is
     * dropped from videoPaths, its .dav or else its .mp4 is removed, then the snapshot itself. UI
     * refresh and the delete event follow on the main thread.
     */
    protected void deleteSelectedFiles() {
        new CommonAlertDialog.Builder(this.hostActivity).setMessage(StringResourceIds.common_msg_del_confirm).setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int which) {
                BaseVideoFragment.this.showProgressDialogFragment(BaseVideoFragment.this.getActivity(), BaseVideoFragment.this.getString(StringResourceIds.common_msg_wait));
                new Thread() {
                    @Override
                    public void run() {
                        final ArrayList<String> deletedPaths = new ArrayList<>();
                        // Selected paths whose snapshot no longer exists are skipped entirely,
                        // including their video files.
                        for (int i = 0; i < BaseVideoFragment.this.selectedPaths.size(); i++) {
                            File file = new File(BaseVideoFragment.this.selectedPaths.get(i));
                            if (file.exists()) {
                                // Only the first equal entry is removed from the list.
                                deletedPaths.add(BaseVideoFragment.this.selectedPaths.get(i));
                                String absolutePath = file.getAbsolutePath();
                                String davPath = absolutePath.substring(0, absolutePath.lastIndexOf(".")) + ".dav";
                                File davFile = new File(davPath);
                                // Only one video sibling is removed: the .mp4 is tried only when
                                // no .dav exists.
                                if (davFile.exists()) {
                                    davFile.delete();
                                } else {
                                    String mp4Path = absolutePath.substring(0, absolutePath.lastIndexOf(".")) + ".mp4";
                                    File mp4File = new File(mp4Path);
                                    if (mp4File.exists()) {
                                        mp4File.delete();
                                    }
                                }
                                file.delete();
                            }
                        }
                        // View and selection updates must run on the UI thread, after all
                        // deletions are done.
                        BaseVideoFragment.this.hostActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                for (String deletedPath : deletedPaths) {
                                    BaseVideoFragment.this.videoPaths.remove(deletedPath);
                                }
                                BaseVideoFragment.this.selectedPaths.clear();
                                BaseVideoFragment.this.updateMenuState(!BaseVideoFragment.this.selectedPaths.isEmpty());
                                if (BaseVideoFragment.this.adapter != null) {
                                    BaseVideoFragment.this.adapter.notifyDataSetChanged();
                                }
                                BaseVideoFragment.this.gridView.invalidate();
                                BaseVideoFragment.this.gridView.postInvalidate();
                                if (BaseVideoFragment.this.videoPaths.isEmpty()) {
                                    BaseVideoFragment.this.emptyView.setVisibility(View.VISIBLE);
                                    BaseVideoFragment.this.gridView.setVisibility(View.GONE);
                                } else {
                                    BaseVideoFragment.this.emptyView.setVisibility(View.GONE);
                                    BaseVideoFragment.this.gridView.setVisibility(View.VISIBLE);
                                }
                                String actionName = BaseVideoFragment.this.getString(StringResourceIds.web_cos_select);
                                String countText = actionName + "(" + BaseVideoFragment.this.selectedPaths.size() + ")";
                                View parentView = BaseVideoFragment.this.getParentFragment().getView();
                                TextView selectedCountTextView = parentView.findViewById(ViewIds.video_photo_select_count);
                                selectedCountTextView.setText(countText);
                                // Posts a common delete event so other screens can refresh their
                                // local media lists.
                                EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.DELETE_LOCAL_VIDEO_IMAGE_FILE));
                                BaseVideoFragment.this.setEditMode(false);
                                BaseVideoFragment.this.hideProgressDialogFragment();
                                BaseVideoFragment.this.updateManageButton();
                            }
                        });
                    }
                }.start();
                dialog.dismiss();
            }
        }).setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }
    
    /**
     * Starts an export unless one is running. Any selected path containing the key of a download
     * that has not reached SUCCESS aborts with a tip, so unfinished files are never converted.
     */
    protected void startConvert() {
        if (this.converting) {
            return;
        }
        for (int i = 0; i < this.selectedPaths.size(); i++) {
            String selectedPath = this.selectedPaths.get(i);
            LogHelper.d("blue", "path =" + selectedPath, null);
            Iterator<Map.Entry<String, RecordDownloadInfo>> iterator = this.downloadInfos.entrySet().iterator();
            while (true) {
                if (iterator.hasNext()) {
                    Map.Entry<String, RecordDownloadInfo> entry = iterator.next();
                    String downloadPath = entry.getKey();
                    if (selectedPath.contains(downloadPath)) {
                        if (entry.getValue().getState() != com.mm.android.playphone.playback.download.State.SUCCESS.getValue()) {
                            toast(StringResourceIds.localfile_share_downloading_tips);
                            return;
                        }
                    }
                } else {
                    break;
                }
            }
        }
        // Every counter and flag is reset before the thread starts, so ConvertCallback and
        // checkConvertProgress begin from zero.
        this.converting = true;
        this.convertError = false;
        this.convertFinished = false;
        this.convertProgress = 0.0d;
        this.totalSize = 0;
        this.convertedSize = 0;
        this.convertedCount = 0;
        this.fileSizes.clear();
        showProgressDialogFragment(getActivity(), this.hostActivity.getString(StringResourceIds.common_msg_wait));
        // This fragment itself is the Runnable, so run executes on the new thread.
        this.convertThread = new Thread(this);
        this.convertThread.start();
    }
    

    /**
     * Copies a file in 1 KB chunks and reports each chunk as percent progress for the given index.
     * Does nothing when the source is missing.
     */
    public void copyWithProgress(String srcPath, String destPath, final int index) {
        File sourceFile = new File(srcPath);
        if (!sourceFile.exists()) {
            return;
        }
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(srcPath);
            outputStream = new FileOutputStream(destPath);
            byte[] buffer = new byte[1024];
            float copiedBytes = 0.0f;
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                copiedBytes += (float) read;
                outputStream.write(buffer, 0, read);
                // Progress is capped at 100, and a zero-length source reports 100. Example: 512 of
                // 2048 bytes gives 25.
                float totalBytes = (float) sourceFile.length();
                int progress = 100;
                if (totalBytes != 0.0f) {
                    int percent = (int) ((copiedBytes / totalBytes) * 100.0f);
                    if (percent <= 100) {
                        progress = percent;
                    }
                }
                this.converterCallback.onConvertProgress(progress, index);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception is reported as status 6 for index 0, which ConvertCallback counts the
            // same as a finished file.
            this.converterCallback.onConvertStatus(6, 0);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isEditMode() {
        return this.editMode;
    }

    /**
     * Sorts paths by base name in descending order, since it compares right to left: "clip02"
     * comes before "clip01". Each path must contain a dot after its last slash.
     */
    private class FileNameComparator implements Comparator {
        private FileNameComparator() {
        }

        @Override
        public int compare(Object leftPath, Object rightPath) {
            String left = leftPath.toString().substring(leftPath.toString().lastIndexOf("/") + 1, leftPath.toString().lastIndexOf("."));
            String right = rightPath.toString().substring(rightPath.toString().lastIndexOf("/") + 1, rightPath.toString().lastIndexOf("."));
            return right.compareTo(left);
        }
    }

    /**
     * Receives converter and copy events, possibly on the worker thread, and turns them into
     * shared progress and completion state.
     */
    class ConvertCallback extends RecordConverter {
        ConvertCallback() {
        }

        @Override
        public void onConvertProgress(final int progress, int index) {
            if (progress >= 100) {
                if (BaseVideoFragment.this.converter.hasTask(index)) {
                    BaseVideoFragment.this.converter.finishTask(index);
                }
            }
            long fileSize = BaseVideoFragment.this.fileSizes.get(index).longValue();
            // Example: a 3000 byte file at 50% records 3000*50/100 = 1500 bytes for its index.
            BaseVideoFragment.this.convertedSizes.put(Integer.valueOf(index), Long.valueOf((((long) progress) * fileSize) / 100));
            double totalProgress = 0.0d;
            // Iterates indices 0 to size-1, relying on run having put each index before its task
            // started.
            for (int i = 0; i < BaseVideoFragment.this.convertedSizes.size(); i++) {
                totalProgress += (double) BaseVideoFragment.this.convertedSizes.get(Integer.valueOf(i)).longValue();
            }
            BaseVideoFragment.this.convertProgress = totalProgress;
            BaseVideoFragment.this.checkConvertProgress();
        }

        @Override
        public void onConvertFrame(final byte[] frameBytes, final int width, final int height, int index) {
        }

        @Override
        public void onConvertStatus(int resultCode, int index) {
            switch (resultCode) {
                case 2:
                    BaseVideoFragment.this.convertError = true;
                    return;
                case 5:
                case 6:
                    BaseVideoFragment.this.convertedCount++;
                    // Finishes at once only when currentIndex is at or past the last selected
                    // index; otherwise completion is left to the progress check reaching 100%.
                    if (BaseVideoFragment.this.currentIndex >= BaseVideoFragment.this.selectedPaths.size() - 1) {
                        BaseVideoFragment.this.finishConvert(0);
                        return;
                    }
                    return;
                case 7:
                    // Aborts without finishConvert, so selection and edit mode stay as they were.
                    BaseVideoFragment.this.hideProgressDialogFragment();
                    BaseVideoFragment.this.converting = false;
                    BaseVideoFragment.this.convertError = false;
                    BaseVideoFragment.this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BaseVideoFragment.this.toast(StringResourceIds.mp4_convert_erroe_sdcard_full, 0);
                        }
                    });
                    return;
                default:
                    return;
            }
        }
    }
    
    /**
     * Adapter over videoPaths that also handles clicks: tap toggles selection in edit mode or
     * opens the player otherwise, and long press enters edit mode.
     */
    private class VideoAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
        private Context context;
        private DisplayImageOptions displayOptions;
        private LayoutInflater inflater;
        
        public VideoAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            // Failed or pending image loads show the same placeholder drawable; images are cached
            // in memory and decoded as RGB_565.
            this.displayOptions = new DisplayImageOptions.Builder().showImageOnFail(DrawableRes2.localfile_body_davbg_n).showStubImage(DrawableRes2.localfile_body_davbg_n).cacheInMemory().bitmapConfig(Bitmap.Config.RGB_565).build();
        }
        
        /**
         * Expects a base name in the pattern yyyyMMddHHmmssSSS; if reformatDate returns null the
         * raw name is shown.
         */
        private void setDateText(TextView textView, String input) {
            String formatted = reformatDate(input, "yyyyMMddHHmmssSSS");
            if (formatted == null) {
                textView.setText(input);
            } else {
                textView.setText(formatted);
            }
        }
        
        @Override
        public int getCount() {
            if (videoPaths != null) {
                return videoPaths.size();
            }
            return 0;
        }
        
        @Override
        public Object getItem(int position) {
            return position;
        }
        
        @Override
        public long getItemId(int position) {
            return (long) position;
        }
        
        @Override
        @SuppressLint("SetTextI18n")
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder;
            if (convertView == null) {
                convertView = this.inflater.inflate(LayoutIds.video_item, (ViewGroup) null);
                // Cells are sized from screen width and column count; for 1080 px and 2 columns,
                // width is 540 and height 1080*130/177/2 = 396.
                int numColumns = gridView.getNumColumns();
                if (numColumns > 0) {
                    int width = UIUtils.getWindowWidth(BaseVideoFragment.this.getContext()) / numColumns;
                    int height = (UIUtils.getWindowWidth(BaseVideoFragment.this.getContext()) * 130) / 177 / numColumns;
                    convertView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                }
                holder = new ViewHolder2();
                holder.thumbnailView = convertView.findViewById(ViewIds.video_image);
                holder.checkedIcon = (ImageView) convertView.findViewById(ViewIds.video_checked);
                holder.checkedBackground = convertView.findViewById(ViewIds.video_checked_bg);
                holder.titleText = convertView.findViewById(ViewIds.video_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }
            // Check marks show only in edit mode with a live selection list.
            if (!editMode || selectedPaths == null) {
                holder.checkedIcon.setVisibility(View.GONE);
                holder.checkedBackground.setVisibility(View.GONE);
                holder.titleText.setBackgroundResource(DrawableRes2.localfile_datetime_bg_8_corner);
            } else {
                holder.checkedIcon.setVisibility(View.VISIBLE);
                if (selectedPaths.contains(videoPaths.get(position))) {
                    holder.checkedIcon.setSelected(true);
                    holder.checkedBackground.setVisibility(View.VISIBLE);
                } else {
                    holder.checkedIcon.setSelected(false);
                    holder.checkedBackground.setVisibility(View.GONE);
                    holder.titleText.setBackgroundResource(DrawableRes2.localfile_datetime_bg_8_corner);
                }
            }
            String fileName = videoPaths.get(position);
            String key = fileName.substring(fileName.lastIndexOf("/") + 1, fileName.lastIndexOf("."));
            RecordDownloadInfo downloadInfo = downloadInfos.get(key);
            RecordDownloadInfo downloadInfo2 = downloadInfo;
            // Finished downloads show their start time in seconds converted to milliseconds; any
            // other recorded state shows the downloading label with progress, e.g. 0.42 becomes
            // "42%".
            if (downloadInfo2 != null) {
                if (downloadInfo2.getState() == com.mm.android.playphone.playback.download.State.SUCCESS.getValue()) {
                    String formattedTime = TimeUtils.long2String(downloadInfo2.getStartTime() * 1000L, "yyyy-MM-dd HH:mm:ss");
                    holder.titleText.setText(formattedTime);
                } else {
                    String downloadingText = this.context.getString(StringResourceIds.local_file_clould_get_file_downloading) + (int) (downloadInfo2.getProgress() * 100.0f) + "%";
                    holder.titleText.setText(downloadingText);
                }
            } else {
                setDateText(holder.titleText, key);
            }
            // The thumbnail keeps the snapshot's file name but sits in a .thumb folder chosen by
            // whether the path contains "door" or "alarmbox", defaulting to the general one.
            int lastIndexOf = videoPaths.get(position).lastIndexOf("/");
            String thumbPath = sdcardPath + "/KabeView/.thumb/" + videoPaths.get(position).substring(lastIndexOf + 1, videoPaths.get(position).length());
            if (videoPaths.get(position).contains("door")) {
                thumbPath = sdcardPath + "/KabeView/door/.thumb/" + videoPaths.get(position).substring(lastIndexOf + 1, videoPaths.get(position).length());
            } else if (videoPaths.get(position).contains("alarmbox")) {
                thumbPath = sdcardPath + "/KabeView/alarmbox/.thumb/" + videoPaths.get(position).substring(lastIndexOf + 1, videoPaths.get(position).length());
            }
            File videoFile = new File(videoPaths.get(position));
            File thumbFile = new File(thumbPath);
            // A snapshot missing on disk, such as a downloading entry, shows the placeholder from
            // the device-add provider.
            if (!videoFile.exists()) {
                int resId = RouterProviders.getDeviceAddProvider().getVideoPlaceholderRes(false);
                Glide.with(requireContext()).load(resId).into(holder.thumbnailView);
            } else {
                // First pass reads only bounds to pick a sample size, second pass decodes, then
                // the bitmap is scaled to the thumbnail size and saved so later binds skip
                // decoding.
                if (!thumbFile.exists()) {
                    try {
                        decodeOptions.inJustDecodeBounds = true;
                        thumbBitmap = BitmapFactory.decodeFile(videoPaths.get(position), decodeOptions);
                        // Example: a 2048 px wide image with thumbWidth 516 gives inSampleSize
                        // 2048/516 = 3.
                        if (decodeOptions.outWidth > thumbWidth) {
                            decodeOptions.inSampleSize = decodeOptions.outWidth / thumbWidth;
                        } else {
                            decodeOptions.inSampleSize = 1;
                        }
                        decodeOptions.inJustDecodeBounds = false;
                        thumbBitmap = BitmapFactory.decodeFile(videoPaths.get(position), decodeOptions);
                        if (thumbBitmap != null) {
                            thumbBitmap = Bitmap.createScaledBitmap(thumbBitmap, thumbWidth, thumbHeight, false);
                            AppVersionUtils.saveBitmap(thumbBitmap, thumbPath);
                        }
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        decodeOptions.inSampleSize = 6;
                        thumbBitmap = BitmapFactory.decodeFile(videoPaths.get(position), decodeOptions);
                        if (thumbBitmap != null) {
                            thumbBitmap = Bitmap.createScaledBitmap(thumbBitmap, thumbWidth, thumbHeight, false);
                            holder.thumbnailView.setImageBitmap(thumbBitmap);
                            AppVersionUtils.saveBitmap(thumbBitmap, thumbPath);
                        }
                    }
                }
                try {
                    Object viewTag = holder.thumbnailView.getTag();
                    // The tag holds the last requested thumbnail path, so a recycled view already
                    // showing the same path is not reloaded.
                    if (viewTag == null || !viewTag.toString().equals(thumbPath)) {
                        holder.thumbnailView.setTag(thumbPath);
                        ImageLoadHelper.displayImage(holder.thumbnailView, thumbPath, displayOptions);
                    }
                } catch (OutOfMemoryError e2) {
                    LogHelper.e("localfile", "OutOfMemoryError", (StackTraceElement) null);
                }
            }
            return convertView;
        }
        
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (editMode) {
                ImageView checkedIcon = view.findViewById(ViewIds.video_checked);
                TextView titleText = view.findViewById(ViewIds.video_text);
                if (!selectedPaths.contains(videoPaths.get(position))) {
                    selectedPaths.add(videoPaths.get(position));
                    checkedIcon.setSelected(true);
                    view.findViewById(ViewIds.video_checked_bg).setVisibility(View.VISIBLE);
                } else {
                    selectedPaths.remove(videoPaths.get(position));
                    checkedIcon.setSelected(false);
                    view.findViewById(ViewIds.video_checked_bg).setVisibility(View.GONE);
                    titleText.setBackgroundResource(DrawableRes2.localfile_datetime_bg_8_corner);
                }
                updateSelectionCount(selectedPaths.size(), videoPaths.size());
                updateMenuState(!selectedPaths.isEmpty());
                BaseVideoFragment.this.updateSelectedCountText();
                return;
            }
            if (!SDCardUtil.checkSDCard()) {
                toast(StringResourceIds.common_msg_sdcard_full, 0);
                return;
            }
            Intent intent = new Intent();
            String selectedPath = videoPaths.get(position);
            intent.putExtra("name", selectedPath.substring(selectedPath.lastIndexOf("/") + 1, selectedPath.lastIndexOf(".")));
            // Example: "/a/clip01.jpg" gives "/a/clip01.dav", or "/a/clip01.mp4" if that .dav is
            // absent.
            String filePath = selectedPath.substring(0, selectedPath.lastIndexOf(".")) + ".dav";
            if (!new File(filePath).exists()) {
                filePath = selectedPath.substring(0, selectedPath.lastIndexOf(".")) + ".mp4";
            }
            Bundle bundle = new Bundle();
            bundle.putString("fileName", filePath);
            RouteNavigator.getInstance().build("/DMSSPlayModule/activity/ DMSSFilePlayActivity").withString("fileName", filePath).prepare().navigation(getActivity());
        }
        
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            if (editMode) {
                return false;
            }
            if (!selectedPaths.contains(videoPaths.get(position))) {
                selectedPaths.add(videoPaths.get(position));
            }
            setEditMode(true);
            updateSelectionCount(selectedPaths.size(), videoPaths.size());
            updateMenuState(!selectedPaths.isEmpty());
            return true;
        }
        
        /**
         * Caches a cell's child views in its tag so recycled cells avoid repeated lookups.
         */
        class ViewHolder2 {
            RoundImageView thumbnailView;
            ImageView checkedIcon;
            View checkedBackground;
            TextView titleText;
            ViewHolder2() {
            }
        }
    }
}
