/*
 * Robolectric tests that lay screens out at w360dp-h640dp-xhdpi with native graphics, then check
 * geometry and pixels. Rectangles come from InView.shown, relative to a root that InView.window or
 * InView.card gives. ground and apart compare tab colours, while drawnIn reads pixels from a
 * bitmap that a card drew itself into. Each test builds its activities straight from intents,
 * waits for their lists or loaders through ScreenJobs.waitFor or MainTabJobs.run, then asserts.
 * oneSelected is public so other tests can use the same tab check.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.homepage.money.MoneyLCActivity;
import com.sy.shiye.st.activity.leftmenufunction.HeadLineDetailActivity;
import com.sy.shiye.st.activity.leftmenufunction.SpecialDetailActivity;
import com.sy.shiye.st.activity.money.MoneyCurrencyActivity;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.activity.us.USKLineFullScreenActivity;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Screens as a phone of w360dp-h640dp-xhdpi shows them once their loaders ran: one selected tab, rows and charts in their places, bars at the bottom. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TabsCardsAndBarsInViewTest {

    @BeforeClass
    public static void standIns() throws Exception {
        // Runs once for the whole class, before any test.
        StandIns.start();
    }

    /** The colour a view's own ground gives it, 0 where it has none. */
    private static int ground(View view) {
        // Only a BitmapDrawable ground is sampled, and at pixel (1,1), so its bitmap must be at
        // least 2 by 2. A colour drawable or no background gives 0, and all such tabs then compare
        // equal.
        Drawable background = view.getBackground();
        return background instanceof BitmapDrawable ? ((BitmapDrawable) background).getBitmap().getPixel(1, 1) : 0;
    }

    /** How far apart two colours are: the sum of their channels' differences. */
    private static int apart(int one, int other) {
        // Alpha is ignored, so the result runs from 0 to 765; black against white gives 255 * 3 =
        // 765.
        return Math.abs(Color.red(one) - Color.red(other)) + Math.abs(Color.green(one) - Color.green(other)) + Math.abs(Color.blue(one) - Color.blue(other));
    }

    /**
     * Asserts that the tab of the index alone, of the count named prefix0, prefix1, ... in parent, has the selected ground
     * (the other tabs share another) and a text colour clearly apart from the others'.
     */
    public static void oneSelected(View parent, String prefix, int count, int selected) {
        TextView[] tabs = new TextView[count];
        int[] grounds = new int[count];
        for (int i = 0; i < count; i++) {
            // Tabs are found by resource name, so prefix "kline_ktv" with i = 3 looks up
            // kline_ktv3.
            tabs[i] = (TextView) parent.findViewById(parent.getResources().getIdentifier(prefix + i, "id", parent.getContext().getPackageName()));
            // A tab that is missing takes grounds[0] as its ground, so it passes the ground check;
            // its text check is skipped by the null test below.
            grounds[i] = tabs[i] == null ? grounds[0] : ground(tabs[i]);
        }
        // The other tabs' ground is taken from tab 0, or from tab 1 when tab 0 is the selected
        // one, so count must be at least 2.
        int other = grounds[selected == 0 ? 1 : 0];
        for (int i = 0; i < count; i++) {
            if (i != selected) {
                // Hex strings make a failing message show the two colours readably.
                assertEquals("tab " + i + " beside the selected " + selected, Integer.toHexString(other), Integer.toHexString(grounds[i]));
                // 96 on the 0 to 765 scale: for example, two greys 40 apart in each channel (120
                // in all) pass.
                assertTrue("tab " + i + "'s text beside the selected " + selected, tabs[i] == null
                        || apart(tabs[i].getCurrentTextColor(), tabs[selected].getCurrentTextColor()) > 96);
            }
        }
        // Last, the selected tab's ground must differ from the one the others share.
        assertNotEquals(other, grounds[selected]);
    }

    /** The full-screen K-lines opened on the daily tab, then switched to the next: only that tab looks selected (A-share and US). */
    @Test
    public void aFullScreenKLineShowsOneSelectedTab() throws Exception {
        // Opens the A-share K-line of 600000, whose STOCK_TYPE is "2", then clicks kline_ktv3, so
        // tab 3 of 5 must look selected.
        KLineFullScreenActivity ashare = KLineFullScreenTest.open("2", "600000");
        ashare.findViewById(R.id.kline_ktv3).performClick();
        oneSelected(ashare.getWindow().getDecorView(), "kline_ktv", 5, 3);
        Intent intent = new Intent(MainTabJobs.context(), USKLineFullScreenActivity.class);
        // Key and value alternate, and the loop puts each pair as one string extra.
        String[] extras = { "index", "1", "stockCode", "AAPL", "stockName", "Apple", "newPrice", "195.00", "lastPrice", "193.00",
                "todayOpenPrice", "193.50", "todayHigh", "196.20", "todayLow", "192.80", "reportTime", "2026-12-14 16:00:00" };
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        USKLineFullScreenActivity us = Robolectric.buildActivity(USKLineFullScreenActivity.class, intent).setup().get();
        // Here kline_ktv2 is clicked, so tab 2 must look selected.
        us.findViewById(R.id.kline_ktv2).performClick();
        oneSelected(us.getWindow().getDecorView(), "kline_ktv", 5, 2);
    }

    /**
     * The watch list: each followed industry's bar lies whole in the screen under its name, and a
     * followed fund's rate stands beside its unit in its row; only the tab shown looks selected.
     */
    @Test
    public void theWatchListsBarsAndRatesStayInTheirRows() throws Exception {
        String userId = MainTabJobs.signIn();
        // Three industries and a fund are followed through the server before the main screen
        // opens, so the industry lists must show 3 rows.
        for (String logoId : new String[] { "801121", "801781", "801120" }) {
            ScreenJobs.get("http://app.example:8080/app/tradeInter/addMyTradeTradeInter.dhtml?userId=" + userId + "&logoId=" + logoId);
        }
        ScreenJobs.get("http://app.example:8080/app/myInter/addMyFundMyInter.dhtml?userId=" + userId + "&code=003003");
        final MainTabActivity main = MainTabJobs.open();
        main.findViewById(R.id.middle_btn01).performClick();
        MainTabJobs.run(500);
        final View page = main.optionalView.getView();
        // Inside the watch page, middle_btn02 shows the industries: names in stockList and bars in
        // a separate list beside it.
        page.findViewById(R.id.middle_btn02).performClick();
        final ListView names = (ListView) page.findViewById(R.id.stockList);
        // The bars' list is the first child of stock_tablist_container.
        final ListView bars = (ListView) ((ViewGroup) page.findViewById(R.id.stock_tablist_container)).getChildAt(0);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits until both lists have 3 laid-out children, the third row's BaseBoard is
                // visible and the window can be laid out.
                return names.getChildCount() == 3 && bars.getChildCount() == 3 && ScreenJobs.find(bars.getChildAt(2), com.obbenor.chart.BaseBoard.class)
                        .getVisibility() == View.VISIBLE && InView.window(main) != null;
            }
        });
        View root = InView.window(main);
        for (int i = 0; i < 3; i++) {
            Rect name = InView.shown(root, names.getChildAt(i).findViewById(R.id.txt_title));
            View board = ScreenJobs.find(bars.getChildAt(i), com.obbenor.chart.BaseBoard.class);
            Rect bar = InView.shown(root, board);
            // The bar's visible area must equal its full width times height, so no part of it is
            // cut off by the screen.
            assertEquals("row " + i + "'s bar " + bar.toShortString(), board.getWidth() * board.getHeight(), bar.width() * bar.height());
            // The bar must start at or below its name's bottom and end above the next row. The
            // last row's bar is bounded by the root's height instead.
            assertTrue("row " + i + ": name " + name.toShortString() + ", bar " + bar.toShortString(), bar.top >= name.bottom
                    && bar.bottom <= (i < 2 ? InView.shown(root, names.getChildAt(i + 1)).top : root.getHeight()));
        }
        page.findViewById(R.id.middle_btn01).performClick();
        // After middle_btn01 switches to funds, only middle_btn01 of middle_btn00 to middle_btn04
        // may look selected.
        oneSelected(page, "middle_btn0", 5, 1);
        final ListView funds = (ListView) page.findViewById(R.id.money_stockList);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return funds.getAdapter() != null && funds.getAdapter().getCount() == 3;
            }
        });
        View row = InView.card(funds.getAdapter().getView(1, null, funds));
        ViewGroup cells = (ViewGroup) row.findViewById(R.id.money_number_container);
        // The rate cell is the last child of money_number_container, and its value and unit are
        // compared within it.
        View rate = cells.getChildAt(cells.getChildCount() - 1);
        Rect value = InView.shown(rate, rate.findViewById(R.id.money_tab_row_data));
        Rect unit = InView.shown(rate, rate.findViewById(R.id.stattype));
        // The unit must start at or right of the value's right edge, and their vertical ranges
        // must overlap, so both sit on one line.
        assertTrue(value.toShortString() + unit.toShortString(), unit.left >= value.right && unit.top < value.bottom && value.top < unit.bottom);
    }

    /** Whether anything is drawn in the card's band: a pixel that differs from the band's top one in its column. */
    private static boolean drawnIn(Bitmap card, int left, int right, int top, int bottom) {
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                // Compares each pixel with the top one of its own column: a column of one colour
                // counts as empty whatever that colour is.
                if (card.getPixel(x, y) != card.getPixel(x, top)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 600519's 主力资金流向 card: the dials' end labels (0.00, 100.00) stay clear of the other dial's and of the card's edge. */
    @Test
    public void theFundFlowDialsLabelsStayApart() throws Exception {
        // Waits for 600519's quote list to hold 3 rows; row 2 is the 主力资金流向 card.
        ListView list = ChartCardsTest.rows((ListView) StockDetailTest.open(StockDetailTest.MAKER).valuationView.getView()
                .findViewById(R.id.vertical_list), 3);
        final View dials = list.getAdapter().getView(2, null, list);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // dash2 is the right dial, and the card is drawn only once it is visible.
                return dials.findViewById(R.id.dash2).getVisibility() == View.VISIBLE;
            }
        });
        InView.card(dials);
        // The card draws itself into a bitmap of its own size so its pixels can be read.
        Bitmap card = Bitmap.createBitmap(dials.getWidth(), dials.getHeight(), Bitmap.Config.ARGB_8888);
        dials.draw(new Canvas(card));
        Rect first = InView.shown(dials, dials.findViewById(R.id.dash1));
        // Three bands share the left dial's height: 6 px around the left dial's centre, 12 px
        // around the card's middle, and the card's last 6 px.
        int middle = card.getWidth() / 2;
        // This must find drawing, which shows the dials were drawn at all; without it, the two
        // empty-band checks below would also pass on a blank card.
        assertTrue("the left dial", drawnIn(card, first.centerX() - 3, first.centerX() + 3, first.top, first.bottom));
        assertTrue("the dials' labels run into each other", !drawnIn(card, middle - 6, middle + 6, first.top, first.bottom));
        assertTrue("the right dial's 100.00 is clipped", !drawnIn(card, card.getWidth() - 6, card.getWidth(), first.top, first.bottom));
    }

    /** A money fund opens on its first card at the top, and the money screen's banner fills its frame. */
    @Test
    public void aFundOpensAtItsFirstCardAndTheMoneyBannerShows() throws Exception {
        MainTabJobs.signIn();
        // STOCK_TYPE "5" goes into STOCK_INFO with the fund's code, name and org id before the
        // fund screen is built.
        String[][] fundInfo = { { "STOCK_CODE", "003003" }, { "STOCK_NAME", "\u534e\u590f\u73b0\u91d1\u589e\u5229" }, { "STOCK_ORGID", "9900000101" },
                { "STOCK_TYPE", "5" } };
        for (String[] info : fundInfo) {
            SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", info[0], info[1]);
        }
        final MoneyCurrencyActivity fund = Robolectric.buildActivity(MoneyCurrencyActivity.class,
                new Intent(MainTabJobs.context(), MoneyCurrencyActivity.class)).setup().get();
        final ListView cards = (ListView) fund.findViewById(R.id.money_details_listview);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Lays the window out on each poll so the list can create its row views and
                // getChildCount can grow.
                InView.window(fund);
                return cards.getChildCount() >= 2;
            }
        });
        MainTabJobs.run(2000);
        View root = InView.window(fund);
        // The list must not be scrolled: position 0 is first, and its top meets the list's top.
        assertEquals(0, cards.getFirstVisiblePosition());
        assertEquals(InView.shown(root, cards).top, InView.shown(root, cards.getChildAt(0)).top);
        final MoneyLCActivity money = Robolectric.buildActivity(MoneyLCActivity.class, new Intent(MainTabJobs.context(), MoneyLCActivity.class))
                .setup().get();
        final ViewGroup banner = (ViewGroup) money.findViewById(R.id.banner_container);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The banner container must hold exactly one child, the banner that is compared
                // next.
                return banner.getChildCount() == 1;
            }
        });
        root = InView.window(money);
        View frame = money.findViewById(R.id.ad_frm);
        // The frame must be taller than 200 px, and the banner must cover exactly the frame's
        // rectangle.
        assertTrue(frame.getHeight() > 200);
        assertEquals(InView.shown(root, frame), InView.shown(root, banner.getChildAt(0)));
    }

    /** A headline's and a special's 分享/评论 bar stands at the screen's bottom under the comments, as the study report's does. */
    @Test
    public void theDetailsShareBarsStandAtTheBottom() throws Exception {
        MainTabJobs.signIn();
        Activity headline = Robolectric.buildActivity(HeadLineDetailActivity.class,
                new Intent(MainTabJobs.context(), HeadLineDetailActivity.class).putExtra("news_id", "n1001")).setup().get();
        Activity special = Robolectric.buildActivity(SpecialDetailActivity.class,
                new Intent(MainTabJobs.context(), SpecialDetailActivity.class).putExtra("contentId", "701")).setup().get();
        Activity[] details = { headline, special };
        // For each screen: the id of its comment list, then the id of its share bar.
        final int[][] ids = { { R.id.comment_list, R.id.head_line_detail_comment_bar }, { R.id.content_list, R.id.commentTitle } };
        for (int i = 0; i < details.length; i++) {
            final ListView comments = (ListView) details[i].findViewById(ids[i][0]);
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    // Waits only until the list has an adapter; the layout is measured after that.
                    return comments.getAdapter() != null;
                }
            });
            View root = InView.window(details[i]);
            Rect bar = InView.shown(root, details[i].findViewById(ids[i][1]));
            // The bar's bottom must equal the window root's height, so it sits flush with the
            // screen's bottom.
            assertEquals(details[i].getClass().getSimpleName() + "'s bar " + bar.toShortString(), root.getHeight(), bar.bottom);
            // The comments must end at or above the bar's top, so the bar does not cover them.
            assertTrue(InView.shown(root, comments).bottom <= bar.top);
        }
    }
}
