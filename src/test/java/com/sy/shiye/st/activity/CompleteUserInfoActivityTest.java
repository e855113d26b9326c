package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;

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

	// Where a user lands once the phone is bound.
	@Test
	public void savedNickIsKeptAndTheMainScreenOpens() throws Exception {
		ScreenJobs.install();
		SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "USER_INFO", "USER_ID",
				ScreenJobs.register(ScreenJobs.newPhone(), "secret1"));
		CompleteUserInfoActivity complete = Robolectric.buildActivity(CompleteUserInfoActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CompleteUserInfoActivity.class)
						.putExtra("nickName", "nick")).setup().get();
		((EditText) complete.findViewById(R.id.nickname_edit)).setText("Bull");
		complete.findViewById(R.id.toolbar_save).performClick();
		assertEquals(MainTabActivity.class.getName(), ScreenJobs.started().getComponent().getClassName());
		assertEquals("Bull", SharedPrefsUtil.getString2(complete, "USER_INFO", "USER_NICK"));
	}
}
