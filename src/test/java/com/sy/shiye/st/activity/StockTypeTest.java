/*
 * Robolectric tests that open a bank and an insurer from three places other than the watch list:
 * the rise ranking, an industry's screens and a pushed strategy. Each checks that the right stock
 * screen starts. After each tap, opensAs builds MainActivity from ScreenJobs.started(). It checks
 * the STOCK_TYPE saved in STOCK_INFO, waits for the valuation card to show the stock's bubble,
 * then compares the finance tab's card titles. The helpers rows, companies and inLists find the
 * list or row to tap, and price reads the quote card. Every test signs in first, and
 * StandIns.start runs once before the class.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.industry.IMainActivity;
import com.sy.shiye.st.activity.leftmenufunction.HightRiseActivity;
import com.sy.shiye.st.activity.leftmenufunction.TradeMoreActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.activity.notifer.NotificationPolicyListActivity;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.util.concurrent.Callable;

import org.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A bank or an insurer opened from a list that is not the watch list shows the screen of its type, and the same price. */
@RunWith(RobolectricTestRunner.class)
public class StockTypeTest {

    /**
     * The bank's finance card titles, each ending in a newline; opensAs compares the whole string,
     * so the order and the trailing newline must match exactly.
     */
    static final String BANK_CARDS = "业绩信息\n盈利水平\n资产规模结构\n资产质量\n资本充足\n";
    /**
     * The insurer's titles, used with STOCK_TYPE "3" where the bank's go with "2".
     */
    static final String INSURER_CARDS = "业绩信息\n内含价值\n盈利水平\n资产负债结构\n运营能力\n";

    @BeforeClass
    public static void standIns() throws Exception {
        // Runs once for the whole class, before any test.
        StandIns.start();
    }

