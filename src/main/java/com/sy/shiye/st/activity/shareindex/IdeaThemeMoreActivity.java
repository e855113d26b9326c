/*
 * Lists more concept entries for one direction and period, both chosen by the launching Intent.
 * The type extra picks the rise or fall URL, and changeFlag is sent with each request and also
 * sets the title suffix. onCreate builds the views and requests the page. showList and refreshList
 * are the two ways a returned list reaches the adapter. refreshPage repeats the request with the
 * flags reversed from those onCreate uses.
 */
package com.sy.shiye.st.activity.shareindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

public class IdeaThemeMoreActivity extends BaseActivity {

	List list = null;

	SwipeRefreshLayout refreshLayout;
	ListView listView;

	MyViewAdapter adapter;

	/**
	 * Sent as the pageNum parameter; it starts at 1 and nothing in this class changes it.
	 */
	private int pageNum = 1;

	private String changeFlag;
	private String requestUrl;

	private ImageButton backButton;

	String type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.homepage_headview);

		initComponets();
		addListener();
		loadPage(false, true);

	}

	@Override
	protected void initComponets() {

		backButton = (ImageButton) findViewById(R.id.idea_backImage);
		listView = (ListView) findViewById(R.id.idea_chartlist);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.mainSwiperRefresh);
		SwipeRefreshHelper.showColorScheme(refreshLayout);

		TextView title = (TextView) findViewById(R.id.idea_title);

		RelativeLayout titleLayout = (RelativeLayout) this
				.findViewById(R.id.idea_topbar_lay);
		titleLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_titlebg"));

		View v = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.idea_detail_layout, null);

		// Added before setAdapter, which older Android ListView versions require; passing false
		// makes the header non-selectable.
		listView.addHeaderView(v, null, false);

		Intent intent = getIntent();
		changeFlag = intent.getStringExtra("changeFlag");
		try {
			// Title suffix by changeFlag: 0 real-time, 1 past week, 2 past month. Any other number
			// leaves the title unset. A null or non-numeric flag throws during parsing, so the
			// catch shows the plain title.
			switch (Integer.parseInt(changeFlag)) {
			case 0:
				title.setText(intent.getStringExtra("title") + "(实时)");
				break;
			case 1:
				title.setText(intent.getStringExtra("title") + "(过去一周)");
				break;
			case 2:
				title.setText(intent.getStringExtra("title") + "(过去一月)");
				break;
			default:
				break;
			}
		} catch (Exception e) {
			title.setText(intent.getStringExtra("title"));
		}
		type = intent.getStringExtra("type");
		// Only "1" selects the rise URL; any other value, null included, uses the fall URL.
		if ("1".equals(type)) {
			requestUrl = UrlConstants.moreConceptRiseUrl;
		} else {
			requestUrl = UrlConstants.moreConceptFallUrl;
		}

	}

	@Override
	protected void addListener() {

		backButton.setOnClickListener(new IdeaThemeMoreBackClickListener(this));
		refreshLayout.setOnRefreshListener(new IdeaThemeMoreRefreshListener(this));
	}

	final void showList(List responeList) {
		list = responeList;

		adapter = new MyViewAdapter(this, list, 20, baseHandler, "", "", 6);
		listView.setAdapter(adapter);
	}

	/**
	 * 用新数据替换列表内容，首次加载时创建适配器
	 */
	static void refreshList(IdeaThemeMoreActivity activity, List responeList) {
		// Works like IdeaThemeActivity.refreshMonthList. A null response on an existing list
		// leaves the list empty and notifies the adapter, and a null response with no list changes
		// nothing. The spinner is stopped on every path.
		if (activity.list != null) {
			activity.list.clear();
		}
		if (activity.list != null && responeList != null) {
			activity.list.addAll(responeList);
		} else if (activity.list == null && responeList != null) {
			activity.showList(responeList);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.refreshLayout.setRefreshing(false);
	}

	static void refreshPage(IdeaThemeMoreActivity activity) {
		activity.loadPage(true, false);
	}

	/**
	 * flag goes to the post listener and flag2 to the tasker: onCreate passes (false, true) and
	 * refreshPage passes (true, false).
	 */
	final void loadPage(boolean flag, boolean flag2) {

		new JSONObjectAsyncTasker(this, requestUrl,
				new IdeaThemeMorePostListener(this, flag),
				new IdeaThemeMoreErrorListener(this), flag2).execute(
				RequestParamUtil.toMap(new String[] { "pageNum", "changeFlag" },
						new String[] { (pageNum) + "", changeFlag }));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean result = false;
		int action = event.getAction();

		// Only the press of the back key finishes the screen; the key release and all other keys
		// go to the default handling.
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
