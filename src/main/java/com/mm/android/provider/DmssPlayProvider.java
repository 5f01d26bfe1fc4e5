/*
 * Opens play pages in the main module's page container (index type 3, the page that opens and
 * starts playing what its bundle names; the play type goes in as "FragmentType"), creates the
 * preview and door call pages, and tells the play module's pages apart.
 */
package com.mm.android.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import app.provider.PlayProvider;
import app.ralbera.ErrorMessages;
import app.ui.res.ResourceIds;

import com.mm.android.playphone.PlayContainerViewModel;
import com.mm.android.playphone.message.MessagePlayVideoDialog;
import com.mm.android.playphone.preview.camera.PreviewFragment;
import com.mm.android.playphone.preview.door.DoorCallingFragment;
import com.mm.android.playphone.preview.door.DoorPreviewFragment;
import com.mm.android.playphone.preview.door.DualEyeCallingFragment;
import com.mm.android.playphone.views.FilterOptionWindow;
import com.mm.android.playphone.views.PirPopWindow;
import com.mm.android.playphone.views.PresetPickerPopWindow;
import com.mm.android.playphone.views.RainBrushPopWindow;
import com.mm.android.playphone.views.TalkPopWindow;
import com.mm.android.playphone.views.ptz.AperturePopWindow;
import com.mm.android.playphone.views.ptz.PTZPopWindow;
import com.mm.android.playphone.views.ptz.ZoomFocusPopWindow;
import com.mm.android.playphone.views.ptzmenu.cruise.add.AddCruisePopWindow;
import com.mm.android.playphone.views.ptzmenu.cruise.home.AddCruiseHomePopWindow;

import popup.FloatMenuPopWindow;

import java.util.List;

import session.AppManager2;

/**
 * Serves this app's play entry points. Each start method builds its intent through playIntent, and
 * each create method returns a new page or pop-up without keeping it. The only state is the
 * context stored by init.
 */
public class DmssPlayProvider implements PlayProvider {

    /**
     * These are shorthands for the pop-up sizes given to the PopupWindow constructors below. Every
     * pop-up but the float menu takes MATCH_PARENT width and WRAP_CONTENT height.
     */
    private static final int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * The container page that opens the play page and starts playing.
     */
    private static final int INDEX_OPEN_PLAY = 3;

    /**
     * The packages of the play module's pages.
     */
    private static final String PLAY_PACKAGE = "com.mm.android.playphone.";
    /**
     * Both prefixes end with a dot, so isPlayFragment matches only classes in these packages or
     * their subpackages, not a package whose name merely begins the same way.
     */
    private static final String PLAY_MODULE_PACKAGE = "com.mm.android.playmodule.";

    /**
     * Set by init and used by the two-argument startPlay, so init must run before that call.
     */
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * Writes the play type into the caller's own bundle under "FragmentType", then sends that
     * bundle as "index_params" next to index type 3. For example, startPlay(b, 2) leaves b holding
     * FragmentType=2 and starts the index activity with index_type=3.
     */
    private Intent playIntent(Context context, Bundle bundle, int playType) {
        bundle.putInt("FragmentType", playType);
        Intent intent = new Intent(context, AppManager2.getMainProvider().getIndexActivityClass());
        intent.putExtra("index_type", INDEX_OPEN_PLAY);
        intent.putExtra("index_params", bundle);
        // Starting an activity from a context that is not an Activity, such as a service or
        // application context, needs FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    public void startPlay(Bundle bundle, int playType, Context context) {
        context.startActivity(playIntent(context, bundle, playType));
    }

    @Override
    public void startPlay(Bundle bundle, int playType) {
        // Uses the context from init, so the new-task flag is added whenever that context is not
        // an Activity.
        startPlay(bundle, playType, context);
    }

    @Override
    public void startPlayWithTransition(Activity activity, Bundle bundle, int playType, View target, String transitionName) {
        // The play page must give its view the same transition name for the shared-element
        // animation to link them. An Activity is passed here, so no new-task flag is added.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, target, transitionName);
        activity.startActivity(playIntent(activity, bundle, playType), options.toBundle());
    }

    @Override
    public Fragment createPreviewFragment(Bundle bundle) {
        return PreviewFragment.newInstance(bundle);
    }

    @Override
    public Fragment createDoorPreviewFragment(Bundle bundle) {
        return DoorPreviewFragment.newInstance(bundle);
    }

    @Override
    public Fragment createDoorCallFragment(Bundle bundle) {
        return DoorCallingFragment.newInstance(bundle);
    }

    @Override
    public Fragment createDualEyeDoorCallFragment(Bundle bundle) {
        return DualEyeCallingFragment.newInstance(bundle);
    }

    @Override
    public boolean isPlayFragment(Fragment fragment) {
        // A null fragment is never a play page.
        if (fragment == null) {
            return false;
        }
        // Decided by the runtime class name. For example,
        // com.mm.android.playphone.preview.camera.PreviewFragment matches the first prefix and
        // gives true.
        String name = fragment.getClass().getName();
        return name.startsWith(PLAY_PACKAGE) || name.startsWith(PLAY_MODULE_PACKAGE);
    }

    @Override
    public boolean isPortraitFragment(Fragment fragment) {
        // Only the two door calling pages count as portrait; the preview pages, the door preview
        // included, give false.
        return fragment instanceof DoorCallingFragment || fragment instanceof DualEyeCallingFragment;
    }

