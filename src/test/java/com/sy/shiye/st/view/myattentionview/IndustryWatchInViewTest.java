/*
 * Checks the watch list's industries page on the main screen under Robolectric at a fixed phone
 * size. The test signs in a new user and follows three industries through the server's add
 * endpoint, one request per logo id. It then opens the main screen, switches to the watch list tab
 * and then to its industries tab, waiting after each click, and inspects the resulting list and
 * the edit button.
 */
package com.sy.shiye.st.view.myattentionview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.activity.myview.AttentionCompanyEditActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The watch list's industries page, as a phone of w360dp-h640dp shows it: its bar, then the followed industries' list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IndustryWatchInViewTest {

    /**
     * Runs once before any test in the class; the test relies on what StandIns.start() prepares.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** Three industries followed (白酒, 股份制银行, 食品饮料): the page lists them, in the order followed; its 编辑, on the skin's art, opens them in the edit screen. */
    @Test
    public void theFollowedIndustriesListTakesThePage() throws Exception {
        String userId = MainTabJobs.signIn();
        // The logo ids are followed in this order, and the row checks below expect the names in
        // the same order, so this array and the followed names must stay aligned.
        for (String logoId : new String[] { "801121", "801781", "801120" }) {
            ScreenJobs.get("http://app.example:8080/app/tradeInter/addMyTradeTradeInter.dhtml?userId=" + userId + "&logoId=" + logoId);
        }
        MainTabActivity main = MainTabJobs.open();
        main.findViewById(R.id.middle_btn01).performClick();
        // The tab switch is given time through MainTabJobs.run before optionalView is read; the
        // second switch is given a larger value before industryView is read.
        MainTabJobs.run(500);
        View page = main.optionalView.getView();
        page.findViewById(R.id.middle_btn02).performClick();
        MainTabJobs.run(1500);
        MyViewIndustryView industries = main.optionalView.industryView;
        View root = InView.window(main);
        InView.assertInView("the followed industries", root, industries.mainList, 600);
        String[] followed = { "\u767d\u9152", "\u80a1\u4efd\u5236\u94f6\u884c", "\u98df\u54c1\u996e\u6599" };
        // The count must equal the number followed, so duplicate or extra rows fail; row i must
        // then contain name i, which fixes the order as well.
        assertEquals(followed.length, industries.mainList.getAdapter().getCount());
        for (int i = 0; i < followed.length; i++) {
            assertTrue(followed[i], ScreenJobs.texts(industries.mainList.getAdapter().getView(i, null, industries.mainList)).contains(followed[i]));
        }
        ImageView edit = (ImageView) industries.getView().findViewById(R.id.edit_mystock);
        // The edit button's drawable must come from the resource id that ChartUtils resolves for
        // "_edit_btn" in the current skin, so an image that ignores the skin fails this check.
        assertEquals(ChartUtils.getSkinDrawableId(main, "_edit_btn"), shadowOf(edit.getDrawable()).getCreatedFromResId());
        edit.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(AttentionCompanyEditActivity.class.getName(), opened.getComponent().getClassName());
        // getIntExtra falls back to 0 when "flag" is missing, which fails the check; editList must
        // hold one entry per followed industry, three here.
        assertEquals(2, opened.getIntExtra("flag", 0));
        assertEquals(followed.length, opened.getStringArrayListExtra("editList").size());
    }
}
