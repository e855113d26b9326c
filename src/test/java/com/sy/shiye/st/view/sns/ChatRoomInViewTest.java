/*
 * Robolectric tests, run under a 360dp by 640dp xhdpi configuration, that check what a member who
 * has joined a group chat room sees on screen. They cover the newest message rows, the input box,
 * and the face pager that the face button opens. Each test registers users through
 * GroupChatTest.register and enters the first room through RoomJobsTest.joined, then uses InView
 * to measure views against the window root. stickers counts a room's sticker messages, which is
 * how the face test sees a tapped face reach both the sender and a second member.
 */
package com.sy.shiye.st.view.sns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.xmpp.model.ChatMessage;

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
        // StandIns.start runs once, before the first test of the class, because registering and
        // joining below depend on it.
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
                // At least two entries must be in chatMessages before the rows are checked, so the
                // list has rows to measure.
                return chat.chatMessages.size() >= 2;
            }
        });
        View root = InView.window(chat.getActivity());
        // the room's last two messages, as the list scrolls to the newest
        int shown = chat.chatListView.getChildCount();
        assertTrue(shown >= 2);
        // With shown children, the last two rows are checked, at indices shown-2 and shown-1. For
        // example, 5 children gives rows 3 and 4.
        for (int i = shown - 2; i < shown; i++) {
            InView.assertInView("message " + i, root, chat.chatListView.getChildAt(i), 80);
        }
        InView.assertInView("the input box", root, chat.inputEdit, 40);
    }

    /** The sticker messages of the room's list that show the picture, in the form. */
    static int stickers(SNSGroupChatingView chat, String picture, int form) {
        // Each entry of chatMessages is cast to ChatMessage. A message counts only when both its
        // picture name and its form match, so the sender's copy and the receiver's copy of one
        // face are counted apart by form.
        int found = 0;
        for (Object message : chat.chatMessages) {
            if (picture.equals(((ChatMessage) message).getPicUrl()) && ((ChatMessage) message).getMsgForm() == form) {
                found++;
            }
        }
        return found;
    }

    @Test
    public void theFacesOpenUnderTheInputBarAndAFaceTappedShowsForBothMembers() throws Exception {
        GroupChatTest.register();
        final SNSGroupChatingView other = RoomJobsTest.joined();
        GroupChatTest.register();
        final SNSGroupChatingView chat = RoomJobsTest.joined();
        chat.getView().findViewById(com.sy.shiye.st.R.id.group_chat_face_btn).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return chat.facePager.getAdapter() != null;
            }
        });
        View root = InView.window(chat.getActivity());
        // the pager's first page, where it stands
        GridView faces = null;
        for (int i = 0; i < chat.facePager.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals the pager's scroll offset. If
            // no child matches, faces stays null.
            if (chat.facePager.getChildAt(i).getLeft() == chat.facePager.getScrollX()) {
                faces = (GridView) chat.facePager.getChildAt(i);
            }
        }
        InView.assertInView("the faces", root, faces, 200);
        // the first page's dot lit
        assertEquals(com.sy.shiye.st.charview.chart5.ChartUtils.getSkinDrawableId(chat.getActivity(), "_m_flagicon_p"),
                org.robolectric.Shadows.shadowOf(chat.pageDots[0].getDrawable()).getCreatedFromResId());
        InView.assertInView("the messages above them", root, chat.chatListView, 200);
        // Child 1 is the second face of that page. Its icon must be drawn at least 100 pixels high
        // and its label must be empty before it is tapped.
        View face = faces.getChildAt(1);
        assertTrue(InView.shown(root, face.findViewById(com.sy.shiye.st.R.id.im_chat_face_item_icon)).height() >= 100);
        assertEquals("", ((TextView) face.findViewById(com.sy.shiye.st.R.id.im_chat_face_item_text)).getText().toString());
        faces.performItemClick(face, 1, 1);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The sender's copy is counted in MSG_FORMS[7] and the other member's copy in
                // MSG_FORMS[2]. Each count must be exactly one, so a duplicate on either side
                // keeps the wait from being met.
                return stickers(chat, "gp002.jpg", ChatMessage.MSG_FORMS[7]) == 1
                        && stickers(other, "gp002.jpg", ChatMessage.MSG_FORMS[2]) == 1;
            }
        });
    }
}
