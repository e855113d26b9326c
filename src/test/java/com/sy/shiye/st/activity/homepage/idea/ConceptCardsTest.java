/*
 * Opens the concept screen's detail for the first theme and draws its second list row, the history
 * card, at a fixed phone size. It checks the card's title, that its period tabs sit near the
 * card's top, and that its chart lies in view. It also checks that touching the second tab moves
 * the selected text colour from the first tab to the second.
 */
package com.sy.shiye.st.activity.homepage.idea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.CardFramesTest;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The concept screen's cards, drawn at w360dp-h640dp. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ConceptCardsTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The concept screen's 概念历史涨跌幅 card: its three period tabs, then its chart; a tapped period tab takes the text colour that
     * the selected tab shows, and the tab that it leaves gives it up. */
    @Test
    public void conceptHistoryCardShowsItsTabsAndChart() throws Exception {
        MainTabJobs.signIn();
        IdeaThemeActivity themes = IdeaDetailTest.themes();
        themes.leftAdapter.getView(0, null, themes.leftList).performClick();
        ListView list = (ListView) IdeaDetailTest.detail(themes).findViewById(R.id.ideadetail_alllist);
        // `drawn` lays out row 1 so that `InView` can measure positions inside the card.
        View card = CardFramesTest.drawn(list.getAdapter().getView(1, null, list));
        assertEquals("\u6982\u5ff5\u5386\u53f2\u6da8\u8dcc\u5e45", ((TextView) card.findViewById(2131165398)).getText().toString());
        View chart = card.findViewById(2131165403);
        Rect tabs = InView.shown(card, card.findViewById(R.id.val_tab_tv01));
        // The tabs must show and start within 100 px of the card's top; at xhdpi, with a density
        // of 2, that is 50 dp.
        assertTrue("the tabs start " + tabs.top + " px down", !tabs.isEmpty() && tabs.top <= 100);
        assertEquals("1\u4e2a\u6708", ((TextView) card.findViewById(R.id.val_tab_tv01)).getText().toString());
        InView.assertInView("the history chart", card, chart.findViewById(R.id.id_0158), CardFramesTest.CHART);
        TextView first = (TextView) card.findViewById(R.id.val_tab_tv01);
        TextView second = (TextView) card.findViewById(R.id.val_tab_tv02);
        // The first tab's colour before any touch is taken as the selected colour, so the first
        // tab must start out selected.
        int selected = first.getCurrentTextColor();
        ScreenJobs.touch(second);
        assertEquals(selected, second.getCurrentTextColor());
        // Comparing against the colour read earlier shows the first tab lost the selection, rather
        // than both tabs showing it.
        assertTrue("the first tab gives up the selected colour", first.getCurrentTextColor() != selected);
    }
}
