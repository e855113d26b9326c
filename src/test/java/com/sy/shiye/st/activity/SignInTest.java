package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sy.shiye.st.R;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.view.sns.GroupChatTest;
import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Before
    public void keepTheJvm() {
        new GroupChatTest().keepTheJvm();
    }

    @Test
    public void aFirstWeiboSignInAsksToBindAPhone() throws Exception {
        Jobs.install();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.login_qq).performClick();
        final Intent[] next = new Intent[1];
        GroupChatTest.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next[0] != null;
            }
        });
        assertEquals(CompleteInfoPhoneActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("sina", next[0].getStringExtra("loginFlag"));
        assertEquals(true, XmppConnectionManager.getInstance().getConnection().isAuthenticated());
    }
}
