/*
 * Robolectric tests that open a stock's screen on a 360×640 dp xhdpi display and check where its
 * views land and what they show. StockDetailTest.open builds the screen for a stock row.
 * companyCards then taps the fourth tab and waits for its cards. Positions are read through
 * InView.shown against a root or card. Every wait goes through ScreenJobs.waitFor with a condition
 * polled until it holds, because the cards fill in after the screen is built. StandIns.start runs
 * once for the class before any test.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.industry.IMainActivity;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.view.industry.IndustryCompanyView;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A stock's screen as a phone of w360dp-h640dp shows it: header, tabs across, and the page under them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StockScreenInViewTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Test
    public void theQuoteTabsCardsTakeTheRoomUnderTheTabs() throws Exception {
        MainActivity stock = StockDetailTest.open(StockDetailTest.MAKER);
        // The quote tab's list lives in valuationView's fragment view, so it is looked up there
        // rather than on the activity.
        final ListView cards = (ListView) stock.valuationView.getView().findViewById(R.id.vertical_list);
        // Waits until the adapter exists and holds at least one card; asserting position before
        // that would measure an empty list.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return cards.getAdapter() != null && cards.getAdapter().getCount() > 0;
            }
        });
        View root = InView.window(stock);
        InView.assertInView("600519's quote cards", root, cards, 800);
        // The first tab's top is the reference row; the loop below asks the other four to share it
        // exactly.
        int top = InView.shown(root, stock.findViewById(R.id.middle_btn00)).top;
        for (int i = 1; i < 5; i++) {
            // Builds the ids middle_btn01 to middle_btn04 by name, so the tabs are found without
            // listing four R.id constants.
            View tab = stock.findViewById(stock.getResources().getIdentifier("middle_btn0" + i, "id", stock.getPackageName()));
            assertEquals("tab " + i, top, InView.shown(root, tab).top);
        }
    }

    /** 600519's 概况 tab: the company's facts a label and its value a row, the dividend's date beside its plan, the holders' ring above a row a holder,
     * and the managers' table with its header across above their rows. */
    @Test
    public void theCompanyTabsCardsLieAcross() throws Exception {
        ListView cards = companyCards(StockDetailTest.MAKER);
        // Card 0 is the facts card; its label and value must sit side by side, and the id_0366
        // view must span InView.WIDTH.
        View facts = InView.card(cards.getAdapter().getView(0, null, cards));
        sameRow(facts, facts.findViewById(R.id.id_035f), facts.findViewById(R.id.id_0360));
        assertEquals(InView.WIDTH, InView.shown(facts, facts.findViewById(R.id.id_0366)).width());
        View dividend = InView.card(cards.getAdapter().getView(1, null, cards));
        sameRow(dividend, dividend.findViewById(R.id.dcard_year), dividend.findViewById(R.id.dcard_amount3));
        View holders = InView.card(cards.getAdapter().getView(2, null, cards));
        // The holders' chart box must be at least 200 tall in the card's coordinates, so the ring
        // is not squeezed.
        assertTrue(InView.shown(holders, holders.findViewById(R.id.ccard_chart_holder)).height() >= 200);
        ViewGroup plates = (ViewGroup) holders.findViewById(R.id.ccard_plates);
        // Each plate is one holder row; with no children the loop checks nothing.
        for (int i = 0; i < plates.getChildCount(); i++) {
            sameRow(holders, plates.getChildAt(i).findViewById(R.id.ccard_label_toggle), plates.getChildAt(i).findViewById(R.id.ccard_label));
        }
        View managers = InView.card(cards.getAdapter().getView(3, null, cards));
        ViewGroup header = (ViewGroup) managers.findViewById(R.id.id_0379);
        ViewGroup firstRow = (ViewGroup) ((ViewGroup) managers.findViewById(R.id.id_037b)).getChildAt(0);
        sameRow(managers, header.getChildAt(0), header.getChildAt(3));
        // The header's bottom may touch but not pass the first row's top, so the header lies above
        // the rows.
        assertTrue(InView.shown(managers, header).bottom <= InView.shown(managers, firstRow).top);
        sameRow(managers, firstRow.getChildAt(0), firstRow.getChildAt(3));
    }

    /** An insurer's, a securities firm's and 平安银行's 概况 tab: each shows its own company's facts, dividend, holders and managers. */
    @Test
    public void theCompanyTabShowsEachStocksOwnFacts() throws Exception {
        // Each row of stocks pairs with the row of facts at the same index; facts[s][card] is the
        // text card number card must come to show.
        String[][] stocks = { StockDetailTest.INSURER, StockDetailTest.BROKER, { "000001", "平安银行", "9900000003", "2", "银行" } };
        String[][] facts = { { "中国平安保险(集团)股份有限公司", "10派9.50元", "香港中央结算(代理人)有限公司", "马明哲" },
                { "中信证券股份有限公司", "10派4.75元", "中国中信金融控股有限公司", "张佑君" },
                { "平安银行股份有限公司", "10派3.62元", "中国平安保险(集团)股份有限公司", "谢永林" } };
        for (int s = 0; s < stocks.length; s++) {
            ListView cards = companyCards(stocks[s]);
            for (int card = 0; card < facts[s].length; card++) {
                // The view is built once outside the wait; the condition re-reads its texts on
                // each poll until the expected fact appears.
                final View row = cards.getAdapter().getView(card, null, cards);
                final String fact = facts[s][card];
                ScreenJobs.waitFor(new Callable<Boolean>() {
                    public Boolean call() {
                        return ScreenJobs.texts(row).contains(fact);
                    }
                });
            }
        }
    }

    /**
     * 600000's and 600519's 概况 tab: 所属行业 names the stock's own industry and the industries related to it, 所属概念 its
     * own concepts; a tap on the industry, or on a related one, opens that industry, whose 公司 tab lists the stock.
     */
    @Test
    public void theCompanyTabNamesItsOwnIndustryAndConceptsAndOpensTheIndustry() throws Exception {
        String[][] stocks = { StockDetailTest.BANK, StockDetailTest.MAKER };
        String[][] shown = { { "银行", "股份制银行", "人工智能" }, { "酒、饮料和精制茶制造业", "白酒", "芯片" } };
        String[][] codes = { { "J66", "801781" }, { "C15", "801121" } };
        for (int s = 0; s < stocks.length; s++) {
            ListView cards = companyCards(stocks[s]);
            // Card 4 is taken once it shows the related industry shown[s][1]; card 5 is taken once
            // it shows the concept shown[s][2].
            View industry = shownCard(cards, 4, shown[s][1]);
            assertEquals("所属行业", ((TextView) industry.findViewById(R.id.baseTitle_Tv)).getText().toString());
            assertEquals(shown[s][0], ((TextView) industry.findViewById(R.id.cell_content2)).getText().toString());
            // Indexing with 1 - s reads the other stock's value. For s = 0 it is the second
            // stock's related industry, which must not appear on this stock's card.
            assertFalse(ScreenJobs.texts(industry).contains(shown[1 - s][1]));
            View concepts = shownCard(cards, 5, shown[s][2]);
            assertEquals("所属概念", ((TextView) concepts.findViewById(R.id.baseTitle_Tv)).getText().toString());
            assertFalse(ScreenJobs.texts(concepts).contains(shown[1 - s][2]));
            ViewGroup related = (ViewGroup) industry.findViewById(R.id.view_ll_content);
            // Two taps: t = 0 on big_logo opens the stock's own industry, and t = 1 on the last
            // related entry opens the related one. Each is checked against shown[s][t] and
            // codes[s][t].
            View[] taps = { industry.findViewById(R.id.big_logo), related.getChildAt(related.getChildCount() - 1) };
            for (int t = 0; t < taps.length; t++) {
                taps[t].performClick();
                // The tap only starts an activity, so the industry screen is built here from
                // ScreenJobs.started() before its title and stored code are read.
                IMainActivity opened = Robolectric.buildActivity(IMainActivity.class, ScreenJobs.started()).setup().get();
                assertEquals(shown[s][t], ((TextView) opened.findViewById(R.id.title_name)).getText().toString());
                // The code is read back from the STOCK_INFO preferences of the opened screen,
                // which shows the tap stored the trade code there.
                assertEquals(codes[s][t], SharedPrefsUtil.getString2(opened, "STOCK_INFO", "STOCK_TRADE_CODE"));
                assertTrue(companies(opened).contains(stocks[s][1]));
            }
        }
    }

    /** The names of the stocks that the industry's 公司 tab lists, once it has loaded them. */
    private static String companies(final IMainActivity industry) throws Exception {
        // middle_btn04 switches the industry screen to its company tab, which must happen before
        // its fragment can be searched.
        industry.findViewById(R.id.middle_btn04).performClick();
        final StringBuilder names = new StringBuilder();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Only IndustryCompanyView fragments are searched; other fragments, or one whose
                // list has no adapter yet, give null and add nothing.
                for (Fragment page : industry.getSupportFragmentManager().getFragments()) {
                    ExpandableListView list = page instanceof IndustryCompanyView ? ScreenJobs.find(page.getView(), ExpandableListView.class) : null;
                    ExpandableListAdapter rows = list == null ? null : list.getExpandableListAdapter();
                    for (int g = 0; rows != null && g < rows.getGroupCount(); g++) {
                        for (int c = 0; c < rows.getChildrenCount(g); c++) {
                            names.append(ScreenJobs.texts(rows.getChildView(g, c, false, null, list)));
                        }
                    }
                }
                // Names are appended only on the poll that finds rows, and a non-empty builder
                // ends the wait, so the result holds the text of one pass over every group's
                // children.
                return names.length() > 0;
            }
        });
        return names.toString();
    }

    /** The card at the position of the 概况 tab, laid out, once it shows the text. */
    private static View shownCard(ListView cards, int position, final String text) throws Exception {
        // getView with a null convertView inflates a fresh card, which the wait then polls until
        // its texts contain the given text.
        final View card = cards.getAdapter().getView(position, null, cards);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ScreenJobs.texts(InView.card(card)).contains(text);
            }
        });
        return card;
    }

    /** The stock's 概况 tab's cards, once its managers' table holds its header. */
    private static ListView companyCards(String[] stock) throws Exception {
        MainActivity activity = StockDetailTest.open(stock);
        activity.findViewById(R.id.middle_btn03).performClick();
        // The company tab's list lives in generalView's fragment view and exists only after the
        // tab tap above.
        final ListView cards = (ListView) activity.generalView.getView().findViewById(R.id.lv_message);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The wait needs at least four cards, and the managers card at position 3 must
                // already hold header columns. Callers read header.getChildAt(3), which would fail
                // on an empty header.
                return cards.getAdapter() != null && cards.getAdapter().getCount() >= 4
                        && ((ViewGroup) cards.getAdapter().getView(3, null, cards).findViewById(R.id.id_0379)).getChildCount() > 0;
            }
        });
        return cards;
    }

    /**
     * Passes when both rects are non-empty, first ends at or before second begins, and their
     * vertical ranges overlap. For example, [0,100]×[10,40] and [120,300]×[20,50] pass, since 100
     * ≤ 120, 10 < 50 and 20 < 40; the failure message prints both rects.
     */
    private static void sameRow(View card, View first, View second) {
        Rect left = InView.shown(card, first);
        Rect right = InView.shown(card, second);
        assertTrue(left + " " + right, !left.isEmpty() && !right.isEmpty() && left.right <= right.left && left.top < right.bottom && right.top < left.bottom);
    }
}