    @Override
    public String getErrorMessage(Context context, int code, String type) {
        // The type is compared ignoring case, so "talk" and "TALK" both take the talk messages.
        // Any other type, null included, takes the general ones.
        return "talk".equalsIgnoreCase(type) ? ErrorMessages.getTalkErrorMessage(code, context) : ErrorMessages.getErrorMessage(code, context);
    }

    @Override
    public void showSnapImage(androidx.fragment.app.FragmentActivity activity, String msgId, String eventId, String msgType,
                              String deviceName, String areaName, long msgTime, String fileAddrExtensionType,
                              String srcImageArray, String snapUploadStatus) {
        // The message fields pass through unchanged; the dialog goes on the activity's support
        // fragment manager under a fixed tag.
        MessagePlayVideoDialog.newInstance(msgId, eventId, msgType, deviceName, areaName, msgTime, fileAddrExtensionType,
                srcImageArray, snapUploadStatus).show(activity.getSupportFragmentManager(), "MessagePlayVideoDialog");
    }

    @Override
    public void showWindowDevices(Fragment host, List<Integer> windowIndexes, String title, boolean show) {
        PlayContainerViewModel viewModel = PlayContainerViewModel.ofFragment(host);
        viewModel.setTitle(title);
        // A null list and an empty list both mark the container empty. A list with one or more
        // indexes clears the flag.
        viewModel.setEmpty(windowIndexes == null || windowIndexes.isEmpty());
    }

    @Override
    public void hideWindowControls(Fragment host) {
        PlayContainerViewModel.ofFragment(host).setTitle("");
    }

    @Override
    public void onLandscape(Fragment host) {
        // getActivity is null once the fragment is detached, and then nothing changes.
        Activity activity = host.getActivity();
        // Fullscreen is set only on phones and only while the app module allows it; otherwise the
        // window flags stay as they are.
        if (activity != null && !AppManager2.getConfigProvider().isPad() && !AppManager2.appModule().isFullscreenDisabled()) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * The pop-ups span the width of the screen and wrap their content's height.
     */
    private static View popContent(Activity activity, int layout) {
        // Inflating with no parent drops the layout_ attributes of the layout's root, so the sizes
        // given to each PopupWindow constructor decide the pop-up's size.
        return LayoutInflater.from(activity).inflate(layout, null);
    }

    @Override
    public PopupWindow createZoomFocusPopWindow(Activity activity) {
        return new ZoomFocusPopWindow(popContent(activity, ResourceIds.play_preview_zoom_focus_pop_view_new), MATCH_PARENT, WRAP_CONTENT);
    }

    @Override
    public PopupWindow createPtzPopWindow(Activity activity) {
        return new PTZPopWindow(popContent(activity, ResourceIds.play_preview_ptz_pop_view), MATCH_PARENT, WRAP_CONTENT);
    }

    @Override
    public PopupWindow createRainbrushPopWindow(Activity activity) {
        return new RainBrushPopWindow(popContent(activity, ResourceIds.play_preview_rain_brush_hor), MATCH_PARENT, WRAP_CONTENT);
    }

    @Override
    public PopupWindow createAperturePopWindow(Activity activity) {
        return new AperturePopWindow(popContent(activity, ResourceIds.play_preview_aperture_pop_view), MATCH_PARENT, WRAP_CONTENT);
    }

    @Override
    public PopupWindow createPirPopWindow(Activity activity) {
        return new PirPopWindow(popContent(activity, ResourceIds.play_preview_pir_hor), MATCH_PARENT, WRAP_CONTENT);
    }

    @Override
    public PopupWindow createTalkPopWindow(Activity activity) {
        return new TalkPopWindow(popContent(activity, ResourceIds.play_preview_talk_hor), MATCH_PARENT, WRAP_CONTENT);
    }

    @Override
    public PopupWindow createPtzPresentPopWindow(Activity activity) {
        return new PresetPickerPopWindow(popContent(activity, ResourceIds.play_preview_ptz_preset_pop_view_new), MATCH_PARENT, WRAP_CONTENT);
    }

    @Override
    public PopupWindow createFilterPopWindow(Activity activity) {
        return new FilterOptionWindow(popContent(activity, ResourceIds.play_preview_filter_hor), MATCH_PARENT, WRAP_CONTENT);
    }

    @Override
    public PopupWindow createFloatMenuPopWindow(View view, Activity activity) {
        // The float menu starts from an empty LinearLayout and wraps its size both ways, unlike
        // the inflated pop-ups.
        return new FloatMenuPopWindow(new LinearLayout(activity), WRAP_CONTENT, WRAP_CONTENT);
    }

    @Override
    public PopupWindow createAddCruisePopWindow(View anchorView, Activity activity) {
        // The two cruise pop-ups also receive the anchor view next to their inflated content.
        return new AddCruisePopWindow(anchorView, popContent(activity, ResourceIds.add_cruise_layout), MATCH_PARENT, WRAP_CONTENT);
    }

    @Override
    public PopupWindow createAddCruiseHomePopWindow(View anchorView, Activity activity) {
        return new AddCruiseHomePopWindow(anchorView, popContent(activity, ResourceIds.play_preview_cruise_home_view), MATCH_PARENT, WRAP_CONTENT);
    }
}
