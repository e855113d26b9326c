/*
 * Robolectric tests of the guide pager. The first test clicks the skip view on pages 0 to 2 and
 * expects the ViewPager to move one page each time. It then clicks a view on page 3, found by a
 * raw id, and expects LoginActivity to be started. The second test runs on a 360 by 640 dp xhdpi
 * screen and checks, through InView.assertInView, that the first page's picture appears in the
 * window, passing InView.HEIGHT * 3 / 4 as the last argument.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class GuidePagerActivityTest {

	@Test
	public void skipButtonsTurnThePagesAndTheLastOneLeadsToLogin() throws Exception {
		ScreenJobs.install();
		GuidePagerActivity guide = Robolectric.buildActivity(GuidePagerActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), GuidePagerActivity.class)).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
		// Clicking skip on page n must leave the pager on n + 1, so the three clicks walk 0 to 1,
		// 1 to 2 and 2 to 3, ending on page index 3.
		for (int page = 0; page < 3; page++) {
			((View) guide.pageViews.get(page)).findViewById(R.id.skip).performClick();
			assertEquals(page + 1, pager.getCurrentItem());
		}
		((View) guide.pageViews.get(3)).findViewById(2131165430).performClick();
		assertEquals(LoginActivity.class.getName(), ScreenJobs.started().getComponent().getClassName());
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void aGuidePageShowsItsPictureOverTheScreen() throws Exception {
		ScreenJobs.install();
		GuidePagerActivity guide = Robolectric.buildActivity(GuidePagerActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), GuidePagerActivity.class)).setup().get();
		View window = InView.window(guide);
		// The last argument is worked out in integer arithmetic, multiplying before dividing, so
		// the three-quarter share is not truncated to zero first.
		InView.assertInView("the first guide page's picture", window,
				((View) guide.pageViews.get(0)).findViewById(R.id.pageViewImage), InView.HEIGHT * 3 / 4);
	}
}
