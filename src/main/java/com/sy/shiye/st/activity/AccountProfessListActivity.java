/*
 * Profession picker list. onCreate binds the views, then starts a JSONObjectAsyncTasker against
 * professionListUrl, passing AccountProfessDataProcessor and AccountProfessCallback for the
 * response. showProfessions puts the returned list into a MyViewAdapter that shares this
 * activity's handler. Swipe refresh is switched off, so the list is fetched once per onCreate.
 */
package com.sy.shiye.st.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

public class AccountProfessListActivity extends BaseActivity {
	private ImageButton backButton;
	ListView listView;// 职业列表
	MyViewAdapter adapter;
	/**
	 * Created at construction and handed to every adapter built by showProfessions.
	 */
	Handler handler = new AccountProfessHandler(this);
	private SwipeRefreshLayout refreshLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profession_list);
		initComponets();
		addListener();
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(this, UrlConstants.professionListUrl, new AccountProfessCallback(this), 
				new AccountProfessDataProcessor(this),true);
		// The task receives one null map as its only argument.
		task.execute(new HashMap[]{null});
	}

	// 初始化组件
	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.back_button);
		listView = (ListView) findViewById(R.id.news_list_item);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.layout_main);
		// Disabled because no refresh path exists here; the list loads only from onCreate.
		refreshLayout.setEnabled(false);
		TextView title = (TextView) findViewById(R.id.title_text);
		title.setText("职业选择");
		RelativeLayout topBar = (RelativeLayout) findViewById(R.id.top_bar_layout);   
		topBar.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
	}

	// 为按钮添加事件监听器
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new AccountProfessCloseListener(this));
	}

	// 显示职业列表
	static void showProfessions(AccountProfessListActivity activity, List list) {
		// Each call builds a new adapter that replaces any previous one rather than updating it.
		activity.adapter = new MyViewAdapter(activity, list, 27, activity.handler, "", "");
		activity.listView.setAdapter(activity.adapter);
	}
}
