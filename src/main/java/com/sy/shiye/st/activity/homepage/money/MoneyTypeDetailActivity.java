/*
 * Lists funds for the intent's "type" extra under its "title" extra. onCreate binds views, wires
 * the back and swipe-refresh listeners, then calls loadData. loadData's task posts the user id and
 * type to the fund-list URL, with TypeDetailDataParser and TypeDetailDataCallback attached.
 * fundList, adapter, listView and refreshLayout are package-visible because that callback reads
 * and updates them.
 */
package com.sy.shiye.st.activity.homepage.money;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

public class MoneyTypeDetailActivity extends BaseActivity {
	private ImageButton backButton;
	SwipeRefreshLayout refreshLayout;
	ListView listView;
	MyListViewAdapter adapter;
	private String fundType;

	/**
	 * Stays null until the first showList; a refresh then clears and refills this same list
	 * instead of calling showList.
	 */
	List fundList = null;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.com_sy_shiye_st_activity_homepage_money_type_detail);
		this.initComponets();
		this.addListener();
		// The first request is not a refresh, so the callback builds the list through showList;
		// isShowDialog is true only here.
		loadData(false, true);
	}

	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		listView = (ListView) findViewById(R.id.fundlist);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
		TextView titleView = (TextView) findViewById(R.id.title);

		listView.setDivider(getResources().getDrawable(R.drawable.split_horizonal_line));

		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		titleView.setText(title);

		// Read before loadData runs, since every request sends it as "fundListFlag".
		fundType = intent.getStringExtra("type");
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		
		RelativeLayout titleLayout = (RelativeLayout)findViewById(R.id.title_layout);
		titleLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
	}

	protected void addListener() {
		backButton.setOnClickListener(new TypeDetailCloseListener(this));
		refreshLayout.setOnRefreshListener(new TypeDetailRefreshListener(this));
	}

	/**
	 * Each call makes a new adapter over the given list and keeps that list in fundList for later
	 * in-place refreshes.
	 */
	final void showList(List fundList) {
		this.fundList = fundList;
		adapter = new MyListViewAdapter(this, fundList, 17, baseHandler,
				"", "暂无数据", 6);
		listView.setAdapter(adapter);
	}

	public final void loadData(boolean isRefresh, boolean isShowDialog) {
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(this,
				UrlConstants.changeFundInfoListUrl,
				new TypeDetailDataCallback(this, isRefresh),
				new TypeDetailDataParser(this), isShowDialog);
		// userId is read from the "USER_INFO" preferences on each call.
		HashMap params = RequestParamUtil.toMap(new String[] { "userId", "fundListFlag" },
				new String[] { SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), fundType });
		task.execute(new HashMap[] { params });
	}

	/**
	 * Only the back key's down action is consumed, finishing with the same slide as the back
	 * button; all other keys and actions go to the superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				finish();
				overridePendingTransition(R.anim.com_sy_shiye_st_animation_move_in_left, R.anim.com_sy_shiye_st_animation_move_out_right);
				return true;
			default:
				return super.onKeyDown(keyCode, event);
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
