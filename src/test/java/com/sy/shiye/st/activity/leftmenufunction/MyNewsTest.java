package com.sy.shiye.st.activity.leftmenufunction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.sy.shiye.st.R;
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
public class MyNewsTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** In edit mode, the row's box is ticked and the given tab pressed; answers once the list came back with the given size. */
    static void tickAndPress(final MyNewsActivity activity, int position, int tab, final int rows) throws Exception {
        final Object before = activity.adapter;
        activity.findViewById(R.id.yijianfankui_navigation_title).performClick();
        ((CheckBox) activity.listView.getAdapter().getView(position, null, activity.listView).findViewById(R.id.all_chb)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(tab).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter != before && activity.adapter.getCount() == rows;
            }
        });
    }

    static int unreadMark(MyNewsActivity activity, int position) {
        return activity.adapter.getView(position, null, activity.listView).findViewById(R.id.unread_flag).getVisibility();
    }

    /** My news lists the user's two messages; one is marked read, the other deleted, and the list shows it. */
    @Test
    public void myNewsMarksOneReadAndDeletesOne() throws Exception {
        MainTabJobs.signIn();
        final MyNewsActivity activity = Robolectric.buildActivity(MyNewsActivity.class,
                new Intent(MainTabJobs.context(), MyNewsActivity.class)).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter != null && activity.adapter.getCount() == 2;
            }
        });
        assertEquals(View.VISIBLE, unreadMark(activity, 0));
        tickAndPress(activity, 0, R.id.readTab, 2);
        assertEquals(View.GONE, unreadMark(activity, 0));
        assertEquals(View.VISIBLE, unreadMark(activity, 1));
        tickAndPress(activity, 1, R.id.deleteTab, 1);
        assertEquals(true, ScreenJobs.texts(activity.adapter.getView(0, null, activity.listView)).contains("同意你的看法"));
    }
}
