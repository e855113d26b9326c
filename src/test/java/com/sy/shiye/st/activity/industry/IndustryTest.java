package com.sy.shiye.st.activity.industry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.IndustryActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.activity.homepage.MarketContentInViewTest;
import com.sy.shiye.st.activity.leftmenufunction.HeadLineDetailActivity;
import com.sy.shiye.st.activity.leftmenufunction.TradeMoreActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndustryTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * The industry list follows a sub-industry and unfollows it, the names of both read on the screen's
     * ground; two industries open their screen, whose five tabs show that industry's stocks, reports,
     * data, finance and companies.
     */
    @Test
    public void industriesAreFollowedAndOpenTheirOwnFiveTabs() throws Exception {
        MainTabJobs.signIn();
        IndustryActivity list = open();
        GridView banks = subIndustries(list, 2, "\u94f6\u884c");
        int ground = ((BitmapDrawable) list.getWindow().getDecorView().getBackground()).getBitmap().getPixel(1, 1);
        TextView industry = (TextView) ((ListView) list.findViewById(R.id.industry_all_listview)).getChildAt(2).findViewById(R.id.list_item_sortname);
        TextView sub = (TextView) banks.getChildAt(0).findViewById(R.id.title_text);
        for (TextView name : new TextView[] { industry, sub }) {
            MarketContentInViewTest.readable(name.getText().toString(), name.getCurrentTextColor(), ground);
        }
        assertTrue(ScreenJobs.texts(banks).contains("\u80a1\u4efd\u5236\u94f6\u884c"));
        assertEquals(View.GONE, followed(banks).getVisibility());
        assertEquals(View.VISIBLE, follow(banks).getVisibility());
        GridView again = subIndustries(open(), 2, "\u94f6\u884c");
        assertEquals(View.VISIBLE, followed(again).getVisibility());
        follow(again);
        assertEquals(View.GONE, followed(subIndustries(open(), 2, "\u94f6\u884c")).getVisibility());

        String bank = industryScreen("801781", "\u80a1\u4efd\u5236\u94f6\u884c");
        for (String shown : new String[] { "\u6d66\u53d1\u94f6\u884c", "\u94f6\u884c\u4e1a\uff1a\u5b58\u6b3e\u6210\u672c\u4e0b\u884c\u6253\u5f00\u7a7a\u95f4",
                "\u80a1\u4efd\u5236\u94f6\u884c\u8425\u4e1a\u6536\u5165" }) {
            assertTrue(shown, bank.contains(shown));
        }
        String liquor = industryScreen("801121", "\u767d\u9152");
        for (String shown : new String[] { "\u8d35\u5dde\u8305\u53f0", "\u767d\u9152\u884c\u4e1a\uff1a\u9ad8\u7aef\u9700\u6c42\u97e7\u6027\u8f83\u5f3a", "\u767d\u9152\u8425\u4e1a\u6536\u5165" }) {
            assertTrue(shown, liquor.contains(shown));
        }
        assertFalse(liquor.contains("\u6d66\u53d1\u94f6\u884c"));
    }

    /** 银行 and 酒、饮料 of 大盘晴雨表 are followed from their title's 关注, which is gone when they are reopened. */
    @Test
    public void theMarketsIndustriesAreFollowedFromTheirTitle() throws Exception {
        MainTabJobs.signIn();
        for (String name : new String[] { "\u94f6\u884c", "\u9152\u3001\u996e\u6599" }) {
            IMainActivity industry = fromTradeMore(name);
            assertEquals(View.VISIBLE, industry.attentionButton.getVisibility());
            industry.attentionButton.performClick();
            MainTabJobs.run(1500);
            assertEquals(View.GONE, industry.attentionButton.getVisibility());
            assertEquals(View.GONE, fromTradeMore(name).attentionButton.getVisibility());
        }
    }

    /** The industry of 大盘晴雨表 whose row shows the name, opened by its row, once its valuation tab has loaded. */
    private static IMainActivity fromTradeMore(String name) throws Exception {
        final TradeMoreActivity more = Robolectric.buildActivity(TradeMoreActivity.class, new Intent(MainTabJobs.context(), TradeMoreActivity.class))
                .setup().get();
        final ListView list = ScreenJobs.find(more.getWindow().getDecorView(), ListView.class);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
        int row = 0;
        while (!ScreenJobs.texts(list.getAdapter().getView(row, null, list)).contains(name)) {
            row++;
        }
        list.getAdapter().getView(row, null, list).performClick();
        final IMainActivity industry = Robolectric.buildActivity(IMainActivity.class, ScreenJobs.started()).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return industry.valuationView.isLoaded();
            }
        });
        return industry;
    }

    /** The industry list, as the watch list's add button opens it. */
    private static IndustryActivity open() throws Exception {
        final IndustryActivity list = Robolectric.buildActivity(IndustryActivity.class,
                new Intent(MainTabJobs.context(), IndustryActivity.class)).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((ListView) list.findViewById(R.id.industry_all_listview)).getAdapter() != null;
            }
        });
        return list;
    }

    /** Taps the industry at the row, which shows the name, and answers the grid of its sub-industries. */
    private static GridView subIndustries(IndustryActivity list, int row, String name) throws Exception {
        ListView industries = (ListView) list.findViewById(R.id.industry_all_listview);
        shadowOf(industries).populateItems();
        assertEquals(name, ScreenJobs.texts(industries.getChildAt(row)).trim());
        industries.getChildAt(row).performClick();
        MainTabJobs.run(300);
        GridView grid = (GridView) list.findViewById(R.id.industry_header_gridview);
        shadowOf(grid).populateItems();
        return grid;
    }

    /** Taps the first sub-industry's follow button; answers its followed mark once the answer is shown. */
    private static View follow(GridView grid) throws Exception {
        grid.getChildAt(0).findViewById(R.id.base_group_list_item_actionbutton).performClick();
        MainTabJobs.run(1500);
        shadowOf(grid).populateItems();
        return followed(grid);
    }

    private static View followed(GridView grid) {
        return grid.getChildAt(0).findViewById(R.id.new_icon);
    }

    /** The industry's screen, opened as a tile of the right menu opens it, once its five tabs have loaded: the texts it shows. */
    private static String industryScreen(String logoId, String name) throws Exception {
        return ScreenJobs.texts(loaded(logoId, name).getWindow().getDecorView());
    }

    /** The industry's screen once its five tabs have loaded, its lists laid out. */
    private static IMainActivity loaded(String logoId, String name) throws Exception {
        SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_TRADE_CODE", logoId);
        SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_TRADE", name);
        final IMainActivity screen = Robolectric.buildActivity(IMainActivity.class, new Intent(MainTabJobs.context(), IMainActivity.class)
                .putExtra("trade", name).putExtra("code", logoId).putExtra("valid", "0")).setup().get();
        assertEquals(name, screen.titleView.getText().toString());
        for (int tab = 0; tab < 5; tab++) {
            screen.tabTextViews[tab].performClick();
            MainTabJobs.run(1500);
        }
        ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                for (ListView list : new ListView[] { ScreenJobs.find(screen.valuationView.getView(), ListView.class),
                        ScreenJobs.find(screen.messageView.getView(), ListView.class), ScreenJobs.find(screen.dataView.getView(), ListView.class) }) {
                    // every row, laid out as the window lays it out (exactly): a row's chart board stands in one row only
                    list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
                    list.layout(0, 0, 720, 10000);
                }
                return ScreenJobs.texts(screen.valuationView.getView()).contains("%");
            }
        });
        return screen;
    }

    /** An industry's news row names the source that the news' detail and its page name. */
    @Test
    public void anIndustrysNewsRowItsDetailAndItsPageNameOneSource() throws Exception {
        MainTabJobs.signIn();
        ListView news = (ListView) loaded("J66", "\u94f6\u884c").messageView.getView().findViewById(R.id.itemlist);
        View row = news.getAdapter().getView(0, null, news);
        String source = ((TextView) row.findViewById(R.id.id_01ea)).getText().toString();
        ScreenJobs.touch(row);
        final HeadLineDetailActivity detail = Robolectric.buildActivity(HeadLineDetailActivity.class, ScreenJobs.started()).setup().get();
        final TextView named = (TextView) detail.findViewById(R.id.header_date_text);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return named.getText().length() > 0;
            }
        });
        assertEquals(source, named.getText().toString());
        detail.findViewById(R.id.more_button).performClick();
        assertTrue(ScreenJobs.get(shadowOf(detail).getNextStartedActivity().getDataString()).contains(source));
    }

    /**
     * The industries that the market tab lists (银行 J66, 保险 J68) open each tab with their own stocks, news and
     * data; a riser of the rise-and-fall table opens its stock as the bank it is.
     */
    @Test
    public void theMarketsIndustriesOpenEachTabWithTheirOwnStocks() throws Exception {
        MainTabJobs.signIn();
        String insurance = industryScreen("J68", "\u4fdd\u9669");
        for (String shown : new String[] { "\u4e2d\u56fd\u5e73\u5b89", "\u4fdd\u9669\u4e1a\uff1a\u8d1f\u503a\u7aef\u6301\u7eed\u6539\u5584", "\u4fdd\u9669\u4fdd\u8d39\u6536\u5165" }) {
            assertTrue(shown, insurance.contains(shown));
        }
        assertFalse(insurance.contains("\u6d66\u53d1\u94f6\u884c"));
        IMainActivity banks = loaded("J66", "\u94f6\u884c");
        assertEquals(View.VISIBLE, ScreenJobs.find(banks.dataView.getView(), ListView.class).getVisibility());
        final TextView riser = (TextView) banks.valuationView.getView().findViewById(R.id.ivaltab_tv0);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return riser.getText().toString().equals("\u5e73\u5b89\u94f6\u884c");
            }
        });
        riser.performClick();
        assertEquals(MainActivity.class.getName(), ScreenJobs.started().getComponent().getClassName());
        assertEquals("000001", SharedPrefsUtil.getString2(MainTabJobs.context(), "STOCK_INFO", "STOCK_CODE"));
        assertEquals("2", SharedPrefsUtil.getString2(MainTabJobs.context(), "STOCK_INFO", "STOCK_TYPE"));
    }
}
