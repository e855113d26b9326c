/*
 * Checks how the US stock more-lists lay out under a w360dp-h640dp-xhdpi configuration. usStocks
 * signs in, builds USStockActivity, waits for its adapter and then clears the recorded activity
 * starts. The tests tap an entry, write a skin index through SharedPrefsWriter, build the started
 * screen and measure its views with InView. readable passes a text's string and colour, along with
 * one pixel of the band behind it, to MarketContentInViewTest.readable.
 */
package com.sy.shiye.st.activity.homepage.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.homepage.MarketContentInViewTest;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** 美股's more lists as a phone of w360dp-h640dp-xhdpi shows them: heads across over their columns, each stock's fields across. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UsStockListsInViewTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * The screen is built with a plain intent and is returned only after its adapter is set, so
     * the section list can be touched at once.
     */
    private static USStockActivity usStocks() throws Exception {
        MainTabJobs.signIn();
        final USStockActivity us = Robolectric.buildActivity(USStockActivity.class,
                new Intent(MainTabJobs.context(), USStockActivity.class)).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return us.adapter != null;
            }
        });
        // Clearing drops any start made while USStockActivity was set up, so the next started
        // intent comes from the test's own tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return us;
    }

    /** The text reads on the skin's band behind it. */
    private static void readable(TextView text, View band) {
        MarketContentInViewTest.readable(text.getText().toString(), text.getCurrentTextColor(),
                ((BitmapDrawable) band.getBackground()).getBitmap().getPixel(1, 1));
    }

    /** 顶尖股 in skin 3: 名称 beside the column heads in one bar; each stock's name over its code, beside its price and rise; heads and rows readable on their bands. */
    @Test
    public void aConceptTypesStocksLieAcrossUnderTheirHeads() throws Exception {
        usStocks().findViewById(R.id.money_btn1).performClick();
        // The skin is written after the tap but before the target screen is built, so skin3 is
        // already in the preferences when that screen's setup runs.
        SharedPrefsWriter.putString(MainTabJobs.context(), "SKIN_FILE", "SKIN_INDEX", "skin3");
        final UsStockThreeTypeActivity top = Robolectric.buildActivity(UsStockThreeTypeActivity.class, ScreenJobs.started()).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return top.adapter != null;
            }
        });
        View root = InView.window(top);
        ViewGroup heads = (ViewGroup) top.findViewById(R.id.industry_fl_first_level_adv1);
        // The joined texts of headerLabel and the heads must match this string exactly, so an
        // added, missing or reordered head fails.
        assertEquals("\u540d\u79f0\n\u6700\u65b0\u4ef7\n\u6da8\u8dcc\u5e45\n", ScreenJobs.texts(top.headerLabel) + ScreenJobs.texts(heads));
        InView.assertAcross(root, top.headerLabel, heads.getChildAt(0), heads.getChildAt(1));
        View row = top.listView.getChildAt(0);
        ViewGroup columns = (ViewGroup) row.findViewById(R.id.as_holder_view);
        InView.assertAcross(root, row.findViewById(R.id.as_coloum_name), columns.getChildAt(0), columns.getChildAt(1));
        InView.assertAcross(root, row.findViewById(R.id.as_coloum_code), columns.getChildAt(0));
        // The code's top is at or below the name's bottom, so the code lies under the name and not
        // beside it.
        assertTrue(InView.shown(root, row.findViewById(R.id.as_coloum_code)).top >= InView.shown(root, row.findViewById(R.id.as_coloum_name)).bottom);
        for (int i = 0; i < 2; i++) {
            Rect head = InView.shown(root, heads.getChildAt(i));
            Rect value = InView.shown(root, columns.getChildAt(i));
            // For the first two columns (i = 0 and 1), each head shares its value's left edge and
            // ends above the value.
            assertTrue(head.left == value.left && head.bottom <= value.top);
        }
        // At xhdpi, 150 px is 75 dp; the message reports the real height when the row is taller.
        assertTrue("a row is " + row.getHeight() + " px high", row.getHeight() < 150);
        readable(top.headerLabel, top.headerLabel);
        readable((TextView) heads.getChildAt(0), heads);
        // The value column and the name are checked against the row's own background, while the
        // heads are checked against heads.
        readable((TextView) columns.getChildAt(0), row);
        readable((TextView) row.findViewById(R.id.as_coloum_name), row);
    }

    /** 热门美股涨幅榜's more list in skin 2: 名称代码, 最新价(美元) and 涨跌幅 across over the stocks' columns, readable on their band. */
    @Test
    public void aRisingListsHeadsLieAcross() throws Exception {
        ListView sections = (ListView) usStocks().findViewById(R.id.my_fav_list);
        // This is the same 1100 ms pause that VipPolicyTest makes before each tap on a list row.
        Thread.sleep(1100);
        // Section row 1 is built from the adapter, and only its id_04bd view is touched, which
        // opens the more-list.
        ScreenJobs.touch(sections.getAdapter().getView(1, null, sections).findViewById(R.id.id_04bd));
        // skin2 is written before USStockTypeDetailActivity is built, so that screen reads it
        // during setup.
        SharedPrefsWriter.putString(MainTabJobs.context(), "SKIN_FILE", "SKIN_INDEX", "skin2");
        final USStockTypeDetailActivity rising = Robolectric.buildActivity(USStockTypeDetailActivity.class, ScreenJobs.started()).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rising.adapter != null;
            }
        });
        View root = InView.window(rising);
        // Child 0 is taken as the head row and child 1 as the first stock. getChildAt returns
        // views only once the list has been laid out, so InView.window comes first.
        View head = rising.listView.getChildAt(0);
        InView.assertAcross(root, head.findViewById(R.id.stock_name_code), head.findViewById(R.id.company2), head.findViewById(R.id.rise));
        readable((TextView) head.findViewById(R.id.stock_name_code), head);
        View row = rising.listView.getChildAt(1);
        // The rise head and the first row's increase value must end at the same right edge.
        assertTrue(InView.shown(root, head.findViewById(R.id.rise)).right == InView.shown(root,
                row.findViewById(R.id.global_stock_expandablelist_item_increase)).right);
    }
}
