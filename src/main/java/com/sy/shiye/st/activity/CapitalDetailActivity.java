/*
 * Shows one stock's capital-structure data as a list on the shared get_more_main layout. onCreate
 * binds the views and skins the title bar, attaches the back and retry listeners, then calls
 * loadData. loadData posts orgid, code and userId to capitalInfoUrl, with a success callback and
 * an error callback that are both bound to this activity. The static showData puts a result list
 * into listView and reveals the empty layout when there is nothing to show.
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

//资本结构
public class CapitalDetailActivity extends BaseActivity {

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
		
		// Order matters: addListener dereferences the buttons found here, and loadData reads orgId
		// and stockCode parsed here.
		initComponets();
		addListener();
		loadData();
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.v2_btn_back_img);
		listView = (ListView) findViewById(R.id.gm_listview);
		emptyLayout = (RelativeLayout) findViewById(R.id.v2_loadpage_view);
		emptyImage = (ImageButton) findViewById(R.id.v2_loadpagerefresh);
		TextView titleView = (TextView) findViewById(R.id.v2_gm_headline);
		
		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.getmore_titlebg);
		// 设置皮肤
		int id = ChartUtils.getSkinDrawableId(this, "_titlebg");
		titleLayout.setBackgroundResource(id);

		try {
			// stockName,stockCode,orgId,stockType
			Intent nowIntent = getIntent();
			String stockNameString = nowIntent.getStringExtra("stockName");
			// The extra packs four comma-separated fields as name, code, orgId, type;
			// "Foo,000001,9,2" yields stockName Foo, stockCode 000001, orgId 9 and stockType 2. A
			// missing extra or fewer than four fields drops into the empty catch, leaving the
			// later fields null and the title unset.
			String nameString[] = stockNameString.split(",");
			stockName = nameString[0];
			stockCode = nameString[1];
			orgId = nameString[2];
			stockType = nameString[3];
			
			titleView.setText(stockName+"的资本结构");
		} catch (Exception e) {
			
		}
	}

	@Override
	protected void addListener() {
		
		//返回按钮的点击事情
		backButton.setOnClickListener(new CapitalDetailBackListener(this));
		
		//无网络，网络断开时候的重新尝试加载数据
		emptyImage.setOnClickListener(new CapitalDetailRefreshListener(this));
	}
	
	
	/**
	 * 加载数据
	 */
	public final void loadData() {
		
		new JSONObjectAsyncTasker(this, UrlConstants.capitalInfoUrl,
				new CapitalDetailSuccessCallback(this),
				new CapitalDetailErrorCallback(this), true).execute(RequestParamUtil.toMap(new String[]{"orgid","code","userId"}, new String[]{orgId,stockCode,SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID")}));
		listView.setDivider(getResources().getDrawable(
				R.drawable.get_more_item_line));
		listView.setDividerHeight((int) (20 * AppConfig.getThirdScreenWidth()));
	}

	// 显示列表数据，无数据时显示空页面
	static void showData(CapitalDetailActivity activity, List list, String extra) {
		// Null and empty lists both reveal the empty layout; an adapter is still built and set
		// either way, and nothing here hides the layout again.
		if (list == null || list.size() == 0) {
			activity.emptyLayout.setVisibility(View.VISIBLE);
			// 无数据时的提示图
			activity.emptyImage.setImageResource(2130838576);
		}
		MyListViewAdapter adapter = new MyListViewAdapter(activity, list, 12, activity.baseHandler, extra, "");
		activity.listView.setAdapter(adapter);
	}
}