    /**
     * The stock screen that the app started: its finance tab shows the cards of the given type, and
     * its quote tab's valuation card draws the stock's own bubble among its industry's.
     */
    static MainActivity opensAs(String name, String type, String cards) throws Exception {
        // The screen to check is the one the preceding tap started; the first assert makes sure it
        // is the stock screen before it is built.
        Intent next = ScreenJobs.started();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The type is read from the STOCK_INFO preferences, not from the intent, so the tap must
        // have saved it before the screen started.
        assertEquals(type, SharedPrefsUtil.getString2(RuntimeEnvironment.getApplication(), "STOCK_INFO", "STOCK_TYPE"));
        MainActivity stock = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The quote tab's cards: position 0 is the quote card that price reads, and later
        // positions hold the other cards.
        final ListView quotes = (ListView) stock.valuationView.getView().findViewById(R.id.vertical_list);
        final View[] valuation = new View[1];
        // The card counts only once its title starts with 行业内估值分布 and it shows 数据来源：. The
        // one-element array lets the anonymous Callable hand its find back to this method.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Positions 1 to 5 are scanned; min keeps a shorter adapter from being over-read,
                // a null adapter just fails this poll, and the scan stops at the first match.
                for (int i = 1; valuation[0] == null && quotes.getAdapter() != null && i < Math.min(quotes.getAdapter().getCount(), 6); i++) {
                    View card = quotes.getAdapter().getView(i, null, quotes);
                    TextView title = (TextView) card.findViewById(R.id.baseTitle_Tv);
                    // A miss stores null, so the loop condition lets the scan go on to the next
                    // position.
                    valuation[0] = title.getText().toString().startsWith("行业内估值分布") && ScreenJobs.texts(card).contains("数据来源：") ? card : null;
                }
                return valuation[0] != null;
            }
        });
        // The anonymous Callable below can only capture a final local, so the parameter is copied
        // into one.
        final String label = name;
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits until the valuation card's bubble labels include this stock's own name.
                return StockDetailTest.bubbleLabels(valuation[0]).contains(label);
            }
        });
        // middle_btn01 switches to the finance tab, whose lv_message list holds the cards compared
        // next.
        stock.findViewById(R.id.middle_btn01).performClick();
        assertEquals(cards, StockDetailTest.cardTitles((ListView) stock.financeView.getView().findViewById(R.id.lv_message)));
        return stock;
    }

    /** The price that the quote card shows. */
    static String price(MainActivity stock) throws Exception {
        // The same quote list that opensAs waited on.
        final ListView quotes = (ListView) stock.valuationView.getView().findViewById(R.id.vertical_list);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Row 0 is built anew with getView on every poll, so the wait holds until
                // val_quo_tv exists and has text. The return line builds it once more to read that
                // text.
                return quotes.getAdapter().getView(0, null, quotes).findViewById(R.id.val_quo_tv) != null
                        && ((TextView) quotes.getAdapter().getView(0, null, quotes).findViewById(R.id.val_quo_tv)).getText().length() > 0;
            }
        });
        return ((TextView) quotes.getAdapter().getView(0, null, quotes).findViewById(R.id.val_quo_tv)).getText().toString();
    }

    /** The list of a ranking screen, opened as its more button opens it, once it holds the given number of rows. */
    static ListView rows(Class<? extends Activity> screen, final int count) throws Exception {
        // The ranking screen is built straight from an intent, the way its more button opens it;
        // the first ListView in its decor view is the ranking.
        final ListView list = ScreenJobs.find(Robolectric.buildActivity(screen, new Intent(MainTabJobs.context(), screen)).setup().get()
                .getWindow().getDecorView(), ListView.class);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The count must be exact, so a list that is still loading keeps the wait going.
                return list.getAdapter() != null && list.getAdapter().getCount() == count;
            }
        });
        return list;
    }

    /** The rise ranking's bank and insurer open as a bank and an insurer; the bank's screen shows the price that its row shows. */
    @Test
    public void aRankingRowOpensItsStockAsItsType() throws Exception {
        MainTabJobs.signIn();
        // The rise ranking must hold exactly 4 rows before any row is searched.
        ListView list = rows(HightRiseActivity.class, 4);
        // Each entry holds the stock's name, its expected STOCK_TYPE and its finance card titles.
        String[][] stocks = { { "浦发银行", "2", BANK_CARDS }, { "中国平安", "3", INSURER_CARDS } };
        for (String[] stock : stocks) {
            View row = null;
            // The loop ends only on a match, so the stock's name must be among the ranking's rows.
            for (int i = 0; row == null; i++) {
                View candidate = list.getAdapter().getView(i, null, list);
                row = ScreenJobs.texts(candidate).contains(stock[0]) ? candidate : null;
            }
            // The app takes no second tap within a second of the wall clock (CommonUtils.isFastClick).
            Thread.sleep(1000);
            ScreenJobs.touch(row);
            MainActivity screen = opensAs(stock[0], stock[1], stock[2]);
            // Only the bank's price is compared: its row must show 10.12, and its opened screen's
            // quote card must show the same.
            if (stock[1].equals("2")) {
                assertTrue(ScreenJobs.texts(row).contains("10.12"));
                assertEquals("10.12", price(screen));
            }
        }
    }

    /** The expandable list in a view's tree that holds an industry's companies, or null. */
    static ExpandableListView companies(View view) {
        // A match needs at least one group and an adapter whose class is named
        // IndustryExpandableAdapter, so empty or other expandable lists are skipped.
        if (view instanceof ExpandableListView && ((ExpandableListView) view).getExpandableListAdapter() != null
                && ((ExpandableListView) view).getExpandableListAdapter().getGroupCount() > 0
                && ((ExpandableListView) view).getExpandableListAdapter().getClass().getSimpleName().equals("IndustryExpandableAdapter")) {
            return (ExpandableListView) view;
        }
        // The instanceof test in the loop condition ends the loop at once for a leaf. Children are
        // searched depth-first in order, and the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ExpandableListView found = companies(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view that shows the text in the rows of the lists in a view's tree, or null. */
    static View inLists(View view, String text) {
        View found = null;
        // Each row of a list with an adapter is built fresh with getView and searched with
        // StockDetailTest.shown, stopping at the first hit.
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            for (int i = 0; found == null && i < list.getAdapter().getCount(); i++) {
                found = StockDetailTest.shown(list.getAdapter().getView(i, null, list), text);
            }
        }
        // The children are searched only when no list row matched; a ListView's own laid-out
        // children are searched as well.
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = inLists(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    /**
     * The industry ranking's insurance row opens the insurers' industry, whose rise list opens its
     * insurer as an insurer; the bank industry's companies tab shows each bank's own PE, PB and
     * market value, and a bank opens as a bank.
     */
    @Test
    public void anIndustrysCompaniesShowTheirOwnFiguresAndOpenAsTheirType() throws Exception {
        MainTabJobs.signIn();
        // The industry ranking must hold 3 rows, and row 1 is the insurance industry.
        ListView industries = rows(TradeMoreActivity.class, 3);
        // Clicks the row view itself, so the row's own click listener starts the industry screen
        // rather than the list's item click.
        industries.getAdapter().getView(1, null, industries).performClick();
        final IMainActivity insurers = Robolectric.buildActivity(IMainActivity.class, ScreenJobs.started()).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return inLists(insurers.getWindow().getDecorView(), "中国平安") != null;
            }
        });
        // The view found during the wait was thrown away, so it is looked up again to click it.
        inLists(insurers.getWindow().getDecorView(), "中国平安").performClick();
        opensAs("中国平安", "3", INSURER_CARDS);

        // The bank industry's code 801781 and name go into STOCK_INFO, and the same values go into
        // the intent extras below.
        SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_TRADE_CODE", "801781");
        SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_TRADE", "股份制银行");
        IMainActivity industry = Robolectric.buildActivity(IMainActivity.class, new Intent(MainTabJobs.context(), IMainActivity.class)
                .putExtra("trade", "股份制银行").putExtra("code", "801781").putExtra("valid", "0")).setup().get();
        // middle_btn04 opens the industry's companies tab, whose expandable list then appears in
        // the page.
        industry.findViewById(R.id.middle_btn04).performClick();
        final View page = industry.getWindow().getDecorView();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return companies(page) != null;
            }
        });
        ExpandableListView list = companies(page);
        // For group 0's first two children: name, PE, PB and market value as the row must show
        // them.
        String[][] banks = { { "浦发银行", "5.10", "0.45", "2970亿" }, { "平安银行", "4.60", "0.52", "2144亿" } };
        for (int i = 0; i < banks.length; i++) {
            // Each child row is built with getChildView and a null convertView, so its texts come
            // straight from the adapter.
            View row = list.getExpandableListAdapter().getChildView(0, i, false, null, list);
            assertEquals(banks[i][0], ((TextView) row.findViewById(R.id.panel2_item_name)).getText().toString());
            assertEquals(banks[i][1], ((TextView) row.findViewById(R.id.panel2_item_peltm)).getText().toString());
            assertEquals(banks[i][2], ((TextView) row.findViewById(R.id.panel2_item_pb)).getText().toString());
            assertEquals(banks[i][3], ((TextView) row.findViewById(R.id.panel2_item_marketvalue)).getText().toString());
        }
        // The first child is 浦发银行, so this click must open it as a bank.
        list.getExpandableListAdapter().getChildView(0, 0, false, null, list).performClick();
        opensAs("浦发银行", "2", BANK_CARDS);
    }

    /** The stocks of a pushed strategy open as their types: the bank it holds and the insurer it dropped. */
    @Test
    public void aPushedStrategysStocksOpenAsTheirTypes() throws Exception {
        MainTabJobs.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // Feeds Umeng's notification click handler a message whose extra carries a type, a groupId
        // and a userId, the way a tapped push arrives; the policy list it starts is built next.
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, new UMessage(
                new JSONObject("{\"title\":\"t\",\"text\":\"x\",\"extra\":{\"type\":\"4\",\"groupId\":\"7\",\"userId\":\"100\"}}")));
        Intent next = ScreenJobs.started();
        final ListView policies = (ListView) Robolectric.buildActivity(NotificationPolicyListActivity.class, next)
                .setup().get().findViewById(R.id.id_0048);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The policy list must hold exactly 2 strategies; the first one's detail is
                // opened.
                return policies.getAdapter() != null && policies.getAdapter().getCount() == 2;
            }
        });
        policies.getAdapter().getView(0, null, policies).performClick();
        final BigDataCCTVNewsDetailActivity detail = Robolectric.buildActivity(BigDataCCTVNewsDetailActivity.class, ScreenJobs.started())
                .setup().get();
        String[][] stocks = { { "浦发银行", "2", BANK_CARDS }, { "中国平安", "3", INSURER_CARDS } };
        for (final String[] stock : stocks) {
            // Before the insurer is looked up, the remove button is pressed, after the same
            // one-second pause the app needs between taps.
            if (stock[1].equals("3")) {
                Thread.sleep(1000);
                detail.findViewById(R.id.btn_remove).performClick();
            }
            final View[] row = new View[1];
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    ListView list = detail.scrollListView;
                    for (int i = 0; row[0] == null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                        View candidate = list.getAdapter().getView(i, null, list);
                        row[0] = ScreenJobs.texts(candidate).contains(stock[0]) ? candidate : null;
                    }
                    return row[0] != null;
                }
            });
            // One second between taps; the app takes no second tap sooner.
            Thread.sleep(1000);
            ScreenJobs.touch(row[0]);
            opensAs(stock[0], stock[1], stock[2]);
        }
    }
}
