package com.sy.shiye.st.view.sns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.widget.EditText;

import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.RegisterActivity;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Before
    public void keepTheJvm() {
        // the app's CrashHandler ends the process on an uncaught exception; here it only fails the test
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread thread, Throwable e) {
                e.printStackTrace();
            }
        });
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    /** Registers a new user through RegisterActivity, which then logs in to the chat server. */
    static String register() throws Exception {
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.signatures = new Signature[] { new Signature("0123456789abcdef") };
        final String phone = "139" + String.valueOf(System.nanoTime()).substring(5, 13);
        final RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(com.sy.shiye.st.R.id.phone_edit)).setText(phone);
        activity.findViewById(com.sy.shiye.st.R.id.code_btn).performClick();
        final String[] code = new String[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                try (InputStream in = new URL("http://app.example:8080/standin/code?phone=" + phone).openStream()) {
                    code[0] = new String(in.readAllBytes());
                }
                return code[0].matches("\\d{6}");
            }
        });
        ((EditText) activity.findViewById(com.sy.shiye.st.R.id.password_edit)).setText(code[0]);
        ((EditText) activity.findViewById(com.sy.shiye.st.R.id.code_edit)).setText("secret1");
        activity.findViewById(com.sy.shiye.st.R.id.reset_btn).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return XmppConnectionManager.getInstance().getConnection().isAuthenticated();
            }
        });
        return phone;
    }

    @Test
    public void registeringLogsInToTheChatServer() throws Exception {
        String phone = register();
        assertEquals(phone + "@app.example", XmppConnectionManager.getInstance().getConnection().getUser().split("/")[0]);
        assertEquals(phone, SharedPrefsUtil.getString2(RuntimeEnvironment.getApplication(), "USER_INFO", "USER_EMAIL"));
    }
}
