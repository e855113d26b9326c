package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.money.MoneyCurrencyActivity;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.activity.nonmoney.NonMoneyCurrencyActivity;
import com.sy.shiye.st.activity.us.USMainActivity;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The fund charts' period tabs, the stock quote card's tabs and the main screen's and a US stock's right menu, as a user sees them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PeriodTabsAndRightMenuInViewTest {

    private static final String[] PERIODS = { "1\u4e2a\u6708", "3\u4e2a\u6708", "6\u4e2a\u6708", "1\u5e74" };
    private static final int[] MONTHS = { 1, 3, 6, 12 };

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** A tab's look: its ground's colour and its word's. */
    private static String look(View tab) {
        int ground = tab.getBackground() instanceof BitmapDrawable ? ((BitmapDrawable) tab.getBackground()).getBitmap().getPixel(1, 1) : 0;
        return Integer.toHexString(ground) + "/" + Integer.toHexString(((TextView) tab).getCurrentTextColor());
    }

    private static View tab(View parent, String name) {
        return parent.findViewById(parent.getResources().getIdentifier(name, "id", parent.getContext().getPackageName()));
    }

    /** Asserts that of the tabs named prefix + first ... the selected one alone has its look: the others share one. */
    private static void oneUnselectedLook(View parent, String prefix, int first, int count, int selected) {
        String other = look(tab(parent, prefix + (selected == first ? first + 1 : first)));
        for (int i = first; i < first + count; i++) {
            String look = look(tab(parent, prefix + i));
            if (i == selected) {
                assertNotEquals("the selected tab " + i, other, look);
            } else {
                assertEquals("tab " + i + " beside the selected " + selected, other, look);
            }
        }
    }

    /** The first and last dates under a card's chart, once its board drew them. */
    private static LocalDate[] span(final View card) throws Exception {
        final LocalDate[] span = new LocalDate[2];
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                BaseBoard board = ScreenJobs.find(card, BaseBoard.class);
                List<String> dates = new ArrayList<String>();
                for (Object label : board == null || board.getxTxtLabel() == null ? new ArrayList<Object>() : board.getxTxtLabel()) {
                    if (label != null) {
                        dates.add(((DataTxtLabel) label).getLabel());
                    }
                }
                if (dates.size() < 2 || board.getVisibility() != View.VISIBLE) {
                    return false;
                }
                span[0] = LocalDate.parse(dates.get(0));
                span[1] = LocalDate.parse(dates.get(dates.size() - 1));
                return true;
            }
        });
        return span;
    }

    /** Each chart card with period tabs on a fund's 收益 tab, built as its list builds it. */
    private static List<View> periodCards(final Activity fund) throws Exception {
        final List<View> cards = new ArrayList<View>();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                cards.clear();
                List<ListView> lists = new ArrayList<ListView>();
                for (View v : all(fund.getWindow().getDecorView(), new ArrayList<View>())) {
                    if (v instanceof ListView && v.isShown() && ((ListView) v).getAdapter() != null) {
                        lists.add((ListView) v);
                    }
                }
                for (ListView list : lists) {
                    for (int i = 0; i < list.getAdapter().getCount(); i++) {
                        View row = list.getAdapter().getView(i, null, list);
                        if (row.findViewById(R.id.val_tab_tv01) != null) {
                            cards.add(row);
                        }
                    }
                }
                return cards.size() == 2;
            }
        });
        return cards;
    }

    private static List<View> all(View view, List<View> found) {
        found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /** A money and a non-money fund: code and orgid. */
    private static final String[][] FUNDS = { { "003003", "9900000101" }, { "000011", "9900000103" } };

    /** The fund's screen, opened as its list opens it. */
    private static Activity openFund(String[] fund) {
        SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_CODE", fund[0]);
        SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_ORGID", fund[1]);
        Class<? extends Activity> screen = fund[0].equals("003003") ? MoneyCurrencyActivity.class : NonMoneyCurrencyActivity.class;
        return Robolectric.buildActivity(screen, new Intent(MainTabJobs.context(), screen)).setup().get();
    }

    /**
     * A money and a non-money fund's 收益 charts: each period tab shows its word whole in its card, its chart spans that
     * period, and the tabs not chosen look alike, tapped before or not.
     */
    @Test
    public void fundChartTabsNameThePeriodsTheirChartsSpan() throws Exception {
        MainTabJobs.signIn();
        for (String[] fund : FUNDS) {
            Activity activity = openFund(fund);
            for (View card : periodCards(activity)) {
                InView.card(card);
                // 1年 tapped and left for 1个月 before its chart came: 1个月's chart stays
                ScreenJobs.touch(tab(card, "val_tab_tv04"));
                ScreenJobs.touch(tab(card, "val_tab_tv01"));
                MainTabJobs.run(2000);
                oneUnselectedLook(card, "val_tab_tv0", 1, 4, 1);
                for (int i = 0; i < 4; i++) {
                    TextView tab = (TextView) tab(card, "val_tab_tv0" + (i + 1));
                    if (i > 0) {
                        ScreenJobs.touch(tab);
                    }
                    LocalDate[] span = span(card);
                    InView.card(card);
                    Rect shown = InView.shown(card, tab);
                    assertEquals(fund[0] + " tab " + i, PERIODS[i], tab.getText().toString());
                    assertTrue(fund[0] + " " + PERIODS[i] + " shows " + shown.toShortString(),
                            shown.height() >= tab.getLineHeight() + tab.getPaddingTop());
                    long off = Math.abs(span[0].toEpochDay() - span[1].minusMonths(MONTHS[i]).toEpochDay());
                    assertTrue(fund[0] + " " + PERIODS[i] + " spans " + span[0] + " to " + span[1], off <= 7);
                    oneUnselectedLook(card, "val_tab_tv0", 1, 4, i + 1);
                }
            }
        }
    }

    /** Each 收益 chart card's source line 数据来源 shows whole in its card over its period tabs, on a money and a non-money fund. */
    @Test
    public void fundChartSourceLinesShowWholeOverTheirTabs() throws Exception {
        MainTabJobs.signIn();
        for (String[] fund : FUNDS) {
            Activity activity = openFund(fund);
            for (final View card : periodCards(activity)) {
                ScreenJobs.waitFor(new Callable<Boolean>() {
                    public Boolean call() {
                        return ScreenJobs.texts(card).contains("\u6570\u636e\u6765\u6e90");
                    }
                });
                InView.card(card);
                for (View v : all(card, new ArrayList<View>())) {
                    if (v instanceof TextView && ((TextView) v).getText().toString().startsWith("\u6570\u636e\u6765\u6e90")) {
                        TextView source = (TextView) v;
                        Rect shown = InView.shown(card, source);
                        assertTrue(fund[0] + "'s " + source.getText() + " shows " + shown.toShortString(), shown.height()
                                >= source.getLayout().getHeight() + source.getTotalPaddingTop() + source.getTotalPaddingBottom());
                    }
                }
            }
        }
    }

    /** 600519's quote card: the tabs 分时 … 月K not chosen look alike, whether tapped before or not. */
    @Test
    public void quoteCardTabsNotChosenLookAlike() throws Exception {
        MainActivity activity = StockDetailTest.open(StockDetailTest.MAKER);
        final ListView quotes = (ListView) activity.valuationView.getView().findViewById(R.id.vertical_list);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return quotes.getChildCount() > 0 && quotes.getChildAt(0).findViewById(R.id.val_tab_tv01) != null;
            }
        });
        View card = quotes.getChildAt(0);
        oneUnselectedLook(card, "val_tab_tv0", 1, 5, 1);
        ScreenJobs.touch(card.findViewById(R.id.val_tab_tv03));
        oneUnselectedLook(card, "val_tab_tv0", 1, 5, 3);
        ScreenJobs.touch(card.findViewById(R.id.val_tab_tv01));
        oneUnselectedLook(card, "val_tab_tv0", 1, 5, 1);
    }

    /** The main screen with its right menu open, for a new user who follows what the given requests follow. */
    private static MainTabActivity rightMenu(String... follows) throws Exception {
        String userId = MainTabJobs.signIn();
        for (String follow : follows) {
            ScreenJobs.get("http://app.example:8080/app/" + follow + "&userId=" + userId);
        }
        MainTabActivity main = MainTabJobs.open();
        MainTabJobs.run(1000);
        Thread.sleep(1100);
        main.findViewById(R.id.layout_main_top_icon).performClick();
        MainTabJobs.run(1000);
        return main;
    }

    /** The main screen's right menu: 搜索 lies clear of the menu's shadow, and each group's title is drawn with nothing over it. */
    @Test
    public void mainRightMenuLiesClearOfItsShadow() throws Exception {
        MainTabActivity main = rightMenu();
        View root = InView.window(main);
        TextView search = (TextView) main.findViewById(R.id.activity_profession_right_menu_et);
        int shadow = BitmapFactory.decodeResource(main.getResources(), R.drawable.slid_right).getWidth();
        Rect shown = InView.shown(root, search);
        assertTrue(shown.toShortString(), !shown.isEmpty() && shown.left >= InView.WIDTH / 4 + shadow);
        ExpandableListView groups = (ExpandableListView) main.findViewById(R.id.right_listview);
        View group = groups.getChildAt(0);
        View title = group.findViewById(R.id.pro_right_group_title);
        Bitmap inList = Bitmap.createBitmap(title.getWidth(), title.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas list = new Canvas(inList);
        list.translate(-group.getLeft() - title.getLeft(), -group.getTop() - title.getTop());
        groups.draw(list);
        Bitmap alone = Bitmap.createBitmap(title.getWidth(), title.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas row = new Canvas(alone);
        row.translate(-title.getLeft(), -title.getTop());
        group.draw(row);
        assertTrue("the first group's title has something drawn over it", alone.sameAs(inList));
    }

    /** The main screen's right menu: 自选题材's add tile shows the word 添加, as the stock and industry menus' add tiles do. */
    @Test
    public void mainRightMenusAddTileReadsAdd() throws Exception {
        MainTabActivity main = rightMenu();
        InView.window(main);
        ImageView add = (ImageView) main.findViewById(R.id.pro_right_dia_gridview).findViewById(R.id.id_063f);
        Bitmap shown = ((BitmapDrawable) add.getDrawable()).getBitmap();
        Bitmap word = ((BitmapDrawable) main.getResources().getDrawable(R.drawable.add_favorite)).getBitmap();
        assertTrue(InView.shown(main.getWindow().getDecorView(), add).height() >= add.getHeight() && shown.sameAs(word));
    }

    /** The stock names that show whole in a screen's right menu once its first group, 自选股, is tapped open, none under the pinned group head. */
    private static List<String> followedInView(Activity screen, int listId, int headId) throws Exception {
        ExpandableListView groups = (ExpandableListView) screen.findViewById(listId);
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        MainTabJobs.run(1000);
        View root = InView.window(screen);
        assertTrue(ScreenJobs.texts(groups), !ScreenJobs.texts(groups).contains("changeView"));
        Rect head = InView.shown(root, screen.findViewById(headId));
        assertTrue(!head.isEmpty());
        List<String> names = new ArrayList<String>();
        for (View v : all(groups, new ArrayList<View>())) {
            Rect shown = InView.shown(root, v);
            if (v.getId() == R.id.shortNameView && shown.height() == v.getHeight() && !Rect.intersects(shown, head)) {
                names.add(((TextView) v).getText().toString());
            }
        }
        return names;
    }

    /** With two stocks followed, the main screen's and a US stock's right menu list both by name under 自选股, with no placeholder word, clear of the pinned group head. */
    @Test
    public void rightMenusListBothFollowedStocksByName() throws Exception {
        MainTabActivity main = rightMenu("myInter/addMyStockMyInter.dhtml?code=600000", "myInter/addMyStockMyInter.dhtml?code=600519");
        List<String> both = Arrays.asList("\u6d66\u53d1\u94f6\u884c", "\u8d35\u5dde\u8305\u53f0");
        assertEquals(both, followedInView(main, R.id.right_listview, R.id.view_flotage));
        SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_CODE", "AAPL");
        USMainActivity us = Robolectric.buildActivity(USMainActivity.class, new Intent(MainTabJobs.context(), USMainActivity.class)).setup().get();
        MainTabJobs.run(1000);
        us.findViewById(R.id.hunt_btn).performClick();
        MainTabJobs.run(1000);
        assertEquals(both, followedInView(us, R.id.expand, R.id.group_layout));
        ExpandableListView groups = (ExpandableListView) us.findViewById(R.id.expand);
        assertEquals("\u81ea\u9009\u80a1", ((TextView) groups.getChildAt(0).findViewById(R.id.pro_right_group_title)).getText().toString());
    }

    /** With two industries and two concepts followed, the main screen's right menu lists each by name under 自选行业 and 自选题材, each name whole. */
    @Test
    public void rightMenuListsEveryFollowedIndustryAndConcept() throws Exception {
        MainTabActivity main = rightMenu("tradeInter/addMyTradeTradeInter.dhtml?logoId=801781", "tradeInter/addMyTradeTradeInter.dhtml?logoId=801782",
                "conceptInter/addConceptConceptInter.dhtml?tId=c101", "conceptInter/addConceptConceptInter.dhtml?tId=c102");
        ExpandableListView groups = (ExpandableListView) main.findViewById(R.id.right_listview);
        groups.expandGroup(2);
        groups.expandGroup(3);
        MainTabJobs.run(1000);
        View root = InView.window(main);
        List<String> names = new ArrayList<String>();
        List<String> heads = new ArrayList<String>();
        for (View v : all(groups, new ArrayList<View>())) {
            if ((v.getId() == R.id.shortNameView || v.getId() == R.id.title) && InView.shown(root, v).height() == v.getHeight()) {
                names.add(((TextView) v).getText().toString());
            } else if (v.getId() == R.id.pro_right_group_title) {
                heads.add(((TextView) v).getText().toString());
            }
        }
        assertEquals(ScreenJobs.texts(groups), 4, names.size());
        assertTrue(heads.toString(), heads.contains("\u81ea\u9009\u884c\u4e1a") && heads.contains("\u81ea\u9009\u9898\u6750"));
    }
}
