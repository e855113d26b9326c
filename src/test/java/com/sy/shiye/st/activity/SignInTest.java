/*
 * Checks that a Weibo sign-in from a fresh LoginActivity moves on to CompleteInfoPhoneActivity.
 * StandIns.start runs once for the class and ScreenJobs.keepTheJvm runs before each test. The test
 * itself calls ScreenJobs.install before building the screen.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Before
    public void keepTheJvm() {
        ScreenJobs.keepTheJvm();
    }

    @Test
    public void aFirstWeiboSignInAsksToBindAPhone() throws Exception {
        ScreenJobs.install();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // login_qq is the view clicked for this path. The next intent must carry loginFlag sina,
        // and the XMPP connection must already be authenticated by then.
        activity.findViewById(R.id.login_qq).performClick();
        Intent next = ScreenJobs.started();
        assertEquals(CompleteInfoPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sina", next.getStringExtra("loginFlag"));
        assertEquals(true, XmppConnectionManager.getInstance().getConnection().isAuthenticated());
    }
}
