/*
 * Shows the JPEG images stored in three fixed folders under the app's SD-card directory as a
 * thumbnail grid, and lets the user select, delete, share or save them to Downloads. Lifecycle
 * callbacks rescan the folders into imagePaths, which the inner adapter reads for every cell;
 * selectedPaths holds the paths ticked while edit mode is on. setEditMode is the single switch
 * that shows or hides the bottom popup menu, clears the selection on exit and reports counts
 * through the abstract hooks. The adapter builds missing thumbnails into hidden .thumb folders and
 * then hands them to the image loader. onCreateView must run before onResume, setEditMode or any
 * selection action, because it creates the grid, adapter, popup and selection list they use.
 */
package com.mm.android.phone.localfile;

import com.mm.android.mobilecommon.utils.UIUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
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

import androidx.core.content.FileProvider;

import com.mm.android.base.devicemain.ImageLoadHelper;
import com.mm.android.phone.localfile.ImageActivity;
import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;
import com.mm.android.mobilecommon.utils.FileUtils;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.phone.main.CCTVMainActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.galtedex.core.ui.roundImageView.RoundImageView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import listener.RecordViewListener;

import utils.AppVersionUtils;

import app.resources2.DimenRes;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res5.LayoutIds;

/**
 * Subclasses supply the popup's content view and react to edit-mode, selection-count and
 * action-enable changes; while alive, the fragment registers itself with a CCTVMainActivity host.
 */
public abstract class BaseImageFragment extends BaseFragment implements RecordViewListener {

    /**
     * Base directory read once when the fragment is constructed; every scanned folder, thumbnail
     * path and ensured directory is built by appending to it.
     */
    private final String sdCardPath = SDCardUtil.getAppSDCardPath();
    private GridView gridView;
    private View emptyView;
    private PopupWindow popupWindow;
    protected View rootView;
    private ImageAdapter adapter;
    /**
     * Full paths of the listed images. It is replaced wholesale by onActivityResult and set to
     * null in onDestroy, which is why the adapter's getCount checks for null.
     */
    protected ArrayList<String> imagePaths = new ArrayList();
    /**
     * Ticked paths, created in onCreateView. Every add is guarded by a contains check, so a path
     * appears at most once.
     */
    protected ArrayList<String> selectedPaths;
    private Activity hostActivity;

    private boolean portrait;
    /**
     * Target thumbnail size in pixels, computed by updateLayoutMetrics from the screen size.
     */
    private int imageWidth;
    private int imageHeight;

    /**
     * Decode options shared by all getView calls. inSampleSize is reset to 1 before each thumbnail
     * decode and raised when an image is wider than imageWidth or after an out-of-memory error.
     */
    private BitmapFactory.Options options;
    /**
     * Last decoded thumbnail; each getView overwrites it, and onDestroy recycles whatever it still
     * holds.
     */
    private Bitmap bitmap;
    private boolean editMode = false;

    protected abstract void updateManageButton();

    /**
     * Receives the selected count first and the total image count second, each time either may
     * have changed.
     */
    protected abstract void updateSelectionCount(int selectedCount, int totalCount);

    protected abstract void updateMenuState(boolean hasSelection);

    public abstract void onEditModeChanged(boolean isEditing);

    protected abstract View createPopupContent();

