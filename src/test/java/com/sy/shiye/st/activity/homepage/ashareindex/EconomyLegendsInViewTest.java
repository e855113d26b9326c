package com.sy.shiye.st.activity.homepage.ashareindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.homepage.MarketContentInViewTest;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EconomyLegendsInViewTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** Asserts that each legend of the card shows its toggle, dot and whole word across, and returns their words. */
    private static String legends(View card) {
        ViewGroup legends = (ViewGroup) card.findViewById(R.id.cpi_panel_linear_layout_legend);
        String words = "";
        for (int i = 0; i < legends.getChildCount(); i++) {
            View legend = legends.getChildAt(i);
            TextView word = (TextView) legend.findViewById(R.id.label_text_view);
            InView.assertAcross(card, legend.findViewById(R.id.label_image_button_text), legend.findViewById(R.id.label_circle_view), word);
            Rect shown = InView.shown(card, word);
            assertTrue(word.getText() + " shows " + shown.toShortString(), shown.height() >= word.getLineHeight()
                    && shown.width() >= word.getPaint().measureText(word.getText().toString()));
            words += word.getText() + " ";
        }
        return words;
    }

    /** Asserts that each text the card shows stands whole in it, and returns them. */
    private static String words(View view, View card) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            Rect shown = InView.shown(card, view);
            assertTrue(((TextView) view).getText() + " shows " + shown.toShortString(), shown.height() == view.getHeight()
                    && shown.height() >= ((TextView) view).getLineHeight());
            return ((TextView) view).getText() + " ";
        }
        String words = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            words += words(((ViewGroup) view).getChildAt(i), card);
        }
        return words;
    }

    /** The colour of the ground that the view lies on: its nearest background, at the middle. */
    private static int ground(View view) {
        View v = view;
        while (v.getBackground() == null) {
            v = (View) v.getParent();
        }
        Drawable drawn = v.getBackground().getCurrent();
        if (drawn instanceof ColorDrawable) {
            return ((ColorDrawable) drawn).getColor();
        }
        if (drawn instanceof GradientDrawable) {
            int[] colors = ((GradientDrawable) drawn).getColors();
            return colors != null ? colors[colors.length / 2] : ((GradientDrawable) drawn).getColor().getDefaultColor();
        }
        Bitmap bitmap = ((BitmapDrawable) drawn).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Asserts that the card's axis labels read on the list's ground, and every bar and point of its chart stands between the bounds of its own axis, left or right. */
    private static void withinAxes(View card, int ground) {
        BaseBoard board = ScreenJobs.find(card, BaseBoard.class);
        MarketContentInViewTest.readable("axis labels", board.getXlabelColor(), ground);
        for (Object o : board.getCharts()) {
            Map chart = (Map) o;
            boolean left = ((Integer) chart.get("base")) == 0;
            float min = left ? board.getLeftYAxisMin() : board.getRightYAxisMin();
            float max = left ? board.getLeftYAxisMax() : board.getRightYAxisMax();
            Object data = chart.get("data");
            List values = data instanceof com.obbenor.compoments.BarChart ? ((com.obbenor.compoments.BarChart) data).getDatasets()
                    : data instanceof com.obbenor.compoments.LineChart ? ((com.obbenor.compoments.LineChart) data).getDataSets() : null;
            for (int i = 0; values != null && i < values.size(); i++) {
                Object v = values.get(i);
                float y = v instanceof DataBar[] ? ((DataBar[]) v)[0].getYvalue() : ((DataPoint) v).getYvalue();
                // the board's own zero line, drawn at 0 whatever the axis, is no data
                assertTrue(y + " outside " + min + ".." + max, y >= min && y <= max || y == 0);
            }
        }
    }

    /** 经济: the 克强指数 card's legend reads 克强指数 whole beside its toggle and dot, 金融货币's three legends likewise; every card's words, its source among them, whole in it, and its chart between its axes and their labels readable (经济指数's warning index over its bands from 50, 金融货币's M2 on the left and its growth on the right); a tap on 物价与贸易's PPI toggle shows the PPI line's labels beside the CPI line's. */
    @Test
    public void theEconomyCardsLegendsReadWhole() throws Exception {
        MainTabJobs.signIn();
        AshareIndexMainActivity market = Robolectric.buildActivity(AshareIndexMainActivity.class,
                new Intent(MainTabJobs.context(), AshareIndexMainActivity.class)).setup().get();
        market.findViewById(R.id.middle_btn02).performClick();
        final ListView list = (ListView) market.chinaEconomyChartView.getView().findViewById(R.id.listView1);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 6;
            }
        });
        View[] cards = new View[7];
        for (int i = 0; i < cards.length; i++) {
            cards[i] = list.getAdapter().getView(i, null, list);
        }
        MainTabJobs.run(3000);
        assertEquals("\u514b\u5f3a\u6307\u6570 ", legends(InView.card(cards[0])));
        assertEquals("M2(\u5de6\u8f74) M1\u540c\u6bd4\u589e\u901f(\u53f3\u8f74) M2\u540c\u6bd4\u589e\u901f(\u53f3\u8f74) ", legends(InView.card(cards[3])));
        String[] sources = { "\u56fd\u5bb6\u7edf\u8ba1\u5c40 ", "\u4e2d\u56fd\u4eba\u6c11\u94f6\u884c ", "\u8d22\u653f\u90e8 " };
        int[] withSources = { 1, 3, 4 };
        for (int i = 0; i < cards.length; i++) {
            withinAxes(cards[i], ground(list));
            String words = words(InView.card(cards[i]), cards[i]);
            for (int k = 0; k < withSources.length; k++) {
                assertTrue(words, withSources[k] != i || words.endsWith(sources[k]));
            }
        }
        ViewGroup toggles = (ViewGroup) cards[6].findViewById(R.id.id_0157);
        ImageButton volumes = (ImageButton) toggles.getChildAt(0).findViewById(R.id.id_016f);
        assertEquals(R.drawable.duigou_p, shadowOf(volumes.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.duigou, shadowOf(((ImageButton) toggles.getChildAt(1).findViewById(R.id.id_016f)).getDrawable()).getCreatedFromResId());
        ScreenJobs.touch(volumes);
        assertEquals(R.drawable.duigou, shadowOf(volumes.getDrawable()).getCreatedFromResId());
        List prices = ScreenJobs.find(cards[2], BaseBoard.class).getCharts();
        ScreenJobs.touch(((ViewGroup) cards[2].findViewById(R.id.layout_refer)).getChildAt(1).findViewById(R.id.button));
        assertEquals(true, ((com.obbenor.compoments.LineChart) ((Map) prices.get(0)).get("data")).isShowLabel());
        assertEquals(true, ((com.obbenor.compoments.LineChart) ((Map) prices.get(1)).get("data")).isShowLabel());
    }
}
