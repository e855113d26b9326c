/*
 * Screen that shows the app's current version name under a skinned title bar and three action
 * items. Each item gets a VersionCheckClickListener carrying its index, 0 to 2, and the back
 * button gets a close listener. requestVersionCheck posts type "2" and the current version name to
 * the version list URL on a JSONObjectAsyncTasker, and VersionCheckCallback handles the reply.
 */
package com.sy.shiye.st.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;

import java.util.HashMap;

public class VersionActivity extends BaseActivity {
	private ImageButton backButton;
	private TextView versionText;
	private TextView[] versionButtons;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_version);

		// initComponets has to run first, because addListener uses the backButton it finds.
		initComponets();
		addListener();
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.closeBtn);
		RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.titleLayout);
		topLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		versionText = (TextView) findViewById(R.id.verText);
		TextView titleText = (TextView) findViewById(R.id.topTitle);
		String strTitle = getResources().getString(R.string.version_title);
		titleText.setText(strTitle);
		String strMsg = getResources().getString(R.string.version_current)
				+ CommonUtils.getVersionName(getApplicationContext());
		versionText.setText(strMsg);

		// Items are looked up by resource name, version_actionlayout01 to 03, so the layout must
		// define all three. A missing id yields null, and setOnClickListener then throws.
		versionButtons = new TextView[3];
		for (int i = 0; i < versionButtons.length; i++) {
			versionButtons[i] = (TextView) findViewById(getResources()
					.getIdentifier(
							"version_actionlayout0" + (i + 1),
							"id", getPackageName()));
			versionButtons[i].setOnClickListener(new VersionCheckClickListener(this, i));
		}
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new VersionCloseListener(this));
	}

	// 向服务器查询当前版本信息
	static void requestVersionCheck(VersionActivity activity) {
		new JSONObjectAsyncTasker(activity, UrlConstants.versionListUrl,
				new VersionCheckCallback(activity), true)
				.execute(new HashMap[] { RequestParamUtil.toMap(
						new String[] { "type", "level" },
						new String[] {
								"2",
								String.valueOf(CommonUtils.getVersionName(activity
										.getApplicationContext())) }) });
	}

}
