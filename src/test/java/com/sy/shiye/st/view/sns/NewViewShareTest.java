/*
 * Robolectric tests of NewViewDetailActivity, the detail page of a room's new views. They check
 * how mentions picked after '@' behave in the comment box and how tapping comments quotes their
 * authors. They also check how the share dialog passes each view's title to WXEntryActivity and
 * WeiboEntryActivity, while a third share target is confirmed through a server query by user id.
 * pick answers the mention picker with result code 211, share opens the dialog and taps one
 * button, and rows joins the texts of every row of a list. The share test reaches the views
 * through register, openRoomList and enterRoom from GroupChatTest.
 */
package com.sy.shiye.st.view.sns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.activity.leftmenufunction.NewViewDetailActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;
import com.sy.shiye.st.wxapi.WXEntryActivity;
import com.sy.shiye.st.wxapi.WeiboEntryActivity;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewViewShareTest {

    @BeforeClass
    public static void standIns() throws Exception {
        // Reuses GroupChatTest's class setup, which starts StandIns.
        GroupChatTest.standIns();
    }

    @Before
    public void keepTheJvm() {
        ScreenJobs.keepTheJvm();
    }

    /** Picks a user in the mention picker that typing "@" opened. */
    private static void pick(Activity detail, String nickname, String userId) {
        // Takes the intent the detail activity started for a result and answers it with result
        // code 211, carrying the nickname and userId extras.
        Intent picker = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(picker, 211, new Intent().putExtra("nickname", nickname).putExtra("userId", userId));
    }

    /** Deleting the space after a mention removes that mention only, and leaves text whose "@" was deleted, or that was removed before it, as it is. */
    @Test
    public void deletingAMentionKeepsTheRestOfTheComment() throws Exception {
        Intent opened = new Intent(MainTabJobs.context(), NewViewDetailActivity.class).putExtra("contentId", "8001");
        Activity detail = Robolectric.buildActivity(NewViewDetailActivity.class, opened).setup().get();
        EditText input = (EditText) detail.findViewById(R.id.send_text);
        // The trailing '@' opens the picker that pick answers. After two picks, each mention
        // appears as '@Tom' followed by a space.
        input.setText("hi @");
        pick(detail, "Tom", "u1");
        input.getText().append("@");
        pick(detail, "Tom", "u2");
        assertEquals("hi @Tom @Tom ", input.getText().toString());
        // Deleting the last character, which is the space after the second mention, must remove
        // that whole mention. The text goes from 13 characters, 'hi @Tom @Tom ', to 8, 'hi @Tom '.
        input.getText().delete(input.length() - 1, input.length());
        assertEquals("hi @Tom ", input.getText().toString());
        // a removal before the mention is only that removal
        input.getText().delete(0, 1);
        assertEquals("i @Tom ", input.getText().toString());
        // Puts the removed 'h' back, giving 'hi @Tom ' again.
        input.getText().insert(0, "h");

        // Trace: appending 'x' gives 'hi @Tom x', and delete(3,4) removes the '@', leaving 'hi Tom
        // x'. A space is then appended and deleted, and because that mention has lost its '@', the
        // text stays 'hi Tom x'.
        input.getText().append("x");
        input.getText().delete(3, 4);
        input.getText().append(" ");
        input.getText().delete(input.length() - 1, input.length());
        assertEquals("hi Tom x", input.getText().toString());
    }

    /** The texts of a list's rows, its header first. */
    private static String rows(ListView list) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built through the adapter with no convertView, so rows are read whether
            // or not they are on screen.
            texts.append(ScreenJobs.texts(list.getAdapter().getView(i, null, list)));
        }
        return texts.toString();
    }

    /** Opens the share dialog of the detail and taps the button; answers the screen that the share starts. */
    private static Intent share(Activity detail, int button) throws Exception {
        Thread.sleep(1100); // the app takes taps less than a second apart as one
        ScreenJobs.touch(detail.findViewById(R.id.itemmore));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        // For share_dialog_btn03 the method returns null and reads no started intent. For the
        // other buttons it returns the intent read by ScreenJobs.started.
        return button == R.id.share_dialog_btn03 ? null : ScreenJobs.started();
    }

    /** Quoting one commenter and then another puts the second one's name in the comment input. */
    @Test
    public void aSecondQuoteTakesTheInput() throws Exception {
        ScreenJobs.sign();
        // The user's nickname is written to USER_INFO before the detail activity is built.
        SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "USER_INFO", "USER_NICK", "\u5c0f\u725b");
        NewViewDetailActivity detail = Robolectric.buildActivity(NewViewDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewViewDetailActivity.class).putExtra("contentId", "8001")).setup().get();
        final ListView comments = (ListView) detail.findViewById(R.id.contentlist);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // More than two rows are needed, because rows 1 and 2 are both touched.
                return comments.getAdapter() != null && comments.getAdapter().getCount() > 2;
            }
        });
        // Comment row 1 is touched and then row 2, with the main looper drained after each. The
        // input must then hold only the second author's mention: '@', the name and a space.
        ScreenJobs.touch(comments.getAdapter().getView(1, null, comments));
        shadowOf(Looper.getMainLooper()).idle();
        ScreenJobs.touch(comments.getAdapter().getView(2, null, comments));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("@\u98ce\u63a7\u8001\u738b ", ((EditText) detail.findViewById(R.id.send_text)).getText().toString());
    }

    /** The room's new views open with their text and comments; each is shared to WeChat, Weibo and QQ under its own title. */
    @Test
    public void newViewsOpenAndAreSharedUnderTheirTitles() throws Exception {
        GroupChatTest.register();
        // The USER_ID stored after register is used below to ask the server which shares this user
        // made.
        final String userId = SharedPrefsUtil.getString2(MainTabJobs.context(), "USER_INFO", "USER_ID");
        Activity room = GroupChatTest.enterRoom(GroupChatTest.openRoomList(), 0).getActivity();
        // middle_btn01 switches the room screen to SNSNewViewView. The last fragment of that type
        // found is used.
        room.findViewById(R.id.middle_btn01).performClick();
        SNSNewViewView views = null;
        for (Object fragment : ((android.support.v4.app.FragmentActivity) room).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SNSNewViewView) {
                views = (SNSNewViewView) fragment;
            }
        }
        final SNSNewViewView list = views;
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.adapter != null;
            }
        });
        // Two new views are expected. Each row of expected holds a contentId, a title, and two
        // more strings that its comment page must contain.
        assertEquals(2, list.items.size());
        String[][] expected = {
                { "8001", "\u6d66\u53d1\u94f6\u884c\u4f30\u503c\u4fee\u590d\u4ecd\u6709\u7a7a\u95f4", "\u80a1\u606f\u7387", "\u5206\u7ea2\u5f88\u7a33\u5b9a" },
                { "8002", "\u767d\u9152\u9f99\u5934\u7684\u957f\u671f\u903b\u8f91", "\u76f4\u9500\u5360\u6bd4", "\u4f30\u503c\u5df2\u7ecf\u4e0d\u4fbf\u5b9c" } };
        for (int i = 0; i < 2; i++) {
            // A gap of over a second is left before each row touch as well, so it is not merged
            // with the previous tap.
            Thread.sleep(1100);
            ScreenJobs.touch(list.adapter.getView(i, null, list.listView));
            Intent opened = ScreenJobs.started();
            assertEquals(expected[i][0], opened.getStringExtra("contentId"));
            final NewViewDetailActivity detail = Robolectric.buildActivity(NewViewDetailActivity.class, opened).setup().get();
            final ListView comments = (ListView) detail.findViewById(R.id.contentlist);
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    // More than one row is waited for, since rows is read with its header first.
                    return comments.getAdapter() != null && comments.getAdapter().getCount() > 1;
                }
            });
            String page = rows(comments);
            assertTrue(page, page.contains(expected[i][1]) && page.contains(expected[i][2]) && page.contains(expected[i][3]));

            // Each share opens the dialog again. The WXEntryActivity and WeiboEntryActivity
            // intents must both carry the view's title as their title extra.
            Intent wechat = share(detail, R.id.share_dialog_btn02);
            assertEquals(WXEntryActivity.class.getName(), wechat.getComponent().getClassName());
            assertEquals(expected[i][1], wechat.getStringExtra("title"));
            Intent weibo = share(detail, R.id.share_dialog_btn00);
            assertEquals(WeiboEntryActivity.class.getName(), weibo.getComponent().getClassName());
            assertEquals(expected[i][1], weibo.getStringExtra("title"));
            share(detail, R.id.share_dialog_btn03);
            final String contentId = expected[i][0];
            // the QQ stand-in takes only a share with a title; the app reports the one it took
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() throws Exception {
                    // The callable asks the server for this userId's shares and is true once the
                    // answer contains the contentId followed by ',1'.
                    return ScreenJobs.get("http://app.example:8080/standin/shares?userId=" + userId).contains(contentId + ",1");
                }
            });
        }
        // a row's own 分享 shares it under its title too
        ImageButton rowShare = (ImageButton) list.adapter.getView(0, null, list.listView).findViewById(R.id.id_00d7);
        // The row's own share button must show the share_bt drawable before it is touched.
        assertEquals(R.drawable.share_bt, shadowOf(rowShare.getDrawable()).getCreatedFromResId());
        Thread.sleep(1100);
        ScreenJobs.touch(rowShare);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_btn02).performClick();
        // share_dialog_btn02 in the row's dialog must start a screen titled with the first view's
        // title.
        assertEquals(expected[0][1], ScreenJobs.started().getStringExtra("title"));
    }
}
