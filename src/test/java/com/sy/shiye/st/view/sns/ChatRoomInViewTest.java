package com.sy.shiye.st.view.sns;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A chat room as a phone of w360dp-h640dp shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatRoomInViewTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Before
    public void keepTheJvm() {
        ScreenJobs.keepTheJvm();
    }

    @Test
    public void theRoomsTwoMessagesAndTheInputBarShow() throws Exception {
        GroupChatTest.register();
        final SNSGroupChatingView chat = RoomJobsTest.joined();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return chat.chatMessages.size() >= 2;
            }
        });
        View root = InView.window(chat.getActivity());
        // the room's last two messages, as the list scrolls to the newest
        int shown = chat.chatListView.getChildCount();
        assertTrue(shown >= 2);
        for (int i = shown - 2; i < shown; i++) {
            InView.assertInView("message " + i, root, chat.chatListView.getChildAt(i), 80);
        }
        InView.assertInView("the input box", root, chat.inputEdit, 40);
    }
}
