/*
 * Checks the stock watch list tab and the stock search under Robolectric. It covers adding a stock
 * through search and removing it by long press, the long-press bar's layout and its top action,
 * each row opening its quote and full-screen K-line, and search rows opening the stock or the
 * reminder setup. twoStocksListed stores a skin in preferences, signs in a new user, follows two
 * stocks on the server and opens the watch list. rowsRead then samples background pixels and text
 * colours and hands each pair to MarketContentInViewTest.readable. Waits use ScreenJobs.until with
 * an asserted result, or ScreenJobs.waitFor.
 */
package com.sy.shiye.st.view.myattentionview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.datalib.DataTxtLabel;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.KLineFullScreenActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.activity.homepage.MarketContentInViewTest;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.activity.profession.ProfessionStockActivity;
import com.sy.shiye.st.activity.push.MsgPushMyCreateSettingActivity;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;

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
public class WatchListTest {

    /**
     * Runs once before any test in the class; every test relies on what StandIns.start() prepares.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * Polls until the adapter exists and holds exactly rows entries; with rows 0 it still waits
     * for the adapter to be created, so an unset adapter does not pass.
     */
    private static void waitForRows(final MyViewCompanyView companies, final int rows) throws Exception {
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return companies.companyAdapter != null && companies.companyAdapter.getCount() == rows;
            }
        }));
    }

    /** The main screen, in the skin, on the watch list of a new account that follows 浦发银行 and 贵州茅台, both listed. */
    private static MainTabActivity twoStocksListed(String skin) throws Exception {
        // The skin is written before the screen is opened, and after the sign-in.
        String userId = MainTabJobs.signIn();
        SharedPrefsWriter.putString(MainTabJobs.context(), "SKIN_FILE", "SKIN_INDEX", skin);
        for (String code : new String[] { "600000", "600519" }) {
            ScreenJobs.get("http://app.example:8080/app/myInter/addMyStockMyInter.dhtml?userId=" + userId + "&code=" + code);
        }
        MainTabActivity main = MainTabJobs.open();
        main.findViewById(R.id.middle_btn01).performClick();
        MainTabJobs.run(500);
        // Two rows are expected, one per followed code, in the order 600000 then 600519.
        waitForRows(main.optionalView.companyView, 2);
        return main;
    }

    /** The title word reads on the skin's bar, the chosen tab 股票 on its ground, the column heads on their band, and each row's name, code and columns on the row's ground
     * (the first column on its own colour). */
    private static void rowsRead(MainTabActivity main) {
        TextView title = (TextView) main.findViewById(R.id.layout_main_top_title);
        // A ground comes from a ColorDrawable's colour or from a BitmapDrawable sampled at pixel
        // (1,1); each cast throws if the skin uses another drawable type there.
        MarketContentInViewTest.readable("title", title.getCurrentTextColor(), ((ColorDrawable) main.findViewById(R.id.rl_title_bar).getBackground()).getColor());
        TextView stocks = (TextView) main.optionalView.getView().findViewById(R.id.middle_btn00);
        MarketContentInViewTest.readable("chosen tab", stocks.getCurrentTextColor(), ((BitmapDrawable) stocks.getBackground()).getBitmap().getPixel(1, 1));
        MyViewCompanyView companies = main.optionalView.companyView;
        // One band colour, sampled from the header container, serves as the ground for every
        // header text and for the name head.
        int band = ((BitmapDrawable) companies.headerContainer.getBackground()).getBitmap().getPixel(1, 1);
        for (int i = 0; i < companies.headerContainer.getChildCount(); i++) {
            TextView head = (TextView) companies.headerContainer.getChildAt(i);
            MarketContentInViewTest.readable(head.getText().toString(), head.getCurrentTextColor(), band);
        }
        MarketContentInViewTest.readable("name head", companies.sortHeaderView.getCurrentTextColor(), band);
        // Only rows 0 and 1 are checked; twoStocksListed has already waited for exactly two.
        for (int r = 0; r < 2; r++) {
            View row = companies.companyAdapter.getView(r, null, companies.listView);
            int ground = ((BitmapDrawable) row.getBackground()).getBitmap().getPixel(1, 1);
            for (int id : new int[] { R.id.StockNo, R.id.StockPrice }) {
                TextView word = (TextView) row.findViewById(id);
                MarketContentInViewTest.readable(word.getText().toString(), word.getCurrentTextColor(), ground);
            }
            ViewGroup columns = (ViewGroup) row.findViewById(R.id.scroll_list);
            for (int i = 0; i < columns.getChildCount(); i++) {
                TextView cell = (TextView) columns.getChildAt(i);
                // The first column cell is read against its own ColorDrawable, and the later cells
                // against the row's ground.
                MarketContentInViewTest.readable(cell.getText().toString(), cell.getCurrentTextColor(),
                        i == 0 ? ((ColorDrawable) cell.getBackground()).getColor() : ground);
            }
        }
    }

    /** The watch list tab: a stock found through the search is added and listed, then removed from the list. */
    @Test
    public void aStockAddedThroughTheSearchIsListedAndCanBeRemoved() throws Exception {
        MainTabJobs.signIn();
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class,
                new Intent(MainTabJobs.context(), MainTabActivity.class)).setup();
        main.get().findViewById(R.id.middle_btn01).performClick();
        MainTabJobs.run(500);
        MyViewCompanyView companies = main.get().optionalView.companyView;
        // A new account follows nothing, so the adapter must exist and be empty.
        waitForRows(companies, 0);

        // The search below the list opens the stock search; an unknown code finds nothing, a known one the stock, whose button adds it.
        ListView list = companies.listView;
        // The entry is the last position of listView's own adapter, not of companyAdapter.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        Intent searchIntent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ProfessionStockActivity.class.getName(), searchIntent.getComponent().getClassName());
        // Main is paused while the search screen is in front; the resume below is what the list
        // then waits on to show the added row.
        main.pause();
        final ProfessionStockActivity search = Robolectric.buildActivity(ProfessionStockActivity.class, searchIntent).setup().get();
        final ListView results = (ListView) search.findViewById(R.id.profession_stock_list);
        ((EditText) search.findViewById(R.id.profession_stock_text)).setText("999");
        // "999" must first give a row holding the no-data text, and only then is the real code
        // searched.
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return results.getAdapter() != null && ScreenJobs.texts(results.getAdapter().getView(0, null, results)).contains("未检索到数据");
            }
        }));
        ((EditText) search.findViewById(R.id.profession_stock_text)).setText("600000");
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return results.getAdapter() != null && ScreenJobs.texts(results.getAdapter().getView(0, null, results)).contains("600000");
            }
        }));
        // attention_tv on the first result follows the stock; success shows as the row's text
        // turning to 已关注.
        results.getAdapter().getView(0, null, results).findViewById(R.id.attention_tv).performClick();
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return ScreenJobs.texts(results.getAdapter().getView(0, null, results)).contains("已关注");
            }
        }));
        search.finish();
        main.resume();
        waitForRows(companies, 1);
        View row = companies.companyAdapter.getView(0, null, companies.listView);
        assertTrue(ScreenJobs.texts(row), ScreenJobs.texts(row).contains("浦发银行"));

        // A long press on the row offers the removal; once confirmed the list is empty again.
        row.findViewById(R.id.scroll_list).performLongClick();
        // tvSearchCode is the removal item, whose text the next test checks; the removal still
        // needs the confirmation clicked by raw id in the latest dialog.
        companies.popupWindow.getContentView().findViewById(R.id.tvSearchCode).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(2131166388).performClick();
        waitForRows(companies, 0);
    }

    /** In the second skin, the rows and title read on their grounds; a long press on a row offers, across in one bar, 取消关注 and 置顶, each reading in full; 置顶 puts that stock first. */
    @Test
    public void aLongPressOffersTheRemovalBesideTheTop() throws Exception {
        MainTabActivity main = twoStocksListed("skin2");
        rowsRead(main);
        final MyViewCompanyView companies = main.optionalView.companyView;
        // Row 1 holds 贵州茅台 in follow order, and 置顶 must bring it to row 0.
        companies.companyAdapter.getView(1, null, companies.listView).findViewById(R.id.scroll_list).performLongClick();
        assertTrue(companies.popupWindow.isShowing());
        View bar = companies.popupWindow.getContentView();
        // A measure spec of 0 is UNSPECIFIED, so the bar takes its natural size; laying it out at
        // that size makes the positions and widths below real.
        bar.measure(0, 0);
        bar.layout(0, 0, bar.getMeasuredWidth(), bar.getMeasuredHeight());
        TextView remove = (TextView) bar.findViewById(R.id.tvSearchCode);
        TextView top = (TextView) bar.findViewById(R.id.id_02a9);
        assertEquals("\u53d6\u6d88\u5173\u6ce8", remove.getText().toString());
        assertEquals("\u7f6e\u9876", top.getText().toString());
        // Side by side: remove ends at or before top's left edge, and both share the same top.
        assertTrue(remove.getRight() <= top.getLeft() && remove.getTop() == top.getTop());
        for (TextView word : new TextView[] { remove, top }) {
            // Each label's painted text width must fit within its view's width, so neither label
            // is clipped.
            assertTrue(word.getPaint().measureText(word.getText().toString()) <= word.getWidth());
        }
        top.performClick();
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return ScreenJobs.texts(companies.companyAdapter.getView(0, null, companies.listView)).contains("\u8d35\u5dde\u8305\u53f0");
            }
        }));
    }

    /** In the third skin, the rows and title read on their grounds; each watch-list row opens its own stock: its quote, and its daily K-line on the full-screen chart. */
    @Test
    public void eachRowOpensItsOwnQuoteAndKLine() throws Exception {
        MainTabActivity main = twoStocksListed("skin3");
        rowsRead(main);
        MyViewCompanyView companies = main.optionalView.companyView;
        // For each stock: its code, the quote expected in the detail screen's first row, and the
        // first left-axis label expected on the chart.
        String[][] stocks = { { "600000", "10.12", "9.50" }, { "600519", "1530.00", "1495.20" } };
        for (final String[] stock : stocks) {
            // The row is picked by finding the code in row 0's text, so the test does not depend
            // on the list's order.
            int row = ScreenJobs.texts(companies.companyAdapter.getView(0, null, companies.listView)).contains(stock[0]) ? 0 : 1;
            companies.companyAdapter.getView(row, null, companies.listView).findViewById(R.id.bg_row).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            MainActivity detail = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // The first child of the valuation list is polled until its val_quo_tv shows the
            // expected quote.
            final ListView quote = (ListView) detail.valuationView.getView().findViewById(R.id.vertical_list);
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return quote.getChildCount() > 0 && ((TextView) quote.getChildAt(0)
                            .findViewById(R.id.val_quo_tv)).getText().toString().equals(stock[1]);
                }
            });
            // Touching charttab_rlay must start the full-screen chart with this stock's code as
            // stockCode.
            ScreenJobs.touch(quote.getChildAt(0).findViewById(R.id.charttab_rlay));
            Intent chart = shadowOf(detail).getNextStartedActivity();
            assertEquals(stock[0], chart.getStringExtra("stockCode"));
            final KLineFullScreenActivity full = Robolectric.buildActivity(KLineFullScreenActivity.class, chart).setup().get();
            // After the kline_ktv2 click, the chart view is looked up anew on each poll because it
            // may not exist yet; its first left-axis label must equal the expected value.
            full.findViewById(R.id.kline_ktv2).performClick();
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    BaseBoard prices = (BaseBoard) full.findViewById(R.id.id_0474);
                    return prices != null && !prices.getLeftYTextLabel().isEmpty()
                            && ((DataTxtLabel) prices.getLeftYTextLabel().get(0)).getLabel().equals(stock[2]);
                }
            });
        }
    }

    /**
     * A row of the watch list's stock search opens that stock's screen; the price reminder's search opens the reminder setup.
     * Each search lies under a bar that holds 返回 and the field in one row, each result reads across (name, code, 关注) on its ground
     * (the second skin and the third).
     */
    @Test
    public void aSearchRowOpensItsStock() throws Exception {
        MainTabJobs.signIn();
        // Two passes. With flag null in skin2 a row opens the stock screen. With flag "msgpush" in
        // skin3 a row opens the reminder setup. The flag travels as the intent's "flag" extra.
        for (String flag : new String[] { null, "msgpush" }) {
            SharedPrefsWriter.putString(MainTabJobs.context(), "SKIN_FILE", "SKIN_INDEX", flag == null ? "skin2" : "skin3");
            Intent intent = new Intent(MainTabJobs.context(), ProfessionStockActivity.class).putExtra("flag", flag);
            ProfessionStockActivity search = Robolectric.buildActivity(ProfessionStockActivity.class, intent).setup().get();
            final ListView results = (ListView) search.findViewById(R.id.profession_stock_list);
            ((EditText) search.findViewById(R.id.profession_stock_text)).setText("600");
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    // The prefix "600" must give exactly four results.
                    return results.getAdapter() != null && results.getAdapter().getCount() == 4;
                }
            });
            View root = InView.window(search);
            InView.assertAcross(root, search.findViewById(R.id.profession_stock_back), search.findViewById(R.id.profession_stock_text));
            // The window's decor background, sampled at (1,1), is the ground for the first
            // result's name and code.
            int ground = ((BitmapDrawable) search.getWindow().getDecorView().getBackground()).getBitmap().getPixel(1, 1);
            View first = results.getChildAt(0);
            TextView name = (TextView) first.findViewById(R.id.tag_name_tv);
            TextView code = (TextView) first.findViewById(R.id.tag_code_tv);
            InView.assertAcross(root, name, code);
            // The attention view's position is checked only in the pass without a flag.
            if (flag == null) {
                InView.assertAcross(root, code, first.findViewById(R.id.attention_tv));
            }
            for (TextView word : new TextView[] { name, code }) {
                MarketContentInViewTest.readable(word.getText().toString(), word.getCurrentTextColor(), ground);
            }
            // Clears the queued starts so earlier ones cannot be mistaken for those the touches
            // below make.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            for (int i = 0; i < 2; i++) {
                ScreenJobs.touch(results.getAdapter().getView(i, null, results));
                Intent next = ScreenJobs.started();
                assertEquals((flag == null ? MainActivity.class : MsgPushMyCreateSettingActivity.class).getName(),
                        next.getComponent().getClassName());
                // Both targets are also checked through the STOCK_CODE stored under STOCK_INFO:
                // row 0 must store 600000 and row 1 must store 600519.
                assertEquals(new String[] { "600000", "600519" }[i],
                        SharedPrefsUtil.getString2(MainTabJobs.context(), "STOCK_INFO", "STOCK_CODE"));
            }
        }
    }
}
