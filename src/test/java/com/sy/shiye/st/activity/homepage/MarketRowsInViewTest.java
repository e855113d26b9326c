/*
 * Checks where views of several market and stock screens land on a fixed 360x640dp xhdpi window:
 * rows that must share a line, headings that must not double up, title bars, and a chart that must
 * not be clipped. Each test signs in and opens screens through MarketTitleBarsTest.open, from
 * taps, or from adapter views. MainTabJobs.run then lets pending work settle, and InView.shown
 * measures each view against the root that InView.window gives. Most tests end by requiring
 * MarketTitleBarsTest.faults to be empty, which adds that class's title-bar and placeholder-text
 * checks to each screen.
 */
package com.sy.shiye.st.activity.homepage;

import static com.sy.shiye.st.activity.homepage.MarketContentInViewTest.sameRow;
import static com.sy.shiye.st.activity.homepage.MarketContentInViewTest.shownPage;
import static com.sy.shiye.st.activity.homepage.MarketTitleBarsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.IndustryActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.activity.TabsCardsAndBarsInViewTest;
import com.sy.shiye.st.activity.homepage.ashareindex.AshareIndexDataActivity;
import com.sy.shiye.st.activity.homepage.ashareindex.AshareIndexMainActivity;
import com.sy.shiye.st.activity.homepage.us.USStockActivity;
import com.sy.shiye.st.activity.us.USMainActivity;
import com.sy.shiye.st.activity.industry.IMainActivity;
import com.sy.shiye.st.activity.leftmenufunction.PolicyActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.activity.profession.ProfessionDataDetailActivity;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The industry, ranking, market data, policy, industry picker, stock menu and US screens as a user sees them at w360dp-h640dp: rows across, one heading a card, title bars in one row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MarketRowsInViewTest {

    /**
     * Runs once before the first test of the class, so StandIns.start has been called before any
     * test signs in.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The industry's screen as a tile of the right menu opens it. */
    static Activity industry(String code, String name) throws Exception {
        // The trade code and name go into the STOCK_INFO prefs before the screen is built, so they
        // are already stored when open sets the activity up.
        SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_TRADE_CODE", code);
        SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_TRADE", name);
        return open(IMainActivity.class, "trade", name, "code", code, "valid", "0");
    }

    /** The colour of a tab's mark. */
    private static int mark(ImageView mark) {
        // Only the pixel at (1,1) is sampled, so two marks compare equal when that one pixel
        // matches; a drawable that is not a BitmapDrawable makes the cast throw.
        return ((BitmapDrawable) mark.getDrawable()).getBitmap().getPixel(1, 1);
    }

    /** An industry's news row starts with its title, no title bar above it; an industry opens with its tabs in one row, the first marked; each valuation card shows only the title its chart or table gives. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void industryNewsRowsAndValuationCardsShowOneHeading() throws Exception {
        MainTabJobs.signIn();
        Activity liquor = industry("801121", "\u767d\u9152");
        // The second tab is clicked and jobs run for 2000 ms, then the first row is taken from
        // whichever pager page is shown.
        liquor.findViewById(R.id.middle_btn01).performClick();
        MainTabJobs.run(2000);
        View root = InView.window(liquor);
        View row = ((ViewGroup) shownPage(root, (ViewGroup) liquor.findViewById(R.id.add_company_vpager)).findViewById(R.id.itemlist)).getChildAt(0);
        // An empty shown rect for left_but means no button of a title bar shows in the row, and
        // the title's top must equal the row's own top.
        assertTrue(InView.shown(root, row.findViewById(R.id.left_but)).isEmpty());
        assertEquals(InView.shown(root, row).top, InView.shown(root, row.findViewById(R.id.news_item_title_tv)).top);

        Activity banks = industry("J66", "\u94f6\u884c");
        root = InView.window(banks);
        // as it opens, the tabs' marks lie in one row, the first's alone apart
        ImageView[] marks = new ImageView[5];
        for (int i = 0; i < marks.length; i++) {
            // Ids m_flag00 to m_flag04 are looked up by name, and each mark's top is compared with
            // the first's.
            marks[i] = (ImageView) banks.findViewById(banks.getResources().getIdentifier("m_flag0" + i, "id", banks.getPackageName()));
            assertEquals(InView.shown(root, marks[0]).top, InView.shown(root, marks[i]).top);
        }
        // Marks 1 to 4 must share the sampled colour while mark 0 differs from it, so only the
        // first tab reads as marked.
        for (int i = 2; i < marks.length; i++) {
            assertEquals(mark(marks[1]), mark(marks[i]));
        }
        assertFalse(mark(marks[0]) == mark(marks[1]));
        ListView list = ScreenJobs.find(shownPage(root, (ViewGroup) banks.findViewById(R.id.add_company_vpager)), ListView.class);
        // Every card is built through the adapter, with no recycled view, before the 3000 ms run,
        // so the run comes after all of them exist. These are fresh views, not the list's children
        // on screen.
        View[] cards = new View[list.getAdapter().getCount()];
        for (int i = 0; i < cards.length; i++) {
            cards[i] = list.getAdapter().getView(i, null, list);
        }
        MainTabJobs.run(3000);
        int titled = 0;
        for (int i = 0; i < cards.length; i++) {
            View card = InView.card(cards[i]);
            assertEquals("card " + i, "", ((TextView) card.findViewById(R.id.id_00d6)).getText().toString());
            // Only titles that exist on a card and have text are checked and counted, each needing
            // at least one line's height. Across all cards at least four must be found: four cards
            // with one titled text each give 4 and pass, and three give 3 and fail.
            for (int id : new int[] { R.id.chartSourceText, R.id.sourceTextViewID, R.id.statement_title }) {
                TextView own = (TextView) card.findViewById(id);
                if (own != null && own.getText().length() > 0) {
                    assertTrue(own.getText() + " shows", InView.shown(card, own).height() >= own.getLineHeight());
                    titled++;
                }
            }
        }
        assertTrue(titled >= 4);
    }

    /** The ranking's limit-up card lays its concepts side by side under its one selected tab; the US home's indices and hot stocks lie across. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rankingConceptsAndUsIndicesAndStocksLieAcross() throws Exception {
        MainTabJobs.signIn();
        AshareIndexMainActivity market = (AshareIndexMainActivity) open(AshareIndexMainActivity.class);
        market.findViewById(R.id.middle_btn01).performClick();
        MainTabJobs.run(3000);
        View root = InView.window(market);
        TabsCardsAndBarsInViewTest.oneSelected(root, "middle_btn0", 4, 1);
        // The grid is searched inside the first row the ranking list has laid out. At least two
        // cells are required so that the first two can be compared.
        GridView concepts = ScreenJobs.find(((AbsListView) market.rankingView.getView().findViewById(R.id.listView1)).getChildAt(0), GridView.class);
        assertTrue(concepts.getChildCount() > 1);
        sameRow("concepts", root, concepts.getChildAt(0), concepts.getChildAt(1));

        Activity us = open(USStockActivity.class);
        root = InView.window(us);
        // Names 0 with 1, then 1 with 2, must share a row, and each must start at or right of the
        // one before's right edge. A right edge at 240 with the next left at 240 passes; a next
        // left at 239 fails.
        for (int i = 1; i < 3; i++) {
            View before = us.findViewById(us.getResources().getIdentifier("market2_indexname" + (i - 1), "id", us.getPackageName()));
            View index = us.findViewById(us.getResources().getIdentifier("market2_indexname" + i, "id", us.getPackageName()));
            sameRow("index " + i, root, before, index);
            assertTrue(InView.shown(root, before).right <= InView.shown(root, index).left);
        }
        View stock = ((ViewGroup) us.findViewById(R.id.id_0103)).getChildAt(0);
        int[] parts = { R.id.global_stock_expandablelist_item_growing, R.id.global_stock_expandablelist_item_stockcode,
                R.id.global_stock_expandablelist_item_current, R.id.global_stock_expandablelist_item_increase };
        for (int i = 1; i < parts.length; i++) {
            sameRow("hot stock", root, stock.findViewById(parts[i - 1]), stock.findViewById(parts[i]));
        }
        assertTrue(InView.shown(root, us.findViewById(R.id.id_04bf)).bottom <= InView.shown(root, stock).top);
        // faults prefixes each non-empty report with the activity's class name, so the joined
        // string names every offending screen.
        assertEquals("", MarketTitleBarsTest.faults(us) + MarketTitleBarsTest.faults(market));
    }

    /** 大盘数据, the policy list and the industry picker: back at the left and the title centred in one row; the stock menu's setting reads 设置 clear of the shadow, its groups' titles bare beside their arrows; a stock's tabs read in one row. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void titleBarsLieInOneRowAndTheStockMenuReadsItsWord() throws Exception {
        MainTabJobs.signIn();
        Activity data = open(AshareIndexDataActivity.class);
        Activity policies = open(PolicyActivity.class);
        Activity industries = open(IndustryActivity.class);
        int[] backs = { R.id.btn_close, R.id.id_0043, R.id.business_top_left_back };
        Activity[] screens = { data, policies, industries };
        for (int i = 0; i < screens.length; i++) {
            View root = InView.window(screens[i]);
            View back = screens[i].findViewById(backs[i]);
            // The title is the TextView that ScreenJobs.find gives from the back button's parent,
            // so only a title inside that parent is checked.
            TextView title = ScreenJobs.find((View) back.getParent(), TextView.class);
            assertTrue(title.getText().length() > 0);
            sameRow(title.getText().toString(), root, back, title);
            Rect shown = InView.shown(root, title);
            // The back must be shown from x 0. With InView.WIDTH / 2 at c, title centres of c - 1,
            // c and c + 1 pass and c + 2 fails; Rect.centerX is (left + right) >> 1.
            assertEquals(0, InView.shown(root, back).left);
            assertTrue(title.getText() + " " + shown.toShortString(), Math.abs(shown.centerX() - InView.WIDTH / 2) <= 1);
            assertEquals("", MarketTitleBarsTest.faults(screens[i]));
        }

        Activity stock = open(MainActivity.class, "SKIP_FLAG", "SKIP_NOTIFI_TOMAIN", "code", "600519", "stockType", "1",
                "orgid", "9900000002", "name", "\u8d35\u5dde\u8305\u53f0", "logoName", "\u98df\u54c1\u996e\u6599");
        Thread.sleep(1100);
        stock.findViewById(R.id.search_icon).performClick();
        MainTabJobs.run(1000);
        View root = InView.window(stock);
        TextView setting = (TextView) stock.findViewById(R.id.right_setting);
        assertEquals("\u8bbe\u7f6e", setting.getText().toString());
        // The shadow's width comes from its decoded bitmap, and the setting must start at least
        // WIDTH / 4 plus that width from the left. With a 20 px shadow it needs left >= WIDTH / 4
        // + 20.
        int shadow = BitmapFactory.decodeResource(stock.getResources(), R.drawable.sliding_menu_shadow).getWidth();
        Rect shown = InView.shown(root, setting);
        assertFalse(shown.isEmpty());
        assertTrue(shown.toShortString(), shown.left >= InView.WIDTH / 4 + shadow);
        // the menu's first group draws its title and its own arrow, nothing over them
        ExpandableListView groups = (ExpandableListView) stock.findViewById(R.id.expand);
        View group = groups.getChildAt(0);
        // The whole list is drawn once, and the first group alone is drawn onto a second bitmap,
        // shifted by its own left and top so that it lands where it lies in the list. Any pixel in
        // the group's rows that differs means the list drew something over the group, and the x,y
        // pair in the message locates it.
        Bitmap drawn = Bitmap.createBitmap(groups.getWidth(), groups.getHeight(), Bitmap.Config.ARGB_8888);
        groups.draw(new Canvas(drawn));
        Bitmap own = Bitmap.createBitmap(groups.getWidth(), groups.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(own);
        canvas.translate(group.getLeft(), group.getTop());
        group.draw(canvas);
        for (int x = 0; x < group.getWidth(); x++) {
            for (int y = group.getTop(); y < group.getBottom(); y++) {
                assertEquals(x + "," + y, own.getPixel(x, y), drawn.getPixel(x, y));
            }
        }
        sameRow("the group's arrow", root, group.findViewById(R.id.pro_right_group_title), group.findViewById(R.id.pro_right_group_arrow));
        Activity us = open(USMainActivity.class, "SKIP_FLAG", "SKIP_NOTIFI_TOMAIN", "code", "AAPL", "name", "\u82f9\u679c", "orgid", "",
                "stockType", "", "logoName", "");
        // an A-share's and a US stock's tabs: each tab's word on one line with the others'
        for (Activity screen : new Activity[] { stock, us }) {
            InView.window(screen);
            for (int i = 1; i < 5; i++) {
                // getBaseline is measured from each tab's own top, so this compares where the
                // words sit inside their tabs.
                TextView tab = (TextView) screen.findViewById(screen.getResources().getIdentifier("middle_btn0" + i, "id", screen.getPackageName()));
                assertEquals(((TextView) screen.findViewById(R.id.middle_btn00)).getBaseline(), tab.getBaseline());
            }
        }
    }

    /** A bank's 技术指标 card kept in a data file, its detail in edit: the chart whole under the stock's name, no word on the check box, one selected tab. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBanksIndicatorCardInADataFileLiesInItsCard() throws Exception {
        String userId = MainTabJobs.signIn();
        ScreenJobs.get("http://app.example:8080/app/myInter/createMyTrackMyInter.dhtml?userId=" + userId + "&fileName=bank");
        // The regex keeps only the digits of a "fileCode" value. The leading .* is greedy, so the
        // last value wins: {"fileCode":"12"},{"fileCode":"34"} gives 34. (?s) lets the match cross
        // line breaks, and with no match replaceAll returns the whole response unchanged.
        String fileCode = ScreenJobs.get("http://app.example:8080/app/myInter/myTrackViewMyInter.dhtml?userId=" + userId)
                .replaceAll("(?s).*\"fileCode\":\"([0-9]+)\".*", "$1");
        ScreenJobs.get("http://app.example:8080/app/myInter/addChartMyInter.dhtml?userId=" + userId + "&fileCode=" + fileCode
                + "&moduleFlag=1&typeFlag=2&moduleKey=index&iconFlag=0&code=600000&orgid=9900000001&name=%E6%B5%A6%E5%8F%91%E9%93%B6%E8%A1%8C");
        Activity file = open(ProfessionDataDetailActivity.class, "fileCode", fileCode, "fileName", "bank", "createDate", "2026-12-16");
        // The list is final because the anonymous Callable reads it. waitFor polls until the
        // adapter exists and holds exactly two rows.
        final ListView list = (ListView) file.findViewById(2131165256);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == 2;
            }
        });
        file.findViewById(R.id.pfs_date_d_action01).performClick();
        MainTabJobs.run(1000);
        View root = InView.window(file);
        // getChildAt(0) is the first row the list has laid out, so the card is measured where it
        // stands.
        View card = list.getChildAt(0);
        Rect name = InView.shown(root, card.findViewById(R.id.pfs_card_name));
        View chart = card.findViewById(R.id.chartContainer);
        Rect shown = InView.shown(root, chart);
        assertTrue(name.toShortString() + " " + shown.toShortString(), name.bottom <= shown.top && shown.left >= InView.shown(root, card).left);
        // The chart's full width times height must equal its shown area, so the chart must show
        // unclipped. A 600x400 chart shown as 600x380 gives 240000 against 228000 and fails.
        assertEquals(chart.getWidth() + "x" + chart.getHeight(), chart.getWidth() * chart.getHeight(), shown.width() * shown.height());
        assertEquals("", MarketTitleBarsTest.faults(file));
        // The tab is touched inside the card, so the selection check that follows runs on the
        // card's own tabs.
        ScreenJobs.touch(card.findViewById(R.id.middle_btn01));
        TabsCardsAndBarsInViewTest.oneSelected(card, "middle_btn0", 6, 1);
    }
}