    /**
     * Replaces imagePaths with the .jpg entries of one folder and sorts them in descending path
     * order. It returns without touching the list when the path is null or listFiles gives null.
     * Because the filter admits only names ending in .jpg, a subfolder is visited only if its own
     * name also ends that way.
     */
    private void scanDirectory(String documentPath) {
        if (documentPath == null) {
            return;
        }
        File[] files = new File(documentPath).listFiles(new FileFilter() {
            public boolean accept(File pathname) {
                // Lowercasing with Locale.US keeps the extension check independent of the device
                // language.
                if (pathname.getName().toLowerCase(Locale.US).endsWith(".jpg")) {
                    return true;
                }
                return false;
            }
        });
        if (files == null) {
            return;
        }
        // The clear happens before the loop, so a recursive call discards anything the caller had
        // gathered so far.
        this.imagePaths.clear();
        int count = files.length;

        for (int j = 0; j < count; ++j) {
            File file = files[j];
            if (file.isDirectory()) {
                this.scanDirectory(file.getPath());
            } else {
                this.imagePaths.add(file.getPath());
            }
        }
        // Reverse natural order: "/p/b.jpg" sorts before "/p/a.jpg".
        Collections.sort(this.imagePaths, new Comparator<String>() {
            public int compare(String lhs, String rhs) {
                int r = rhs.compareTo(lhs);
                return r;
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.updateLayoutMetrics();
        this.updateColumns();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 is treated as carrying an updated list under "paths", which replaces
        // imagePaths; any other code leaves the list as it was. In that case data must not be
        // null.
        if (resultCode == 1) {
            this.imagePaths = data.getStringArrayListExtra("paths");
            this.adapter.notifyDataSetChanged();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.hostActivity = this.getActivity();
        if (this.hostActivity instanceof CCTVMainActivity) {
            ((CCTVMainActivity) this.hostActivity).setCurrentFragment(this);
        }

        this.scanDirectories(new String[]{this.sdCardPath + "/KabeView/", this.sdCardPath + "/KabeView/door/", this.sdCardPath + "/KabeView/alarmbox/"});
        // Re-sorts by bare file name, so images from the three folders are interleaved by name
        // rather than grouped by folder.
        Collections.sort(this.imagePaths, new FileNameComparator());
        this.updateLayoutMetrics();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView survives view destruction, so inflation and wiring run only on the first call;
        // later calls return the same tree.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(LayoutIds.localfile_photo_grid, container, false);
            AppVersionUtils.ensureDirectory(null, this.sdCardPath + "/KabeView/");
            AppVersionUtils.ensureDirectory(null, this.sdCardPath + "/KabeView/door/");
            AppVersionUtils.ensureDirectory(null, this.sdCardPath + "/KabeView/alarmbox/");
            this.emptyView = this.rootView.findViewById(ViewIds.photo_grid_background);
            this.selectedPaths = new ArrayList();
            this.options = new BitmapFactory.Options();
            // Initial sample size; getView resets it before each thumbnail decode.
            this.options.inSampleSize = 5;
            this.gridView = (GridView) this.rootView.findViewById(ViewIds.photo_grid);
            // Exactly one of the empty-state view and the grid is visible at a time, based on
            // whether any image was found.
            if (this.imagePaths.isEmpty()) {
                this.emptyView.setVisibility(View.VISIBLE);
                this.gridView.setVisibility(View.GONE);
            } else {
                this.emptyView.setVisibility(View.GONE);
                this.gridView.setVisibility(View.VISIBLE);
            }

            this.adapter = new ImageAdapter(this.hostActivity);
            this.gridView.setAdapter(this.adapter);
            // The adapter handles taps and long presses as well as supplying the cells.
            this.gridView.setOnItemClickListener(this.adapter);
            this.gridView.setOnItemLongClickListener(this.adapter);
            this.updateColumns();
            loginCloudDiskLayout = rootView.findViewById(ViewIds.login_cloud_disk_ll);
            // The cloud-disk bar is hidden here, and its click handler does nothing.
            loginCloudDiskLayout.setVisibility(View.GONE);
            TextView loginCloudDisk = (TextView) rootView.findViewById(ViewIds.login_cloud_disk);
            loginCloudDisk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Must follow the creation of selectedPaths, because setupPopupMenu reads it.
            this.setupPopupMenu();
        }


        // A view can have only one parent, so the reused rootView is detached from its old
        // container before being returned; adding it while still attached would throw.
        ViewGroup parent = (ViewGroup) this.rootView.getParent();
        if (parent != null) {
            parent.removeView(this.rootView);
        }

        return this.rootView;
    }

    @Override
    public void onDestroy() {
        if (this.hostActivity instanceof CCTVMainActivity) {
            ((CCTVMainActivity) this.hostActivity).setCurrentFragment(null);
        }

        if (this.imagePaths != null) {
            this.imagePaths.clear();
            this.imagePaths = null;
        }

        if (this.selectedPaths != null) {
            this.selectedPaths.clear();
            this.selectedPaths = null;
        }

        if (this.adapter != null) {
            this.adapter = null;
        }

        if (this.bitmap != null) {
            this.bitmap.recycle();
            this.bitmap = null;
        }

        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
            this.popupWindow = null;
        }

        this.hideProgressDialogFragment();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (this.editMode) {
            //退出编辑模式
            this.setEditMode(false);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onResume() {
        this.scanDirectories(new String[]{this.sdCardPath + "/KabeView/", this.sdCardPath + "/KabeView/door/", this.sdCardPath + "/KabeView/alarmbox/"});
        Collections.sort(this.imagePaths, new FileNameComparator());
        if (this.imagePaths.isEmpty()) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.gridView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.GONE);
            this.gridView.setVisibility(View.VISIBLE);
        }

        this.adapter.notifyDataSetChanged();
        this.updateManageButton();
        super.onResume();
    }

    /**
     * Entering shows the popup at the bottom (gravity 80 is Gravity.BOTTOM) and gives the grid a
     * bottom margin equal to the menu height so the last row is not covered. Entering keeps the
     * current selection, which lets a long press pre-select its item. Leaving dismisses the popup,
     * clears the selection and removes the margin. Both paths then redraw the cells and push the
     * new state to the subclass hooks.
     */
    public void setEditMode(boolean editMode) {

        if (true == editMode) {
            this.editMode = true;
            if (!this.popupWindow.isShowing()) {
                this.popupWindow.showAtLocation(this.gridView, Gravity.BOTTOM, 0, 0);
            }

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.gridView.getLayoutParams();
            lp.bottomMargin = this.hostActivity.getResources().getDimensionPixelOffset(DimenRes.local_file_menu_height);
            this.gridView.setLayoutParams(lp);
        } else {
            this.editMode = false;
            if (this.popupWindow.isShowing()) {
                this.popupWindow.dismiss();
            }

            this.selectedPaths.clear();
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.gridView.getLayoutParams();
            lp.bottomMargin = 0;
            this.gridView.setLayoutParams(lp);
        }

        this.adapter.notifyDataSetChanged();
        this.onEditModeChanged(editMode);
        this.updateMenuState(!this.selectedPaths.isEmpty());
        this.updateSelectionCount(this.selectedPaths.size(), this.imagePaths.size());
    }

    public boolean isEditMode() {
        return this.editMode;
    }

    /**
     * The shorter side decides orientation; a square screen counts as portrait. Example: 1080x1920
     * gives (1080-48)/2 = 516 wide and 496 high; 1920x1080 gives (1920-48)/3 = 624 wide and 604
     * high.
     */
    private void updateLayoutMetrics() {
        Display display = this.hostActivity.getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        this.portrait = screenWidth <= screenHeight;
        screenWidth -= 48;
        int columnCount = this.portrait ? 2 : 3;
        this.imageWidth = screenWidth / columnCount;
        this.imageHeight = this.imageWidth - 20;
    }

    /**
     * The grid's column count is chosen separately from the 2-or-3 split used for thumbnail size:
     * 6 when the app-wide rotation flag is set, otherwise 4 in portrait and 6 in landscape.
     * STRETCH_COLUMN_WIDTH spreads any leftover width across the columns.
     */
    private void updateColumns() {
        boolean isCurrentRotation = session.AppManager2.getInstance().isCurrentRotation();
        if (isCurrentRotation) {
            this.gridView.setNumColumns(6);
        } else {
            this.gridView.setNumColumns(this.portrait ? 4 : 6);
        }
        this.gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
    }

    private void setupPopupMenu() {
        LayoutInflater inflater = this.hostActivity.getLayoutInflater();
        View contentView = inflater.inflate(LayoutIds.localfile_manage_menu, null);

        View saveButton = contentView.findViewById(ViewIds.localfile_manage_export);
        saveButton.setVisibility(View.GONE);

        int actionHeight = this.hostActivity.getResources().getDimensionPixelOffset(DimenRes.local_file_menu_height);
        //初始化PopupWindow
        this.popupWindow = new PopupWindow(createPopupContent(), -1, actionHeight);
        this.popupWindow.setOutsideTouchable(false);
        this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
            }
        });

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, actionHeight);
        // The hidden cloud-disk bar is pinned to the bottom at the menu's height.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.loginCloudDiskLayout.setLayoutParams(params);
        // The selection is still empty at this point, so the subclass's actions start disabled.
        this.updateMenuState(!this.selectedPaths.isEmpty());
    }


    //扫描各目录下的jpg图片
    private void scanDirectories(String... documentPathList) {
        // imagePaths is cleared before the scan, so if every folder is empty or unreadable the
        // list ends up empty. Later folders append to the
        // list, and it is re-sorted in descending path order after each readable folder.
        if (documentPathList == null) {
            return;
        }
        this.imagePaths.clear();
        boolean hasClear = false;
        String[] documentPaths = documentPathList;
        int documentPathSize = documentPathList.length;

        for (int i = 0; i < documentPathSize; ++i) {
            String documentPath = documentPaths[i];
            File[] fileList = new File(documentPath).listFiles(new FileFilter() {
                public boolean accept(File pathname) {
                    return pathname.getName().toLowerCase(Locale.US).endsWith(".jpg");
                }
            });
            if (fileList != null) {
                File[] files = fileList;
                int fileSize = fileList.length;

                for (int k = 0; k < fileSize; ++k) {
                    File file = files[k];
                    if (file.isDirectory()) {
                        this.scanDirectory(file.getPath());
                    } else {
                        if (!hasClear) {
                            this.imagePaths.clear();
                            hasClear = true;
                        }

                        this.imagePaths.add(file.getPath());
                    }
                }

                Collections.sort(this.imagePaths, new Comparator<String>() {
                    public int compare(String lhs, String rhs) {
                        return rhs.compareTo(lhs);
                    }
                });
            }
        }
    }

    /**
     * Writes "label(n)" into a TextView that belongs to the parent fragment's view, so this
     * fragment must be a child fragment whose parent view exists.
     */
    public void updateSelectCount() {
        String selectText = this.getString(StringResourceIds.web_cos_select) + "(" + this.selectedPaths.size() + ")";
        ((TextView) this.getParentFragment().getView().findViewById(ViewIds.video_photo_select_count)).setText(selectText);
    }

    /**
     * Asks for confirmation first; on confirm it shows a wait dialog and deletes on a new thread.
     * For each selected file that still exists, the first matching entry is removed from
     * imagePaths and the file is deleted. A selected path whose file is already gone stays in
     * imagePaths.
     */
    protected void deleteSelected() {
        (new CommonAlertDialog.Builder(this.hostActivity)).setMessage(StringResourceIds.common_msg_del_confirm).setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
            public void onClick(CommonAlertDialog dialog, int which) {
                showProgressDialogFragment(getActivity(), BaseImageFragment.this.hostActivity.getString(StringResourceIds.common_msg_wait));
                final ArrayList<String> remainingPaths = new ArrayList(BaseImageFragment.this.imagePaths);
                (new Thread() {
                    public void run() {
                        for (int i = 0; i < BaseImageFragment.this.selectedPaths.size(); ++i) {
                            File file = new File(BaseImageFragment.this.selectedPaths.get(i));
                            if (file.exists()) {
                                Iterator iterator = remainingPaths.iterator();

                                while (iterator.hasNext()) {
                                    String path = (String) iterator.next();
                                    if (path.equals(BaseImageFragment.this.selectedPaths.get(i))) {
                                        iterator.remove();
                                        break;
                                    }
                                }

                                file.delete();
                            }
                        }

                        // All view and selection updates are posted back to the UI thread.
                        // setEditMode comes after the count text is set, and updateManageButton
                        // follows it.
                        BaseImageFragment.this.hostActivity.runOnUiThread(new Runnable() {
                            public void run() {
                                BaseImageFragment.this.imagePaths = remainingPaths;
                                BaseImageFragment.this.selectedPaths.clear();
                                BaseImageFragment.this.updateMenuState(!BaseImageFragment.this.selectedPaths.isEmpty());
                                BaseImageFragment.this.adapter.notifyDataSetChanged();
                                BaseImageFragment.this.gridView.invalidate();
                                BaseImageFragment.this.gridView.postInvalidate();
                                if (BaseImageFragment.this.imagePaths.isEmpty()) {
                                    BaseImageFragment.this.emptyView.setVisibility(View.VISIBLE);
                                    BaseImageFragment.this.gridView.setVisibility(View.GONE);
                                } else {
                                    BaseImageFragment.this.emptyView.setVisibility(View.GONE);
                                    BaseImageFragment.this.gridView.setVisibility(View.VISIBLE);
                                }

                                String selectText = BaseImageFragment.this.getString(StringResourceIds.web_cos_select) + "(" + BaseImageFragment.this.selectedPaths.size() + ")";
                                ((TextView) BaseImageFragment.this.getParentFragment().getView().findViewById(ViewIds.video_photo_select_count)).setText(selectText);
                                // Posts DELETE_LOCAL_VIDEO_IMAGE_FILE on the default EventBus for
                                // any subscribers.
                                EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.DELETE_LOCAL_VIDEO_IMAGE_FILE));
                                BaseImageFragment.this.setEditMode(false);
                                BaseImageFragment.this.updateManageButton();
                                BaseImageFragment.this.hideProgressDialogFragment();
                            }
                        });
                    }
                }).start();
                // The dialog closes right after the thread starts; it does not wait for the
                // deletions.
                dialog.dismiss();
            }
        }).setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
            public void onClick(CommonAlertDialog dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Copies each selected file on the shared thread pool under its bare name; for example,
     * "/p/cam_01.jpg" becomes "cam_01" with type image/jpeg. The name needs a "." after the last
     * "/", or substring throws.
     */
    protected void saveSelectedToDownload() {
        showProgressDialogFragment(getActivity(), this.hostActivity.getString(StringResourceIds.common_msg_wait));
        DMSSThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < BaseImageFragment.this.selectedPaths.size(); i++) {
                    String originalPath = BaseImageFragment.this.selectedPaths.get(i);
                    String fileName = originalPath.substring(originalPath.lastIndexOf("/")+1, originalPath.lastIndexOf("."));
                    FileUtils.copyPrivateToDownload(getActivity(), originalPath, fileName, "image/jpeg");
                }
                BaseImageFragment.this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseImageFragment.this.hideProgressDialogFragment();
                        String successMsg = BaseImageFragment.this.getString(StringResourceIds.mp4_convert_result);
                        // The selected count fills both the $1$ and $2$ placeholders. This runs
                        // before setEditMode(false), which clears selectedPaths and would make the
                        // count 0.
                        StringBuffer stringBuffer = new StringBuffer(successMsg.replace("$1$", BaseImageFragment.this.selectedPaths.size() + "").replace("$2$", BaseImageFragment.this.selectedPaths.size() + ""));
                        toast(stringBuffer.toString());
                        BaseImageFragment.this.setEditMode(false);
                    }
                });

            }
        });
    }

    protected void toggleEditMode() {
        if (!this.editMode) {
            this.setEditMode(true);
        } else {
            this.setEditMode(false);
        }
    }

    /**
     * Each path is wrapped in a content URI from the FileProvider authority
     * "<package>.fileprovider", and the grant flags let the receiving app open it. Exactly one
     * item uses ACTION_SEND with a single stream; any other count, including zero, uses
     * SEND_MULTIPLE with the whole list.
     */
    protected void shareSelected() {
        ArrayList<Uri> uris = new ArrayList();
        for (int i = 0; i < this.selectedPaths.size(); ++i) {
            File file = new File(this.selectedPaths.get(i));
            //参数2一般是包名+".fileprovider"
            Uri uri = FileProvider.getUriForFile(getActivity(),
                    getActivity().getPackageName() + ".fileprovider", file);
            uris.add(uri);
        }

        if (uris.size() == 1) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra("android.intent.extra.STREAM", uris.get(0));
            startActivity(Intent.createChooser(intent, "Share"));
        } else {
            Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
            startActivity(Intent.createChooser(intent, "Share"));
        }
    }

    protected void toggleSelectAll() {
        // Equal sizes are taken to mean everything is selected, so the selection is cleared.
        // Otherwise each missing path is appended; for example, 2 of 5 selected becomes 5 of 5,
        // with the existing two kept first.
        if (this.selectedPaths.size() == this.imagePaths.size()) {
            this.selectedPaths.clear();
        } else {
            Iterator iterator = this.imagePaths.iterator();

            while (iterator.hasNext()) {
                String imagePath = (String) iterator.next();
                if (!this.selectedPaths.contains(imagePath)) {
                    this.selectedPaths.add(imagePath);
                }
            }
        }

        this.updateSelectionCount(this.selectedPaths.size(), this.imagePaths.size());
        this.updateMenuState(!this.selectedPaths.isEmpty());
        this.adapter.notifyDataSetChanged();
    }

    protected boolean hasImages() {
        // Reads the adapter count, so it returns false once onDestroy has nulled imagePaths. It
        // needs the adapter reference, which onDestroy also drops.
        return this.adapter.getCount() > 0;
    }

    /**
     * Compares the text between the last "/" and the last "." in reverse order, so
     * "/p/door/20b.jpg" sorts before "/p/10a.jpg" ("20b" is greater than "10a"). Every path must
     * contain a "." after its last "/", or substring throws.
     */
    private class FileNameComparator implements Comparator {
        private FileNameComparator() {
        }

        public int compare(Object lhs, Object rhs) {
            String lSrc = lhs.toString().substring(lhs.toString().lastIndexOf("/") + 1, lhs.toString().lastIndexOf("."));
            String rSrc = rhs.toString().substring(rhs.toString().lastIndexOf("/") + 1, rhs.toString().lastIndexOf("."));
            int rr = rSrc.compareTo(lSrc);
            return rr;
        }
    }

    /**
     * Both the grid's data source and its click listener. It reads the outer lists directly, so
     * any change to them must be followed by notifyDataSetChanged.
     */
    private class ImageAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
        private LayoutInflater inflater;
        private DisplayImageOptions options;

        public ImageAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
            // The loader shows the placeholder while loading and on failure, caches in memory, and
            // decodes as RGB_565, which uses 2 bytes per pixel instead of ARGB_8888's 4.
            this.options = (new DisplayImageOptions.Builder()).showImageOnFail(DrawableRes2.localfile_body_picturebg_n).showStubImage(DrawableRes2.localfile_body_picturebg_n).cacheInMemory().bitmapConfig(Bitmap.Config.RGB_565).build();
        }

        public int getCount() {
            return BaseImageFragment.this.imagePaths != null ? BaseImageFragment.this.imagePaths.size() : 0;
        }

        /**
         * Returns the position rather than a path; callers index imagePaths themselves.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return (long) position;
        }


        /**
         * Caches a cell's subviews in its tag so recycled cells skip findViewById.
         */
        class ViewHolder2 {
            RoundImageView image;
            ImageView checkedIcon;
            View checkedBackground;
        }
        public View getView(final int position, View convertView, ViewGroup parent) {
            BaseImageFragment.ImageAdapter.ViewHolder2 holder;
            if (convertView == null) {
                convertView = this.inflater.inflate(LayoutIds.photo_item, null);
                int numColumns = BaseImageFragment.this.gridView.getNumColumns();
                if (numColumns > 0) {
                    // The cell is screen width divided by the column count, at a 130:177 height
                    // ratio. Example: 1080 wide with 4 columns gives 270 by 1080*130/177/4 = 793/4
                    // = 198.
                    convertView.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.getWindowWidth(getContext()) / numColumns, UIUtils.getWindowWidth(getContext()) * 130 / 177 / numColumns));
                }
                holder = new BaseImageFragment.ImageAdapter.ViewHolder2();
                holder.image = (RoundImageView) convertView.findViewById(ViewIds.photo_image);
                holder.checkedIcon = (ImageView) convertView.findViewById(ViewIds.photo_checked);
                holder.checkedBackground = convertView.findViewById(ViewIds.photo_checked_bg);
                convertView.setTag(holder);
            } else {
                holder = (BaseImageFragment.ImageAdapter.ViewHolder2) convertView.getTag();
            }

            // Selection marks are shown only in edit mode; the background overlay appears only on
            // ticked cells.
            if (BaseImageFragment.this.editMode && BaseImageFragment.this.selectedPaths != null) {
                holder.checkedIcon.setVisibility(View.VISIBLE);
                if (BaseImageFragment.this.selectedPaths.contains(BaseImageFragment.this.imagePaths.get(position))) {
                    holder.checkedIcon.setSelected(true);
                    holder.checkedBackground.setVisibility(View.VISIBLE);
                } else {
                    holder.checkedIcon.setSelected(false);
                    holder.checkedBackground.setVisibility(View.GONE);
                }
            } else {
                holder.checkedIcon.setVisibility(View.GONE);
                holder.checkedBackground.setVisibility(View.GONE);
            }

            // The thumbnail keeps the image's file name under a .thumb subfolder. The folder is
            // chosen by whether "door" or "alarmbox" appears anywhere in the path string;
            // otherwise the root folder's .thumb is used.
            int index = BaseImageFragment.this.imagePaths.get(position).lastIndexOf("/");
            String imagePath01 = BaseImageFragment.this.sdCardPath + "/KabeView/.thumb/" + BaseImageFragment.this.imagePaths.get(position).substring(index + 1, BaseImageFragment.this.imagePaths.get(position).length());
            if (BaseImageFragment.this.imagePaths.get(position).contains("door")) {
                imagePath01 = BaseImageFragment.this.sdCardPath + "/KabeView/door/.thumb/" + BaseImageFragment.this.imagePaths.get(position).substring(index + 1, BaseImageFragment.this.imagePaths.get(position).length());
            } else if (BaseImageFragment.this.imagePaths.get(position).contains("alarmbox")) {
                imagePath01 = BaseImageFragment.this.sdCardPath + "/KabeView/alarmbox/.thumb/" + BaseImageFragment.this.imagePaths.get(position).substring(index + 1, BaseImageFragment.this.imagePaths.get(position).length());
            }

            File inputPath = new File(imagePath01);
            // A thumbnail is built only when its file is missing, then saved so later calls reuse
            // it. This decoding runs on the UI thread inside getView.
            if (!inputPath.exists()) {
                try {
                    // The bounds-only pass fills outWidth without allocating pixels. The sample
                    // size becomes the integer ratio, for example 1920/516 = 3; images no wider
                    // than imageWidth are decoded at full size.
                    BaseImageFragment.this.options.inJustDecodeBounds = true;
                    BaseImageFragment.this.options.inSampleSize = 1;
                    BaseImageFragment.this.bitmap = BitmapFactory.decodeFile(BaseImageFragment.this.imagePaths.get(position), BaseImageFragment.this.options);
                    if (BaseImageFragment.this.options.outWidth > BaseImageFragment.this.imageWidth) {
                        BaseImageFragment.this.options.inSampleSize = BaseImageFragment.this.options.outWidth / BaseImageFragment.this.imageWidth;
                    }

                    BaseImageFragment.this.options.inJustDecodeBounds = false;
                    BaseImageFragment.this.bitmap = BitmapFactory.decodeFile(BaseImageFragment.this.imagePaths.get(position), BaseImageFragment.this.options);
                    if (BaseImageFragment.this.bitmap != null) {
                        // Scales to exactly imageWidth x imageHeight without keeping the aspect
                        // ratio.
                        BaseImageFragment.this.bitmap = Bitmap.createScaledBitmap(BaseImageFragment.this.bitmap, BaseImageFragment.this.imageWidth, BaseImageFragment.this.imageHeight, false);
                        AppVersionUtils.saveBitmap(BaseImageFragment.this.bitmap, imagePath01);
                    }
                } catch (OutOfMemoryError error) {
                    // After an out-of-memory error, it retries with a sample size of 10; the
                    // next thumbnail decode resets it.
                    BaseImageFragment.this.options.inSampleSize = 10;
                    BaseImageFragment.this.bitmap = BitmapFactory.decodeFile(BaseImageFragment.this.imagePaths.get(position), BaseImageFragment.this.options);
                    if (BaseImageFragment.this.bitmap != null) {
                        BaseImageFragment.this.bitmap = Bitmap.createScaledBitmap(BaseImageFragment.this.bitmap, BaseImageFragment.this.imageWidth, BaseImageFragment.this.imageHeight, false);
                        AppVersionUtils.saveBitmap(BaseImageFragment.this.bitmap, imagePath01);
                    }
                }
            }

            try {
                Object tag = holder.image.getTag();
                // Reloading is skipped when a recycled cell already shows this thumbnail, so
                // scrolling does not restart the same load.
                if (tag == null || !tag.toString().equals(imagePath01)) {
                    holder.image.setTag(imagePath01);
                    ImageLoadHelper.displayImage(holder.image, imagePath01, this.options);
                }
            } catch (OutOfMemoryError error) {
                LogHelper.e("localfile", "OutOfMemoryError", null);
            }

            return convertView;
        }

        /**
         * In edit mode, a tap toggles the item and updates only the tapped cell's views instead of
         * redrawing the whole grid, then refreshes both counters. Outside edit mode, it opens
         * ImageActivity with the index and the full list under request code 0; the result comes
         * back in onActivityResult.
         */
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (BaseImageFragment.this.editMode) {
                ImageView checkedIcon = (ImageView) view.findViewById(ViewIds.photo_checked);
                if (!BaseImageFragment.this.selectedPaths.contains(BaseImageFragment.this.imagePaths.get(position))) {
                    BaseImageFragment.this.selectedPaths.add(BaseImageFragment.this.imagePaths.get(position));
                    checkedIcon.setSelected(true);
                    view.findViewById(ViewIds.photo_checked_bg).setVisibility(View.VISIBLE);
                } else {
                    BaseImageFragment.this.selectedPaths.remove(BaseImageFragment.this.imagePaths.get(position));
                    checkedIcon.setSelected(false);
                    view.findViewById(ViewIds.photo_checked_bg).setVisibility(View.GONE);
                }
                BaseImageFragment.this.updateSelectionCount(BaseImageFragment.this.selectedPaths.size(), BaseImageFragment.this.imagePaths.size());
                BaseImageFragment.this.updateMenuState(!BaseImageFragment.this.selectedPaths.isEmpty());
                updateSelectCount();
            } else {
                Intent intent = new Intent();
                intent.putExtra("index", position);
                intent.putExtra("paths", BaseImageFragment.this.imagePaths);
                intent.setClass(BaseImageFragment.this.hostActivity, ImageActivity.class);
                BaseImageFragment.this.goToActivityForResult(intent, 0);
            }
        }

        /**
         * Outside edit mode, a long press selects the pressed item, then enters edit mode and
         * returns true to consume the press. setEditMode keeps that selection. In edit mode it
         * returns false, leaving the press unconsumed.
         */
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            if (BaseImageFragment.this.editMode) {
                return false;
            } else {
                if (!BaseImageFragment.this.selectedPaths.contains(BaseImageFragment.this.imagePaths.get(position))) {
                    BaseImageFragment.this.selectedPaths.add(BaseImageFragment.this.imagePaths.get(position));
                }

                BaseImageFragment.this.setEditMode(true);
                BaseImageFragment.this.updateSelectionCount(BaseImageFragment.this.selectedPaths.size(), BaseImageFragment.this.imagePaths.size());
                BaseImageFragment.this.updateMenuState(!BaseImageFragment.this.selectedPaths.isEmpty());
                return true;
            }
        }
    }

    /**
     * Cloud-disk bar looked up and hidden in onCreateView, then pinned to the bottom in
     * setupPopupMenu, which must run after the lookup.
     */
    private View loginCloudDiskLayout;
}
