package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        final ListView cards = (ListView) stock.valuationView.getView().findViewById(R.id.vertical_list);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return cards.getAdapter() != null && cards.getAdapter().getCount() > 0;
            }
        });
        View root = InView.window(stock);
        InView.assertInView("600519's quote cards", root, cards, 800);
        int top = InView.shown(root, stock.findViewById(R.id.middle_btn00)).top;
        for (int i = 1; i < 5; i++) {
            View tab = stock.findViewById(stock.getResources().getIdentifier("middle_btn0" + i, "id", stock.getPackageName()));
            assertEquals("tab " + i, top, InView.shown(root, tab).top);
        }
    }

    /** 600519's 概况 tab: the company's facts a label and its value a row, the dividend's date beside its plan, the holders' ring above a row a holder,
     * and the managers' table with its header across above their rows. */
    @Test
    public void theCompanyTabsCardsLieAcross() throws Exception {
        ListView cards = companyCards(StockDetailTest.MAKER);
        View facts = InView.card(cards.getAdapter().getView(0, null, cards));
        sameRow(facts, facts.findViewById(R.id.id_035f), facts.findViewById(R.id.id_0360));
        assertEquals(InView.WIDTH, InView.shown(facts, facts.findViewById(R.id.id_0366)).width());
        View dividend = InView.card(cards.getAdapter().getView(1, null, cards));
        sameRow(dividend, dividend.findViewById(R.id.dcard_year), dividend.findViewById(R.id.dcard_amount3));
        View holders = InView.card(cards.getAdapter().getView(2, null, cards));
        assertTrue(InView.shown(holders, holders.findViewById(R.id.ccard_chart_holder)).height() >= 200);
        ViewGroup plates = (ViewGroup) holders.findViewById(R.id.ccard_plates);
        for (int i = 0; i < plates.getChildCount(); i++) {
            sameRow(holders, plates.getChildAt(i).findViewById(R.id.ccard_label_toggle), plates.getChildAt(i).findViewById(R.id.ccard_label));
        }
        View managers = InView.card(cards.getAdapter().getView(3, null, cards));
        ViewGroup header = (ViewGroup) managers.findViewById(R.id.id_0379);
        ViewGroup firstRow = (ViewGroup) ((ViewGroup) managers.findViewById(R.id.id_037b)).getChildAt(0);
        sameRow(managers, header.getChildAt(0), header.getChildAt(3));
        assertTrue(InView.shown(managers, header).bottom <= InView.shown(managers, firstRow).top);
        sameRow(managers, firstRow.getChildAt(0), firstRow.getChildAt(3));
    }

    /** An insurer's and a securities firm's 概况 tab: each shows its own company's facts, dividend, holders and managers. */
    @Test
    public void theCompanyTabShowsEachStocksOwnFacts() throws Exception {
        String[][] stocks = { StockDetailTest.INSURER, StockDetailTest.BROKER };
        String[][] facts = { { "中国平安保险(集团)股份有限公司", "10派9.50元", "香港中央结算(代理人)有限公司", "马明哲" },
                { "中信证券股份有限公司", "10派4.75元", "中国中信金融控股有限公司", "张佑君" } };
        for (int s = 0; s < stocks.length; s++) {
            ListView cards = companyCards(stocks[s]);
            for (int card = 0; card < facts[s].length; card++) {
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

    /** The stock's 概况 tab's cards, once its managers' table holds its header. */
    private static ListView companyCards(String[] stock) throws Exception {
        MainActivity activity = StockDetailTest.open(stock);
        activity.findViewById(R.id.middle_btn03).performClick();
        final ListView cards = (ListView) activity.generalView.getView().findViewById(R.id.lv_message);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return cards.getAdapter() != null && cards.getAdapter().getCount() >= 4
                        && ((ViewGroup) cards.getAdapter().getView(3, null, cards).findViewById(R.id.id_0379)).getChildCount() > 0;
            }
        });
        return cards;
    }

    private static void sameRow(View card, View first, View second) {
        Rect left = InView.shown(card, first);
        Rect right = InView.shown(card, second);
        assertTrue(left + " " + right, !left.isEmpty() && !right.isEmpty() && left.right <= right.left && left.top < right.bottom && right.top < left.bottom);
    }
}
