package com.sy.shiye.st.activity.money;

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
public class MoneyNoticeMoreTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The fund's notices screen lists all of its notices. */
    @Test
    public void fundNoticesAreListed() throws Exception {
        MainTabJobs.signIn();
        Intent intent = new Intent(MainTabJobs.context(), MoneyGeneralNoticMoreActivity.class);
        intent.putExtra("code", "003003");
        final MoneyGeneralNoticMoreActivity notices = Robolectric.buildActivity(MoneyGeneralNoticMoreActivity.class, intent)
                .setup().get();
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return notices.adapter != null;
            }
        }));
        assertEquals(2, notices.adapter.getCount());
        String row = ScreenJobs.texts(notices.adapter.getView(0, null, null));
        assertTrue(row, row.contains("\u7b2c\u4e09\u5b63\u5ea6\u62a5\u544a"));
    }
}
