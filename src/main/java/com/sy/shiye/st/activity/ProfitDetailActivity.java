/*
 * Shows one stock's profitability data as a list. onCreate binds the views, parses the stock
 * fields, skins the title bar, attaches the listeners and calls loadData. loadData posts orgid,
 * code and userId to profitInfoUrl. showData then receives a result list, installs it through a
 * MyListViewAdapter and reveals the empty page when the list is null or empty.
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

//盈利水平
public class ProfitDetailActivity extends BaseActivity {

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
		loadData();
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.v2_btn_back_img);
		listView = (ListView) findViewById(R.id.gm_listview);

		TextView titleView = (TextView) findViewById(R.id.v2_gm_headline);

		emptyLayout = (RelativeLayout) findViewById(R.id.v2_loadpage_view);
		emptyImage = (ImageButton) findViewById(R.id.v2_loadpagerefresh);

		// stockName,stockCode,orgId,stockType
		Intent nowIntent = getIntent();
		String stockNameString = nowIntent.getStringExtra("stockName");
		// Parsing here has no try: a missing extra throws NullPointerException, and fewer than
		// four fields throw ArrayIndexOutOfBoundsException; both leave onCreate. "Foo,000001,9,2"
		// gives name Foo, code 000001, orgId 9 and type 2.
		String nameString[] = stockNameString.split(",");
		stockName = nameString[0];
		stockCode = nameString[1];
		orgId = nameString[2];
		stockType = nameString[3];

		titleView.setText(stockName + "的盈利水平");

		// Because the skin is applied after parsing, a parse failure also skips it.
		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.getmore_titlebg);
		// 设置皮肤
		int id = ChartUtils.getSkinDrawableId(this, "_titlebg");
		titleLayout.setBackgroundResource(id);
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new ProfitDetailBackListener(this));

		// 无网络，网络断开时候的重新尝试加载数据
		emptyImage.setOnClickListener(new ProfitDetailRefreshListener(this));
	}

	/**
	 * 加载数据
	 */
	public final void loadData() {

		// Sends orgId and stockCode as parsed, plus the user id from USER_INFO; stockType is not
		// sent.
		new JSONObjectAsyncTasker(this, UrlConstants.profitInfoUrl,
				new ProfitDetailSuccessCallback(this),
				new ProfitDetailErrorCallback(this), true)
				.execute(RequestParamUtil.toMap(new String[] { "orgid", "code",
						"userId" }, new String[] {
						orgId,
						stockCode,
						SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO",
								"USER_ID") }));
		listView.setDivider(getResources().getDrawable(
				R.drawable.get_more_item_line));
		// A factor of 1.25 yields 25 pixels after truncation.
		listView.setDividerHeight((int) (20 * AppConfig.getThirdScreenWidth()));
	}

	// 显示列表数据，无数据时显示空页面
	static void showData(ProfitDetailActivity activity, List list, String extra) {
		// The empty page is shown for null or empty input; the adapter is set regardless.
		if (list == null || list.size() == 0) {
			activity.emptyLayout.setVisibility(View.VISIBLE);
			// 无数据时的提示图
			activity.emptyImage.setImageResource(2130838576);
		}
		MyListViewAdapter adapter = new MyListViewAdapter(activity, list, 9, activity.baseHandler, extra, "");
		activity.listView.setAdapter(adapter);
	}
}
