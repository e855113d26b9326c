/*
 * Robolectric tests of the group room's features other than plain texts, built on GroupChatTest's
 * register, openRoomList and enterRoom. joined enters the first room and waits until its chatRoom
 * reports that it is joined. voices, faces, owns and picture pick matching ChatMessage entries out
 * of a room's list, while page finds a fragment and rows reads a list's texts. The voice test
 * feeds a generated tone through Microphone into the recorder, sends two voices, and checks the
 * receiver's copies and the cached file. The other tests cover a member's history, failed log
 * pages, the member list, the service room, points and crowns, rules pages, questions, pictures
 * and the column tab.
 */
package com.sy.shiye.st.view.sns;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.leftmenufunction.ImageDetailFragmentActivity;
import com.sy.shiye.st.activity.leftmenufunction.SpecialListActivity;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.activity.sns.SNSFriendChatHistoryListActivity;
import com.sy.shiye.st.activity.sns.SNSFriendInfoActivity;
import com.sy.shiye.st.activity.sns.SNSGroupInfoActivity;
import com.sy.shiye.st.activity.sns.SNSMainActivity;
import com.sy.shiye.st.activity.sns.SNSOfficeActivity;
import com.sy.shiye.st.activity.sns.SnsAnswerEditActivity;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.view.mianview.SNSMainView;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.xmpp.model.ChatMessage;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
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
import org.robolectric.shadows.ShadowAudioRecord;

