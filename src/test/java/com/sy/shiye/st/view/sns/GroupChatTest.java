/*
 * Robolectric tests of the group chat flow, from sign-up to messages. register drives
 * RegisterActivity until the XMPP connection from XmppConnectionManager is authenticated as the
 * new phone number. openRoomList clicks the chat tab of a new MainTabActivity and waits for the
 * room grid, and enterRoom taps a room and builds the SNSMainActivity its intent names. The other
 * test classes of the package call these helpers, so their tests build on the connection and
 * preferences that register leaves. The tests here check the room list, that texts sent by one
 * member reach both members once, the profile reached from a member's picture, and the rules for
 * entering a room.
 */
package com.sy.shiye.st.view.sns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.CompleteUserInfoForWxActivity;
import com.sy.shiye.st.activity.RegisterActivity;
import com.sy.shiye.st.activity.UpdateNickActivity;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.activity.sns.SNSFriendInfoActivity;
import com.sy.shiye.st.activity.sns.SNSMainActivity;
import com.sy.shiye.st.view.mianview.SNSMainView;
import com.sy.shiye.st.xmpp.model.ChatMessage;
import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

    /** The message of stubs/server/data/getChatLogByRoomName.json, from another member. */
    static final String HISTORY = "\u4eca\u5929\u5927\u76d8\u600e\u4e48\u770b\uff1f";

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Before
    public void keepTheJvm() {
        ScreenJobs.keepTheJvm();
    }

    /** Registers a new user through RegisterActivity, which then logs in to the chat server. */
    public static String register() throws Exception {
        // ScreenJobs.sign comes first. Each call then takes its number from ScreenJobs.newPhone,
        // and tests that call register twice use the two numbers as two members.
        ScreenJobs.sign();
        final String phone = ScreenJobs.newPhone();
        final RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(com.sy.shiye.st.R.id.phone_edit)).setText(phone);
        activity.findViewById(com.sy.shiye.st.R.id.code_btn).performClick();
        // A one-element array lets the anonymous Callable store the code it reads, since a local
        // variable it captures must be final.
        final String[] code = new String[1];
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                code[0] = ScreenJobs.codeSentTo(phone);
                // The callable is true only once the code read for the phone is exactly six
                // digits. The last value read stays in code[0].
                return code[0].matches("\\d{6}");
            }
        });
        ((EditText) activity.findViewById(com.sy.shiye.st.R.id.password_edit)).setText(code[0]);
        ((EditText) activity.findViewById(com.sy.shiye.st.R.id.code_edit)).setText("secret1");
        // The callable is true only when the connection is authenticated and its user begins with
        // the phone followed by '@'. A connection left authenticated by an earlier register call
        // therefore does not end the wait.
        activity.findViewById(com.sy.shiye.st.R.id.reset_btn).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return XmppConnectionManager.getInstance().getConnection().isAuthenticated()
                        && XmppConnectionManager.getInstance().getConnection().getUser().startsWith(phone + "@");
            }
        });
        // the screen that the login after registering opens, which may come after the chat connection,
        // is not followed here
        assertEquals(CompleteUserInfoForWxActivity.class.getName(), ScreenJobs.started().getComponent().getClassName());
        return phone;
    }

    /** The room list, as MainTabActivity shows it on its group chat tab. */
    static SNSGroupRoomView openRoomList() throws Exception {
        // A fresh MainTabActivity is built on each call. middle_btn03 is the tab whose fragment is
        // SNSMainView.
        final MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        activity.findViewById(com.sy.shiye.st.R.id.middle_btn03).performClick();
        final SNSMainView[] main = new SNSMainView[1];
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Every fragment is scanned on each poll and the last SNSMainView found is kept.
                // The callable also requires the room grid and its adapter, because either can
                // still be null when the fragment is first found.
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
        // The row view is built through the adapter, and the position is passed as both the
        // position and the id. The screen the tap starts is then read back with ScreenJobs.started
        // and must be SNSMainActivity.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        Intent next = ScreenJobs.started();
        assertEquals(SNSMainActivity.class.getName(), next.getComponent().getClassName());
        SNSMainActivity room = Robolectric.buildActivity(SNSMainActivity.class, next).setup().get();
        // Returns the first SNSGroupChatingView among the built activity's fragments, and throws
        // AssertionError if there is none.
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
        // Four rooms are expected in the grid, and the naturalName of the first entry in roomItems
        // must equal the expected room name.
        assertEquals(4, rooms.gridView.getAdapter().getCount());
        assertEquals("\u5927\u76d8\u8bba\u575b", ((HashMap) rooms.roomItems.get(0)).get("naturalName"));
    }

    /** The messages of the room's list that hold the text, in their order. */
    static List<ChatMessage> withContent(SNSGroupChatingView chat, String text) {
        // Matches are kept in chatMessages order and none is dropped, so the list's size reveals
        // duplicates. Because the text's own equals is called, a message whose content is null
        // never matches.
        List<ChatMessage> found = new ArrayList<ChatMessage>();
        for (Object message : chat.chatMessages) {
            if (text.equals(((ChatMessage) message).getContent())) {
                found.add((ChatMessage) message);
            }
        }
        return found;
    }

    @Test
    public void eachTextSentToTheRoomShowsOnceForTheSenderAndTheOtherMember() throws Exception {
        // The first member registers and joins first, so it is already in the room when the second
        // member sends. The second register call returns the phone that becomes the sender's jid.
        register();
        final SNSGroupChatingView other = RoomJobsTest.joined();
        final String phone = register();
        final SNSGroupChatingView chat = RoomJobsTest.joined();
        // the back end's history shown
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return withContent(chat, HISTORY).size() == 1;
            }
        });
        // Both texts carry the sender's phone, so they cannot match the room's history text.
        final String[] texts = { "hello from " + phone, "bye from " + phone };
        for (String text : texts) {
            chat.inputEdit.setText(text);
            // Each text is set into inputEdit and sent through chat.e before the next one is
            // typed.
            chat.e.performClick();
        }
        // shown as the chat server hands them back to the room, to the sender in its own form
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The wait ends once the last text has reached the other member exactly once and
                // the sender at least once. The exact counts are checked only after the pause
                // below.
                return withContent(other, texts[1]).size() == 1 && withContent(chat, texts[1]).size() > 0;
            }
        });
        // Half a second of sleep plus draining the main looper gives any second copy time to be
        // posted to a list, so the exact counts below would catch it.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        for (String text : texts) {
            // For each text there must be exactly one copy at the sender, with the sender's phone
            // as its jid. The sender's copy must be in MSG_FORMS[5] and the other member's copy in
            // MSG_FORMS[0].
            assertEquals(text, 1, withContent(chat, text).size());
            assertEquals(phone, withContent(chat, text).get(0).getJid());
            assertEquals(ChatMessage.MSG_FORMS[5], withContent(chat, text).get(0).getMsgForm());
            assertEquals(ChatMessage.MSG_FORMS[0], withContent(other, text).get(0).getMsgForm());
        }
    }

    /** Sending a message from a member's profile closes the profile, back to the chat. */
    @Test
    public void sendingAMessageFromAProfileGoesBackToTheChat() throws Exception {
        // The test only signs in, with no registration, because the profile is built straight from
        // an Intent carrying nickname and userName extras.
        ScreenJobs.sign();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SNSFriendInfoActivity.class)
                .putExtra("nickname", "\u8001\u5f20").putExtra("userName", "13800000000");
        SNSFriendInfoActivity profile = Robolectric.buildActivity(SNSFriendInfoActivity.class, intent).setup().get();
        profile.findViewById(com.sy.shiye.st.R.id.send_message_text).performClick();
        // isFinishing must be true right after the click, which shows the send control finished
        // the profile activity.
        assertTrue(profile.isFinishing());
    }

    @Test
    public void tappingAMembersPictureShowsTheirProfile() throws Exception {
        register();
        final SNSGroupChatingView chat = enterRoom(openRoomList(), 0);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return withContent(chat, HISTORY).size() == 1;
            }
        });
        // The history message's index in chatMessages is found and its row is built through the
        // adapter, so the picture can be clicked without the row being laid out.
        int position = chat.chatMessages.indexOf(withContent(chat, HISTORY).get(0));
        chat.chatListView.getAdapter().getView(position, null, chat.chatListView)
                .findViewById(com.sy.shiye.st.R.id.snschat_man_ic).performClick();
        // The profile intent is taken from the application's started activities and built as a new
        // activity, so its views can be read.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final SNSFriendInfoActivity profile = Robolectric.buildActivity(SNSFriendInfoActivity.class, intent).setup().get();
        assertEquals("\u8001\u5f20", ((TextView) profile.findViewById(com.sy.shiye.st.R.id.nickname_text)).getText().toString());
        // The wait covers the signature arriving after setup. Only then is the whole text
        // compared.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) profile.findViewById(com.sy.shiye.st.R.id.signature_text)).getText().length() > 0;
            }
        });
        assertEquals("\u804c\u4e1a\uff1a\u5206\u6790\u5e08",
                ((TextView) profile.findViewById(com.sy.shiye.st.R.id.signature_text)).getText().toString());
    }

    @Test
    public void aRoomOpensOnlyForAMemberWithANickname() throws Exception {
        register();
        SNSGroupRoomView rooms = openRoomList();
        GridView grid = rooms.gridView;
        // the room's userStatus "40": no entry
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        // Idling the main looper lets the toast posted by the click appear before ScreenJobs.toast
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\u60a8\u6ca1\u6709\u8fdb\u5165\u8be5\u623f\u95f4\u6743\u9650\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d\uff01",
                ScreenJobs.toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // no nickname yet: the nickname screen instead of the room
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_INFO", 0).edit().putString("USER_NICK", "").commit();
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals(UpdateNickActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
