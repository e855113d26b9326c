/*
 * Robolectric tests of the headline list and the headline detail screen. openDetail signs in,
 * builds the detail screen for a news id and waits for its comment adapter, and most tests start
 * from it. The tests cover opening a source's news, the detail's title, source and comments, the
 * source link, the checks on comment length, and sending a comment that shows once.
 * aSentCommentShowsFirst calls MainTabJobs.signIn before it sends, while the other tests use only
 * ScreenJobs.sign.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.ScreenJobs;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeadlineTest {

    /**
     * Runs once before any test here, so StandIns.start comes before every screen these tests
     * build.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The headlines list their news; a source under a headline opens that source's news. */
    @Test
    public void headlinesOpenTheNewsOfASource() throws Exception {
        ScreenJobs.sign();
        final HeadlineActivity activity = Robolectric.buildActivity(HeadlineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HeadlineActivity.class)).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter != null;
            }
        });
        // Two headlines are listed; the first one's title is read from a freshly built row.
        assertEquals(2, activity.listView.getAdapter().getCount());
        View row = activity.listView.getAdapter().getView(0, null, activity.listView);
        assertEquals("央行下调存款准备金率", ((TextView) row.findViewById(R.id.news_title_tv)).getText().toString());
        // Each headline row lists its sources as children of ll_layout; tapping the second source
        // must open the detail with that source's news id, n1002.
        ViewGroup sources = (ViewGroup) row.findViewById(R.id.ll_layout);
        assertEquals(2, sources.getChildCount());
        sources.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HeadLineDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("n1002", next.getStringExtra("news_id"));
    }

    /** The detail of a headline shows its own title, source and the comments on it. */
    @Test
    public void headlineDetailShowsTheNewsAndItsComments() throws Exception {
        HeadLineDetailActivity activity = openDetail("n1001");
        assertEquals("央行下调存款准备金率", activity.headerTitleText.getText().toString());
        assertEquals("证券时报", activity.headerDateText.getText().toString());
        // The bottom layout stays hidden when the detail first opens.
        assertEquals(View.GONE, activity.bottomLayout.getVisibility());
        assertEquals(2, activity.paragraphs.length());
        assertEquals(1, activity.commentList.getAdapter().getCount());
        View comment = activity.commentList.getAdapter().getView(0, null, activity.commentList);
        assertEquals(true, ScreenJobs.texts(comment).contains("利好银行股"));
        // A second detail is opened for n1003, and its last comment is read by taking the
        // adapter's count minus one.
        activity = openDetail("n1003");
        assertEquals("沪指收复三千点", activity.headerTitleText.getText().toString());
        assertEquals(true, activity.paragraphs.toString().contains("两市成交额较上一交易日放大"));
        comment = activity.commentList.getAdapter().getView(activity.commentList.getAdapter().getCount() - 1, null, activity.commentList);
        assertEquals(true, ScreenJobs.texts(comment).contains("量能跟上了"));
    }

    /** 原文 of a headline opens its own source page, as the site serves it. */
    @Test
    public void sourceLinkOpensTheHeadlinesOwnPage() throws Exception {
        String[][] news = { { "n1001", "此次降准将释放长期资金约一万亿元" }, { "n1003", "两市成交额较上一交易日放大" } };
        for (String[] item : news) {
            HeadLineDetailActivity activity = openDetail(item[0]);
            // The more button must fire an ACTION_VIEW intent, and the page at its data string
            // must contain that news item's sentence.
            activity.findViewById(R.id.more_button).performClick();
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(true, ScreenJobs.get(page.getDataString()).contains(item[1]));
        }
    }

    /**
     * Signs in on every call and returns only once the comment list has an adapter, so callers can
     * read comments right away.
     */
    static HeadLineDetailActivity openDetail(String newsId) throws Exception {
        ScreenJobs.sign();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeadLineDetailActivity.class);
        intent.putExtra("news_id", newsId);
        final HeadLineDetailActivity activity = Robolectric.buildActivity(HeadLineDetailActivity.class, intent).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.commentList.getAdapter() != null;
            }
        });
        return activity;
    }

    /** The send button refuses an empty comment and one over 200 characters. */
    @Test
    public void sendRefusesAnEmptyOrTooLongComment() throws Exception {
        HeadLineDetailActivity activity = openDetail("n1001");
        // The settings button opens the comment input before any text is typed into it.
        activity.findViewById(R.id.settings_button).performClick();
        // Input made only of spaces gets the same prompt as empty input.
        activity.commentInput.setText("   ");
        activity.findViewById(R.id.send_button).performClick();
        assertEquals("请输入评论内容", ScreenJobs.toast());
        StringBuilder text = new StringBuilder();
        // The loop builds 201 characters, one over the limit of 200, so it is the shortest text
        // that gets refused.
        for (int i = 0; i < 201; i++) {
            text.append('好');
        }
        activity.commentInput.setText(text);
        activity.findViewById(R.id.send_button).performClick();
        assertEquals("评论内容不能超过200", ScreenJobs.toast());
    }

    /** A signed-in user's comment is sent and shows first, once, among the comments of a headline and of an economy news that had none. */
    @Test
    public void aSentCommentShowsFirst() throws Exception {
        MainTabJobs.signIn();
        // The same comment is sent on a headline and on the economy news item that MroNewsTest
        // opens.
        for (String newsId : new String[] { "n1003", "m4001" }) {
            sendComment(newsId);
        }
    }

    private static void sendComment(String newsId) throws Exception {
        final HeadLineDetailActivity activity = openDetail(newsId);
        // The app takes no second tap within a second of the wall clock (CommonUtils.isFastClick).
        Thread.sleep(1000);
        activity.findViewById(R.id.settings_button).performClick();
        // Robolectric's activity reports the focus a test gives it; on a phone the input has it now.
        shadowOf(activity).setCurrentFocus(activity.commentInput);
        activity.commentInput.setText("降准利好券商");
        activity.findViewById(R.id.send_button).performClick();
        // The send succeeds once the new comment's text shows in the first row of the list.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ScreenJobs.texts(activity.commentList.getAdapter().getView(0, null, activity.commentList)).contains("降准利好券商");
            }
        });
        // After the send, the input is cleared and its bar is hidden.
        assertEquals("", activity.commentInput.getText().toString());
        assertEquals(View.GONE, activity.inputBar.getVisibility());
        // A freshly opened detail loads the comments again, and equal first and last positions
        // mean the text is not repeated.
        String shown = comments(openDetail(newsId));
        assertEquals(shown, shown.indexOf("降准利好券商"), shown.lastIndexOf("降准利好券商"));
    }

    /**
     * Joins the texts of every comment row, each built fresh, into one string.
     */
    private static String comments(HeadLineDetailActivity activity) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < activity.commentList.getAdapter().getCount(); i++) {
            texts.append(ScreenJobs.texts(activity.commentList.getAdapter().getView(i, null, activity.commentList)));
        }
        return texts.toString();
    }
}
