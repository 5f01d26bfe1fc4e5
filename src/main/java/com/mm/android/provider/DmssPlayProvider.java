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
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import app.provider.PlayProvider;
import app.ralbera.ErrorMessages;

import com.mm.android.playphone.preview.camera.PreviewFragment;
import com.mm.android.playphone.preview.door.DoorCallingFragment;
import com.mm.android.playphone.preview.door.DoorPreviewFragment;
import com.mm.android.playphone.preview.door.DualEyeCallingFragment;

import session.AppManager2;

public class DmssPlayProvider implements PlayProvider {

    /**
     * The container page that opens the play page and starts playing.
     */
    private static final int INDEX_OPEN_PLAY = 3;

    /**
     * The packages of the play module's pages.
     */
    private static final String PLAY_PACKAGE = "com.mm.android.playphone.";
    private static final String PLAY_MODULE_PACKAGE = "com.mm.android.playmodule.";

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    private Intent playIntent(Context context, Bundle bundle, int playType) {
        bundle.putInt("FragmentType", playType);
        Intent intent = new Intent(context, AppManager2.getMainProvider().getIndexActivityClass());
        intent.putExtra("index_type", INDEX_OPEN_PLAY);
        intent.putExtra("index_params", bundle);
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
        startPlay(bundle, playType, context);
    }

    @Override
    public void startPlayWithTransition(Activity activity, Bundle bundle, int playType, View target, String transitionName) {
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
        if (fragment == null) {
            return false;
        }
        String name = fragment.getClass().getName();
        return name.startsWith(PLAY_PACKAGE) || name.startsWith(PLAY_MODULE_PACKAGE);
    }

    @Override
    public boolean isPortraitFragment(Fragment fragment) {
        return fragment instanceof DoorCallingFragment || fragment instanceof DualEyeCallingFragment;
    }

    @Override
    public String getErrorMessage(Context context, int code, String type) {
        return "talk".equalsIgnoreCase(type) ? ErrorMessages.getTalkErrorMessage(code, context) : ErrorMessages.getErrorMessage(code, context);
    }
}
