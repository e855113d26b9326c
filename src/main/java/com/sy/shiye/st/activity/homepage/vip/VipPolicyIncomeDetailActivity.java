/*
 * Shows one strategy's description above its income list. initComponets reads title and
 * strategyKey from the launching intent and adds a non-selectable header for the description.
 * onCreate then requests yield-rate data for the stored user and that key. The response handler
 * fills the header text and binds list_data1. The back button and the back key both finish with
 * the same slide animation.
 */
package com.sy.shiye.st.activity.homepage.vip;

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
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

/**
 * 策略详情&收益率走势
 */
public class VipPolicyIncomeDetailActivity extends BaseActivity{
	
	private ImageButton backButton;
	private TextView titleText;
	SwipeRefreshLayout refreshLayout;
	ListView listView;
	MyListViewAdapter adapter;
	TextView strategyDescText;
	/**
	 * The adapter holds this list by reference, so refreshData changes it in place rather than
	 * replacing it.
	 */
	List dataList = null;
	private String strategyKey;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip_policy_income_detail);
		initComponets();
		addListener();
		// strategyKey is set in initComponets, so this request must be built after that call.
		new JSONObjectAsyncTasker(this, UrlConstants.strategyYieldRateInfoUrl, new IncomeDetailResponseHandler(this), new IncomeDetailDataHandler(this), true).execute(RequestParamUtil.toMap(new String[] { "userId", "strategyKey" }, new String[] { SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), strategyKey }));
	}
	
	@Override
	protected void initComponets() {
		//返回按钮
		backButton = (ImageButton) findViewById(R.id.back);
		backButton = (ImageButton) findViewById(R.id.back);
		listView = (ListView) findViewById(R.id.listview);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);	
		listView.setDivider(getResources().getDrawable(R.color.apla));
		// The gap scales with screen width; for example, a factor of 1.5 gives (int) 30.0, which
		// is 30 pixels.
		listView.setDividerHeight((int) (20 *AppConfig.getThirdScreenWidth()));
		//标题
		titleText = (TextView) findViewById(R.id.header_title);	
		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		titleText.setText(title);
		strategyKey = intent.getStringExtra("strategyKey");

		// Pull-to-refresh is off here, but refreshData still resets the refreshing indicator.
		refreshLayout.setEnabled(false);
		
		//主题
		RelativeLayout titleBackground = (RelativeLayout) findViewById(R.id.header_log);
		titleBackground.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));

		View headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.vip_policy_incom_detail_title, null);
		TextView strategyDescTitle = (TextView) headerView.findViewById(R.id.listitem_title);
		strategyDescTitle.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		strategyDescText = (TextView) headerView.findViewById(R.id.listitem_content);
		// The false flag makes the description header non-selectable. It sits above every adapter
		// row.
		listView.addHeaderView(headerView,null,false);
	}
	
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new IncomeDetailBackClickListener(this));
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		// Only the ACTION_DOWN of the back key is consumed. The back key's ACTION_UP and all other
		// keys go to the base class.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			this.overridePendingTransition(R.anim.anim_enter_left, R.anim.anim_exit_right);
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	/**
	 * 绑定数据
	 * @param dataList
	 */
	final void bindAdapter(List dataList){
		this.dataList = dataList;
		// The adapter receives the current title text, so initComponets must have set titleText
		// before this runs.
		adapter = new MyListViewAdapter(this, dataList, 23, baseHandler, titleText.getText().toString(), "", 6);
		listView.setAdapter(adapter);
	}
	
	/**
	 * 刷新数据
	 * @param list
	 */
	void refreshData(List list) {
		// Clearing and refilling keeps the same list instance, so a notify is enough. With no list
		// bound yet, a non-null input binds a new adapter and returns early. A null input empties
		// an existing list.
		if (dataList != null) {
			dataList.clear();
		}
		if (dataList != null && list != null) {
			dataList.addAll(list);
		} else if (dataList == null && list != null) {
			bindAdapter(list);
			refreshLayout.setRefreshing(false);
			return;
		}
		if (adapter != null && listView != null) {
			adapter.notifyDataSetChangedAndClearCachedViews();
		}
		refreshLayout.setRefreshing(false);
	}

}
