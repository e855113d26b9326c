/*
 * Starts the WeChat entry activity as a share would, with title, content, link, content id, room
 * and flag extras. It checks that the activity starts WXEntryActivity again and is finishing once
 * that intent is handed back to it as a new intent.
 */
package com.sy.shiye.st.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Before
    public void keepTheJvm() {
        ScreenJobs.keepTheJvm();
    }

    @Test
    public void sharingToAWeChatFriendReportsTheShare() throws Exception {
        // as the share dialog's WeChat friend button starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        intent.putExtra("title", "\u4e2d\u62a5").putExtra("content", "c").putExtra("htmlUrl", "http://www.site.example/a.html")
                .putExtra("contentId", "12").putExtra("roomId", "market@conference.app.example").putExtra("flag", "1");
        // setup() runs onCreate and the rest of the start-up, during which the activity is
        // expected to record the start read next.
        ActivityController<WXEntryActivity> controller = Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
        final WXEntryActivity activity = controller.get();
        // getNextStartedActivity returns the first start recorded during setup and removes it from
        // the record.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // newIntent delivers that same intent back to the running activity; only after this is it
        // expected to be finishing.
        controller.newIntent(answer);
        assertTrue(activity.isFinishing());
    }
}
