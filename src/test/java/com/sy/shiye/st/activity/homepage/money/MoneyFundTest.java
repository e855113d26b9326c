/*
 * Robolectric tests of the money screen, its fund groups and the fund detail screens. Each test
 * signs in, builds a screen and waits on fields or texts that appear once its data has loaded.
 * shown() and views() flatten a view tree, including the rows that list adapters build, into one
 * text that the tab checks search for section titles. The pie test runs in native graphics mode
 * and sets the fund in shared preferences rather than in the intent.
 */
package com.sy.shiye.st.activity.homepage.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.PieBoard;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.money.MoneyCurrencyActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.activity.nonmoney.NonMoneyCurrencyActivity;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class MoneyFundTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** A fund group that holds no funds opens on an empty list. */
    @Test
    public void aGroupWithoutFundsOpensOnAnEmptyList() throws Exception {
        MainTabJobs.signIn();
        // groupId g9 with groupFlag 1 picks a group that holds no funds; once the adapter exists,
        // the data list must be empty.
        final MoneyBoxActivity box = Robolectric.buildActivity(MoneyBoxActivity.class, new Intent(MainTabJobs.context(),
                MoneyBoxActivity.class).putExtra("groupId", "g9").putExtra("groupFlag", "1")).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return box.adapter != null;
            }
        });
        assertEquals(0, box.dataList.size());
    }

    /**
     * Two fund groups of the money screen list their funds; the two money-market funds of the first
     * and the two non-money funds of the second open with every section of their income, positions,
     * overview and manager tabs.
     */
    @Test
    public void groupsListTheirFundsAndFundsOpenTheirTabs() throws Exception {
        MainTabJobs.signIn();
        final MoneyLCActivity money = Robolectric.buildActivity(MoneyLCActivity.class,
                new Intent(MainTabJobs.context(), MoneyLCActivity.class)).setup().get();
        // The group buttons are tapped only after fundType is set.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return money.fundType != null;
            }
        });
        // The arrays are indexed by group g. The first group's funds open MoneyCurrencyActivity
        // and the second group's open NonMoneyCurrencyActivity. shown[g][tab] is a text that only
        // the first fund of that group shows on that tab.
        int[] groups = { R.id.top_lc_btn01, R.id.top_lc_btn02 };
        String[] funds = { "\u534e\u590f\u73b0\u91d1\u589e\u5229", "\u534e\u590f\u5927\u76d8\u7cbe\u9009" };
        Class<?>[] screens = { MoneyCurrencyActivity.class, NonMoneyCurrencyActivity.class };
        String[][] shown = { { "0.6512", "24\u5de5\u5546\u94f6\u884cCD001", "\u534e\u590f\u73b0\u91d1\u589e\u52292026\u5e74\u7b2c\u4e09\u5b63\u5ea6\u62a5\u544a", "\u738b\u4e9a\u4f1f" },
                { "1.2350", "\u8d35\u5dde\u8305\u53f0", "\u534e\u590f\u5927\u76d8\u7cbe\u90092026\u5e74\u7b2c\u4e09\u5b63\u5ea6\u62a5\u544a", "\u9648\u8679" } };
        // each tab's sections after the first: ranking and top three; bonds, industries (a non-money fund's), bond
        // kinds and assets; purchase limits (money) or fees (non-money) and the basics; bodies and other funds
        String[][] sections = { { "\u540c\u7c7b\u6536\u76ca\u6bd4\u8f83", "\u6536\u76ca\u524d\u4e09\u540d" },
                { "\u6301\u4ed3\u524d\u4e94\u540d\u503a\u5238",
                        "\u57fa\u91d1\u503a\u5238\u6301\u4ed3\u7ec4\u5408\u5206\u5e03", "\u57fa\u91d1\u8d44\u4ea7\u914d\u7f6e\u60c5\u51b5" },
                { "\u57fa\u91d1\u57fa\u672c\u60c5\u51b5" }, { "\u57fa\u91d1\u7ba1\u7406\u76f8\u5173\u673a\u6784", "\u57fa\u91d1\u7ba1\u7406\u516c\u53f8\u7684\u5176\u4ed6\u57fa\u91d1" } };
        String[] limits = { "\u7533\u8d2d\u8d4e\u56de\u9650\u5236", "100\u4e07\u4ee5\u4e0b" };
        // In each of the 2 × 2 passes the group is reopened from the money screen, so every fund
        // screen is built from a freshly started intent; f picks the row within the group.
        for (int g = 0; g < 2; g++) {
            for (int f = 0; f < 2; f++) {
                Thread.sleep(1100); // the app takes taps less than a second apart as one
                money.findViewById(groups[g]).performClick();
                // The box is used once its adapter holds both funds.
                final MoneyBoxActivity box = Robolectric.buildActivity(MoneyBoxActivity.class, ScreenJobs.started()).setup().get();
                ScreenJobs.waitFor(new Callable<Boolean>() {
                    public Boolean call() {
                        return box.adapter != null && box.adapter.getCount() == 2;
                    }
                });
                View row = box.adapter.getView(f, null, box.listView);
                // Only row 0 is checked for the group's named fund; f == 1 passes the check for
                // the second row.
                assertTrue(f == 1 || shown(row).contains(funds[g]));
                row.performClick();
                Intent next = ScreenJobs.started();
                assertEquals(screens[g].getName(), next.getComponent().getClassName());
                FragmentActivity fund = (FragmentActivity) Robolectric.buildActivity((Class<? extends Activity>) screens[g], next)
                        .setup().get();
                // Tabs are tapped from 3 down to 0, and after each tap the fragment at index tab
                // is read, so the test relies on the fragment list being in tab order; the loop
                // ends on the income tab, which the chart check below reads.
                for (int tab = 3; tab >= 0; tab--) {
                    // Tab ids middle_btn00 to middle_btn03 are looked up by name through
                    // getIdentifier.
                    fund.findViewById(fund.getResources().getIdentifier("middle_btn0" + tab, "id", fund.getPackageName())).performClick();
                    final Fragment page = fund.getSupportFragmentManager().getFragments().get(tab);
                    // Copies the section titles into a new list so that the texts added below
                    // leave sections[tab] unchanged; the fixed-size list from Arrays.asList would
                    // also refuse add.
                    final java.util.List<String> texts = new java.util.ArrayList<String>(java.util.Arrays.asList(sections[tab]));
                    // On tab 2 the group's own entry is added from limits: index 0 for money
                    // funds, index 1 for non-money funds.
                    if (tab == 2) {
                        texts.add(limits[g]);
                    }
                    if (tab == 1 && g == 1) {
                        texts.add("\u6301\u4ed3\u884c\u4e1a\u7ec4\u5408\u5206\u5e03"); // a money fund holds no stocks
                    }
                    // The first fund of each group must also show its own text from shown; for g =
                    // 1 and tab 0, for example, that is 1.2350.
                    if (f == 0) {
                        texts.add(shown[g][tab]);
                    }
                    // The condition rebuilds the page's text on each call and returns false as
                    // soon as one expected text is missing, so all of them must be present at
                    // once.
                    ScreenJobs.waitFor(new Callable<Boolean>() {
                        public Boolean call() {
                            String all = shown(page.getView());
                            for (String text : texts) {
                                if (!all.contains(text)) {
                                    return false;
                                }
                            }
                            return true;
                        }
                    });
                }
                // The income fragment, index 0, must show at least one visible BaseBoard among its
                // views.
                final View income = fund.getSupportFragmentManager().getFragments().get(0).getView();
                ScreenJobs.waitFor(new Callable<Boolean>() {
                    public Boolean call() {
                        for (View each : views(income)) {
                            if (each instanceof BaseBoard && each.getVisibility() == View.VISIBLE) {
                                return true;
                            }
                        }
                        return false;
                    }
                });
            }
        }
    }

    /** A money fund's 持仓 tab draws its two pies as a phone draws each view, on a canvas of its own, and draws them alike again. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFundsPiesDrawOnACanvasOfTheirOwn() throws Exception {
        MainTabJobs.signIn();
        // The fund code, org id and type are written to the STOCK_INFO preferences before the
        // screen is built from an intent that carries no extras.
        String[][] fundInfo = { { "STOCK_CODE", "003003" }, { "STOCK_ORGID", "9900000101" }, { "STOCK_TYPE", "5" } };
        for (String[] info : fundInfo) {
            SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", info[0], info[1]);
        }
        FragmentActivity fund = Robolectric.buildActivity(MoneyCurrencyActivity.class,
                new Intent(MainTabJobs.context(), MoneyCurrencyActivity.class)).setup().get();
        // middle_btn01 opens the positions tab, whose fragment is index 1; the page counts as
        // loaded once its asset allocation section shows.
        fund.findViewById(R.id.middle_btn01).performClick();
        final Fragment page = fund.getSupportFragmentManager().getFragments().get(1);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shown(page.getView()).contains("\u57fa\u91d1\u8d44\u4ea7\u914d\u7f6e\u60c5\u51b5");
            }
        });
        final java.util.List<PieBoard> pies = new java.util.ArrayList<PieBoard>();
        for (View each : views(page.getView())) {
            if (each instanceof PieBoard) {
                pies.add((PieBoard) each);
            }
        }
        // The page must hold exactly two PieBoard views; they are found through views(), so views
        // inside list rows count too.
        assertEquals(2, pies.size());
        for (final PieBoard pie : pies) {
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return !pie.getDataSets().isEmpty();
                }
            });
            // Each pie is measured and laid out at 600 × 600 and drawn onto its own 600 × 600 ARGB
            // bitmap. The start angle read before the draw must come back unchanged afterwards.
            pie.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            pie.layout(0, 0, 600, 600);
            float start = pie.getStartAngle();
            pie.draw(new Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)));
            assertEquals(start, pie.getStartAngle(), 0f);
        }
    }

    /** The money screen's icons open their fund lists, and the last one its page on the site. */
    @Test
    public void iconsOpenTheirFundListsAndThePage() throws Exception {
        MainTabJobs.signIn();
        final MoneyLCActivity money = Robolectric.buildActivity(MoneyLCActivity.class,
                new Intent(MainTabJobs.context(), MoneyLCActivity.class)).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The icons' titles count as loaded once titleViews[3] has text; titles 0 and 1
                // are compared below with the title extra of the intents their icons start.
                return money.titleViews[3].getText().length() > 0;
            }
        });
        String[] lists = { "\u534e\u590f\u73b0\u91d1\u589e\u5229", "\u534e\u590f\u5927\u76d8\u7cbe\u9009" };
        // Icons 0 and 1 each open MoneyTypeDetailActivity, whose list must show the fund at the
        // same index in lists; icon 2 is not tapped.
        for (int i = 0; i < 2; i++) {
            money.findViewById(money.getResources().getIdentifier("middle_btn0" + i, "id", money.getPackageName())).performClick();
            Intent next = ScreenJobs.started();
            assertEquals(money.titleViews[i].getText().toString(), next.getStringExtra("title"));
            final MoneyTypeDetailActivity list = Robolectric.buildActivity(MoneyTypeDetailActivity.class, next).setup().get();
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return list.adapter != null;
                }
            });
            assertTrue(shown(list.listView).contains(lists[i]));
        }
        // Icon 3 must start MoneyLcThTypeActivity with a picUrl extra; the assertion message
        // prints picUrl when its prefix does not match.
        money.findViewById(money.getResources().getIdentifier("middle_btn03", "id", money.getPackageName())).performClick();
        Intent page = ScreenJobs.started();
        assertEquals(MoneyLcThTypeActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("picUrl"), page.getStringExtra("picUrl").startsWith("http://www.site.example/money/school.html?userId="));
    }

    /** The texts a view shows, the rows of its lists included. */
    static String shown(View view) {
        // Appends each TextView's text and a newline, in the order views() visits them. Other
        // views add nothing, so a tree without TextViews gives an empty string.
        StringBuilder texts = new StringBuilder();
        for (View each : views(view)) {
            if (each instanceof TextView) {
                texts.append(((TextView) each).getText()).append('\n');
            }
        }
        return texts.toString();
    }

    /** A view and all the views in it, the rows that its lists' adapters make included. */
    static java.util.List<View> views(View view) {
        // Walks depth first, with the view itself first. A ListView with an adapter is walked
        // through every row its adapter builds with no convertView, not through its attached
        // children, so rows off screen count too. A ListView without an adapter takes the
        // ViewGroup branch.
        java.util.List<View> all = new java.util.ArrayList<View>();
        all.add(view);
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            ListAdapter adapter = ((ListView) view).getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                all.addAll(views(adapter.getView(i, null, (ListView) view)));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.addAll(views(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }
}
