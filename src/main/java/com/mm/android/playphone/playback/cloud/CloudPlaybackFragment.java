/*
 * The cloud playback page the fragment provider names (getTimelineFragment); no screen of the app
 * shows it yet (cloud playback runs in PlayContainerFragment), so it is a plain page.
 */
package com.mm.android.playphone.playback.cloud;

import com.mm.android.mobilecommon.base.BaseFragment;

public class CloudPlaybackFragment extends BaseFragment {
}
