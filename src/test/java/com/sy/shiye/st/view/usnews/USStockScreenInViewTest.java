/*
 * Opens one US stock's screen from the US stocks list in a 360dp by 640dp xhdpi Robolectric
 * configuration and checks that its pages lay out inside the window. aapl() waits for the list's
 * adapter to hold five sections and takes the first row of the second section's inner list. It
 * taps that row until an activity start is recorded, then builds the stock screen from that
 * intent. page() polls the fragment manager for a fragment of a given class whose view exists.
 * Each test opens the stock fresh, switches page by clicking a button, waits for adapters or
 * children to fill, and measures shown rectangles through InView.
 */
package com.sy.shiye.st.view.usnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ListView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.homepage.us.USStockActivity;
import com.sy.shiye.st.activity.us.USMainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A US stock's screen as a phone of w360dp-h640dp shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class USStockScreenInViewTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** AAPL, the US stocks screen's first rising stock, as its row opens it. */
    static USMainActivity aapl() throws Exception {
        ScreenJobs.sign();
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before findViewById runs.
        USStockActivity list = Robolectric.buildActivity(USStockActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), USStockActivity.class)).setup().get();
        final ListView sections = (ListView) list.findViewById(com.sy.shiye.st.R.id.my_fav_list);
        // Polls until the adapter is set and holds exactly five sections; any other count keeps
        // waiting, so getView(1, ...) below always has a second section to read.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return sections.getAdapter() != null && sections.getAdapter().getCount() == 5;
            }
        });
        // getView with a null convertView inflates a fresh row for section index 1, outside the
        // ListView's own children, and its inner list is read from that row.
        ListView hot = (ListView) sections.getAdapter().getView(1, null, sections).findViewById(2131165443);
        // Row 0 of the inner list is the first stock; it too is built by the adapter rather than
        // taken from a laid-out child.
        final View row = hot.getAdapter().getView(0, null, hot);
        // A one-slot array lets the anonymous Callable hand the started intent out, since it can
        // only capture final locals.
        final Intent[] next = new Intent[1];
        // a tap right after another counts as a double tap and is ignored: tap until the stock opens
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                ScreenJobs.touch(row);
                // getNextStartedActivity consumes the recorded start, so null means no tap has
                // opened anything yet and the next poll taps again.
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next[0] != null;
            }
        });
        // The stock screen is built from the very intent the tap started, so it gets whatever
        // extras the row put on it.
        return Robolectric.buildActivity(USMainActivity.class, next[0]).setup().get();
    }

    /** The stock screen's page of the type, once it has its view. */
    static <T extends Fragment> T page(final USMainActivity stock, final Class<T> type) throws Exception {
        // found carries the match out of the Callable; found.get(0) relies on waitFor returning
        // only after call() has answered true.
        final List<T> found = new ArrayList<T>();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (Fragment page : stock.getSupportFragmentManager().getFragments()) {
                    // A fragment counts only once getView() is non-null, so callers can search its
                    // view at once; the first such match in list order wins.
                    if (type.isInstance(page) && page.getView() != null) {
                        found.add(type.cast(page));
                        return true;
                    }
                }
                return false;
            }
        });
        return found.get(0);
    }

    @Test
    public void theFinanceTabsListTakesTheRoomUnderTheTabs() throws Exception {
        final USMainActivity stock = aapl();
        // The click switches the stock screen to its finance page; the fragment and its adapter
        // fill later, hence the wait.
        stock.findViewById(com.sy.shiye.st.R.id.middle_btn01).performClick();
        final USFinanceView[] finance = new USFinanceView[1];
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Every fragment is scanned and the last USFinanceView in the list is the one
                // kept.
                for (Object page : stock.getSupportFragmentManager().getFragments()) {
                    if (page instanceof USFinanceView) {
                        finance[0] = (USFinanceView) page;
                    }
                }
                return finance[0].listView.getAdapter() != null && finance[0].listView.getAdapter().getCount() > 0;
            }
        });
        InView.assertInView("AAPL's finance cards", InView.window(stock), finance[0].listView, 800);
    }

    /** The quote card lies across the screen: price, day's figures and the four chart tabs above its chart; each tab's chart (分时 日K 周K 月K) draws whole in the window under them. */
    @Test
    public void theQuoteCardsChartTabsDrawInView() throws Exception {
        final USMainActivity stock = aapl();
        // page() waits for the valuation fragment's view; its list holds the cards, and the quote
        // card is read as child 0.
        final ListView cards = (ListView) page(stock, USValuetionView.class).getView().findViewById(com.sy.shiye.st.R.id.listview);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                InView.window(stock);
                // The card counts as ready only once child 0 contains val_tab_tv04, the last tab,
                // so all four tabs exist before they are measured.
                return cards.getChildCount() > 0 && cards.getChildAt(0).findViewById(com.sy.shiye.st.R.id.val_tab_tv04) != null;
            }
        });
        final View card = cards.getChildAt(0);
        // The window is read again after the wait, so the rectangles below come from the current
        // layout.
        View root = InView.window(stock);
        Rect first = InView.shown(root, card.findViewById(com.sy.shiye.st.R.id.val_tab_tv01));
        Rect last = InView.shown(root, card.findViewById(com.sy.shiye.st.R.id.val_tab_tv04));
        // Tab 1 and tab 4 sharing a top edge puts the tabs in one row, and tab 4's right edge
        // equal to InView.WIDTH puts them across the full width; an empty first rectangle fails
        // too.
        assertTrue("the tabs lie across: " + first + " " + last, !first.isEmpty() && first.top == last.top && last.right == InView.WIDTH);
        assertTrue(InView.shown(root, card.findViewById(com.sy.shiye.st.R.id.middle_cmtv06)).width() > 0);
        for (int tab = 1; tab <= 4; tab++) {
            // Tab 1 is taken as current when the card opens, so only tabs 2 to 4 are tapped.
            if (tab > 1) {
                // The id is looked up by name from the loop counter, val_tab_tv02 up to
                // val_tab_tv04.
                ScreenJobs.touch(card.findViewById(stock.getResources().getIdentifier("val_tab_tv0" + tab, "id", stock.getPackageName())));
            }
            final ViewGroup chart = (ViewGroup) card.findViewById(com.sy.shiye.st.R.id.id_014e);
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    // The chart container's last child is taken as the current tab's chart; it is
                    // ready once it exists and is VISIBLE.
                    View page = chart.getChildAt(chart.getChildCount() - 1);
                    return page != null && page.getVisibility() == View.VISIBLE;
                }
            });
            // root is read again after each tab's chart appears, so each measurement reflects that
            // tab's layout.
            root = InView.window(stock);
            View page = chart.getChildAt(chart.getChildCount() - 1);
            InView.assertInView("tab " + tab + "'s chart", root, page, 500);
            // Shown height equals the chart's own height only when nothing is clipped; a chart 300
            // high must show all 300.
            assertEquals("tab " + tab + "'s whole chart", page.getHeight(), InView.shown(root, page).height());
        }
    }

    /** The equity tab's 机构持股前五名 card: its header in one row, the pie beside the holders' legend, each holder's name and shares in one row, a holder named in each of the five. */
    @Test
    public void theEquityPieLiesBesideItsLegend() throws Exception {
        final USMainActivity stock = aapl();
        // The click opens the equity page; ScreenJobs.find then takes a ListView out of that
        // page's view.
        stock.findViewById(com.sy.shiye.st.R.id.middle_btn03).performClick();
        final ListView cards = ScreenJobs.find(page(stock, USEquityView.class).getView(), ListView.class);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // More than one card is required because card index 1 is read next.
                return cards.getAdapter() != null && cards.getAdapter().getCount() > 1;
            }
        });
        // Card index 1 is inflated fresh by the adapter and passed through InView.card; the
        // rectangles below are relative to that card, not the window.
        View card = InView.card(cards.getAdapter().getView(1, null, cards));
        View title = card.findViewById(2131165398);
        // The two header views count as one row when their vertical centres differ by at most 8.
        assertEquals(InView.shown(card, card.findViewById(2131165399)).centerY(), InView.shown(card, title).centerY(), 8);
        Rect pie = InView.shown(card, card.findViewById(com.sy.shiye.st.R.id.pie5_board));
        Rect name = InView.shown(card, card.findViewById(com.sy.shiye.st.R.id.us_legend_tv1));
        Rect shares = InView.shown(card, card.findViewById(com.sy.shiye.st.R.id.money_toptv1));
        // The pie must be at least 300 high and a third of InView.WIDTH wide, 240 if the width is
        // 720, and the first legend name must start at or right of the pie's right edge.
        assertTrue("pie " + pie + ", legend " + name, pie.height() >= 300 && pie.width() >= InView.WIDTH / 3 && name.left >= pie.right);
        assertEquals("Vanguard Group", ((TextView) card.findViewById(com.sy.shiye.st.R.id.us_legend_tv1)).getText().toString());
        // A holder's name and shares count as one row when their centres are within 4 of each
        // other.
        assertEquals(name.centerY(), shares.centerY(), 4);
        // Rows 2 to 5 only need some text; their ids us_legend_tv2 to us_legend_tv5 are looked up
        // by name.
        for (int i = 2; i <= 5; i++) {
            TextView holder = (TextView) card.findViewById(stock.getResources().getIdentifier("us_legend_tv" + i, "id", stock.getPackageName()));
            assertTrue("legend row " + i, holder.getText().length() > 0);
        }
    }
}
