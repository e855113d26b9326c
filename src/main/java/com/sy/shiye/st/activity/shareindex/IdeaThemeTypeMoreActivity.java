/*
 * Shows the entries of one concept in a grid. The launching Intent supplies conceptId and the
 * title. onCreate sends a single request with the stored user id and that conceptId, and showList
 * puts the returned list into a new adapter on the grid.
 */
package com.sy.shiye.st.activity.shareindex;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

public class IdeaThemeTypeMoreActivity extends BaseActivity {

	GridView gridView;

	MyViewAdapter adapter;

	private ImageButton backButton;

	private String conceptId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.idea_gitem_layout);

		initComponets();
		addListener();

		// Must run after initComponets, because that is where conceptId is read from the Intent;
		// before then the field is still null.
		new JSONObjectAsyncTasker(this, UrlConstants.moreConceptInfoUrl,
				new IdeaThemeTypeMorePostListener(this),
				new IdeaThemeTypeMoreErrorListener(this), true).execute(
				RequestParamUtil.toMap(new String[] { "userId", "conceptId" },
						new String[] {
					SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO",
								"USER_ID"), conceptId }));

	}

	@Override
	protected void initComponets() {

		backButton = (ImageButton) findViewById(R.id.idea_backImage);
		gridView = (GridView) findViewById(R.id.idea_leftchartlist);

		TextView title = (TextView) findViewById(R.id.idea_title);
		Intent intent = getIntent();
		conceptId = intent.getStringExtra("conceptId");
		title.setText(intent.getStringExtra("title"));

		RelativeLayout titleLayout = (RelativeLayout) this
				.findViewById(R.id.idea_topbar_lay);
		titleLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_titlebg"));

	}

	@Override
	protected void addListener() {

		backButton.setOnClickListener(new IdeaThemeTypeMoreBackClickListener(this));
	}

	static void showList(IdeaThemeTypeMoreActivity activity, List list) {
		// Builds a new adapter each time it is called instead of updating an existing one.
		activity.adapter = new MyViewAdapter(activity, list, 21,
				activity.baseHandler, "", "", 6);
		activity.gridView.setAdapter(activity.adapter);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean result = false;
		int action = event.getAction();

		// Back finishes the screen only on the key press; the release and all other keys go to the
		// default handling.
		if (action == KeyEvent.ACTION_DOWN) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				overridePendingTransition(2130968585,
						2130968581);
				result = true;
			} else {
				result = super.onKeyDown(keyCode, event);
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;

	}
}
