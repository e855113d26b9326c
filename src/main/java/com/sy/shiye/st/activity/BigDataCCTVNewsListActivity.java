/*
 * List screen of news for the policyId given in the intent: onCreate binds the views and starts
 * loadList, whose JSONObjectAsyncTaskerForNews request feeds CctvNewsListParser and
 * CctvNewsListCallback. Results reach the screen through showList or refreshList. showList keeps
 * the list it gives the adapter in dataList, and refreshList rewrites that list and notifies the
 * adapter. Pull-to-refresh is wired to CctvNewsListRefreshListener.
 */
package com.sy.shiye.st.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

@SuppressLint("NewApi")
public class BigDataCCTVNewsListActivity extends BaseActivity{
	
	private ImageButton backButton;
	SwipeRefreshLayout refreshLayout;
	ListView listView;
	MyListViewAdapter adapter;
	LinearLayout tagLayout;
	
	private String policyId;
	
	List dataList = null;
	
	boolean isFirstLoad = true;
	/**
	 * Tag background colors, chosen in turn by record index modulo 4.
	 */
	int colors[] = new int[]{R.color.bigdata_b3, R.color.bigdata_b2, 
			R.color.bigdata_b1, R.color.bigdata_b0};
	
	static void setNotFirstLoad(BigDataCCTVNewsListActivity activity) {
		activity.isFirstLoad = false;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.bigdata_cctvnews_list_layout);
		
		initComponets();
		addListener();
		
		// policyId has just been read by initComponets, so this first request carries it.
		loadList(false, true);
	}
	
	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		listView = (ListView) findViewById(R.id.comment_list);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.comment_swiperefreshlayout);
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		tagLayout = (LinearLayout) findViewById(R.id.comment_layout_guide);
		
		((RelativeLayout) findViewById(R.id.shiye_hdtag)).setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		
		Intent intent = getIntent();
		policyId = intent.getStringExtra("policyId");
		
		listView.setDivider(getResources().getDrawable(R.drawable.bigdata_itemdivider));
		((TextView)findViewById(R.id.shiye_title)).setText(getResources().getString(R.string.bigdata_cvntvnews_list_header));
	}
	
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new CctvNewsListCloseListener(this));
		refreshLayout.setOnRefreshListener(new CctvNewsListRefreshListener(this));
	}
	
	// 为每条数据添加标题标签，背景色轮流使用colors中的颜色
	static void addTagViews(BigDataCCTVNewsListActivity activity, List list) {
		int index = 0;
		for (HashMap map : (List<HashMap>) list) {
			for (int j = 0; j < map.size(); j++) {
				String title = (String) map.get("title");
				TextView tagView = new TextView(activity);
				tagView.setTextColor(Color.WHITE);
				tagView.setText(title);
				tagView.setPadding(20, 10, 20, 10);
				// index advances once per record, so records one to four get b3, b2, b1 and b0,
				// and the fifth wraps back to b3.
				tagView.setBackgroundColor(activity.getResources().getColor(activity.colors[index % 4]));
				TextView spaceView = new TextView(activity);
				spaceView.setText("    ");
				activity.tagLayout.addView(tagView);
				activity.tagLayout.addView(spaceView);
			}
			index++;
		}
	}
	
	final void showList(List list) {
		dataList = list;
		adapter = new MyListViewAdapter(this, list, 16, baseHandler, "", "未检索到数据", 4);
		listView.setAdapter(adapter);
	}
	
	// 刷新列表数据
	static void refreshList(BigDataCCTVNewsListActivity activity, List list) {
		// If dataList exists, it is cleared and refilled from list, and then the adapter is
		// notified. If there is no dataList yet and list is non-null, showList builds the adapter
		// and the method returns early. A null list leaves any existing dataList empty. The
		// refresh spinner is stopped on every path.
		if (activity.dataList != null) {
			activity.dataList.clear();
		}
		if (activity.dataList != null && list != null) {
			activity.dataList.addAll(list);
		} else if (activity.dataList == null && list != null) {
			activity.showList(list);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.refreshLayout.setRefreshing(false);
	}
	
	public final void loadList(boolean isFillListView, boolean isProgressBar) {
		// isFillListView goes to the callback and isProgressBar to the tasker; policyId is the
		// only request parameter.
		new JSONObjectAsyncTaskerForNews(this, UrlConstants.policyNewsInfoUrl, new CctvNewsListCallback(this, isFillListView), 
				new CctvNewsListParser(this), isProgressBar)
			.execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"policyId"}, new String[]{policyId})});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed on key-down, so the screen finishes with the right-slide exit
		// animation.
		if(event.getAction() == KeyEvent.ACTION_DOWN){
			if(keyCode == KeyEvent.KEYCODE_BACK){
				finish();
				overridePendingTransition(R.anim.back_in_anim_right, R.anim.back_out_anim_right);
				return true;
			}
		}
		
		return super.onKeyDown(keyCode, event);
	}
}
