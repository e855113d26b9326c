/*
 * Drives the change-password screen under Robolectric. The change helper stores a user id in the
 * USER_INFO preferences, builds the screen, types both passwords and taps confirm. Tests then
 * check the toast shown, whether the screen is finishing, and the password kept in preferences.
 * StandIns.start runs once for the class and ScreenJobs.install before each test; one test covers
 * the two show and hide buttons.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChangePsActivityTest {

	@BeforeClass
	public static void standIns() throws Exception {
		StandIns.start();
	}

	@Before
	public void install() {
		ScreenJobs.install();
	}

	/**
	 * The user id is written before the screen is built and confirm is tapped. The activity is
	 * returned after the click, so callers can check isFinishing and the stored password.
	 */
	private ChangePsActivity change(String userId, String oldPassword, String newPassword) {
		SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "USER_INFO", "USER_ID", userId);
		ChangePsActivity change = Robolectric.buildActivity(ChangePsActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ChangePsActivity.class)).setup().get();
		((EditText) change.findViewById(R.id.old_password_edit)).setText(oldPassword);
		((EditText) change.findViewById(R.id.new_password_edit)).setText(newPassword);
		change.findViewById(R.id.confirm_text).performClick();
		return change;
	}

	@Test
	public void changedPasswordIsKeptAndTheScreenCloses() throws Exception {
		// Registers a new account with secret1, so the old password typed below is the account's
		// real one.
		String userId = ScreenJobs.register(ScreenJobs.newPhone(), "secret1");
		ChangePsActivity change = change(userId, "secret1", "secret2");
		assertTrue(Jobs.toastShows("\u5bc6\u7801\u4fee\u6539\u6210\u529f"));
		assertTrue(change.isFinishing());
		// The kept password is the DES encryption of the new one under the same key string, not
		// plain text.
		assertEquals(CryptoUtils.desEncrypt("secret2", "YOUR_PASSWORD_KEY"),
				SharedPrefsUtil.getString2(change, "USER_INFO", "USER_PWD"));
	}

	@Test
	public void refusedChangeShowsWhyAndKeepsTheScreen() throws Exception {
		// An unknown user id gets the change refused, so the screen stays open and USER_PWD stays
		// empty.
		ChangePsActivity change = change("no-such-user", "secret1", "secret2");
		assertTrue(Jobs.toastShows("\u539f\u5bc6\u7801\u9519\u8bef"));
		assertFalse(change.isFinishing());
		assertEquals("", SharedPrefsUtil.getString2(change, "USER_INFO", "USER_PWD"));
	}

	@Test
	public void passwordRulesAreCheckedBeforeSending() throws Exception {
		// Each call builds a fresh screen. In order, it tries an empty old password, an empty new
		// one, a 3-character new one and a new one equal to the old, and each case expects its own
		// toast.
		change("1", "", "secret2");
		assertTrue(Jobs.toastShows("\u8bf7\u8f93\u5165\u539f\u5bc6\u7801"));
		change("1", "secret1", "");
		assertTrue(Jobs.toastShows("\u8bf7\u8f93\u5165\u65b0\u5bc6\u7801"));
		change("1", "secret1", "abc");
		assertTrue(Jobs.toastShows("\u65b0\u5bc6\u7801\u957f\u5ea6\u4e0d\u80fd\u5c0f\u4e8e6"));
		ChangePsActivity same = change("1", "secret1", "secret1");
		assertTrue(Jobs.toastShows("\u539f\u5bc6\u7801\u4e0e\u65b0\u5bc6\u7801\u4e0d\u80fd\u76f8\u540c"));
		assertFalse(same.isFinishing());
	}

	/** Each field's 显示 shows its own password and reads 隐藏, leaving the other field hidden. */
	@Test
	public void eachEyeShowsItsOwnPassword() {
		ChangePsActivity change = Robolectric.buildActivity(ChangePsActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ChangePsActivity.class)).setup().get();
		// Each row holds an eye button, the field it should reveal and the other field, which must
		// stay hidden.
		int[][] pairs = { { R.id.btn_show_pwd, R.id.old_password_edit, R.id.new_password_edit },
				{ R.id.btn_show_pwd1, R.id.new_password_edit, R.id.old_password_edit } };
		for (int[] pair : pairs) {
			ImageView eye = (ImageView) change.findViewById(pair[0]);
			// The eye starts on shuruyincang2 and switches to shuruyincang once tapped.
			assertEquals(R.drawable.shuruyincang2, shadowOf(eye.getDrawable()).getCreatedFromResId());
			eye.performClick();
			// 145 is InputType's text class (1) plus visible-password variation (144), and 129 is
			// text (1) plus password variation (128).
			assertEquals(145, ((EditText) change.findViewById(pair[1])).getInputType());
			assertEquals(129, ((EditText) change.findViewById(pair[2])).getInputType());
			assertEquals(R.drawable.shuruyincang, shadowOf(eye.getDrawable()).getCreatedFromResId());
			// A second tap hides the field again, back to 129.
			eye.performClick();
			assertEquals(129, ((EditText) change.findViewById(pair[1])).getInputType());
		}
	}
}
