package com.sy.shiye.st.activity.homepage.ashareindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.InView;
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

    /** 经济: the 克强指数 card's legend reads 克强指数 whole beside its toggle and dot; 金融货币's three legends likewise, its source whole under them. */
    @Test
    public void theEconomyCardsLegendsReadWhole() throws Exception {
        MainTabJobs.signIn();
        AshareIndexMainActivity market = Robolectric.buildActivity(AshareIndexMainActivity.class,
                new Intent(MainTabJobs.context(), AshareIndexMainActivity.class)).setup().get();
        market.findViewById(R.id.middle_btn02).performClick();
        final ListView list = (ListView) market.chinaEconomyChartView.getView().findViewById(R.id.listView1);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 3;
            }
        });
        assertEquals("\u514b\u5f3a\u6307\u6570 ", legends(InView.card(list.getAdapter().getView(0, null, list))));
        View money = InView.card(list.getAdapter().getView(3, null, list));
        assertEquals("M2(\u5de6\u8f74) M1\u540c\u6bd4\u589e\u901f(\u53f3\u8f74) M2\u540c\u6bd4\u589e\u901f(\u53f3\u8f74) ", legends(money));
        View source = money.findViewById(R.id.cpi_panel_currency_source_label);
        assertTrue(source.getHeight() > 0 && InView.shown(money, source).height() == source.getHeight());
    }
}
