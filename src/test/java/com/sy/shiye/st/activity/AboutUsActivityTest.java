/*
 * Runs two Robolectric tests of the about screens. In AboutUsActivity2, clicking each menu row
 * must start its own screen. AboutUsActivity must load the about page URL into its WebView during
 * setup.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.UrlConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

	@Test
	public void aboutItemsOpenTheirScreens() {
		AboutUsActivity2 about = Robolectric.buildActivity(AboutUsActivity2.class,
				new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity2.class)).setup().get();
		// screens and items are parallel arrays: a click on items[i] must start screens[i]. For
		// example, version_actionlayout04 must open VersionActivity, so the two lists must be
		// reordered together.
		Class<?>[] screens = { AboutUsActivity.class, FeedBackActivity.class, VersionActivity.class,
				RegisterDealActivity.class, MainzeSMActivity.class };
		int[] items = { R.id.version_actionlayout02, R.id.version_actionlayout03, R.id.version_actionlayout04,
				R.id.version_actionlayout05, R.id.version_actionlayout06 };
		for (int i = 0; i < items.length; i++) {
			about.findViewById(items[i]).performClick();
			// getNextStartedActivity removes the intent from the shadow's queue, so each pass sees
			// only the activity its own click started.
			assertEquals(screens[i].getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void aboutUsPageIsLoaded() {
		AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class)).setup().get();
		// The shadow WebView records the last URL handed to it, so this checks what setup loaded
		// without any network.
		assertEquals(UrlConstants.aboutPageUrl, shadowOf((WebView) about.findViewById(R.id.about_web)).getLastLoadedUrl());
	}
}
