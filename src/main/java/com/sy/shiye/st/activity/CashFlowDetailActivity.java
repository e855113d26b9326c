/*
 * Shows one stock's cash-flow data as a list. onCreate binds and skins the views, wires the back
 * and retry listeners, then loadData requests cashInfoUrl. The request carries orgid, code and
 * userId; stockType is parsed but not sent. showData receives the result list statically and
 * installs a MyListViewAdapter, showing the empty page when there is no data.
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

//现金流状况
public class CashFlowDetailActivity extends BaseActivity {

	//返回按钮
	private ImageButton backButton;
	
	//股票信息
	String stockType;
	String stockCode;
	String stockName;
	String orgId;
	
	//listview
	ListView listView;
	
	//为空时的控件
	RelativeLayout emptyLayout;
	ImageButton emptyImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.get_more_main);
		
		initComponets();
		addListener();
		loadData();
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.v2_btn_back_img);
		listView = (ListView) findViewById(R.id.gm_listview);
		
		TextView titleView = (TextView) findViewById(R.id.v2_gm_headline);
		
		emptyLayout = (RelativeLayout) findViewById(R.id.v2_loadpage_view);
		emptyImage = (ImageButton) findViewById(R.id.v2_loadpagerefresh);
		
		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.getmore_titlebg);
		// 设置皮肤
		int id = ChartUtils.getSkinDrawableId(this, "_titlebg");
		titleLayout.setBackgroundResource(id);
		
		try {
			// stockName,stockCode,orgId,stockType
			Intent nowIntent = getIntent();
			String stockNameString = nowIntent.getStringExtra("stockName");
			// split(",") on "Foo,000001,9,2" gives four parts, mapped by position to name, code,
			// orgId and type. Any exception here is swallowed, so a short or missing extra leaves
			// the affected fields null.
			String nameString[] = stockNameString.split(",");
			stockName = nameString[0];
			stockCode = nameString[1];
			orgId = nameString[2];
			stockType = nameString[3];
			
			titleView.setText(stockName+"的现金流状况");
		} catch (Exception e) {
			
		}
	}
	
	
	@Override
	protected void addListener() {	
		//返回按钮的点击事情
		backButton.setOnClickListener(new CashFlowDetailBackListener(this));
		
		//无网络，网络断开时候的重新尝试加载数据
		emptyImage.setOnClickListener(new CashFlowDetailRefreshListener(this));
	}



	/**
	 * 加载数据
	 */
	public final void loadData() {

		// The user id is read from the USER_INFO preferences on every call, so each request sends
		// the value stored at that moment; the success and error callbacks each hold this
		// activity.
		new JSONObjectAsyncTasker(this, UrlConstants.cashInfoUrl,
				new CashFlowDetailSuccessCallback(this),
				new CashFlowDetailErrorCallback(this), true).execute(RequestParamUtil.toMap(new String[]{"orgid","code","userId"}, new String[]{orgId,stockCode,SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID")}));
		listView.setDivider(getResources().getDrawable(
				R.drawable.get_more_item_line));
		// The int cast truncates: with a screen factor of 0.75 the height is 15.
		listView.setDividerHeight((int) (20 * AppConfig.getThirdScreenWidth()));
	}

	// 显示列表数据，无数据时显示空页面
	static void showData(CashFlowDetailActivity activity, List list, String extra) {
		// The empty layout is made visible, but the adapter below is still created with the same
		// list, including a null one.
		if (list == null || list.size() == 0) {
			activity.emptyLayout.setVisibility(View.VISIBLE);
			// 无数据时的提示图
			activity.emptyImage.setImageResource(2130838576);
		}
		MyListViewAdapter adapter = new MyListViewAdapter(activity, list, 23, activity.baseHandler, extra, "");
		activity.listView.setAdapter(adapter);
	}

}
