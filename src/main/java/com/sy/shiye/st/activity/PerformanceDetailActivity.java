/*
 * Shows one stock's performance data as a list. onCreate binds and skins the views, parses the
 * stock fields from the intent, attaches the listeners and calls loadData. Unlike its sibling
 * screens, this one's request to achievementInfoUrl also carries stockType. That means three of
 * the four parsed fields plus the stored user id are sent. showData installs the returned list in
 * listView and reveals the empty page when there is no data.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.RequestParamUtil;

import java.util.List;

//业绩水平
public class PerformanceDetailActivity extends BaseActivity {

	// 返回按钮
	private ImageButton backButton;

	// 股票信息
	String stockType;
	String stockCode;
	String stockName;
	String orgId;

	// listview
	ListView listView;

	// 为空时的控件
	RelativeLayout emptyLayout;
	ImageButton emptyImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.get_more_main);

		initComponets();
		addListener();
		// loadData needs the fields parsed in initComponets, so it is called last.
		loadData();
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.v2_btn_back_img);
		listView = (ListView) findViewById(R.id.gm_listview);
		emptyLayout = (RelativeLayout) findViewById(R.id.v2_loadpage_view);
		emptyImage = (ImageButton) findViewById(R.id.v2_loadpagerefresh);
		
		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.getmore_titlebg);
		// 设置皮肤
		int id = ChartUtils.getSkinDrawableId(this, "_titlebg");
		titleLayout.setBackgroundResource(id);
		
		
		
		TextView titleView = (TextView) findViewById(R.id.v2_gm_headline);
		try {
			// stockName,stockCode,orgId,stockType
			Intent nowIntent = getIntent();
			String stockNameString = nowIntent.getStringExtra("stockName");
			// The order is name, code, orgId, type; "Foo,000001,9,2" sets stockType 2, which
			// loadData forwards. Any failure is swallowed, leaving stockType null if the fourth
			// field is missing.
			String nameString[] = stockNameString.split(",");
			stockName = nameString[0];
			stockCode = nameString[1];
			orgId = nameString[2];
			stockType = nameString[3];

			titleView.setText(stockName + "的业绩水平");
		} catch (Exception e) {

		}
	}

	@Override
	protected void addListener() {
		// 返回按钮的点击事情
		backButton.setOnClickListener(new PerformanceDetailBackListener(this));

		// 无网络，网络断开时候的重新尝试加载数据
		emptyImage
				.setOnClickListener(new PerformanceDetailRefreshListener(this));
	}

	/**
	 * 加载数据
	 */
	public final void loadData() {

		// Keys and values pair by position: orgid→orgId, code→stockCode, userId→stored USER_ID,
		// stockType→stockType.
		new JSONObjectAsyncTasker(this, UrlConstants.achievementInfoUrl,
				new PerformanceDetailSuccessCallback(this),
				new PerformanceDetailErrorCallback(this), true)
				.execute(RequestParamUtil.toMap(new String[] { "orgid", "code",
						"userId", "stockType" },
						new String[] {
								orgId,
								stockCode,
								SharedPrefsUtil.getString2(getApplicationContext(),
										"USER_INFO", "USER_ID"), stockType }));
		listView.setDivider(getResources().getDrawable(
				R.drawable.get_more_item_line));
		// Truncated to int: a factor of 1.5 gives 30.
		listView.setDividerHeight((int) (20 * AppConfig.getThirdScreenWidth()));
	}

	// 显示列表数据，无数据时显示空页面
	static void showData(PerformanceDetailActivity activity, List list, String extra) {
		// Null or empty input shows the empty layout and the no-data image; the adapter is still
		// set with that input.
		if (list == null || list.size() == 0) {
			activity.emptyLayout.setVisibility(View.VISIBLE);
			// 无数据时的提示图
			activity.emptyImage.setImageResource(2130838576);
		}
		MyListViewAdapter adapter = new MyListViewAdapter(activity, list, 8, activity.baseHandler, extra, "");
		activity.listView.setAdapter(adapter);
	}
}
