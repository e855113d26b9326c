/*
 * Checks, at a fixed 360 by 640 dp xhdpi screen, where views land and whether text reads on its
 * ground across several market screens. Each test signs in through MainTabJobs and opens screens
 * with MarketTitleBarsTest.open or by tapping rows. It measures views with InView.shown against a
 * root from InView.window or InView.card, and re-measures after any click because the layout may
 * change. The helpers sameRow, readable and shownPage state the shared rules: two views overlap
 * vertically, text meets a contrast of 3, and exactly the page spanning the window width is the
 * shown one.
 */
package com.sy.shiye.st.activity.homepage;

import static com.sy.shiye.st.activity.homepage.MarketTitleBarsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.homepage.ashareindex.AshareIndexMoreActivity;
import com.sy.shiye.st.activity.homepage.bigdata.BigDataTypeListActivity;
import com.sy.shiye.st.activity.homepage.diagnose.DiagnoseStockActivity;
import com.sy.shiye.st.activity.homepage.idea.IdeaThemeActivity;
import com.sy.shiye.st.activity.homepage.money.MoneyLCActivity;
import com.sy.shiye.st.activity.homepage.vip.VipPolicyActivity;
import com.sy.shiye.st.activity.industry.IMainActivity;
import com.sy.shiye.st.activity.leftmenufunction.StudyReportDetailActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.activity.profession.ProfessionDataDetailCpIndexActivity;
import com.sy.shiye.st.util.SharedPrefsWriter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The content below the title bar of the 题材, study report and industry screens, as a user sees it at w360dp-h640dp. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MarketContentInViewTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * Looks the view up by id in the given screen and returns the rectangle InView.shown measures
     * for it against root.
     */
    static Rect shown(View root, Activity screen, int id) {
        return InView.shown(root, screen.findViewById(id));
    }

    /** Both views show, in one row: their heights overlap. */
    static void sameRow(String what, View root, View a, View b) {
        // The two views count as one row only when both rectangles are non-empty and their
        // vertical ranges overlap strictly. For example, tops and bottoms of 10..40 and 30..60
        // pass, while 10..40 and 40..70, which only touch, fail.
        Rect ra = InView.shown(root, a);
        Rect rb = InView.shown(root, b);
        assertFalse(what + " shows", ra.isEmpty() || rb.isEmpty());
        assertTrue(what + ": " + ra.toShortString() + " beside " + rb.toShortString(),
                ra.top < rb.bottom && rb.top < ra.bottom);
    }

    /** The period tabs stand right under the bar, each three over the list they switch; the rise and fall lists lie side by side above the concepts, whose grid lies across. */
    @Test
    public void ideaThemeTabsStandOverTheirListsAndTheConceptGridLiesAcross() throws Exception {
        MainTabJobs.signIn();
        Activity ideas = open(IdeaThemeActivity.class);
        View root = InView.window(ideas);
        Rect rise = shown(root, ideas, R.id.concept_rise_list);
        Rect fall = shown(root, ideas, R.id.concept_fall_list);
        // The rise and fall lists share a top, and the rise list ends at or before the fall list's
        // left edge, so they sit side by side.
        assertEquals(rise.top, fall.top);
        assertTrue(rise.right <= fall.left);
        // The six tabs are found by the names val_tab_tv01 to val_tab_tv06. Tabs 1 to 3 must sit
        // over the rise list and 4 to 6 over the fall list. Each tab must end above its list's
        // top, start within 300 px of the window top, and stay inside the list's left and right
        // edges.
        for (int i = 1; i <= 6; i++) {
            Rect tab = shown(root, ideas, ideas.getResources().getIdentifier("val_tab_tv0" + i, "id", ideas.getPackageName()));
            Rect list = i <= 3 ? rise : fall;
            assertTrue("tab " + i + " " + tab.toShortString() + " over " + list.toShortString(),
                    tab.bottom <= list.top && tab.top < 300 && tab.left >= list.left && tab.right <= list.right);
        }
        assertTrue(shown(root, ideas, R.id.concept_flush_list).top >= Math.max(rise.bottom, fall.bottom));
        ListView groups = (ListView) ideas.findViewById(R.id.concept_flush_list);
        // The grid inside the first concept group must hold more than one item and have a child
        // for every item. This means none is recycled away, and each child must also be visible.
        GridView grid = ScreenJobs.find(groups.getChildAt(0), GridView.class);
        assertTrue(grid.getAdapter().getCount() > 1);
        assertEquals(grid.getAdapter().getCount(), grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertFalse("concept " + i, InView.shown(root, grid.getChildAt(i)).isEmpty());
        }
        // Equal tops for the first two items mean the grid lays them across, not stacked.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
    }

    /** The report shows its share bar at the start and its comment input only once asked for by 评论, in the share bar's place. */
    @Test
    public void studyReportShowsTheShareBarUntilTheInputIsAskedFor() throws Exception {
        MainTabJobs.signIn();
        Activity report = open(StudyReportDetailActivity.class, "news_id", "r2001", "type", "1");
        View root = InView.window(report);
        Rect share = shown(root, report, R.id.popup_topbar);
        // The share bar's bottom equals the window height, so it sits at the very bottom, while
        // the input layout is not shown at all.
        assertEquals(InView.HEIGHT, share.bottom);
        assertTrue(shown(root, report, R.id.include_view_input_layout).isEmpty());
        ImageView comment = (ImageView) report.findViewById(R.id.id_0573);
        assertEquals(R.drawable.news_d_rpbtn_bg, shadowOf(comment.getDrawable()).getCreatedFromResId());
        comment.performClick();
        root = InView.window(report);
        assertTrue(shown(root, report, R.id.popup_topbar).isEmpty());
        // After the click, the input takes the share bar's bottom edge and the bar disappears. The
        // text field and emoji button must share a row.
        assertEquals(InView.HEIGHT, shown(root, report, R.id.include_view_input_layout).bottom);
        sameRow("input and send", root, report.findViewById(R.id.edit_sendComment), report.findViewById(R.id.action_emoji_btn));
    }

    /** Each tab's card header lies in one row, its title not squeezed; the news and report sections head their lists. */
    @Test
    public void industryCardHeadersLieInOneRow() throws Exception {
        MainTabJobs.signIn();
        // The industry's code and name are written to STOCK_INFO before the screen opens, matching
        // the extras passed to open.
        SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_TRADE_CODE", "J66");
        SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_TRADE", "\u94f6\u884c");
        Activity industry = open(IMainActivity.class, "trade", "\u94f6\u884c", "code", "J66", "valid", "0");
        // Each pair is a card title and the view expected beside it, and index i belongs to the
        // tab button middle_btn0i.
        int[][] headers = { { R.id.id_00da, R.id.id_00dd }, { R.id.newsTab, R.id.newsMore }, { R.id.tv_trade, R.id.iv_trade },
                { R.id.baseTitle_Tv, R.id.id_00d7 }, { R.id.panel1_left_title, R.id.panel1_right_number } };
        for (int tab = 0; tab < headers.length; tab++) {
            // Each tab button is looked up by name and clicked, and MainTabJobs.run(3000) is
            // called before the window is measured again.
            industry.findViewById(industry.getResources().getIdentifier("middle_btn0" + tab, "id", industry.getPackageName())).performClick();
            MainTabJobs.run(3000);
            View root = InView.window(industry);
            // shownPage picks the pager child that fills the window width, so only the selected
            // tab's page is searched.
            View page = shownPage(root, (ViewGroup) industry.findViewById(R.id.add_company_vpager));
            TextView title = (TextView) page.findViewById(headers[tab][0]);
            sameRow("tab " + tab + " " + title.getText(), root, title, page.findViewById(headers[tab][1]));
            // The title's measured text width must fit its view width. A wider text means it was
            // cut or wrapped.
            assertTrue(title.getText() + " squeezed", title.getPaint().measureText(title.getText().toString()) <= title.getWidth());
        }
        industry.findViewById(R.id.middle_btn01).performClick();
        MainTabJobs.run(1000);
        View root = InView.window(industry);
        View news = shownPage(root, (ViewGroup) industry.findViewById(R.id.add_company_vpager));
        // For both the news and report sections, the header's bottom must lie at or above the top
        // of its list's first child. The list must have at least one child.
        for (int[] section : new int[][] { { R.id.newsTab, R.id.itemlist }, { R.id.reportTab, R.id.itemlist1 } }) {
            AbsListView list = (AbsListView) news.findViewById(section[1]);
            assertTrue(list.getChildCount() > 0);
            assertTrue(InView.shown(root, news.findViewById(section[0])).bottom <= InView.shown(root, list.getChildAt(0)).top);
        }
    }

    /** An index's quote, a chosen stock's values, a data file's index group header and the fund screen's buttons each lie across in one row. */
    @Test
    public void quoteStockIndexGroupAndFundButtonRowsLieAcross() throws Exception {
        String userId = MainTabJobs.signIn();
        Activity indices = open(AshareIndexMoreActivity.class);
        View root = InView.window(indices);
        // The first child of the first ListView found in the window is the index quote row.
        View quote = ((ViewGroup) ScreenJobs.find(indices.getWindow().getDecorView(), ListView.class)).getChildAt(0);
        sameRow("index quote", root, quote.findViewById(R.id.item_real_quote_name), quote.findViewById(R.id.stock_percent_change));
        Activity bigData = open(BigDataTypeListActivity.class, "categoryId", "05", "category_name", "\u4ef7\u503c\u6295\u8d44");
        Activity stocks = MarketTitleBarsTest.tap(MarketTitleBarsTest.row(bigData, 0));
        root = InView.window(stocks);
        View stock = stocks.findViewById(R.id.big_data_detail_item4_name);
        // The change view is looked up from the name's grandparent, so both come from the same
        // stock item.
        sameRow("chosen stock", root, stock, ((View) stock.getParent().getParent()).findViewById(R.id.big_data_detail_item4_change));
        // A file named bank is created for the signed-in user, and the list call's response is
        // then searched for a fileCode. The leading greedy (?s).* makes the last fileCode in the
        // response the one captured. With no match, replaceAll returns the whole response
        // unchanged.
        ScreenJobs.get("http://app.example:8080/app/myInter/createMyTrackMyInter.dhtml?userId=" + userId + "&fileName=bank");
        String fileCode = ScreenJobs.get("http://app.example:8080/app/myInter/myTrackViewMyInter.dhtml?userId=" + userId)
                .replaceAll("(?s).*\"fileCode\":\"([0-9]+)\".*", "$1");
        Activity file = open(ProfessionDataDetailCpIndexActivity.class, "code", "", "orgid", "", "typeFlag", "1", "fileCode", fileCode, "company",
                "\u767d\u9152", "logoId", "801121", "stockType", "1", "isTrade", "1");
        root = InView.window(file);
        sameRow("index group", root, file.findViewById(R.id.baseHy_Tv), file.findViewById(R.id.baseDian_Img));
        Activity funds = open(MoneyLCActivity.class);
        root = InView.window(funds);
        sameRow("fund rates", root, funds.findViewById(R.id.top_lc_btn01), funds.findViewById(R.id.top_lc_btn03));
        sameRow("fund kinds", root, funds.findViewById(R.id.middle_btn00), funds.findViewById(R.id.middle_btn03));
    }

    /** 更多指数, in each skin: its title reads on the skin's bar; its two tabs lie across under the title, each reading its list's word on its ground, and each shows its own list. */
    @Test
    public void moreIndicesTabsReadTheirListsAcross() throws Exception {
        MainTabJobs.signIn();
        // The skin is written to SKIN_FILE before each open, so every pass builds a fresh screen
        // in that skin.
        for (String skin : new String[] { "skin1", "skin2", "skin3" }) {
            SharedPrefsWriter.putString(MainTabJobs.context(), "SKIN_FILE", "SKIN_INDEX", skin);
            Activity indices = open(AshareIndexMoreActivity.class);
            TextView title = (TextView) indices.findViewById(R.id.ivTitleName);
            // The title bar's ground colour is taken from pixel (1,1) of its bitmap background,
            // which must be a BitmapDrawable.
            readable(skin + " title", title.getCurrentTextColor(),
                    ((BitmapDrawable) indices.findViewById(R.id.title_layout).getBackground()).getBitmap().getPixel(1, 1));
            TextView[] tabs = { (TextView) indices.findViewById(R.id.tv_tab1), (TextView) indices.findViewById(R.id.tv_tab2) };
            // Each entry holds a tab's expected label and one text that must appear in that tab's
            // list.
            String[][] lists = { { "\u5927\u76d8\u6307\u6570", "\u4e0a\u8bc1\u6307\u6570" }, { "\u5176\u4ed6\u6307\u6570", "\u6caa\u6df1300" } };
            for (int i = 0; i < 2; i++) {
                tabs[i].performClick();
                MainTabJobs.run(3000);
                View root = InView.window(indices);
                // After each tab click, both tabs must still share a row. Only the clicked tab's
                // list entry is checked in the list found.
                sameRow("tabs", root, tabs[0], tabs[1]);
                ListView list = ScreenJobs.find(indices.getWindow().getDecorView(), ListView.class);
                assertTrue(ScreenJobs.texts(list), ScreenJobs.texts(list).contains(lists[i][1]));
                for (int t = 0; t < 2; t++) {
                    assertEquals(lists[t][0], tabs[t].getText().toString());
                    assertTrue(InView.shown(root, tabs[t]).bottom <= InView.shown(root, list).top);
                    // Every tab's colour is checked against pixel (0,0) of its own background,
                    // whichever tab is selected.
                    readable(skin + " " + lists[t][0], tabs[t].getCurrentTextColor(), ((BitmapDrawable) tabs[t].getBackground()).getBitmap().getPixel(0, 0));
                }
            }
        }
    }

    /** A policy's header: each rate beside its label, each section's 详情 and share beside its title, the chart and the two dials in view, the dials side by side,
     * and the chosen stocks' column heads across above a stock's name and dates. */
    @Test
    public void vipPolicyHeaderLiesInRowsAcross() throws Exception {
        MainTabJobs.signIn();
        Activity vip = open(VipPolicyActivity.class);
        ListView lists = ScreenJobs.find(vip.getWindow().getDecorView(), ListView.class);
        // The adapter position right after the header views holds the free policy list, itself an
        // AbsListView. Its second item is tapped to open a policy.
        AbsListView free = (AbsListView) lists.getAdapter().getView(lists.getHeaderViewsCount(), null, lists);
        Activity detail = MarketTitleBarsTest.tap(free.getAdapter().getView(1, null, free));
        ListView list = ScreenJobs.find(detail.getWindow().getDecorView(), ListView.class);
        View header = InView.card(list.getAdapter().getView(0, null, list));
        // Each inner array lists one row's views from left to right. Each neighbouring pair must
        // overlap vertically, and the left one's right edge must not pass the right one's left
        // edge.
        int[][] rows = { { R.id.id_0109, R.id.id_0106, R.id.id_010d, R.id.id_0107 }, { R.id.id_0108, R.id.id_010e, R.id.id_00d7 },
                { R.id.id_010f, R.id.id_0110, R.id.id_00d9 }, { R.id.id_0119, R.id.id_011a }, { R.id.id_0111, R.id.id_0112 },
                { R.id.id_0103, R.id.id_0104 } };
        for (int[] row : rows) {
            for (int i = 1; i < row.length; i++) {
                sameRow(header.getResources().getResourceEntryName(row[i]), header, header.findViewById(row[i - 1]), header.findViewById(row[i]));
                assertTrue(InView.shown(header, header.findViewById(row[i - 1])).right <= InView.shown(header, header.findViewById(row[i])).left);
            }
        }
        // The chart must be at least 200 px tall and the first dial at least 150 px, so neither is
        // collapsed.
        assertTrue(InView.shown(header, header.findViewById(R.id.id_00fd)).height() >= 200);
        assertTrue(InView.shown(header, header.findViewById(R.id.id_0119)).height() >= 150);
        View stock = InView.card(list.getAdapter().getView(list.getHeaderViewsCount(), null, list));
        sameRow("a chosen stock", stock, stock.findViewById(R.id.id_02c9), stock.findViewById(R.id.id_02cc));
        // The header and the stock row are measured within their own cards. Equal lefts therefore
        // mean the column head and the stock's value start at the same offset.
        assertEquals(InView.shown(header, header.findViewById(R.id.id_0104)).left, InView.shown(stock, stock.findViewById(R.id.id_02cc)).left);
    }

    /** 专业诊股's date and an industry's news row read on their backgrounds. */
    @Test
    public void diagnoseDateAndIndustryNewsRowRead() throws Exception {
        MainTabJobs.signIn();
        Activity diagnose = open(DiagnoseStockActivity.class, "shortName", "\u6d66\u53d1\u94f6\u884c", "code", "600000");
        TextView date = (TextView) diagnose.findViewById(R.id.date);
        // The date text must end with a fixed suffix, and its colour is read against pixel (8,8)
        // of its bitmap background.
        assertTrue(date.getText().toString().endsWith("\u66f4\u65b0"));
        readable("date", date.getCurrentTextColor(), ((BitmapDrawable) date.getBackground()).getBitmap().getPixel(8, 8));
        SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_TRADE_CODE", "J66");
        SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_TRADE", "\u94f6\u884c");
        Activity industry = open(IMainActivity.class, "trade", "\u94f6\u884c", "code", "J66", "valid", "0");
        industry.findViewById(R.id.middle_btn01).performClick();
        MainTabJobs.run(1000);
        View news = shownPage(InView.window(industry), (ViewGroup) industry.findViewById(R.id.add_company_vpager));
        View row = ((ViewGroup) news.findViewById(R.id.itemlist)).getChildAt(0);
        // The news row's background must be a single-colour ColorDrawable. That one colour is used
        // as the ground for the title, the middle text and the time.
        int background = ((ColorDrawable) row.getBackground()).getColor();
        for (int id : new int[] { R.id.news_item_title_tv, R.id.id_01ea, R.id.news_item_time_tv }) {
            TextView text = (TextView) row.findViewById(id);
            assertTrue(text.getText().length() > 0);
            readable(text.getText().toString(), text.getCurrentTextColor(), background);
        }
    }

    /** The text's colour stands apart from its background's: a contrast of 3 or more. */
    public static void readable(String what, int text, int background) {
        // The contrast is the lighter luminance plus 0.05 over the darker plus 0.05, and it must
        // reach 3. White on black gives 1.05 / 0.05 = 21. Grey 0x777777 on white gives about 1.05
        // / 0.2345 = 4.48. Either order of text and background gives the same ratio.
        double a = luminance(text) + 0.05;
        double b = luminance(background) + 0.05;
        assertTrue(what + ": " + Integer.toHexString(text) + " on " + Integer.toHexString(background), Math.max(a, b) / Math.min(a, b) >= 3);
    }

    static double luminance(int color) {
        // Each channel is scaled to 0..1 and linearised: at or below 0.03928 it is divided by
        // 12.92, otherwise ((c + 0.055) / 1.055) ^ 2.4 is used. The weights then make green count
        // most. Pure red gives 0.2126 and pure white gives 1. Alpha is ignored.
        double[] c = { Color.red(color) / 255.0, Color.green(color) / 255.0, Color.blue(color) / 255.0 };
        for (int i = 0; i < 3; i++) {
            c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
        }
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }

    /** The pager's page that lies in the window. */
    static View shownPage(View root, ViewGroup pager) {
        // A page partly scrolled off the window measures narrower than InView.WIDTH, so only the
        // page filling the width matches. The first such page is returned, and when none matches
        // the test fails.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (InView.shown(root, pager.getChildAt(i)).width() == InView.WIDTH) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page in view");
    }
}
