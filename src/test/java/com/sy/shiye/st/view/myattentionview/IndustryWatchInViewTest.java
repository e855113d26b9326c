package com.sy.shiye.st.view.myattentionview;

import android.view.View;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The watch list's industries page, as a phone of w360dp-h640dp shows it: its bar, then the followed industries' list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IndustryWatchInViewTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Test
    public void theFollowedIndustriesListTakesThePage() throws Exception {
        MainTabJobs.signIn();
        MainTabActivity main = MainTabJobs.open();
        main.findViewById(R.id.middle_btn01).performClick();
        MainTabJobs.run(500);
        View page = main.optionalView.getView();
        page.findViewById(R.id.middle_btn02).performClick();
        MainTabJobs.run(1500);
        MyViewIndustryView industries = main.optionalView.industryView;
        View root = InView.window(main);
        InView.assertInView("the followed industries", root, industries.mainList, 600);
    }
}
