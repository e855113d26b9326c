/*
 * Signs in twice through the login screen's WeChat button and checks where each sign-in leads and
 * what it stores. signIn() clicks the button and expects a start of WXEntryActivity. It then
 * builds that activity from the recorded intent so it handles the answer, and returns the next
 * start it records. The first pass must open the phone-completion screen with a nickname extra and
 * store a user id and the "wx" login flag under USER_INFO. The second must open the main tab
 * screen with the same user id, so it reuses the account the first made.
 */
package com.sy.shiye.st.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.CompleteInfoPhoneActivity;
import com.sy.shiye.st.activity.LoginActivity;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.util.SharedPrefsUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeChatSignInTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Before
    public void keepTheJvm() {
        ScreenJobs.keepTheJvm();
    }

    /** The login screen's WeChat button, answered by WeChat as its user agreed; answers the screen that the sign-in leads to. */
    private static Intent signIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_wechat).performClick();
        // ScreenJobs.started() hands back the start that the click recorded.
        Intent answer = ScreenJobs.started();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Building WXEntryActivity from that intent runs its handling of the answer; whatever it
        // starts next is the sign-in's result.
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
        return ScreenJobs.started();
    }

    /** The first WeChat sign-in makes the account and asks for a phone, with WeChat's nickname; the second goes to the main screen. */
    @Test
    public void aFirstAndASecondWeChatSignIn() throws Exception {
        ScreenJobs.sign();
        ScreenJobs.caDownloaded();
        Intent first = signIn();
        assertEquals(CompleteInfoPhoneActivity.class.getName(), first.getComponent().getClassName());
        // The nickname extra must begin with a fixed prefix rather than match exactly.
        assertTrue(first.getStringExtra("nickName").startsWith("\u5fae\u4fe1\u7528\u6237"));
        // The id kept here is compared after the second sign-in, which shows no new account
        // replaced it.
        String userId = SharedPrefsUtil.getString2(RuntimeEnvironment.getApplication(), "USER_INFO", "USER_ID");
        assertEquals("wx", SharedPrefsUtil.getString2(RuntimeEnvironment.getApplication(), "USER_INFO", "LOGIN_FLAG"));

        Intent second = signIn();
        assertEquals(MainTabActivity.class.getName(), second.getComponent().getClassName());
        assertEquals(userId, SharedPrefsUtil.getString2(RuntimeEnvironment.getApplication(), "USER_INFO", "USER_ID"));
    }
}
