/*
 * Exercises the stock watch list on the main screen: editing it in the edit screen, putting a
 * stock on top by long press, and the sections of its news tab. Each test creates a new user and
 * follows stocks through the server's add endpoint. It then builds the main screen and polls with
 * ScreenJobs.until until the rows show the expected names. Edits go through the shared static
 * editIntent. edit() captures the intent that the edit button starts, and waitForResult() hands
 * the edit screen's 201 result back to the main screen with that intent, after which the list is
 * expected to change. Building a new main screen after destroying the old one checks that the
 * change survives into a new activity.
 */
package com.sy.shiye.st.view.myattentionview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.NewsDetailActivity;
import com.sy.shiye.st.activity.myview.AttentionCompanyEditActivity;
import com.sy.shiye.st.activity.myview.AttentionCpNoticeActivity;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.adapter.MyListViewAdapter;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WatchListEditTest {

    /**
     * Runs once before any test in the class; every test relies on what StandIns.start() prepares.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** A new user whose watch list holds the given stocks, in that order; the user's id. */
    private static String follow(String... codes) throws Exception {
        // The sign-in comes first so that each add request carries the new user's id; codes are
        // followed in argument order, and that is the order the list first shows.
        String userId = MainTabJobs.signIn();
        for (String code : codes) {
            ScreenJobs.get("http://app.example:8080/app/myInter/addMyStockMyInter.dhtml?userId=" + userId + "&code=" + code);
        }
        return userId;
    }

    /** The main screen on its watch-list tab, once its rows show. */
    private static ActivityController<MainTabActivity> watchList(String names) throws Exception {
        // Builds a new controller on every call, so calling this again after destroying a screen
        // gives a new main screen; the tests use that to check persistence.
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class,
                new Intent(MainTabJobs.context(), MainTabActivity.class)).setup();
        main.get().findViewById(R.id.middle_btn01).performClick();
        // Returns only once the rows match names; if ScreenJobs.until gives up, the assertion
        // fails.
        watchListShows(main, names);
        return main;
    }

    /**
     * Builds a space-separated string of the known names found in the rows; rows for 600519 and
     * then 600000 give "贵州茅台 浦发银行". Before the tab or the adapter exists it returns "", so polling
     * can start early. Only the three names in the inner array are recognised, and a row holding
     * two of them adds both, in array order.
     */
    private static String rowNames(MainTabActivity main) {
        MyViewCompanyView companies = main.optionalView == null ? null : main.optionalView.companyView;
        StringBuilder names = new StringBuilder();
        // The null checks sit in the loop condition, so a missing tab, view or adapter ends the
        // loop instead of throwing.
        for (int i = 0; companies != null && companies.companyAdapter != null && i < companies.companyAdapter.getCount(); i++) {
            String row = ScreenJobs.texts(companies.companyAdapter.getView(i, null, companies.listView));
            for (String name : new String[] { "浦发银行", "贵州茅台", "平安银行" }) {
                names.append(row.contains(name) ? name + " " : "");
            }
        }
        // trim drops the space after the last name, so the result can equal strings such as "平安银行
        // 浦发银行".
        return names.toString().trim();
    }

    /**
     * Shared by edit() and waitForResult(): the result has to be delivered with the same intent
     * that started the edit screen, so each edit() must be followed by its waitForResult() before
     * the next edit().
     */
    private static Intent editIntent;

    /** The edit screen, as the watch list's edit button opens it. */
    private static AttentionCompanyEditActivity edit(ActivityController<MainTabActivity> main) {
        // The edit screen is opened from sortHeaderView, the list's header view.
        main.get().optionalView.companyView.sortHeaderView.performClick();
        editIntent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(AttentionCompanyEditActivity.class.getName(), editIntent.getComponent().getClassName());
        // The edit activity is built from the captured intent, so it receives the extras the main
        // screen sent.
        return Robolectric.buildActivity(AttentionCompanyEditActivity.class, editIntent).setup().get();
    }

    /**
     * Waits until the edit screen finishes itself and requires result code 201, then delivers that
     * code to the main screen with the stored editIntent and no data intent.
     */
    private static void waitForResult(final AttentionCompanyEditActivity edit, ActivityController<MainTabActivity> main) throws Exception {
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return edit.isFinishing();
            }
        }));
        assertEquals(201, shadowOf(edit).getResultCode());
        shadowOf(main.get()).receiveResult(editIntent, 201, null);
    }

    /** The edit screen: a stock moved to the top is saved, a stock ticked and deleted is gone, and both show on the next start. */
    @Test
    public void theSavedOrderAndADeletedStockShowOnTheNextStart() throws Exception {
        // The rows start as 浦发银行 贵州茅台 平安银行. Moving row 2 to the top gives 平安银行 浦发银行 贵州茅台, and
        // deleting row 2 of that new order (贵州茅台) leaves 平安银行 浦发银行.
        follow("600000", "600519", "000001");
        ActivityController<MainTabActivity> main = watchList("浦发银行 贵州茅台 平安银行");

        AttentionCompanyEditActivity edit = edit(main);
        ListView rows = (ListView) edit.findViewById(R.id.drag_list);
        rows.getAdapter().getView(2, null, rows).findViewById(R.id.stick_to_top).performClick();
        // The title click ends the edit; waitForResult then expects the screen to finish with 201.
        edit.findViewById(R.id.common_title).performClick();
        waitForResult(edit, main);
        watchListShows(main, "平安银行 浦发银行 贵州茅台");

        edit = edit(main);
        rows = (ListView) edit.findViewById(R.id.drag_list);
        // Ticking the row only marks it; the stock goes only after the tv_del click and the
        // confirmation in the latest dialog.
        rows.getAdapter().getView(2, null, rows).findViewById(R.id.delete_item_layout).performClick();
        edit.findViewById(R.id.tv_del).performClick();
        // The confirmation is clicked by its raw id in whichever dialog was shown last.
        ShadowDialog.getLatestDialog().findViewById(2131166388).performClick();
        waitForResult(edit, main);
        watchListShows(main, "平安银行 浦发银行");

        // Destroying this screen and building a new one checks that the order is not just held by
        // the old screen's adapter.
        main.pause().stop().destroy();
        watchList("平安银行 浦发银行");
    }

    /**
     * Polls rowNames until it equals names exactly, so order, spacing, and missing or extra names
     * all count; on failure the message is the expected string.
     */
    private static void watchListShows(final ActivityController<MainTabActivity> main, final String names) throws Exception {
        assertTrue(names, ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return names.equals(rowNames(main.get()));
            }
        }));
    }

    /** A long press on a row offers to put the stock at the top; the list shows it there, on the next start too. */
    @Test
    public void aStockPutAtTheTopStaysThere() throws Exception {
        // Row 1 holds 贵州茅台; the popup's id_02a9 item is expected to move it first, giving 贵州茅台
        // 浦发银行.
        follow("600000", "600519");
        ActivityController<MainTabActivity> main = watchList("浦发银行 贵州茅台");
        MyViewCompanyView companies = main.get().optionalView.companyView;
        // The long press has to land on scroll_list inside the row view the adapter builds, and it
        // is what brings up companies.popupWindow.
        companies.companyAdapter.getView(1, null, companies.listView).findViewById(R.id.scroll_list).performLongClick();
        companies.popupWindow.getContentView().findViewById(R.id.id_02a9).performClick();
        watchListShows(main, "贵州茅台 浦发银行");
        main.pause().stop().destroy();
        watchList("贵州茅台 浦发银行");
    }

    /** The sections of the watch list's news tab, once the given number of them shows. */
    private static ListView newsSections(MainTabActivity main, final int count) throws Exception {
        main.optionalView.getView().findViewById(R.id.middle_btn04).performClick();
        MyViewCpNewsView news = null;
        for (Fragment page : main.optionalView.getChildFragmentManager().getFragments()) {
            news = page instanceof MyViewCpNewsView ? (MyViewCpNewsView) page : news;
        }
        final ListView sections = news.listView;
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return sections.getAdapter() != null && sections.getAdapter().getCount() == count;
            }
        }));
        return sections;
    }

    /** The news tab: the watch list's news, notices and reports; two news open their own page, and the notices open in full. */
    @Test
    public void theNewsTabShowsTheWatchListsNewsAndOpensThem() throws Exception {
        follow("600000", "600519");
        // Two followed A-share stocks give three sections: 0 news, 1 notices and 2 reports, as
        // they are read below.
        final ListView sections = newsSections(watchList("浦发银行 贵州茅台").get(), 3);
        ListView newsRows = ScreenJobs.find(sections.getAdapter().getView(0, null, sections), ListView.class);
        assertTrue(rowTexts(newsRows).contains("浦发银行发布三季度业绩") && rowTexts(newsRows).contains("贵州茅台上调部分产品出厂价"));
        assertTrue(rowTexts(ScreenJobs.find(sections.getAdapter().getView(2, null, sections), ListView.class)).contains("白酒行业年度策略"));

        String[][] opened = { { "c6001", "浦发银行发布三季度业绩：净利润同比增长" }, { "c6002", "贵州茅台上调部分产品出厂价" } };
        // Each touch must start NewsDetailActivity with the item's id and its full title; the
        // title extra is longer than the row text matched above.
        for (int i = 0; i < opened.length; i++) {
            ScreenJobs.touch(newsRows.getAdapter().getView(i, null, newsRows));
            Intent detail = ScreenJobs.started();
            assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(opened[i][0], detail.getStringExtra("news_id"));
            assertEquals(opened[i][1], detail.getStringExtra("title"));
        }

        ListView noticeRows = ScreenJobs.find(sections.getAdapter().getView(1, null, sections), ListView.class);
        // The last notice row opens the full notice list rather than a single notice.
        ScreenJobs.touch(noticeRows.getAdapter().getView(noticeRows.getCount() - 1, null, noticeRows));
        Intent more = ScreenJobs.started();
        assertEquals(AttentionCpNoticeActivity.class.getName(), more.getComponent().getClassName());
        final ListView notices = (ListView) Robolectric.buildActivity(AttentionCpNoticeActivity.class, more).setup().get()
                .findViewById(R.id.lv_notice);
        // The full list must settle at exactly three notices.
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return notices.getAdapter() != null && notices.getAdapter().getCount() == 3;
            }
        }));
        String all = rowTexts(notices);
        // Joins all rows and requires the 浦发银行 buyback notice to appear before the 贵州茅台 one, with
        // the board notice present anywhere.
        assertTrue(all, all.indexOf("浦发银行关于回购股份的公告") >= 0 && all.indexOf("浦发银行关于回购股份的公告") < all.indexOf("贵州茅台2026年度利润分配预案公告")
                && all.contains("浦发银行董事会决议公告"));
        for (int i = 1; i <= notices.getAdapter().getCount(); i++) {
            String url = (String) ((java.util.Map) notices.getAdapter().getItem(i)).get("url");
            // Each notice's URL must serve a page containing "(Notice " plus the file name without
            // .pdf; a URL ending in /n1.pdf must give "(Notice n1)".
            assertTrue(url, ScreenJobs.get(url).contains("(Notice " + url.replaceAll(".*/(.*)\\.pdf", "$1") + ")"));
        }
    }

    /** The news tab of a user who follows 中信证券, 浦发银行 and a US stock: each stock's news, notices and reports, each row its own item;
     * the reports' icon stands beside their heading, and a report row reads its logo beside its title, over its organisation, authors and date across. */
    @Test
    public void theNewsTabShowsEachFollowedStocksNewsNoticesAndReports() throws Exception {
        // watchList expects only 浦发银行 because rowNames knows just three names, so 中信证券 and the US
        // stock add nothing to the string; five sections are awaited.
        String userId = follow("600030", "600000");
        ScreenJobs.get("http://app.example:8080/app/usstockInter/addMyUsStockUsStockInter.dhtml?userId=" + userId + "&code=AAPL");
        final ListView sections = newsSections(watchList("浦发银行").get(), 5);
        ListView aShareRows = ScreenJobs.find(sections.getAdapter().getView(0, null, sections), ListView.class);
        assertTrue(rowTexts(aShareRows).contains("中信证券投行业务保持领先")
                && rowTexts(aShareRows).contains("浦发银行发布三季度业绩"));
        View reports = InView.card(sections.getAdapter().getView(4, null, sections));
        // Within the reports card, id_00d8 and id_00d6 must sit side by side; the report row below
        // gets the same check for its logo and title, then for its three fields in one line.
        InView.assertAcross(reports, reports.findViewById(R.id.id_00d8), reports.findViewById(R.id.id_00d6));
        ListView reportRows = ScreenJobs.find(reports, ListView.class);
        assertTrue(rowTexts(reportRows).contains("中信证券：龙头地位稳固"));
        View report = InView.card(reportRows.getAdapter().getView(0, null, reportRows));
        InView.assertAcross(report, report.findViewById(R.id.id_0178), report.findViewById(R.id.id_0175));
        InView.assertAcross(report, report.findViewById(R.id.id_0179), report.findViewById(R.id.id_017d), report.findViewById(R.id.id_017e));
        ListView newsRows = ScreenJobs.find(sections.getAdapter().getView(1, null, sections), ListView.class);
        assertTrue(rowTexts(newsRows).contains("\u82f9\u679c\u516c\u53f8\u53d1\u5e03\u65b0\u4e00\u5b63\u8d22\u62a5"));
        // Drains every start queued so far, so the intents read after the touches are not left
        // over from the sign-in.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens that the sign-in started
        }
        ScreenJobs.touch(aShareRows.getAdapter().getView(0, null, aShareRows));
        // The A-share news id and the US news id take different forms, c5001 and 90001.
        assertEquals("c5001", ScreenJobs.started().getStringExtra("news_id"));
        ScreenJobs.touch(newsRows.getAdapter().getView(0, null, newsRows));
        assertEquals("90001", ScreenJobs.started().getStringExtra("news_id"));
        ListView noticeRows = ScreenJobs.find(sections.getAdapter().getView(3, null, sections), ListView.class);
        String notices = rowTexts(noticeRows);
        assertTrue(notices, notices.contains("\u82f9\u679c\u516c\u53f810-K\u5e74\u5ea6\u62a5\u544a") && notices.contains("\u82f9\u679c\u516c\u53f88-K"));
        // The notice list's adapter is a HeaderViewListAdapter, so the data comes from the wrapped
        // MyListViewAdapter; header rows are skipped and every item is checked. Here the expected
        // text has no parentheses.
        for (Object notice : ((MyListViewAdapter) ((HeaderViewListAdapter) noticeRows.getAdapter()).getWrappedAdapter()).getData()) {
            String url = (String) ((java.util.Map) notice).get("url");
            assertTrue(url, ScreenJobs.get(url).contains("Notice " + url.replaceAll(".*/(.*)\\.pdf", "$1")));
        }
    }

    /**
     * Joins every row's text with no separator, so a contains() check could match across the
     * boundary between two rows; the callers only look for substrings.
     */
    private static String rowTexts(ListView list) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.append(ScreenJobs.texts(list.getAdapter().getView(i, null, list)));
        }
        return texts.toString();
    }
}
