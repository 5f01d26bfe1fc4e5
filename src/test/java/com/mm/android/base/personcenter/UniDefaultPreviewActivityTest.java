package com.mm.android.base.personcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;
import session.AddDeviceMenuItem;

// Default page: the page opens with the stored choice's icon selected (door access), and a tap on
// another row (home) selects that row's icon instead, and no other, and stores it.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class UniDefaultPreviewActivityTest {

    @Test
    public void storedAndTappedRowsShowTheirOwnIcon() {
        AddDeviceMenuItem.getInstance().setDefaultPreviewMode(3);
        UniDefaultPreviewActivity page = Robolectric.buildActivity(UniDefaultPreviewActivity.class).setup().get();
        assertTrue(page.findViewById(ViewIds.default_door_img).isSelected());
        assertFalse(page.findViewById(ViewIds.default_home_img).isSelected());

        page.findViewById(ViewIds.default_home_layout).performClick();
        assertTrue(page.findViewById(ViewIds.default_home_img).isSelected());
        assertFalse(page.findViewById(ViewIds.default_door_img).isSelected());
        assertEquals(-1, AddDeviceMenuItem.getInstance().getDefaultPreviewMode());
    }
}
