/*
 * Walks the big data tab from the main tab screen to the category list, each category's pick list,
 * a pick's stock detail and that pick's history, and checks a category's search filter. Each step
 * clicks a row or view, reads the started intent and builds the next activity from it. The test
 * then waits with ScreenJobs.waitFor for the background load before reading the activity's fields
 * directly. rows() turns a detail adapter into one string for comparison.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.view.bigdata.BigDataAllConditionView;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BigDataPickTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** Two categories of the big data tab open their stock picks; a pick shows its stocks and its history. */
    @Test
    public void categoriesOpenTheirPicksWithTheirStocksAndHistory() throws Exception {
        MainTabJobs.signIn();
        MainTabActivity main = MainTabJobs.open();
        main.findViewById(R.id.middle_btn02).performClick();
        MainTabJobs.run(300);
        // The category view is the first child fragment of the activity's second fragment; another
        // fragment order would fail this cast.
        final BigDataAllConditionView categories = (BigDataAllConditionView) main.getSupportFragmentManager()
                .getFragments().get(1).getChildFragmentManager().getFragments().get(0);
        // Waits until exactly two categories are listed.
        final ListView categoryList = (ListView) categories.getView().findViewById(R.id.dynamical_listview);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return categoryList.getAdapter() != null && categoryList.getAdapter().getCount() == 2;
            }
        });
        // Category names, then for each category its first pick's name and the detail rows it must
        // show: four lines per stock, the last three a code, a price and a percent.
        String[] categoryNames = { "\u4ef7\u503c\u6295\u8d44", "\u8d8b\u52bf\u8ddf\u8e2a" };
        String[][] picks = { { "\u4f4e\u5e02\u76c8\u7387", "\u6d66\u53d1\u94f6\u884c\n600000\n10.12\n0.60%\n\u5e73\u5b89\u94f6\u884c\n000001\n11.05\n1.10%\n"
                + "\u4e2d\u56fd\u5e73\u5b89\n601318\n52.30\n0.85%\n\u5b81\u6ce2\u94f6\u884c\n002142\n24.31\n1.08%\n" },
                { "\u6da8\u5e45\u8d851%", "\u5e73\u5b89\u94f6\u884c\n000001\n11.05\n1.10%\n\u5b81\u6ce2\u94f6\u884c\n002142\n24.31\n1.08%\n" } };
        // Stocks expected in each first pick, four and two; the select_num extra, the history's
        // stock count and its child rows must all match.
        int[] picked = { 4, 2 };
        for (int c = 0; c < 2; c++) {
            // Each category row must hold the same escaped text.
            assertTrue(ScreenJobs.texts(categoryList.getAdapter().getView(c, null, categoryList)).contains("\u5171 2 \u4e2a\u9009\u80a1\u6761\u4ef6"));
            categoryList.getAdapter().getView(c, null, categoryList).performClick();
            Intent next = ScreenJobs.started();
            assertEquals(categoryNames[c], next.getStringExtra("category_name"));
            final BigDataTypeListActivity list = Robolectric.buildActivity(BigDataTypeListActivity.class, next).setup().get();
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    // Waits until the pick list has an adapter and exactly two picks.
                    return list.adapter != null && list.items != null && list.items.size() == 2;
                }
            });
            assertEquals(picks[c][0], ((HashMap) list.items.get(0)).get("condition_name"));
            list.adapter.getView(0, null, list.listView).performClick();
            next = ScreenJobs.started();
            // select_num travels as a string, e.g. "4" for the first category.
            assertEquals(String.valueOf(picked[c]), next.getStringExtra("select_num"));
            final BigDataStockDetailActivity detail = Robolectric.buildActivity(BigDataStockDetailActivity.class, next).setup().get();
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return detail.item3Adapter != null;
                }
            });
            assertEquals(picks[c][0], detail.conditionName.getText().toString());
            // rows() drops each row's first line, so only the lines after it are compared.
            assertEquals(picks[c][1], rows(detail.item3Adapter, detail.listView));

            // more_txt opens the pick's history.
            detail.findViewById(R.id.more_txt).performClick();
            next = ScreenJobs.started();
            final BigdataStockDetailHistoryActivity history = Robolectric.buildActivity(BigdataStockDetailHistoryActivity.class, next)
                    .setup().get();
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    // The history must load exactly one group, whose child count is then compared.
                    return history.expand3Adapter != null && history.expand3Adapter.getGroupCount() == 1;
                }
            });
            assertEquals(String.valueOf(picked[c]), ((HashMap) history.groupData.get(0)).get("st_num"));
            assertEquals(picked[c], history.expand3Adapter.getChildrenCount(0));
        }
    }

    /** A category's search keeps the picks whose name holds the text. */
    @Test
    public void aCategorySearchKeepsThePicksNamedByIt() throws Exception {
        MainTabJobs.signIn();
        Intent intent = new Intent(MainTabJobs.context(), BigDataTypeListActivity.class);
        // The pick list is opened directly by category id and name, without the main tab.
        intent.putExtra("categoryId", "05");
        intent.putExtra("category_name", "\u4ef7\u503c\u6295\u8d44");
        final BigDataTypeListActivity list = Robolectric.buildActivity(BigDataTypeListActivity.class, intent).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.items != null && list.items.size() == 2;
            }
        });
        // Setting the text starts the filter; the wait ends once one pick remains.
        list.searchEditText.setText("\u7834\u51c0");
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.items.size() == 1;
            }
        });
        assertEquals("\u7834\u51c0\u80a1", ((HashMap) list.items.get(0)).get("condition_name"));
    }

    /**
     * Builds each row fresh with a null convertView and keeps its text after the first newline; a
     * row with no newline keeps all its text, since indexOf answers -1.
     */
    static String rows(android.widget.BaseAdapter adapter, ListView parent) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            String row = ScreenJobs.texts(adapter.getView(i, null, parent));
            texts.append(row.substring(row.indexOf('\n') + 1));
        }
        return texts.toString();
    }
}
