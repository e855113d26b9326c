/*
 * Robolectric tests of the top-shareholders screen. Each test signs in and stores STOCK_ORGID
 * before building the activity, so the id is present during setup. Each then polls with
 * ScreenJobs.waitFor until chartBoard is visible, because the board fills in after setup. The
 * first test lays out the whole window at InView.WIDTH by InView.HEIGHT and checks that every
 * child of the board lies within the board's height and width. The second reads the board's axis
 * labels and limits, then the datasets and row labels of its BarChartCanVerticalScroll child, and
 * finally checks that the back button finishes the activity.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import com.obbenor.compoments.BarChartCanVerticalScroll;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GeneralShareHolderTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The top ten shareholders board, below the title bar, holds its axis and its bars inside itself. */
    @Test
    public void topShareholdersAxisAndBarsLieInsideTheirBoard() throws Exception {
        ScreenJobs.sign();
        // The org id must be stored before buildActivity(...).setup() runs, so it is already there
        // when the screen starts.
        SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "STOCK_INFO", "STOCK_ORGID", "9900000001");
        final GeneralShareHolderActivity activity = Robolectric.buildActivity(GeneralShareHolderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GeneralShareHolderActivity.class)).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waiting for more than one child means the loop below checks the filled board
                // rather than a board with only one view in it.
                return activity.chartBoard.getVisibility() == View.VISIBLE && activity.chartBoard.getChildCount() > 1;
            }
        });
        View root = activity.getWindow().getDecorView();
        // The decor view is measured with EXACTLY specs and laid out at a fixed size, so every
        // child's top, bottom and right edge is computed for a known window.
        root.measure(View.MeasureSpec.makeMeasureSpec(InView.WIDTH, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(InView.HEIGHT, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, InView.WIDTH, InView.HEIGHT);
        for (int i = 0; i < activity.chartBoard.getChildCount(); i++) {
            View child = activity.chartBoard.getChildAt(i);
            // The message gives the child index and its vertical extent against the board height,
            // so a failure shows which child overflows; the left edge is not checked.
            assertTrue(i + ": " + child.getTop() + ".." + child.getBottom() + " in " + activity.chartBoard.getHeight(),
                    child.getTop() >= 0 && child.getBottom() <= activity.chartBoard.getHeight() && child.getRight() <= activity.chartBoard.getWidth());
        }
    }

    /** The top ten shareholders chart: a bar a holder at its share, the share axis scaled from the largest. */
    @Test
    public void topShareholdersChartScalesToTheLargestShare() throws Exception {
        ScreenJobs.sign();
        SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "STOCK_INFO", "STOCK_ORGID", "9900000001");
        final GeneralShareHolderActivity activity = Robolectric.buildActivity(GeneralShareHolderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GeneralShareHolderActivity.class)).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.chartBoard.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("数据来源：2024年三季报", activity.emptyText.getText().toString());
        List ticks = activity.chartBoard.getxTxtLabel();
        assertEquals("0", ((DataTxtLabel) ticks.get(0)).getLabel());
        // The last tick reads 40 while the axis maximum asserted below is 48, so the axis runs
        // past its last labelled tick.
        assertEquals("40", ((DataTxtLabel) ticks.get(ticks.size() - 1)).getLabel());
        assertEquals(0, activity.chartBoard.getxMin());
        assertEquals(48, activity.chartBoard.getxMax());
        // The loop keeps the last BarChartCanVerticalScroll child; if there is none, chart stays
        // null and the next line throws a NullPointerException.
        BarChartCanVerticalScroll chart = null;
        for (int i = 0; i < activity.chartBoard.getChildCount(); i++) {
            if (activity.chartBoard.getChildAt(i) instanceof BarChartCanVerticalScroll) {
                chart = (BarChartCanVerticalScroll) activity.chartBoard.getChildAt(i);
            }
        }
        assertEquals(3, chart.getDatasets().size());
        // Each dataset is an array of DataBar, so element 0 of dataset 1 is the second holder's
        // bar: x 18.18, y 1.5, and its label 18.18 shown to one decimal place as 18.2.
        DataBar second = ((DataBar[]) chart.getDatasets().get(1))[0];
        assertEquals(18.18f, second.getXvalue(), 0.001f);
        assertEquals(1.5f, second.getYvalue(), 0.001f);
        assertEquals("18.2", second.getLabel());
        // The y label at index 1 names the holder whose bar is dataset 1.
        assertEquals("中国移动通信集团广东有限公司", ((DataTxtLabel) chart.getyLabels().get(1)).getLabel());
        // 返回 closes it
        ImageButton back = (ImageButton) activity.findViewById(R.id.title_left_image);
        // The shadow's creating resource id confirms the left title button shows back_btn before
        // it is clicked.
        assertEquals(R.drawable.back_btn, shadowOf(back.getDrawable()).getCreatedFromResId());
        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
