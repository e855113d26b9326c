/*
 * Shows one stock's repayment-ability figures as a list. initComponets splits the comma-separated
 * "stockName" extra into name, code, org id and an extra field. onCreate then calls loadRepayData,
 * which posts orgid, code and userId and hands the response to RepayLoadListener. The static
 * showRepayList binds the rows, passing the extra string to the adapter, and shows an empty panel
 * when there are none.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.os.Bundle;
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

/**
 * 
 * 偿还能力详情
 * 
 */
public class RepayDetailActivity extends BaseActivity {

	private ImageButton backButton;
	ListView listView;
	// 空页面组件
	RelativeLayout emptyPanel;
	ImageButton emptyIcon;

	// 参数
	String stockName;
	String stockCode;
	String orgId;
	/**
	 * Fourth field of the split extra.
	 */
	String detailExtra;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sy.shiye.st.activity.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.repayment_detail);
		initComponets();
		addListener();
		// Runs after initComponets, so the request uses the orgId and stockCode parsed there.
		loadRepayData();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sy.shiye.st.activity.BaseActivity#initComponets()
	 */
	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.title_back_button);
		listView = (ListView) findViewById(R.id.innerappraisal_listview);
		TextView titleText = (TextView) findViewById(R.id.main_title_text);

		emptyPanel = (RelativeLayout) findViewById(R.id.empty_panel);
		emptyIcon = (ImageButton) findViewById(R.id.empty_icon);

		// 设置皮肤
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.top);
		layout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));

		// 读取参数
		try {
			Intent intent = getIntent();
			String extraString = intent.getStringExtra("stockName");
			String[] extras = extraString.split(",");
			stockName = extras[0];
			stockCode = extras[1];
			orgId = extras[2];
			detailExtra = extras[3];
			titleText.setText(stockName + "的偿还能力");
		} catch (Exception e) {
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sy.shiye.st.activity.BaseActivity#addListener()
	 */
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new RepayBackClickListener(this));
		emptyIcon.setOnClickListener(new RepayEmptyClickListener(this));
	}

	@SuppressWarnings("deprecation")
	public final void loadRepayData() {
		// Sends orgId and stockCode as parsed, null if parsing failed, along with the stored user
		// id.
		new JSONObjectAsyncTasker(this, UrlConstants.repayInfoUrl, new RepayLoadListener(this),
				new RepayLoadErrorListener(this), true).execute(RequestParamUtil.toMap(new String[] { "orgid", "code", "userId" }, new String[] {
						this.orgId, this.stockCode,
						SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO",
								"USER_ID") }));
		listView.setDivider(getResources()
				.getDrawable(R.drawable.nothing_line));
		// 20 is scaled by AppConfig.getThirdScreenWidth(), e.g. 40 px at scale 2.0.
		listView.setDividerHeight((int) (20.0F * AppConfig.getThirdScreenWidth()));
	}

	/**
	 * 显示列表，无数据时显示空页面
	 */
	static void showRepayList(RepayDetailActivity activity, List list, String extra) {
		// For a null or empty list, the empty panel is made visible and its icon set; the adapter
		// is still created and bound with the same list.
		if (list == null || list.size() == 0) {
			activity.emptyPanel.setVisibility(android.view.View.VISIBLE);
			activity.emptyIcon.setImageResource(2130838576);
		}
		MyListViewAdapter adapter = new MyListViewAdapter(activity, list, 13,
				activity.baseHandler, extra, "");
		activity.listView.setAdapter(adapter);
	}
}
