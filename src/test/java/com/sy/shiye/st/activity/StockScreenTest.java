package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StockScreenTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    static MainActivity open() {
        ScreenJobs.sign();
        SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "STOCK_INFO", "STOCK_CODE", "600000");
        SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "STOCK_INFO", "STOCK_ORGID", "9900000001");
        SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "STOCK_INFO", "STOCK_NAME", "浦发银行");
        SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "STOCK_INFO", "STOCK_TYPE", "1");
        SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "STOCK_INFO", "STOCK_TRADE", "银行");
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    @Test
    public void probe() throws Exception {
        final MainActivity activity = open();
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("TEXTS\n" + ScreenJobs.texts(activity.getWindow().getDecorView()));
        activity.findViewById(R.id.middle_btn03).performClick();
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("TEXTS3\n" + ScreenJobs.texts(activity.getWindow().getDecorView()));
    }
}
