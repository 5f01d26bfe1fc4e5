package com.mm.android.phone.help;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;

// J21 feedback: the report button stays off while the opinion is empty or blank and turns on
// once the user writes something.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class FeedbackActivityTest {

    @Test
    public void writingAnOpinionEnablesReport() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View report = activity.findViewById(ViewIds.report);
        EditText opinion = activity.findViewById(ViewIds.opinionText);
        assertFalse(report.isEnabled());

        opinion.setText("   ");
        assertFalse(report.isEnabled());

        opinion.setText("The live view freezes after a minute");
        assertTrue(report.isEnabled());
    }
}
