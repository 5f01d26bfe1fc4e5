/*
 * Shows local videos as a grid inside a parent fragment that owns the manage button, tab bar and
 * selection-count label, all reached through the parent's view. One click listener handles the
 * manage button and the share, export and delete icons of the popup menu from createPopupContent.
 * Export first asks for storage permission, and conversion starts only once permission is granted.
 * The first press of the manage button enters edit mode and later presses toggle select-all, while
 * the base class drives updateSelectionCount and updateMenuState as the selection changes.
 */
package com.mm.android.phone.localfile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ralbera.AppResourceHelper;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res5.LayoutIds;

import com.mm.android.mobilecommon.ext.PermissionExtKt;
import com.mm.android.mobilecommon.utils.DssConfigPreferencesUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.BubbleTipView;

import kotlin.Unit;

public class GridVideoFragment extends BaseVideoFragment {
    private Button manageButton;
    private ImageView exportImage;
    private ImageView deleteImage;
    private ImageView shareImage;
    private int type = -1;
    private View.OnClickListener menuClickListener = new View.OnClickListener() {
        // Result of the storage permission request. Granted starts startConvert; refused shows the
        // permission_refused_tips toast. The returned value is null and carries nothing back.
        private Unit onStoragePermissionResult(Boolean bool) {
            if (bool.booleanValue()) {
                GridVideoFragment.this.startConvert();
                return null;
            }
            GridVideoFragment.this.toast(StringResourceIds.permission_refused_tips, 0);
            return null;
        }

        @Override
        public void onClick(View view) {
            if (UIUtils.isFastDoubleClick()) {
                return;
            }
            if (GridVideoFragment.this.shareImage == view) {
                GridVideoFragment.this.shareSelected();
            } else if (GridVideoFragment.this.exportImage == view) {
                // The rationale text is permission_storage_tips formatted with the app name.
                // Conversion runs only inside the granted branch of the callback.
                PermissionExtKt.requestStoragePermission(GridVideoFragment.this.requireContext(), String.format(GridVideoFragment.this.getString(StringResourceIds.permission_storage_tips), AppResourceHelper.getAppName(GridVideoFragment.this.requireContext())), granted -> onStoragePermissionResult(granted));
            } else if (GridVideoFragment.this.deleteImage == view) {
                GridVideoFragment.this.deleteSelectedFiles();
            } else if (GridVideoFragment.this.manageButton == view && GridVideoFragment.this.hasAdapterItems()) {
                if (GridVideoFragment.this.isEditMode()) {
                    GridVideoFragment.this.toggleSelectAll();
                    return;
                }
                GridVideoFragment.this.toggleEditMode();
                GridVideoFragment gridVideoFragment = GridVideoFragment.this;
                gridVideoFragment.showLocalShareTip(gridVideoFragment.rootView);
            }
        }
    };

    private void initTitle() {
        // Must run after the parent's view exists; onCreateView calls it once the base view is
        // created.
        this.manageButton = (Button) getParentFragment().getView().findViewById(ViewIds.manage);
        this.manageButton.setOnClickListener(this.menuClickListener);
    }

    /**
     * The share tip appears once. After it is shown the preference flag is set, so later calls
     * find it set and do nothing.
     */
    private void showLocalShareTip(View view) {
        if (!DssConfigPreferencesUtils.getInstance(getActivity()).isShowLocalShareTip()) {
            BubbleTipView bubbleTipView = new BubbleTipView(getActivity());
            ViewGroup viewGroup = (ViewGroup) view.findViewById(ViewIds.video_grid_root);
            bubbleTipView.showBubbleTipAsMarginBottomFullScreen(getResources().getString(StringResourceIds.localfile_share_safe_tips), viewGroup, 6, 22, 60);
            DssConfigPreferencesUtils.getInstance(getActivity()).setLocalShareTipFlag(true);
        }
    }

    @Override
    protected View createPopupContent() {
        View inflate = getActivity().getLayoutInflater().inflate(LayoutIds.localfile_manage_menu, (ViewGroup) null);
        this.shareImage = (ImageView) inflate.findViewById(ViewIds.localfile_manage_message);
        this.exportImage = (ImageView) inflate.findViewById(ViewIds.localfile_manage_export);
        this.deleteImage = (ImageView) inflate.findViewById(ViewIds.localfile_manage_delete);
        this.shareImage.setOnClickListener(this.menuClickListener);
        this.exportImage.setOnClickListener(this.menuClickListener);
        this.deleteImage.setOnClickListener(this.menuClickListener);
        // export is only offered in the "plus" variant
        if (!AppResourceHelper.getAppVariant(getActivity().getApplicationContext()).equals("plus")) {
            this.exportImage.setVisibility(View.GONE);
        }
        return inflate;
    }

    @Override
    public void onEditModeChanged(boolean isEditing) {
        if (isEditing) {
            this.manageButton.setBackgroundResource(DrawableRes2.icon_no_selected);
            getParentFragment().getView().findViewById(ViewIds.tab_layout).setVisibility(View.GONE);
            getParentFragment().getView().findViewById(ViewIds.video_photo_select_count).setVisibility(View.VISIBLE);
            String string = getString(StringResourceIds.web_cos_select);
            ((TextView) getParentFragment().getView().findViewById(ViewIds.video_photo_select_count)).setText(string);
            return;
        }
        this.manageButton.setBackgroundResource(DrawableRes2.localfile_manage_btn);
        getParentFragment().getView().findViewById(ViewIds.tab_layout).setVisibility(View.VISIBLE);
        getParentFragment().getView().findViewById(ViewIds.video_photo_select_count).setVisibility(View.GONE);
    }

    @Override
    protected void updateManageButton() {
        // Hides the manage button while no video paths are loaded, so edit mode cannot start on an
        // empty grid.
        if (this.videoPaths.isEmpty()) {
            this.manageButton.setVisibility(View.GONE);
        } else {
            this.manageButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The type argument is read before the base onCreate runs, and stays -1 if it is missing.
        if (getArguments() != null) {
            this.type = getArguments().getInt("type", -1);
        }
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        initTitle();
        return onCreateView;
    }

    @Override
    protected void updateMenuState(boolean hasSelection) {
        // Share, export and delete are enabled or disabled together from the one flag.
        AppResourceHelper.setViewEnabled(this.shareImage, hasSelection);
        AppResourceHelper.setViewEnabled(this.exportImage, hasSelection);
        AppResourceHelper.setViewEnabled(this.deleteImage, hasSelection);
    }

    @Override
    protected void updateSelectionCount(int selectedCount, int totalCount) {
        if (selectedCount == 0) {
            this.manageButton.setBackgroundResource(DrawableRes2.icon_no_selected);
            String string = getString(StringResourceIds.web_cos_select);
            ((TextView) getParentFragment().getView().findViewById(ViewIds.video_photo_select_count)).setText(string);
        } else if (selectedCount == totalCount) {
            this.manageButton.setBackgroundResource(DrawableRes2.icon_all_selected);
            updateSelectedCountText();
        } else {
            this.manageButton.setBackgroundResource(DrawableRes2.icon_partial_selected);
            updateSelectedCountText();
        }
    }
}
