/*
 * Shows the entries of one concept in a grid. initComponets reads conceptId and the title from the
 * intent. onCreate then posts userId and conceptId once to the concept info URL.
 * TypeMoreListParser and TypeMoreLoadCallback handle the reply, and showGrid installs an adapter
 * for a list. This screen has no refresh timer and no pull-to-refresh.
 */
package com.sy.shiye.st.activity.homepage.idea;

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
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

/**
 * 概念题材详情
 */
public class IdeaThemeTypeMoreActivity extends BaseActivity {

	private ImageButton backButton;

	MyViewAdapter adapter;

	GridView gridView;

	/**
	 * 概念id
	 */
	private String conceptId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_idea_theme_type_more);
		initComponets();
		addListener();

		// Built after initComponets, so conceptId has already been read from the intent. If the
		// extra is missing, conceptId is null when the parameters are built.
		JSONObjectAsyncTasker simpleAsyncTask = new JSONObjectAsyncTasker(this,
				UrlConstants.moreConceptInfoUrl, new TypeMoreLoadCallback(this),
				new TypeMoreListParser(this), true);
		simpleAsyncTask.execute(new HashMap[] { RequestParamUtil.toMap(
				new String[] { "userId",
						"conceptId" },
				new String[] { SharedPrefsUtil.getString2(
						getApplicationContext(), "USER_INFO",
						"USER_ID"), conceptId }) });
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.theme_back);
		gridView = (GridView) findViewById(R.id.concept_rise_list);
		TextView titlebox = (TextView) findViewById(R.id.theme_title);
		Intent it = getIntent();
		// This must run before the request in onCreate, which reads conceptId.
		conceptId = it.getStringExtra("conceptId");
		titlebox.setText(it.getStringExtra("title"));

		RelativeLayout titleTrade = (RelativeLayout) findViewById(R.id.all_title);

		titleTrade.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_titlebg"));

	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new TypeMoreBackClickListener(this));
	}

	/**
	 * Each call puts a new adapter on the grid, with 21 where the list screens pass 20.
	 */
	static void showGrid(IdeaThemeTypeMoreActivity activity, List mapList) {
		activity.adapter = new MyViewAdapter(activity, mapList, 21,
				activity.baseHandler, "", "", 6);
		activity.gridView.setAdapter(activity.adapter);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Finishes on key-down with the slide-out animation. Other actions of the back key get
			// the default handling.
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				finish();
				overridePendingTransition(R.anim.set, R.anim.out_to_right);
			} else {
				result = super.onKeyDown(keyCode, event);
			}
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

}
