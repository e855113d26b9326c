package com.sy.shiye.st.activity.leftmenufunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyNewsTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** In edit mode, the row's box is ticked and the given tab pressed; answers once the list came back with the given size. */
    static void tickAndPress(final MyNewsActivity activity, int position, int tab, final int rows) throws Exception {
        final Object before = activity.adapter;
        activity.findViewById(R.id.yijianfankui_navigation_title).performClick();
        ((CheckBox) activity.listView.getAdapter().getView(position, null, activity.listView).findViewById(R.id.all_chb)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(tab).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter != before && activity.adapter.getCount() == rows;
            }
        });
    }

    static int unreadMark(MyNewsActivity activity, int position) {
        return activity.adapter.getView(position, null, activity.listView).findViewById(R.id.unread_flag).getVisibility();
    }

    /** My news of a signed-in user, once its three messages came. */
    static MyNewsActivity open() throws Exception {
        MainTabJobs.signIn();
        final MyNewsActivity activity = Robolectric.buildActivity(MyNewsActivity.class,
                new Intent(MainTabJobs.context(), MyNewsActivity.class)).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter != null && activity.adapter.getCount() == 3;
            }
        });
        return activity;
    }

    /** My news lists the user's three messages; one is marked read, another deleted, and the list shows it. */
    @Test
    public void myNewsMarksOneReadAndDeletesOne() throws Exception {
        final MyNewsActivity activity = open();
        assertEquals(View.VISIBLE, unreadMark(activity, 0));
        tickAndPress(activity, 0, R.id.readTab, 3);
        assertEquals(View.GONE, unreadMark(activity, 0));
        assertEquals(View.VISIBLE, unreadMark(activity, 1));
        tickAndPress(activity, 1, R.id.deleteTab, 2);
        assertEquals(true, ScreenJobs.texts(activity.adapter.getView(0, null, activity.listView)).contains("同意你的看法"));
    }

    /** A user's message is closed by its close button, and the list shows it closed; a system message has none. */
    @Test
    public void aMessageIsClosed() throws Exception {
        final MyNewsActivity activity = open();
        assertEquals(View.GONE, activity.adapter.getView(1, null, activity.listView).findViewById(R.id.news_close_tv).getVisibility());
        final TextView close = (TextView) activity.adapter.getView(2, null, activity.listView).findViewById(R.id.news_close_tv);
        assertEquals(View.VISIBLE, close.getVisibility());
        final String before = close.getText().toString();
        final Object adapter = activity.adapter;
        // The app takes no second tap within a second of the wall clock (CommonUtils.isFastClick).
        Thread.sleep(1000);
        close.performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter != adapter;
            }
        });
        String after = ((TextView) activity.adapter.getView(2, null, activity.listView).findViewById(R.id.news_close_tv)).getText().toString();
        assertEquals(activity.getString(R.string.hadaddzq), after);
        assertTrue(before, !before.equals(after));
    }
    /** 我的消息 → the system message → 评论 → a comment: it shows under the message, and again when the message is opened anew. */
    @Test
    public void aMessageKeepsAComment() throws Exception {
        MyNewsActivity news = open();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens that the sign-in started
        }
        // The app takes no second tap within a second of the wall clock (CommonUtils.isFastClick).
        Thread.sleep(1000);
        news.adapter.getView(1, null, news.listView).performClick();
        Intent opened = ScreenJobs.started();
        final MyNewsDetailActivity message = Robolectric.buildActivity(MyNewsDetailActivity.class, opened).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return message.commentPosted;
            }
        });
        final String comment = "\u6536\u5230" + System.nanoTime();
        message.toolbarView.findViewById(R.id.newsdetail_toolbar_like_button).performClick();
        // the field that the bar focuses (Robolectric's activity tells no focus of its own)
        shadowOf(message).setCurrentFocus(message.commentInput);
        message.commentInput.setText(comment);
        message.commentBar.findViewById(R.id.biaoqing_send).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return comments(message).contains(comment);
            }
        });
        final MyNewsDetailActivity again = Robolectric.buildActivity(MyNewsDetailActivity.class, opened).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return comments(again).contains(comment);
            }
        });
    }

    static String comments(MyNewsDetailActivity message) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; message.commentList.getAdapter() != null && i < message.commentList.getAdapter().getCount(); i++) {
            all.append(ScreenJobs.texts(message.commentList.getAdapter().getView(i, null, message.commentList)));
        }
        return all.toString();
    }
}
