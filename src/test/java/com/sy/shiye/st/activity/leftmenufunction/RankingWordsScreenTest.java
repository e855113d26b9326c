/*
 * Draws the ranking and report screens with native graphics at a fixed 360x640dp xhdpi size, so
 * positions and sizes come from a real layout. open signs in through MainTabJobs, builds the
 * activity, and waits until the given list holds more than one row. Tests then use InView to
 * assert that rows lie on screen and that columns or authors sit side by side. assertWords walks
 * the whole window, checking that no visible TextView shows a resource name or a placeholder word.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.InView;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The ranking "more" screens and the new-view list, drawn as a user sees them: rows in view, words in place of names. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RankingWordsScreenTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * The wait asks for a count above 1, not just an adapter, so rows exist before getChildAt(0)
     * is read.
     */
    private static <T extends Activity> T open(Class<T> type, final int listId) throws Exception {
        MainTabJobs.signIn();
        final T activity = Robolectric.buildActivity(type, new Intent(MainTabJobs.context(), type)).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                ListView list = (ListView) activity.findViewById(listId);
                return list.getAdapter() != null && list.getAdapter().getCount() > 1;
            }
        });
        return activity;
    }

    /** No shown text is a string resource's own name or a layout's placeholder word. */
    private static void assertWords(View root, View view) {
        // Every ViewGroup is walked down to its leaves. Only TextViews with a non-empty shown rect
        // are checked, so hidden views are never failed.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertWords(root, ((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView && !InView.shown(root, view).isEmpty()) {
            String text = ((TextView) view).getText().toString();
            // A text counts as a name only if it looks like an identifier and a string resource of
            // that name exists. If a string named hello exists, the text "hello" fails; "abc" with
            // no such resource passes.
            boolean name = text.matches("[a-z][a-z0-9_]*")
                    && view.getResources().getIdentifier(text, "string", view.getContext().getPackageName()) != 0;
            // show, text, OK and message are refused as whole texts only. The offending text is
            // the failure message.
            assertTrue(text, !name && !text.matches("show|text|OK|message"));
        }
    }

    @Test
    public void riseRankingShowsItsRowsTitleAndSortWord() throws Exception {
        HightRiseActivity activity = open(HightRiseActivity.class, R.id.listViewRight);
        View root = InView.window(activity);
        ListView list = (ListView) activity.findViewById(R.id.listViewRight);
        InView.assertInView("rise ranking's first row", root, list.getChildAt(0), 60);
        assertEquals("涨幅榜", ((TextView) activity.findViewById(R.id.txtTitleTip)).getText().toString());
        assertEquals("排序", ((TextView) activity.findViewById(R.id.order_show)).getText().toString());
        assertWords(root, root);
    }

    @Test
    public void marginRankingLaysItsColumnsAcross() throws Exception {
        RZRQMoreActivity activity = open(RZRQMoreActivity.class, R.id.id_0048);
        View root = InView.window(activity);
        ListView list = (ListView) activity.findViewById(R.id.id_0048);
        View row = list.getChildAt(0);
        InView.assertInView("margin ranking's first row", root, row, 60);
        ViewGroup header = (ViewGroup) activity.findViewById(R.id.id_00ac);
        ViewGroup cells = (ViewGroup) row.findViewById(R.id.id_00ba);
        // Equal tops for the first two children, both in the header and in the row's cells, mean
        // the columns lie across rather than stacked. A row under 200 px also rules out a stacked
        // row.
        assertEquals(header.getChildAt(0).getTop(), header.getChildAt(1).getTop());
        assertEquals(cells.getChildAt(0).getTop(), cells.getChildAt(1).getTop());
        assertTrue(row.getHeight() < 200);
        assertWords(root, root);
    }

    /** A report row (the home page's and a company's report lists) names each author in one line, nothing of the vote panel. */
    @Test
    public void reportRowShowsItsAuthorsAcross() throws Exception {
        NewViewActivity activity = open(NewViewActivity.class, R.id.dataListView);
        // A hand-built report with two comma-separated researchers checks that each author gets a
        // view of its own.
        java.util.HashMap<String, String> report = new java.util.HashMap<String, String>();
        report.put("title", "研报");
        report.put("organization", "中信证券股份有限公司");
        report.put("researcher", "张三,李四");
        java.util.List<java.util.HashMap<String, String>> reports = new java.util.ArrayList<java.util.HashMap<String, String>>();
        reports.add(report);
        ListView list = new ListView(activity);
        // The adapter row is built outside any shown list, and InView.card lays it out so its
        // bounds can be measured.
        View row = InView.card(new com.sy.shiye.st.adapter.MyListViewAdapter(activity, reports, 27, new android.os.Handler(), "", "", 5)
                .getView(0, null, list));
        ViewGroup authors = (ViewGroup) row.findViewById(R.id.id_017d);
        View second = authors.getChildAt(1).findViewById(R.id.id_06f5);
        assertEquals("李四", ((TextView) second).getText().toString());
        android.graphics.Rect shown = InView.shown(row, second);
        // The shown rect must equal the second author's full size and have height: the name is
        // wholly visible, not clipped.
        assertTrue(shown.toShortString(), shown.width() == second.getWidth() && shown.height() == second.getHeight() && shown.height() > 0);
        assertEquals(authors.getChildAt(0).getTop(), authors.getChildAt(1).getTop());
        // The emoji edit text inside the first author's view must have no visible area.
        assertTrue(InView.shown(row, authors.getChildAt(0).findViewById(R.id.emojicon_edit_text)).isEmpty());
    }

    @Test
    public void newViewListShowsItsTalks() throws Exception {
        NewViewActivity activity = open(NewViewActivity.class, R.id.dataListView);
        View root = InView.window(activity);
        ListView list = (ListView) activity.findViewById(R.id.dataListView);
        InView.assertInView("first talk's text", root, list.getChildAt(0).findViewById(R.id.id_01bc), 40);
        assertEquals("更多", ((TextView) activity.findViewById(R.id.more_message)).getText().toString());
        assertWords(root, root);
    }
}
