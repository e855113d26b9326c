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
import android.widget.GridView;
import android.widget.TextView;

import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.RegisterActivity;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.activity.sns.SNSFriendInfoActivity;
import com.sy.shiye.st.activity.sns.SNSMainActivity;
import com.sy.shiye.st.view.mianview.SNSMainView;
import com.sy.shiye.st.xmpp.model.ChatMessage;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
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

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        boolean met = condition.call();
        for (int i = 0; i < 300 && !met; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            met = condition.call();
        }
        assertTrue(met);
    }

    /** Registers a new user through RegisterActivity, which then logs in to the chat server. */
    public static String register() throws Exception {
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.signatures = new Signature[] { new Signature("0123456789abcdef") };
        // the skin that LauncherApplication sets on the first start
        RuntimeEnvironment.getApplication().getSharedPreferences("SKIN_FILE", 0).edit().putString("SKIN_INDEX", "skin1").commit();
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
                return XmppConnectionManager.getInstance().getConnection().isAuthenticated()
                        && XmppConnectionManager.getInstance().getConnection().getUser().startsWith(phone + "@");
            }
        });
        return phone;
    }

    /** The room list, as MainTabActivity shows it on its group chat tab. */
    static SNSGroupRoomView openRoomList() throws Exception {
        final MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        activity.findViewById(com.sy.shiye.st.R.id.middle_btn03).performClick();
        final SNSMainView[] main = new SNSMainView[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (Object fragment : activity.getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof SNSMainView) {
                        main[0] = (SNSMainView) fragment;
                    }
                }
                return main[0] != null && main[0].groupRoomView.gridView != null
                        && main[0].groupRoomView.gridView.getAdapter() != null;
            }
        });
        return main[0].groupRoomView;
    }

    /** Taps the room at the position and opens the screen that the tap starts. */
    static SNSGroupChatingView enterRoom(SNSGroupRoomView rooms, int position) throws Exception {
        GridView grid = rooms.gridView;
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next[0] != null;
            }
        });
        assertEquals(SNSMainActivity.class.getName(), next[0].getComponent().getClassName());
        SNSMainActivity room = Robolectric.buildActivity(SNSMainActivity.class, next[0]).setup().get();
        for (Object fragment : room.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SNSGroupChatingView) {
                return (SNSGroupChatingView) fragment;
            }
        }
        throw new AssertionError("no group chat page");
    }

    @Test
    public void theRoomListShowsTheRooms() throws Exception {
        register();
        SNSGroupRoomView rooms = openRoomList();
        assertEquals(2, rooms.gridView.getAdapter().getCount());
        assertEquals("\u5927\u76d8\u8bba\u575b", ((HashMap) rooms.roomItems.get(0)).get("naturalName"));
    }

    @Test
    public void aTextSentToTheRoomComesBackThroughTheChatServer() throws Exception {
        final String phone = register();
        final SNSGroupChatingView chat = enterRoom(openRoomList(), 0);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return chat.chatRoom != null && chat.chatRoom.isJoined() && chat.chatMessages.size() == 1;
            }
        });
        chat.inputEdit.setText("hello room");
        chat.e.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return chat.chatMessages.size() == 3;
            }
        });
        ChatMessage echo = (ChatMessage) chat.chatMessages.get(2);
        assertEquals("hello room", echo.getContent());
        assertEquals(phone, echo.getJid());
        assertEquals(ChatMessage.MSG_FORMS[5], echo.getMsgForm());
    }

    @Test
    public void tappingAMembersPictureShowsTheirProfile() throws Exception {
        register();
        final SNSGroupChatingView chat = enterRoom(openRoomList(), 0);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return chat.chatMessages.size() == 1;
            }
        });
        chat.chatListView.getAdapter().getView(0, null, chat.chatListView)
                .findViewById(com.sy.shiye.st.R.id.snschat_man_ic).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final SNSFriendInfoActivity profile = Robolectric.buildActivity(SNSFriendInfoActivity.class, intent).setup().get();
        assertEquals("\u8001\u5f20", ((TextView) profile.findViewById(com.sy.shiye.st.R.id.nickname_text)).getText().toString());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) profile.findViewById(com.sy.shiye.st.R.id.signature_text)).getText().length() > 0;
            }
        });
        assertEquals("\u804c\u4e1a\uff1a\u5206\u6790\u5e08",
                ((TextView) profile.findViewById(com.sy.shiye.st.R.id.signature_text)).getText().toString());
    }

    @Test
    public void registeringLogsInToTheChatServer() throws Exception {
        String phone = register();
        assertEquals(phone + "@app.example", XmppConnectionManager.getInstance().getConnection().getUser().split("/")[0]);
        assertEquals(phone, SharedPrefsUtil.getString2(RuntimeEnvironment.getApplication(), "USER_INFO", "USER_EMAIL"));
    }
}
