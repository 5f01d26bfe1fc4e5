/*
 * Hosts the alarm message list of one cloud channel (AlarmMessageFragment). The launching
 * intent's extras (deviceId, childId, childName, deviceType, cloudDeviceType) are the list's
 * arguments, and the time extra (milliseconds, -1 for none) becomes its alarmTime. The list is made
 * by name through the fragment factory, as AlarmMessageNewActivity makes its lists.
 */
package com.mm.android.messagemodule.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.Date;

import app.ids.ViewIds;
import app.resources.LayoutResources;

import com.mm.android.mobilecommon.base.BaseFragmentActivity;

public class AlarmMessageActivity extends BaseFragmentActivity {

    /** The shade laid over the page while a local video plays; made on first use. */
    private View playShade;

    private static final String MESSAGE_LIST = "com.mm.android.messagemodule.ui.activity.AlarmMessageFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.common_fragment_layout);
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
            long time = args.getLong("time", -1);
            if (time > 0) {
                args.putSerializable("alarmTime", new Date(time));
            }
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), MESSAGE_LIST);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(ViewIds.content, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Dims the page while a local video plays from the list (started at locationX, locationY on
     * screen); the shade is laid over the whole page and takes its touches.
     */
    public void showPlayShadeBg(int locationX, int locationY) {
        if (playShade == null) {
            playShade = new View(this);
            playShade.setBackgroundColor(0x99000000);
            playShade.setClickable(true);
            addContentView(playShade, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setPlayShadeVisible(true);
    }

    public void setPlayShadeVisible(boolean visible) {
        if (playShade != null) {
            playShade.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
