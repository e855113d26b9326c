/*
 * Drives the splash activity LauncherApplication and reports which activity it starts next, under
 * four setups built from shared preferences and intent extras. install() runs before each test and
 * refreshes the context. splashLeadsTo builds and sets up the splash, then reads the next intent
 * from ScreenJobs.started and returns its class name. Storing the current version code under
 * SKIN_FILE/SKIN_ISFIRST marks a returning install; an account, either saved in USER_INFO or
 * handed in by the intent, leads to the main screen.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;
import com.sy.shiye.st.util.UrlConstants;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherApplicationTest {

	/**
	 * Set anew in install() before each test, so it always refers to the current test's
	 * application.
	 */
	private Context context;

	@BeforeClass
	public static void standIns() throws Exception {
		StandIns.start();
	}

	@Before
	public void install() {
		ScreenJobs.install();
		context = RuntimeEnvironment.getApplication();
	}

	/**
	 * Plain intent with no extras, which is the path a normal launch takes.
	 */
	private String splashLeadsTo() throws Exception {
		return splashLeadsTo(new Intent(context, LauncherApplication.class));
	}

	private String splashLeadsTo(Intent intent) throws Exception {
		Robolectric.buildActivity(LauncherApplication.class, intent).setup();
		Intent next = ScreenJobs.started();
		// Gives null when nothing was started, so assertEquals reports the missing start instead
		// of throwing a NullPointerException.
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void firstStartShowsTheGuide() throws Exception {
		// Nothing is written to preferences here, so the splash runs as a first start.
		assertEquals(GuidePagerActivity.class.getName(), splashLeadsTo());
	}

	@Test
	public void returningUserWithoutAccountIsAskedToLogIn() throws Exception {
		// Storing the running version code under SKIN_ISFIRST moves the splash past the guide;
		// with no USER_INFO entries it goes to login.
		SharedPrefsWriter.putInt(context, "SKIN_FILE", "SKIN_ISFIRST", CommonUtils.getVersionCode(context));
		assertEquals(LoginActivity.class.getName(), splashLeadsTo());
		// The next splash shows the launch picture that the back end names.
		assertTrue(Jobs.stored("LAUNCHER_INFO", "LAUNCHER_LOGO", UrlConstants.apiBaseUrl + "pic/launch.png"));
	}

	@Test
	public void returningUserWithAccountIsLoggedInToTheMainScreen() throws Exception {
		// The account is registered with the back end first, so the saved credentials below refer
		// to a real user.
		String phone = ScreenJobs.newPhone();
		String userId = ScreenJobs.register(phone, "secret1");
		SharedPrefsWriter.putInt(context, "SKIN_FILE", "SKIN_ISFIRST", CommonUtils.getVersionCode(context));
		SharedPrefsWriter.putString(context, "USER_INFO", "USER_EMAIL", phone);
		// The password is saved in the form CryptoUtils.desEncrypt gives, the same form the intent
		// path hands in on the extras below.
		SharedPrefsWriter.putString(context, "USER_INFO", "USER_PWD", CryptoUtils.desEncrypt("secret1", "YOUR_PASSWORD_KEY"));
		SharedPrefsWriter.putString(context, "USER_INFO", "USER_ID", userId);
		SharedPrefsWriter.putString(context, "USER_INFO", "LOGIN_FLAG", "local");
		assertEquals(MainTabActivity.class.getName(), splashLeadsTo());
	}

	@Test
	public void accountHandedInByTheIntentIsLoggedIn() throws Exception {
		String phone = ScreenJobs.newPhone();
		Bundle account = new Bundle();
		account.putString("userId", ScreenJobs.register(phone, "secret1"));
		account.putString("phone", phone);
		account.putString("pwd", CryptoUtils.desEncrypt("secret1", "YOUR_PASSWORD_KEY"));
		account.putString("loginFlag", "local");
		// Set as in the returning-user tests, so only the intent extras separate this case from a
		// returning user with no saved account.
		SharedPrefsWriter.putInt(context, "SKIN_FILE", "SKIN_ISFIRST", CommonUtils.getVersionCode(context));
		// isLoginFlag "1" together with the userInfo bundle is the hand-in; the bundle keys differ
		// from the USER_INFO preference keys.
		assertEquals(MainTabActivity.class.getName(), splashLeadsTo(new Intent(context, LauncherApplication.class)
				.putExtra("isLoginFlag", "1").putExtra("userInfo", account)));
		// The splash also saves the handed-in phone into USER_INFO, so the account persists past
		// this launch.
		assertEquals(phone, SharedPrefsUtil.getString2(context, "USER_INFO", "USER_EMAIL"));
	}
}
