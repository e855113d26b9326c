/*
 * Robolectric tests of a fund's tabs and cards as laid out on a 360x640dp xhdpi screen, checking
 * where views sit relative to each other and whether text reads on its background. Each test signs
 * in, writes the fund code into the STOCK_INFO preferences and only then builds the activity, so
 * the code must be written first. card() clicks a tab, searches every shown ListView under the
 * window (collected by lists()) until an adapter row holds a given id, and returns that row laid
 * out through InView.card. assertRows waits for a list's adapter to have rows and then checks that
 * the pager and the list's first child are in view. StandIns.start runs once before the class's
 * tests.
 */
package com.sy.shiye.st.activity.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.homepage.MarketContentInViewTest;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.activity.nonmoney.NonMoneyCurrencyActivity;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The qualifiers fix the screen size, so the pixel tops, widths and the in-view margins asserted
 * below depend on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FundTabsInViewTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** A money fund's four tabs each show their list's rows; another fund's screen shows its own pager, not the money fund's. */
    @Test
    public void fundTabsShowTheirRows() throws Exception {
        MainTabJobs.signIn();
        // No Intent extra names the fund: the code is written to preferences before the activity
        // is built, and 003003 is used here as the money fund.
        SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_CODE", "003003");
        MoneyCurrencyActivity fund = Robolectric.buildActivity(MoneyCurrencyActivity.class,
                new Intent(MainTabJobs.context(), MoneyCurrencyActivity.class)).setup().get();
        // The order follows the tab buttons middle_btn00 to middle_btn03, so pages[i] is the page
        // that button i opens.
        View[] pages = { fund.incomeView.getView(), fund.positionsView.getView(), fund.generalView.getView(),
                fund.managerView.getView() };
        for (int i = 0; i < pages.length; i++) {
            // The button id is looked up by name, so i = 2 resolves middle_btn02; clicking it must
            // bring pages[i] into the pager before the rows are checked.
            fund.findViewById(fund.getResources().getIdentifier("middle_btn0" + i, "id", fund.getPackageName())).performClick();
            // The page's own list is checked, but its bounds are taken against the activity's
            // pager.
            assertRows(fund, fund.findViewById(R.id.viewpager), (ListView) pages[i].findViewById(R.id.money_details_listview));
        }

        // Overwriting the same preference switches the next screen to fund 000011; it must happen
        // before that activity is built.
        SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_CODE", "000011");
        NonMoneyCurrencyActivity other = Robolectric.buildActivity(NonMoneyCurrencyActivity.class,
                new Intent(MainTabJobs.context(), NonMoneyCurrencyActivity.class)).setup().get();
        // This screen's pager has a different id, and its list is found by type inside it rather
        // than by id.
        View pager = other.findViewById(R.id.id_0137);
        assertRows(other, pager, ScreenJobs.find(pager, ListView.class));
    }

    /** The first row of the fund's 概况 tab that holds the view, once its list loaded, laid out at the screen's width. */
    private static View card(final Activity fund, int tab, final int id) throws Exception {
        // The tab is clicked first, so only lists on the now visible page pass the isShown check
        // below.
        fund.findViewById(tab).performClick();
        // A one-slot array lets the anonymous Callable hand the row it found back to this method.
        final View[] card = new View[1];
        // The Callable returns true only once a row is found, so card[0] is set by the time
        // waitFor returns.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (ListView list : lists(fund.getWindow().getDecorView(), new java.util.ArrayList<ListView>())) {
                    // Hidden lists and lists with no adapter yet give no rows; rows are built
                    // fresh from the adapter, so rows not on screen are searched too.
                    for (int i = 0; list.isShown() && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                        View row = list.getAdapter().getView(i, null, list);
                        // The first match wins, in the depth-first order lists() yields, with rows
                        // in adapter order.
                        if (row.findViewById(id) != null) {
                            card[0] = row;
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        return InView.card(card[0]);
    }

    /**
     * Collects ListViews depth-first, each parent before its children, into the list passed in and
     * returns that same list.
     */
    private static java.util.List<ListView> lists(View view, java.util.List<ListView> found) {
        if (view instanceof ListView) {
            found.add((ListView) view);
        }
        // The instanceof check in the condition stops the loop for leaf views, so the casts only
        // run on ViewGroups.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            lists(((android.view.ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /** A fund's overview card and a non-money fund's fee card lie across the screen: their values side by side, none squeezed into a column;
     * in the second skin the fee card's tabs read on their grounds, whichever is chosen. */
    @Test
    public void fundCardsLieAcross() throws Exception {
        MainTabJobs.signIn();
        SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_CODE", "003003");
        // The overview card is the first row on tab middle_btn02 that contains val_state.
        View overview = card(Robolectric.buildActivity(MoneyCurrencyActivity.class,
                new Intent(MainTabJobs.context(), MoneyCurrencyActivity.class)).setup().get(), R.id.middle_btn02, R.id.val_state);
        View state = overview.findViewById(R.id.val_state);
        View risk = overview.findViewById(R.id.val_risklevel);
        // Equal tops mean the state and the risk level sit on one line, side by side.
        assertTrue(InView.shown(overview, state).top == InView.shown(overview, risk).top);
        android.widget.TextView yield = (android.widget.TextView) overview.findViewById(R.id.val_tradedate);
        // The shown width must fit the text's measured width, so the date is not wrapped into a
        // narrow column.
        assertTrue(InView.shown(overview, yield).width() >= yield.getPaint().measureText(yield.getText().toString()));
        // 万份收益 and its value read on their ground
        android.widget.TextView income = (android.widget.TextView) overview.findViewById(R.id.val_t7dayprcidrate);
        // The value's background must be a plain ColorDrawable; its color is the ground for both
        // checks below.
        int chip = ((ColorDrawable) income.getBackground()).getColor();
        MarketContentInViewTest.readable("\u4e07\u4efd\u6536\u76ca", income.getCurrentTextColor(), chip);
        // The value's color comes from the first ForegroundColorSpan over its text, so the text
        // must be Spanned with at least one such span.
        MarketContentInViewTest.readable(income.getText().toString(), ((android.text.Spanned) income.getText()).getSpans(0, income.length(),
                android.text.style.ForegroundColorSpan.class)[0].getForegroundColor(), chip);

        SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_CODE", "000011");
        // The second skin is chosen before the non-money activity is built, so that screen starts
        // in it.
        SharedPrefsWriter.putString(MainTabJobs.context(), "SKIN_FILE", "SKIN_INDEX", "skin2");
        Activity nonMoney = Robolectric.buildActivity(NonMoneyCurrencyActivity.class,
                new Intent(MainTabJobs.context(), NonMoneyCurrencyActivity.class)).setup().get();
        View info = card(nonMoney, R.id.middle_btn00, R.id.id_0116);
        // Each pair of ids must share a top, i.e. lie on the same line of the info card.
        assertTrue(InView.shown(info, info.findViewById(R.id.id_0106)).top == InView.shown(info, info.findViewById(R.id.id_0116)).top);
        assertTrue(InView.shown(info, info.findViewById(R.id.id_010b)).top == InView.shown(info, info.findViewById(R.id.id_010f)).top);
        View fees = card(nonMoney, R.id.middle_btn02, R.id.id_0102);
        View range = fees.findViewById(R.id.id_0129);
        // The fee list must be in view within the card, within the margin of 40 passed to InView.
        InView.assertInView("fee list", fees, fees.findViewById(R.id.id_0103), 40);
        assertTrue(InView.shown(fees, range).top == InView.shown(fees, fees.findViewById(R.id.id_012a)).top);
        android.widget.TextView[] tabs = { (android.widget.TextView) fees.findViewById(R.id.id_0106), (android.widget.TextView) fees.findViewById(R.id.id_0107) };
        // Each tab is chosen in turn (0, then 1) and both tabs are checked each time, so both the
        // selected and the unselected look are tested.
        for (int chosen = 0; chosen < 2; chosen++) {
            tabs[chosen].performClick();
            for (android.widget.TextView tab : tabs) {
                // A tab with no background of its own reads on the container id_00f7 behind it,
                // whose background must be a ColorDrawable.
                View ground = tab.getBackground() != null ? tab : fees.findViewById(R.id.id_00f7);
                MarketContentInViewTest.readable(tab.getText().toString(), tab.getCurrentTextColor(), ((ColorDrawable) ground.getBackground()).getColor());
            }
        }
    }

    /** A money fund's 持仓 tab: each bond's name, share and value across its row under their heads, the pie's legend beside it whole inside its card; its manager's card, each name beside its value. */
    @Test
    public void holdingsLieAcross() throws Exception {
        MainTabJobs.signIn();
        SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_CODE", "003003");
        MoneyCurrencyActivity fund = Robolectric.buildActivity(MoneyCurrencyActivity.class,
                new Intent(MainTabJobs.context(), MoneyCurrencyActivity.class)).setup().get();
        // middle_btn01 opens positionsView, whose list holds the bond card and then the pie card.
        fund.findViewById(R.id.middle_btn01).performClick();
        final ListView cards = (ListView) fund.positionsView.getView().findViewById(R.id.money_details_listview);
        // More than one row is needed because row 0 is read as the bond card and row 1 as the pie
        // card.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return cards.getAdapter() != null && cards.getAdapter().getCount() > 1;
            }
        });
        View bonds = InView.card(cards.getAdapter().getView(0, null, cards));
        // getChildAt(0) needs the inner list laid out, which the InView.card call above provides.
        View row = ((ListView) bonds.findViewById(R.id.id_0103)).getChildAt(0);
        android.graphics.Rect name = InView.shown(bonds, row.findViewById(R.id.id_012b));
        android.graphics.Rect share = InView.shown(bonds, row.findViewById(R.id.id_012a));
        android.graphics.Rect value = InView.shown(bonds, row.findViewById(R.id.id_0129));
        // Name, share and value must run left to right without overlapping, the last inside the
        // card's width.
        assertTrue(name.right <= share.left && share.right <= value.left && value.right <= bonds.getWidth());
        // Share and value start above the name's bottom, so all three lie on one row.
        assertTrue(share.top < name.bottom && value.top < name.bottom);

        View pie = cards.getAdapter().getView(1, null, cards);
        final android.view.ViewGroup legend = (android.view.ViewGroup) pie.findViewById(R.id.pie_descriptor_container);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The legend is used only once all five entries exist and it is shown.
                return legend.getChildCount() == 5 && legend.isShown();
            }
        });
        // Its return value is unused; the call lays the pie card out so the bounds below are real.
        InView.card(pie);
        View last = legend.getChildAt(4).findViewById(R.id.fund_chart_view07_category_name);
        android.graphics.Rect shown = InView.shown(pie, last);
        // The last entry's shown rect matches its full size, so it is not clipped by the card.
        assertTrue(shown.height() > 0 && shown.height() == last.getHeight() && shown.width() == last.getWidth());
        // The legend starts at or right of the pie board's right edge, i.e. beside the pie.
        assertTrue(shown.left >= InView.shown(pie, pie.findViewById(R.id.pieboard)).right);

        View manager = card(fund, R.id.middle_btn03, R.id.col60);
        android.graphics.Rect label = InView.shown(manager, manager.findViewById(R.id.col60));
        android.graphics.Rect since = InView.shown(manager, manager.findViewById(R.id.col61));
        // The manager's label and its value share a top and do not overlap.
        assertTrue(label.top == since.top && label.right <= since.left);
    }

    /** A money fund's 基金最新公告: its notices right under its title with no picture over them, under them 查看更多, which opens the fund's notices, and no square under the card; the top three's source under its rows, as every card's. */
    @Test
    public void theNoticeCardShowsItsNoticesAndMore() throws Exception {
        MainTabJobs.signIn();
        SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_CODE", "003003");
        MoneyCurrencyActivity fund = Robolectric.buildActivity(MoneyCurrencyActivity.class,
                new Intent(MainTabJobs.context(), MoneyCurrencyActivity.class)).setup().get();
        // The notice card is the first row on tab middle_btn02 holding product_desc_back_img.
        View notices = card(fund, R.id.middle_btn02, R.id.product_desc_back_img);
        // The picture may be in the layout, but none of it may show.
        assertTrue(InView.shown(notices, notices.findViewById(R.id.product_desc_back_img)).isEmpty());
        ListView list = (ListView) notices.findViewById(R.id.lv);
        // The list's last child is taken as the more row.
        View more = list.getChildAt(list.getChildCount() - 1);
        assertEquals("\u67e5\u770b\u66f4\u591a\n", ScreenJobs.texts(more));
        InView.assertInView("more", notices, more, 40);
        // id_0095 may show at most 2 pixels of height, so no block appears under the card.
        assertTrue(InView.shown(notices, notices.findViewById(R.id.id_0095)).height() <= 2);
        View ranking = card(fund, R.id.middle_btn02, R.id.id_0103);
        // Within the ranking card, id_009e must start at or below the bottom of its rows.
        assertTrue(InView.shown(ranking, ranking.findViewById(R.id.id_009e)).top >= InView.shown(ranking, ranking.findViewById(R.id.id_0103)).bottom);
        Thread.sleep(1100);
        ScreenJobs.touch(more);
        Intent opened = ScreenJobs.started();
        // Touching more must start the notices screen for the same fund code as an extra.
        assertEquals(MoneyGeneralNoticMoreActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("003003", opened.getStringExtra("code"));
    }

    /**
     * Waits until the list's adapter has rows, then checks the laid-out children, since having
     * adapter rows alone does not mean children were added.
     */
    private static void assertRows(Activity activity, View pager, final ListView list) throws Exception {
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
        View root = InView.window(activity);
        // The pager must be in view of the window within the margin 800, and the first row within
        // 100.
        InView.assertInView("pager", root, pager, 800);
        assertTrue(list.getChildCount() > 0);
        InView.assertInView("first row", root, list.getChildAt(0), 100);
    }
}