/** The group chat's jobs beyond texts: voice messages, a member's history, members, points. */
@RunWith(RobolectricTestRunner.class)
public class RoomJobsTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Before
    public void keepTheJvm() {
        ScreenJobs.keepTheJvm();
    }

    static SNSGroupChatingView joined() throws Exception {
        final SNSGroupChatingView chat = GroupChatTest.enterRoom(GroupChatTest.openRoomList(), 0);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Room position 0 is used, and the wait requires chatRoom to be set and joined, so
                // callers can send to the room as soon as this returns.
                return chat.chatRoom != null && chat.chatRoom.isJoined();
            }
        });
        return chat;
    }

    /** The voice messages of the room's list that the member of the jid sent. */
    static List<ChatMessage> voices(SNSGroupChatingView chat, int form, String jid) {
        List<ChatMessage> found = new ArrayList<ChatMessage>();
        for (Object message : chat.chatMessages) {
            ChatMessage voice = (ChatMessage) message;
            // A voice is a message in the given form with a non-empty picUrl, which holds the
            // voice's address, sent from the jid. Because equals is called on the jid argument, a
            // message whose jid is null never matches.
            if (voice.getMsgForm() == form && voice.getPicUrl() != null && voice.getPicUrl().length() > 0 && jid.equals(voice.getJid())) {
                found.add(voice);
            }
        }
        return found;
    }

    static byte[] get(String url) throws Exception {
        // The whole response is read with readAllBytes, and the stream is closed in finally, so it
        // is closed on failure too.
        InputStream in = new URL(url).openStream();
        try {
            return in.readAllBytes();
        } finally {
            in.close();
        }
    }

    /** A microphone that hears a tone and gives its samples at their own pace, 8000 a second. */
    static final class Microphone implements ShadowAudioRecord.AudioRecordSource {
        public int readInShortArray(short[] samples, int offset, int size, boolean blocking) {
            try {
                // Sleeps size/8 milliseconds, so 8000 samples take 1000 ms, which paces reads at
                // about 8000 samples a second. An interrupt returns 0 samples read.
                Thread.sleep(size / 8);
            } catch (InterruptedException e) {
                return 0;
            }
            for (int i = 0; i < size; i++) {
                // Writes a sine of amplitude 8000 that advances 0.3 radians per sample, starting
                // again from phase 0 at each call's offset. The amplitude stays within the range
                // of short.
                samples[offset + i] = (short) (8000 * Math.sin(i * 0.3));
            }
            return size;
        }
    }

    @Test
    public void aVoiceRecordedByOneMemberIsPlayedByAnother() throws Exception {
        // The source is installed before anything records, so the voice button records this tone.
        ShadowAudioRecord.setSource(new Microphone());
        // the other member is in the room first and hears the voices as they come (the room's
        // history reaches a member only when it comes after the app has started listening)
        GroupChatTest.register();
        final SNSGroupChatingView other = joined();
        final String sender = GroupChatTest.register();
        final SNSGroupChatingView chat = joined();
        for (int i = 1; i <= 2; i++) {
            // held for a little over the button's two seconds
            long now = SystemClock.uptimeMillis();
            // The down and up events share the same downTime. The up event's time is now + 2300,
            // and the real sleep between the two events is also 2300 ms.
            chat.voiceButton.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
            Thread.sleep(2300);
            chat.voiceButton.dispatchTouchEvent(MotionEvent.obtain(now, now + 2300, MotionEvent.ACTION_UP, 5, 5, 0));
            final int sent = i;
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    // Waits until the sender's list holds i voices in MSG_FORMS[9] from the
                    // sender, so the second press starts only after the first voice is listed.
                    return voices(chat, ChatMessage.MSG_FORMS[9], sender).size() == sent;
                }
            });
        }

        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The other member must receive both voices, in MSG_FORMS[4].
                return voices(other, ChatMessage.MSG_FORMS[4], sender).size() == 2;
            }
        });
        // the app keeps a downloaded voice under a digest of its address: the first is downloaded and played
        ChatMessage first = voices(other, ChatMessage.MSG_FORMS[4], sender).get(0);
        for (final ChatMessage voice : voices(other, ChatMessage.MSG_FORMS[4], sender)) {
            assertEquals(sender, voice.getJid());
            int position = other.chatMessages.indexOf(voice);
            // The adapter's player is cleared before each click, so a non-null getSplayer shows
            // that this click started a player.
            other.chatAdapter.setSplayer(null);
            View row = other.chatAdapter.getView(position, null, other.chatListView);
            row.findViewById(com.sy.shiye.st.R.id.snschat_voice_layout).performClick();
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return other.chatAdapter.getSplayer() != null;
                }
            });
        }
        // The first voice's bytes are downloaded again and compared with the cached file under
        // voiceDir. That file is named by CryptoUtils.digestHex of the picUrl plus '.spx'.
        byte[] sentBytes = get(first.getPicUrl());
        assertTrue(sentBytes.length > 5);
        File file = new File(AppConfig.voiceDir + "/" + CryptoUtils.digestHex(first.getPicUrl(), false) + ".spx");
        assertArrayEquals(sentBytes, Files.readAllBytes(file.toPath()));

        // a voice whose file the server no longer holds stops turning once its download fails
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for the player from the last click to stop recording before the
                // failed-download case begins.
                return !other.chatAdapter.getSplayer().isRecording();
            }
        });
        ChatMessage gone = voices(other, ChatMessage.MSG_FORMS[4], sender).get(1);
        // Appending '0' changes the address and so its digest. The cached file under the new name
        // is deleted, so the click has to download it.
        gone.setPicUrl(gone.getPicUrl() + "0");
        new File(AppConfig.voiceDir + "/" + CryptoUtils.digestHex(gone.getPicUrl(), false) + ".spx").delete();
        View row = other.chatAdapter.getView(other.chatMessages.indexOf(gone), null, other.chatListView);
        final ImageView icon = (ImageView) row.findViewById(com.sy.shiye.st.R.id.snschat_img_item_play);
        row.findViewById(com.sy.shiye.st.R.id.snschat_voice_layout).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            // Counts polls in a row that see the resting icon. It is a field of the anonymous
            // class so it keeps its value between calls.
            int still;

            public Boolean call() {
                // A poll that sees incom_voice_icon3 adds one, and any other drawable resets the
                // count to 0. Ten resting polls in a row end the wait, which shows the icon has
                // stopped changing.
                boolean rests = shadowOf(icon.getDrawable()).getCreatedFromResId() == com.sy.shiye.st.R.drawable.incom_voice_icon3;
                still = rests ? still + 1 : 0;
                return still == 10;
            }
        });
    }

    @Test
    public void aMembersHistoryShowsWhatTheyWrote() throws Exception {
        GroupChatTest.register();
        final SNSGroupChatingView chat = joined();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return GroupChatTest.withContent(chat, GroupChatTest.HISTORY).size() == 1;
            }
        });
        // The history message's row is built and its author picture clicked, which opens that
        // author's profile.
        int position = chat.chatMessages.indexOf(GroupChatTest.withContent(chat, GroupChatTest.HISTORY).get(0));
        chat.chatListView.getAdapter().getView(position, null, chat.chatListView)
                .findViewById(com.sy.shiye.st.R.id.snschat_man_ic).performClick();
        SNSFriendInfoActivity profile = Robolectric.buildActivity(SNSFriendInfoActivity.class, ScreenJobs.started()).setup().get();
        // delete_friend_text on the profile must start SNSFriendChatHistoryListActivity, as the
        // next assertion checks.
        profile.findViewById(com.sy.shiye.st.R.id.delete_friend_text).performClick();
        Intent next = ScreenJobs.started();
        assertEquals(SNSFriendChatHistoryListActivity.class.getName(), next.getComponent().getClassName());
        final Activity history = Robolectric.buildActivity(SNSFriendChatHistoryListActivity.class, next).setup().get();
        final ListView list = (ListView) history.findViewById(com.sy.shiye.st.R.id.chat_list);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Two rows are expected, and their texts must include HISTORY and one other
                // expected text.
                return list.getAdapter().getCount() == 2;
            }
        });
        String texts = ScreenJobs.texts(list.getAdapter().getView(0, null, list)) + ScreenJobs.texts(list.getAdapter().getView(1, null, list));
        assertTrue(texts, texts.contains(GroupChatTest.HISTORY));
        assertTrue(texts, texts.contains("\u94f6\u884c\u80a1\u8fd8\u80fd\u6da8"));
    }

    /** A page of the room's log that fails, or comes without its list, stops the spinner and the pull's page goes back. */
    @Test
    public void aFailedPageOfTheLogStopsTheSpinner() throws Exception {
        GroupChatTest.register();
        SNSGroupChatingView chat = joined();
        HashMap answer = new HashMap();
        answer.put("errorcode", "444");
        chat.refreshLayout.setRefreshing(true);
        // A ForumResultCallback given errorcode 444 must turn the spinner off.
        new ForumResultCallback(chat).handle(answer);
        assertFalse(chat.refreshLayout.isRefreshing());
        answer.put("errorcode", "500");
        // pageIndex is set to 2 as if a pull had asked for that page. HistoryLoadCallback given
        // errorcode 500 must stop the spinner and set pageIndex back to 1.
        chat.pageIndex = 2;
        chat.refreshLayout.setRefreshing(true);
        new HistoryLoadCallback(chat).handle(answer);
        assertFalse(chat.refreshLayout.isRefreshing());
        assertEquals(1, chat.pageIndex);
    }

    /** The room's member list shows its members, and each member's info is that member's. */
    @Test
    public void theRoomsMemberListShowsItsMembers() throws Exception {
        GroupChatTest.register();
        SNSGroupChatingView chat = joined();
        // btn3 inside side_tab_bar must start SNSGroupInfoActivity for the room.
        chat.getActivity().findViewById(com.sy.shiye.st.R.id.side_tab_bar).findViewById(com.sy.shiye.st.R.id.res_modle_tab_bar_btn3).performClick();
        Intent next = ScreenJobs.started();
        assertEquals(SNSGroupInfoActivity.class.getName(), next.getComponent().getClassName());
        final Activity info = Robolectric.buildActivity(SNSGroupInfoActivity.class, next).setup().get();
        final GridView grid = (GridView) info.findViewById(com.sy.shiye.st.R.id.group_members_grid);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Two members are expected, and the texts of their two rows must include both
                // expected names.
                return grid.getAdapter() != null && grid.getAdapter().getCount() == 2;
            }
        });
        String texts = ScreenJobs.texts(grid.getAdapter().getView(0, null, grid)) + ScreenJobs.texts(grid.getAdapter().getView(1, null, grid));
        assertTrue(texts, texts.contains("\u8001\u5f20") && texts.contains("\u5c0f\u674e"));
        // each member's info is the member's own
        String[] professions = { "\u5206\u6790\u5e08", "\u57fa\u91d1\u7ecf\u7406" };
        for (int i = 0; i < 2; i++) {
            // Clicking each member's row starts SNSFriendInfoActivity. The wait is for the
            // signature to begin with the profession prefix, after which the whole text must match
            // professions[i] in grid order.
            grid.getAdapter().getView(i, null, grid).performClick();
            final Activity member = Robolectric.buildActivity(SNSFriendInfoActivity.class, ScreenJobs.started()).setup().get();
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return ((android.widget.TextView) member.findViewById(com.sy.shiye.st.R.id.signature_text)).getText().toString().startsWith("\u804c\u4e1a\uff1a");
                }
            });
            assertEquals("\u804c\u4e1a\uff1a" + professions[i], ((android.widget.TextView) member.findViewById(com.sy.shiye.st.R.id.signature_text)).getText().toString());
        }
    }

    /** The service room, opened from the room list and joined. */
    static SNSOfficeGroupChatingView serviceRoom() throws Exception {
        // Registers a fresh user before opening the service room.
        GroupChatTest.register();
        return openServiceRoom();
    }

    /** The service room of the user signed in, opened from the room list and joined. */
    static SNSOfficeGroupChatingView openServiceRoom() throws Exception {
        SNSGroupRoomView rooms = GroupChatTest.openRoomList();
        GridView grid = rooms.gridView;
        // Position 3 of the room grid is the service room. Its intent must start SNSOfficeActivity
        // with the expected roomId extra.
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
        Intent next = ScreenJobs.started();
        assertEquals(SNSOfficeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("service@conference.app.example", next.getStringExtra("roomId"));
        SNSOfficeActivity office = Robolectric.buildActivity(SNSOfficeActivity.class, next).setup().get();
        SNSOfficeGroupChatingView service = null;
        // Keeps the last SNSOfficeGroupChatingView among the fragments, and stays null if there is
        // none.
        for (Object fragment : office.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SNSOfficeGroupChatingView) {
                service = (SNSOfficeGroupChatingView) fragment;
            }
        }
        final SNSOfficeGroupChatingView chat = service;
        // joined, and listening to the room
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Besides the join, the wait requires roomInfo to be set.
                return chat.chatRoom != null && chat.chatRoom.isJoined() && chat.roomInfo != null;
            }
        });
        return chat;
    }

    /** A text and then a face sent in the service room both stay in its list, and show again when the room is reopened. */
    @Test
    public void aTextAndThenAFaceStayInTheServiceRoomsList() throws Exception {
        final SNSOfficeGroupChatingView chat = serviceRoom();
        // the new views' unread mark stands beside the 新视界 tab, over no part of it
        Activity office = chat.getActivity();
        InView.assertAcross(InView.window(office), office.findViewById(com.sy.shiye.st.R.id.middle_btn00),
                office.findViewById(com.sy.shiye.st.R.id.middle_btn01), office.findViewById(com.sy.shiye.st.R.id.upartner_header_icon));
        chat.inputEdit.setText("\u6211\u7684\u8d26\u6237\u600e\u4e48\u5145\u503c\uff1f");
        // owns counts the sender's own copy of this exact text, in MSG_FORMS[5].
        chat.sendButton.performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return owns(chat.messages) == 1;
            }
        });
        // an own text shows once, as the room hands it back; the room's log takes it a while after it was sent (the stand-in's CHAT_LOG_DELAY)
        Thread.sleep(2500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After the sleep and draining the main looper, the count must still be 1, so a second
        // copy taken from the log would show as 2.
        assertEquals(1, owns(chat.messages));
        tapFace(chat);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The text must still count one while the face arrives exactly once.
                return owns(chat.messages) == 1 && faces(chat.messages) == 1;
            }
        });
        // The room is closed and a sleep follows before reopening, so the reopened room's log
        // already includes both messages.
        chat.close();
        Thread.sleep(2500);
        final SNSOfficeGroupChatingView reopened = openServiceRoom();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return owns(reopened.messages) == 1 && faces(reopened.messages) == 1;
            }
        });
        // and once: the room hands no history of its own beside the log
        Thread.sleep(1000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A second wait and a fresh drain of the main looper come before this check, so a late
        // second copy of either message would break the exact counts.
        assertTrue(owns(reopened.messages) == 1 && faces(reopened.messages) == 1);
    }

    /** Taps the fourth face of the room's faces, gp004. */
    static void tapFace(final SNSOfficeGroupChatingView chat) throws Exception {
        // Opens the faces and waits for the pager's adapter, then finds the page on screen by
        // matching its left edge to the scroll offset. Child 3 of that page is clicked with
        // position and id 3.
        chat.getView().findViewById(com.sy.shiye.st.R.id.group_chat_face_btn).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return chat.facePager.getAdapter() != null;
            }
        });
        InView.window(chat.getActivity());
        // the pager's first page, where it stands
        GridView faces = null;
        for (int i = 0; i < chat.facePager.getChildCount(); i++) {
            if (chat.facePager.getChildAt(i).getLeft() == chat.facePager.getScrollX()) {
                faces = (GridView) chat.facePager.getChildAt(i);
            }
        }
        faces.performItemClick(faces.getChildAt(3), 3, 3);
    }

    /** How many of the messages are the face gp004, as one's own. */
    static int faces(List messages) {
        int count = 0;
        for (Object message : messages) {
            // Only gp004.jpg in MSG_FORMS[7], the sender's own form for faces, is counted.
            if ("gp004.jpg".equals(((ChatMessage) message).getPicUrl()) && ((ChatMessage) message).getMsgForm() == ChatMessage.MSG_FORMS[7]) {
                count++;
            }
        }
        return count;
    }

    /**
     * How many messages are the test's own service-room text in MSG_FORMS[5], the sender's own
     * form.
     */
    static int owns(List messages) {
        int count = 0;
        for (Object message : messages) {
            if ("\u6211\u7684\u8d26\u6237\u600e\u4e48\u5145\u503c\uff1f".equals(((ChatMessage) message).getContent())
                    && ((ChatMessage) message).getMsgForm() == ChatMessage.MSG_FORMS[5]) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void aSignInAddsToTheRoomPointsAndACrownIsWorn() throws Exception {
        GroupChatTest.register();
        SNSGroupChatingView chat = joined();
        // middle_btn03 on the room screen shows SNSIntegralView, which is then found among the
        // fragments.
        chat.getActivity().findViewById(com.sy.shiye.st.R.id.middle_btn03).performClick();
        SNSIntegralView points = null;
        for (Object fragment : ((SNSMainActivity) chat.getActivity()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SNSIntegralView) {
                points = (SNSIntegralView) fragment;
            }
        }
        final SNSIntegralView view = points;
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The starting state must be a count of '0' and two crowns.
                return "0".equals(view.countView.getText().toString()) && view.crownContainer.getChildCount() == 2;
            }
        });
        assertEquals("\u7b7e\u5230", view.actionView.getText().toString());
        // The first rule row must hold the expected text ending in +10, which matches the count
        // going from 0 to 10 after the tap.
        assertTrue(ScreenJobs.texts(view.integralList.getAdapter().getView(0, null, view.integralList)).contains("\u6bcf\u65e5\u7b7e\u5230 +10"));
        view.actionView.performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "10".equals(view.countView.getText().toString());
            }
        });
        assertEquals("\u5df2\u7b7e\u5230", view.actionView.getText().toString());
        // the second crown: its tick shows once the back end took it
        final View crown = view.crownContainer.getChildAt(1);
        // The wait is for this crown's crown_check to become visible.
        crown.performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return crown.findViewById(com.sy.shiye.st.R.id.crown_check).getVisibility() == View.VISIBLE;
            }
        });
    }

    /** Each room's points page shows its rules banner, which opens the room's own rules page. */
    @Test
    public void eachRoomsPointsBannerOpensItsOwnRules() throws Exception {
        GroupChatTest.register();
        // Rooms 0 and 1 are paired by index with their page names in rooms and with the titles
        // their fetched pages must contain.
        String[] rooms = { "market", "industry" };
        String[] titles = { "\u5927\u76d8\u623f\u79ef\u5206\u89c4\u5219", "\u884c\u4e1a\u623f\u79ef\u5206\u89c4\u5219" };
        for (int i = 0; i < rooms.length; i++) {
            SNSGroupChatingView chat = GroupChatTest.enterRoom(GroupChatTest.openRoomList(), i);
            chat.getActivity().findViewById(com.sy.shiye.st.R.id.middle_btn03).performClick();
            final SNSIntegralView points = page(chat, SNSIntegralView.class);
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    // Waits for at least one crown and a visible rulesView, the banner that is
                    // clicked next.
                    return points.crownContainer.getChildCount() > 0 && points.rulesView.getVisibility() == View.VISIBLE;
                }
            });
            points.rulesView.performClick();
            Intent next = ScreenJobs.started();
            assertEquals(com.sy.shiye.st.activity.leftmenufunction.ADDetailActivity.class.getName(), next.getComponent().getClassName());
            // The picUrl extra must start with the room's own page path followed by a userId
            // query. The page is then fetched and, decoded as UTF-8, must contain that room's
            // title.
            String url = next.getStringExtra("picUrl");
            assertTrue(url, url.startsWith("http://www.site.example/room/" + rooms[i] + ".html?userId="));
            assertTrue(new String(get(url), "UTF-8").contains(titles[i]));
        }
    }

    /** The fragment of the room's screen of the given class. */
    static <T> T page(SNSGroupChatingView chat, Class<T> type) {
        // Returns the first fragment that is an instance of type, cast to it, and throws
        // AssertionError naming the class if there is none.
        for (Object fragment : ((SNSMainActivity) chat.getActivity()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Joins the texts of every adapter row, each built with no convertView.
     */
    static String rows(ListView list) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.append(ScreenJobs.texts(list.getAdapter().getView(i, null, list)));
        }
        return texts.toString();
    }

    @Test
    public void aQuestionAskedInTheRoomShowsWithTheAnsweredOnes() throws Exception {
        GroupChatTest.register();
        SNSGroupChatingView chat = joined();
        // middle_btn02 on the room screen shows SNSAnswerView.
        chat.getActivity().findViewById(com.sy.shiye.st.R.id.middle_btn02).performClick();
        final SNSAnswerView answers = page(chat, SNSAnswerView.class);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for the adapter and an answered row's text. The next line checks for a
                // question row.
                return answers.listView.getAdapter() != null && rows(answers.listView).contains("\u4f4e\u4f30\u503c\uff0c\u53ef\u4ee5\u5173\u6ce8");
            }
        });
        assertTrue(rows(answers.listView).contains("\u767d\u9152\u8fd8\u4f1a\u6da8\u5417\uff1f"));
        answers.joinView.performClick();
        Intent next = ScreenJobs.started();
        assertEquals(SnsAnswerEditActivity.class.getName(), next.getComponent().getClassName());
        final SnsAnswerEditActivity ask = Robolectric.buildActivity(SnsAnswerEditActivity.class, next).setup().get();
        ((EditText) ask.findViewById(com.sy.shiye.st.R.id.emojicon_edit_text)).setText("\u6caa\u6307\u4f1a\u7834\u4e09\u5343\u5417\uff1f");
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for money_btn2 to show the expected label before submitting.
                return ((TextView) ask.findViewById(com.sy.shiye.st.R.id.money_btn2)).getText().toString().equals("5\u4e2a");
            }
        });
        // topbar_right_btn submits the question, and the wait is for the activity to finish.
        ask.findViewById(com.sy.shiye.st.R.id.topbar_right_btn).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ask.isFinishing();
            }
        });
        // Hands the room activity result code 216 for the question intent, with no data, after
        // which the new question must appear in the list.
        shadowOf(chat.getActivity()).receiveResult(next, 216, null);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rows(answers.listView).contains("\u6caa\u6307\u4f1a\u7834\u4e09\u5343\u5417\uff1f");
            }
        });
    }

    /** Waits for the room's picture message and returns it. */
    static ChatMessage picture(final SNSGroupChatingView chat) throws Exception {
        final ChatMessage[] picture = new ChatMessage[1];
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (Object message : chat.chatMessages) {
                    // Keeps the last message in MSG_FORMS[1] found in the list.
                    if (((ChatMessage) message).getMsgForm() == ChatMessage.MSG_FORMS[1]) {
                        picture[0] = (ChatMessage) message;
                    }
                }
                return picture[0] != null;
            }
        });
        return picture[0];
    }

    /** The room's picture message shows the served picture and opens its zoom page. */
    @Test
    public void aPictureInTheRoomOpensItsZoomPage() throws Exception {
        GroupChatTest.register();
        final SNSGroupChatingView chat = joined();
        int position = chat.chatMessages.indexOf(picture(chat));
        final ImageView shown = (ImageView) chat.chatListView.getAdapter().getView(position, null, chat.chatListView)
                .findViewById(com.sy.shiye.st.R.id.snschat_ideaitem_img);
        // the served picture shows in the row at its size, in its own colour
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The drawable must be a BitmapDrawable of 300 by 200 whose centre pixel has green
                // at least 61 above red.
                if (!(shown.getDrawable() instanceof BitmapDrawable)) {
                    return false;
                }
                Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
                int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                return bitmap.getWidth() == 300 && bitmap.getHeight() == 200 && Color.green(pixel) > Color.red(pixel) + 60;
            }
        });
        // Tapping the image must start ImageDetailFragmentActivity with the picture's address as
        // its url extra. The zoom page then waits for its image to get a drawable.
        shown.performClick();
        Intent next = ScreenJobs.started();
        assertEquals(ImageDetailFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://pic.example/chat/kline600519.png", next.getStringExtra("url"));
        final Activity zoom = Robolectric.buildActivity(ImageDetailFragmentActivity.class, next).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((ImageView) zoom.findViewById(com.sy.shiye.st.R.id.image)).getDrawable() != null;
            }
        });
    }

    /** The main screen's chat tab, its 专栏 tapped. */
    static SNSMainView openSpecial(final MainTabActivity main) throws Exception {
        // Opens tab middle_btn03 of MainTabActivity, waits until SNSMainView has a view, then
        // clicks that view's middle_btn01.
        main.findViewById(com.sy.shiye.st.R.id.middle_btn03).performClick();
        final SNSMainView[] chats = new SNSMainView[1];
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (Object fragment : main.getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof SNSMainView) {
                        chats[0] = (SNSMainView) fragment;
                    }
                }
                return chats[0] != null && chats[0].getView() != null;
            }
        });
        chats[0].getView().findViewById(com.sy.shiye.st.R.id.middle_btn01).performClick();
        return chats[0];
    }

    @Test
    public void theSpecialTabOffersTheColumnsToANewUserAndListsThemAll() throws Exception {
        GroupChatTest.register();
        final MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        SNSMainView chats = openSpecial(main);
        // nothing followed yet: the list of columns to follow opens
        assertEquals(SpecialListActivity.class.getName(), ScreenJobs.started().getComponent().getClassName());
        // bar_message_friendnews_text on the main screen is touched before the column list is
        // read.
        ScreenJobs.touch(main.findViewById(com.sy.shiye.st.R.id.bar_message_friendnews_text));
        final SNSSpecialView special = chats.specialView;
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The column list in specialView must come to two rows, whose texts must contain
                // both expected titles and the expected time text.
                return special.listView.getAdapter() != null && special.listView.getAdapter().getCount() == 2;
            }
        });
        String texts = rows(special.listView);
        assertTrue(texts, texts.contains("\u94f6\u884c\u80a1\u7684\u4f30\u503c\u4fee\u590d") && texts.contains("\u767d\u9152\u884c\u4e1a\u7684\u6de1\u5b63")
                && texts.contains("2026-12-14 08:00\u53d1\u8868"));
    }
}
