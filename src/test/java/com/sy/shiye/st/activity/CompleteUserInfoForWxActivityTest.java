/*
 * Robolectric tests of the nickname screen that a newly registered account is sent to. Before each
 * test, an account is registered under a new phone number and its user id is stored under
 * USER_INFO/USER_ID. Only after that is the activity built and set up, so the id is already stored
 * when the screen starts. The save helper types a nickname and clicks the toolbar save button. The
 * tests then check the screen that was started, the stored nick or the toast shown.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabActivity;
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
public class CompleteUserInfoForWxActivityTest {

	private CompleteUserInfoForWxActivity complete;

	@BeforeClass
	public static void standIns() throws Exception {
		StandIns.start();
	}

	// Where a new account lands after registering.
	@Before
	public void register() throws Exception {
		ScreenJobs.install();
		String userId = ScreenJobs.register(ScreenJobs.newPhone(), "secret1");
		SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "USER_INFO", "USER_ID", userId);
		complete = Robolectric.buildActivity(CompleteUserInfoForWxActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CompleteUserInfoForWxActivity.class)).setup().get();
	}

	private void save(String nick) {
		((EditText) complete.findViewById(R.id.nickname_edit)).setText(nick);
		complete.findViewById(R.id.toolbar_save).performClick();
	}

	@Test
	public void savedNickIsKeptAndTheMainScreenOpens() throws Exception {
		save("Bull");
		// ScreenJobs.started() returns an intent the app started; the class name of its component
		// shows which screen saving opened.
		assertEquals(MainTabActivity.class.getName(), ScreenJobs.started().getComponent().getClassName());
		assertEquals("Bull", SharedPrefsUtil.getString2(complete, "USER_INFO", "USER_NICK"));
	}

	@Test
	public void missingOrLongNickIsNotSent() throws Exception {
		save("");
		assertTrue(Jobs.toastShows("\u8bf7\u8bbe\u7f6e\u7528\u6237\u6635\u79f0"));
		// ABCDEFGHI is nine characters long and must bring a different toast from the empty
		// nick's; both saves reuse the same activity built in register().
		save("ABCDEFGHI");
		assertTrue(Jobs.toastShows("\u6635\u79f0\u4e0d\u80fd\u8d85\u8fc7\u516b\u4e2a\u5b57"));
	}
}
