/*
 * The file play page (route "/DMSSPlayModule/activity/ DMSSFilePlayActivity"), opened from the
 * local files' recordings with the file in "fileName", and from the playback record list with the
 * records in "play_param". It shows FilePlayFragment with the launching intent's extras.
 */
package com.mm.android.playphone.pfile;

import app.ids.ViewIds;
import app.ui.res.ResourceIds;

import com.mm.android.mobilecommon.mvp.BaseMvpFragmentActivity;

public class DMSSFilePlayActivity extends BaseMvpFragmentActivity {

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction()
                .replace(ViewIds.content, FilePlayFragment.newInstance(getIntent().getExtras()))
                .commitAllowingStateLoss();
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initLayout() {
        setContentView(ResourceIds.common_fragment_activity);
    }
}
