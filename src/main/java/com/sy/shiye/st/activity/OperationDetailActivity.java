/*
 * Shows one stock's operating-level data as a list. Views are bound and the title bar skinned
 * first, then the stock fields are parsed from the intent's stockName extra. Listeners are
 * attached next, and loadData posts orgid, code and userId to operationInfoUrl. The static
 * showData turns the returned list into a MyListViewAdapter and reveals the empty page when the
 * list is null or empty.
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

//运营水平
public class OperationDetailActivity extends BaseActivity {

	//返回按钮
	private ImageButton backButton;
	
	//股票信息
	String stockType;
	/**
	 * The stock fields are set only in initComponets; if parsing fails they are still null when
	 * loadData reads them.
	 */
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
		// Runs last, after the fields it reads have been parsed.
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
		// Four fields are expected, name first: "Foo,000001,9,2" gives the title "Foo的运营水平". An
		// extra with three fields sets name, code and orgId, then throws on the fourth and skips
		// the title.
		try {
			// stockName,stockCode,orgId,stockType
			Intent nowIntent = getIntent();
			String stockNameString = nowIntent.getStringExtra("stockName");
			String nameString[] = stockNameString.split(",");
			stockName = nameString[0];
			stockCode = nameString[1];
			orgId = nameString[2];
			stockType = nameString[3];

			titleView.setText(stockName+"的运营水平");
		} catch (Exception e) {
			
		}
	}

	@Override
	protected void addListener() {
		// 返回按钮的点击事情
		backButton.setOnClickListener(new OperationDetailBackListener(this));

		// 无网络，网络断开时候的重新尝试加载数据
		emptyImage.setOnClickListener(new OperationDetailRefreshListener(this));
	}


	/**
	 * 加载数据
	 */
	public final void loadData() {

		new JSONObjectAsyncTasker(this, UrlConstants.operationInfoUrl,
				new OperationDetailSuccessCallback(this),
				new OperationDetailErrorCallback(this), true).execute(RequestParamUtil.toMap(new String[]{"orgid","code","userId"}, new String[]{orgId,stockCode,SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID")}));
		listView.setDivider(getResources().getDrawable(
				R.drawable.get_more_item_line));
		// 20 is scaled by the screen factor and truncated; a factor of 2.0 gives 40.
		listView.setDividerHeight((int) (20 * AppConfig.getThirdScreenWidth()));
	}

	// 显示列表数据，无数据时显示空页面
	static void showData(OperationDetailActivity activity, List list, String extra) {
		// The empty page appears for null or empty input; the adapter is built either way.
		if (list == null || list.size() == 0) {
			activity.emptyLayout.setVisibility(View.VISIBLE);
			// 无数据时的提示图
			activity.emptyImage.setImageResource(2130838576);
		}
		MyListViewAdapter adapter = new MyListViewAdapter(activity, list, 11, activity.baseHandler, extra, "");
		activity.listView.setAdapter(adapter);
	}
}
