/*
 * Checks the settings screen. Skin choice is read from and written to the SKIN_FILE prefs under
 * SKIN_INDEX. The refresh choice sets the value HttpUtil.getRequestCount returns, and each menu
 * row starts its own screen. Each test builds its own SettingActivity through open.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	private SettingActivity open() {
		return Robolectric.buildActivity(SettingActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
	}

	@Test
	public void chosenSkinIsKeptAndAnnounced() {
		// Seeding skin1 before the screen is built makes the screen show skin1 as selected as soon
		// as it is created.
		SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "SKIN_FILE", "SKIN_INDEX", "skin1");
		SettingActivity setting = open();
		assertEquals(View.VISIBLE, setting.findViewById(R.id.st_skin1_selected_iv).getVisibility());
		// Broadcasts are counted before and after the click: choosing the skin already in use
		// sends none.
		int announced = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size();
		setting.findViewById(R.id.st_select_skin1_iv).performClick();
		assertEquals(announced, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());

		// A new skin is stored and marked selected in place of the old one. It is then announced
		// by a msgflagreciver broadcast, which is the last intent sent.
		setting.findViewById(R.id.st_select_skin3_iv).performClick();
		assertEquals("skin3", SharedPrefsUtil.getString2(setting, "SKIN_FILE", "SKIN_INDEX"));
		assertEquals(View.VISIBLE, setting.findViewById(R.id.st_skin3_selected_iv).getVisibility());
		assertEquals(View.GONE, setting.findViewById(R.id.st_skin1_selected_iv).getVisibility());
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals("com.sy.shiye.st.msgflagreciver", sent.get(sent.size() - 1).getAction());

		// The default row stores skin2.
		setting.findViewById(R.id.st_default_skin_iv).performClick();
		assertEquals("skin2", SharedPrefsUtil.getString2(setting, "SKIN_FILE", "SKIN_INDEX"));
		assertEquals(View.VISIBLE, setting.findViewById(R.id.st_default_selected_iv).getVisibility());
	}

	@Test
	public void refreshChoiceSetsTheRequestInterval() {
		SettingActivity setting = open();
		// st_pltv01 gives 0 and st_pltv00 gives 5000, as read back from HttpUtil.getRequestCount.
		setting.findViewById(R.id.st_pltv01).performClick();
		assertEquals(0, HttpUtil.getRequestCount());
		setting.findViewById(R.id.st_pltv00).performClick();
		assertEquals(5000, HttpUtil.getRequestCount());
	}

	@Test
	public void menuItemsOpenTheirScreens() {
		SettingActivity setting = open();
		Class<?>[] screens = { AboutUsActivity.class, FeedBackActivity.class, VersionActivity.class,
				RegisterDealActivity.class, MainzeSMActivity.class };
		int[] items = { R.id.st_actionlayout02, R.id.st_actionlayout03, R.id.st_actionlayout04,
				R.id.st_actionlayout05, R.id.st_actionlayout06 };
		// screens and items pair by index. getNextStartedActivity takes each started intent off
		// the shadow's queue, so each click is checked against its own intent only.
		for (int i = 0; i < items.length; i++) {
			setting.findViewById(items[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
