/*
 * Follows links from the register, about and help screens to the web pages they load, and checks
 * each page's body for a phrase. page finds the screen's WebView, takes the last URL it loaded and
 * fetches it with ScreenJobs.get. opened clicks an item, checks which screen it started, builds
 * that screen from the same intent and returns its page.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SitePagesTest {

	@BeforeClass
	public static void standIns() throws Exception {
		StandIns.start();
	}

	/** The page that the screen's web view loaded, as the site serves it. */
	private static String page(Activity screen) throws Exception {
		return ScreenJobs.get(shadowOf(ScreenJobs.find(screen.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
	}

	private static <T extends Activity> String opened(Activity from, int item, Class<T> screen) throws Exception {
		from.findViewById(item).performClick();
		// getNextStartedActivity takes the intent off the application shadow's queue, so each
		// opened call sees only the screen its own click started.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return page(Robolectric.buildActivity(screen, next).setup().get());
	}

	@Test
	public void registerLinksAboutAndHelpShowTheirPages() throws Exception {
		ScreenJobs.sign();
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		assertTrue(opened(register, R.id.deal_link, RegisterDealActivity.class).contains("\u7528\u6237\u6ce8\u518c\u534f\u8bae"));
		assertTrue(opened(register, R.id.privacy_link, MainzeSMActivity.class).contains("\u514d\u8d23\u58f0\u660e"));

		AboutUsActivity2 about = Robolectric.buildActivity(AboutUsActivity2.class).setup().get();
		assertTrue(opened(about, R.id.version_actionlayout02, AboutUsActivity.class).contains("\u5173\u4e8e\u6211\u4eec"));
		// HelpActivity is built with no extras, and its page is read directly.
		assertTrue(page(Robolectric.buildActivity(HelpActivity.class).setup().get()).contains("\u5de6\u4fa7\u83dc\u5355"));
		// a chart's help, named by its helpUrl
		assertTrue(page(Robolectric.buildActivity(StockHelpBookActivity.class,
				new Intent(register, StockHelpBookActivity.class).putExtra("url", "data.html")).setup().get()).contains("\u62a5\u544a\u671f"));
	}
}
