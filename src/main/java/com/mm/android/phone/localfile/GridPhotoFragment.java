/*
 * Shows local photos as a grid inside a parent fragment, and reaches into the parent's view for
 * the manage button, the tab bar and the selection-count label. One click listener serves both the
 * manage button and the share, delete and export icons of the popup menu built in
 * createPopupContent. The first press of the manage button enters edit mode; later presses toggle
 * select-all. The base class reports selection changes back through updateSelectionCount and
 * updateMenuState.
 */
package com.mm.android.phone.localfile;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res5.LayoutIds;

import com.mm.android.mobilecommon.utils.DssConfigPreferencesUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.BubbleTipView;

import utils.AppVersionUtils;

public class GridPhotoFragment extends BaseImageFragment {
    private Button manageButton;
    private ImageView shareImage;
    private ImageView deleteImage;
    private ImageView exportImage;
    private int type = -1;
    /**
     * Shared by the manage button and the popup icons, and tells them apart by object identity.
     * Taps that isFastDoubleClick flags as repeats are dropped, and the manage button does nothing
     * while there are no images.
     */
    View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (UIUtils.isFastDoubleClick()) {
                return;
            }
            if (GridPhotoFragment.this.shareImage == view) {
                GridPhotoFragment.this.shareSelected();
            } else if (GridPhotoFragment.this.deleteImage == view) {
                GridPhotoFragment.this.deleteSelected();
            } else if (GridPhotoFragment.this.manageButton == view) {
                if (GridPhotoFragment.this.hasImages()) {
                    if (GridPhotoFragment.this.isEditMode()) {
                        GridPhotoFragment.this.toggleSelectAll();
                        return;
                    }
                    GridPhotoFragment.this.toggleEditMode();
                    GridPhotoFragment gridPhotoFragment = GridPhotoFragment.this;
                    gridPhotoFragment.showLocalShareTip(gridPhotoFragment.rootView);
                }
            } else if (GridPhotoFragment.this.exportImage == view) {
                GridPhotoFragment.this.saveSelectedToDownload();
            }
        }
    };

    private void initTitle() {
        // Needs the parent fragment's view to exist already, which is why onCreateView calls this
        // only after the base view is built.
        this.manageButton = (Button) getParentFragment().getView().findViewById(ViewIds.manage);
        this.manageButton.setOnClickListener(this.menuClickListener);
    }

    /**
     * Shows the share tip once. The preference flag is set right after the bubble is displayed, so
     * every later call skips it.
     */
    private void showLocalShareTip(View view) {
        if (!DssConfigPreferencesUtils.getInstance(getActivity()).isShowLocalShareTip()) {
            BubbleTipView bubbleTipView = new BubbleTipView(getActivity());
            ViewGroup viewGroup = (ViewGroup) view.findViewById(ViewIds.photo_grid_root);
            bubbleTipView.showBubbleTipAsMarginBottomFullScreen(getResources().getString(StringResourceIds.localfile_share_safe_tips), viewGroup, 4, 22, 60);
            DssConfigPreferencesUtils.getInstance(getActivity()).setLocalShareTipFlag(true);
        }
    }

    @Override
    protected void updateManageButton() {
        // Hides the manage button while there are no image paths, so edit mode cannot be entered
        // on an empty grid.
        if (this.imagePaths.isEmpty()) {
            this.manageButton.setVisibility(View.GONE);
        } else {
            this.manageButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected View createPopupContent() {
        View inflate = getActivity().getLayoutInflater().inflate(LayoutIds.localfile_manage_menu, (ViewGroup) null);
        this.shareImage = (ImageView) inflate.findViewById(ViewIds.localfile_manage_message);
        this.deleteImage = (ImageView) inflate.findViewById(ViewIds.localfile_manage_delete);
        this.exportImage = (ImageView) inflate.findViewById(ViewIds.localfile_manage_export);
        this.shareImage.setOnClickListener(this.menuClickListener);
        this.deleteImage.setOnClickListener(this.menuClickListener);
        this.exportImage.setOnClickListener(this.menuClickListener);
        // Export is offered only from API level 29 (Android 10) upward; on older versions the icon
        // is removed from the layout.
        if (Build.VERSION.SDK_INT >= 29) {
            this.exportImage.setVisibility(View.VISIBLE);
        } else {
            this.exportImage.setVisibility(View.GONE);
        }
        return inflate;
    }

    @Override
    protected void updateSelectionCount(int selectedCount, int totalCount) {
        if (selectedCount == 0) {
            this.manageButton.setBackgroundResource(DrawableRes2.icon_no_selected);
            String string = getString(StringResourceIds.web_cos_select);
            ((TextView) getParentFragment().getView().findViewById(ViewIds.video_photo_select_count)).setText(string);
        } else if (selectedCount == totalCount) {
            this.manageButton.setBackgroundResource(DrawableRes2.icon_all_selected);
            updateSelectCount();
        } else {
            this.manageButton.setBackgroundResource(DrawableRes2.icon_partial_selected);
            updateSelectCount();
        }
    }

    @Override
    protected void updateMenuState(boolean hasSelection) {
        // Enables or disables share, delete and export together, so all three follow the single
        // flag the caller passes.
        AppVersionUtils.setViewEnabled(this.shareImage, hasSelection);
        AppVersionUtils.setViewEnabled(this.deleteImage, hasSelection);
        AppVersionUtils.setViewEnabled(this.exportImage, hasSelection);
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
        getParentFragment().getView().findViewById(ViewIds.title_back).setVisibility(View.VISIBLE);
        getParentFragment().getView().findViewById(ViewIds.tab_layout).setVisibility(View.VISIBLE);
        getParentFragment().getView().findViewById(ViewIds.video_photo_select_count).setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The type argument is read before the base onCreate runs, and stays -1 when the argument
        // is missing.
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
}
