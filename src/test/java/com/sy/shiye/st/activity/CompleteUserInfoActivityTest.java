/*
 * Checks that saving a nickname on the user info screen stores it, stores the picture path under
 * the account, and opens the main tab screen. The test signs in through the login screen's
 * login_qq button and takes the picture and nickname extras from the intent that starts. It builds
 * CompleteUserInfoActivity with those extras and waits for its avatar bitmap before saving.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompleteUserInfoActivityTest {

	@BeforeClass
	public static void standIns() throws Exception {
		StandIns.start();
	}

	// Where a first Weibo sign-in lands once the phone is bound, with the Weibo user's name and picture, which
	// is sent with the nickname (the phone's storage is mounted).
	@Test
	public void savedNickIsKeptAndTheMainScreenOpens() throws Exception {
		ScreenJobs.install();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login_qq).performClick();
		// The intent started by the login carries the picUrl and nickName handed on to the user
		// info screen below.
		Intent bind = ScreenJobs.started();
		final CompleteUserInfoActivity complete = Robolectric.buildActivity(CompleteUserInfoActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CompleteUserInfoActivity.class)
						.putExtra("picUrl", bind.getStringExtra("picUrl")).putExtra("nickName", bind.getStringExtra("nickName")))
				.setup().get();
		// The save is pressed only once avatarBitmap is set, so the picture is in place when the
		// profile is stored.
		ScreenJobs.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return complete.avatarBitmap != null;
			}
		});
		((EditText) complete.findViewById(R.id.nickname_edit)).setText("Bull");
		complete.findViewById(R.id.toolbar_save).performClick();
		assertEquals(MainTabActivity.class.getName(), ScreenJobs.started().getComponent().getClassName());
		assertEquals("Bull", SharedPrefsUtil.getString2(complete, "USER_INFO", "USER_NICK"));
		// The picture path is stored under USER_PIC keyed by the account value read from
		// USER_EMAIL.
		String account = SharedPrefsUtil.getString2(complete, "USER_INFO", "USER_EMAIL");
		// The expected path is "pic/head" plus the stored user id plus ".png", so an id of 42
		// gives pic/head42.png.
		assertEquals("pic/head" + SharedPrefsUtil.getString2(complete, "USER_INFO", "USER_ID") + ".png",
				SharedPrefsUtil.getString2(complete, "USER_PIC", account));
	}
}
