package com.sy.shiye.st.activity.homepage.idea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdeaThemeTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The idea themes show the rising and the falling concepts and the concepts by theme. */
    @Test
    public void ideaThemesListTheConcepts() throws Exception {
        MainTabJobs.signIn();
        final IdeaThemeActivity activity = Robolectric.buildActivity(IdeaThemeActivity.class,
                new Intent(MainTabJobs.context(), IdeaThemeActivity.class)).setup().get();
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return activity.leftAdapter != null && activity.middleAdapter != null && activity.rightList.getAdapter() != null;
            }
        }));
        assertEquals(2, activity.leftAdapter.getCount());
        assertEquals("人工智能", activity.leftAdapter.getMapItem(1).get("logoName"));
        assertEquals(1, activity.middleAdapter.getCount());
        assertEquals("-2.40%", activity.middleAdapter.getMapItem(1).get("totalRise"));
    }
}
