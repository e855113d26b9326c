/*
 * Version screen. It shows the installed version name, skins the top bar, and wires a back button
 * and five tappable entries. Each entry gets its own AboutUsItemClickListener carrying its
 * position.
 */
package com.sy.shiye.st.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;

public class AboutUsActivity2 extends BaseActivity {
	private ImageButton backButton;
	private TextView[] versionItems;
	private RelativeLayout topBar;
	private TextView versionText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.version_main);

		initComponets();
		addListener();
	}

	@Override
	protected void initComponets() {
		topBar = (RelativeLayout) findViewById(R.id.top_bar_layout);
		backButton = (ImageButton) findViewById(R.id.back_button);
		topBar.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		versionText = (TextView) findViewById(R.id.version);
		versionText.setText(CommonUtils.getVersionName(getApplicationContext()));
		TextView title = (TextView) findViewById(R.id.title_text);
		title.setText(getResources().getString(R.string.about));
		// The layout must contain all five ids. For a missing name getIdentifier returns 0,
		// findViewById returns null and setOnClickListener throws.
		versionItems = new TextView[5];
		for (int i = 0; i < versionItems.length; i++) {
			// The ids are found by name: i = 0 gives "version_actionlayout02" and i = 4 gives
			// "version_actionlayout06", while the listener receives the index 0 to 4.
			versionItems[i] = (TextView) findViewById(getResources()
					.getIdentifier("version_actionlayout0" + (i + 2), "id", getPackageName()));
			versionItems[i].setOnClickListener(new AboutUsItemClickListener(this, i));
		}
	}
	
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new AboutUsBackListener(this));
	}
}
