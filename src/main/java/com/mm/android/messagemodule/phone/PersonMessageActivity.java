/*
 * The page of the user's personal (push) messages, opened from the mine tab and the drawer: a
 * title with a back button over the message list (PersonalMessageFragment2).
 */
package com.mm.android.messagemodule.phone;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mm.android.messagemodule.ui.activity.PersonalMessageFragment2;
import com.mm.android.mobilecommon.base.BaseFragmentActivity;
import com.mm.android.mobilecommon.widget.CommonTitle;

import app.ids.ViewIds;
import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;

public class PersonMessageActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        CommonTitle title = new CommonTitle(this);
        // Back icon on the left, no right icon, and the personal-message title text.
        title.initView(DrawableRes2.mobile_common_title_back, 0, StringResourceIds.message_module_personal);
        title.setOnTitleClickListener(new CommonTitle.OnTitleClickListener() {
            @Override
            public void onCommonTitleClick(int btnType) {
                // Only button type 0, the back button here, closes the page; other types are
                // ignored.
                if (btnType == 0) {
                    finish();
                }
            }
        });
        root.addView(title);
        FrameLayout content = new FrameLayout(this);
        // The id lets the fragment transaction below find this frame as its container.
        content.setId(ViewIds.content);
        // A height of 0 with weight 1 makes the frame take all the space left under the title.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // After a recreation the fragment manager restores the fragment, and replacing it again
        // would throw away the restored fragment and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(ViewIds.content, new PersonalMessageFragment2()).commit();
        }
    }
}
