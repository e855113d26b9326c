/*
 * Opens the main tab for a signed-in user and switches to the big data tab. It then checks that
 * the tab's condition fragment lists the two categories served to it.
 */
package com.sy.shiye.st.view.bigdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BigDataTabTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The big data tab lists the stock picking categories. */
    @Test
    public void bigDataTabListsTheCategories() throws Exception {
        MainTabJobs.signIn();
        MainTabActivity activity = MainTabJobs.open();
        activity.findViewById(R.id.middle_btn02).performClick();
        // The tab switch is given run(300) before the fragment managers are read.
        MainTabJobs.run(300);
        // The cast depends on fragment order: the big data fragment is second in the activity's
        // manager, and the categories view is first among its children.
        final BigDataAllConditionView categories = (BigDataAllConditionView) activity.getSupportFragmentManager()
                .getFragments().get(1).getChildFragmentManager().getFragments().get(0);
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return categories.adapter != null;
            }
        }));
        // Two categories are listed, and the one at index 1 has category_name 价值投资.
        assertEquals(2, categories.adapter.getCount());
        assertEquals("价值投资", categories.adapter.getMapItem(1).get("category_name"));
    }
}
