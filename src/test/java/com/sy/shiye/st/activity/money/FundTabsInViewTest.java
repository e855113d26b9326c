package com.sy.shiye.st.activity.money;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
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
        SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_CODE", "003003");
        MoneyCurrencyActivity fund = Robolectric.buildActivity(MoneyCurrencyActivity.class,
                new Intent(MainTabJobs.context(), MoneyCurrencyActivity.class)).setup().get();
        View[] pages = { fund.incomeView.getView(), fund.positionsView.getView(), fund.generalView.getView(),
                fund.managerView.getView() };
        for (int i = 0; i < pages.length; i++) {
            fund.findViewById(fund.getResources().getIdentifier("middle_btn0" + i, "id", fund.getPackageName())).performClick();
            assertRows(fund, fund.findViewById(R.id.viewpager), (ListView) pages[i].findViewById(R.id.money_details_listview));
        }

        SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_CODE", "000011");
        NonMoneyCurrencyActivity other = Robolectric.buildActivity(NonMoneyCurrencyActivity.class,
                new Intent(MainTabJobs.context(), NonMoneyCurrencyActivity.class)).setup().get();
        View pager = other.findViewById(R.id.id_0137);
        assertRows(other, pager, ScreenJobs.find(pager, ListView.class));
    }

    private static void assertRows(Activity activity, View pager, final ListView list) throws Exception {
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
        View root = InView.window(activity);
        InView.assertInView("pager", root, pager, 800);
        assertTrue(list.getChildCount() > 0);
        InView.assertInView("first row", root, list.getChildAt(0), 100);
    }
}
