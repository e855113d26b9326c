/*
 * Shows the IPO issuance list for the stock and user kept in shared preferences. onCreate runs
 * initComponets, addListener and loadData in sequence, so views are bound before listeners are
 * attached and before the request is sent. The request goes to the publish list endpoint with
 * success and error listeners that are given this activity. showList loads the result into the
 * ListView and shows the empty-state view when there are no rows.
 */
package com.sy.shiye.st.activity.ipo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

public class IPOIssueActivity extends BaseActivity {
	private ImageButton backButton;
	ListView listView;
	RelativeLayout emptyLayout;
	ImageButton emptyImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);

		initComponets();

		addListener();

		loadData();
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.tb_back_btn);
		listView = (ListView) findViewById(R.id.lv_content);
		TextView titleText = (TextView) findViewById(R.id.tb_title_text);

		emptyLayout = (RelativeLayout) findViewById(R.id.layout_data_empty);
		emptyImage = (ImageButton) findViewById(R.id.btn_refresh);

		RelativeLayout topBar = (RelativeLayout) findViewById(R.id.tb_topbar);
		// Uses the skin-dependent title background looked up by the "_titlebg" suffix.
		topBar.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));

		titleText.setText(getResources().getString(R.string.ipo_fabu));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new IssueBackClickListener(this));
		emptyImage.setOnClickListener(new IssueEmptyImageClickListener(this));
	}

	public final void loadData() {
		final String requestUrl = UrlConstants.publishListUrl;
		// orgid and code come from STOCK_INFO and userId from USER_INFO; any of them may be
		// whatever SharedPrefsUtil.getString2 returns when unset.
		new JSONObjectAsyncTasker(this, requestUrl, new IssueLoadSuccessListener(this), new IssueLoadErrorListener(this), true).execute(RequestParamUtil.toMap(new String[] { "orgid", "code", "userId" },
				new String[] { SharedPrefsUtil.getString2(getApplicationContext(), "STOCK_INFO", "STOCK_ORGID"), SharedPrefsUtil.getString2(getApplicationContext(), "STOCK_INFO", "STOCK_CODE"),
						SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID") }));

		listView.setDivider(getResources().getDrawable(R.drawable.blank_drawable));
		// The divider is a blank drawable whose height is 20 times the screen factor, truncated; a
		// factor of 1.2 gives 24.
		listView.setDividerHeight((int) (20 * AppConfig.getThirdScreenWidth()));
	}

	/**
	 * With a null or empty list, the empty layout becomes visible with the no-data image, yet the
	 * adapter is still set. This screen passes adapter code 34.
	 */
	static void showList(IPOIssueActivity activity, List list, String extra) {
		if (list == null || list.size() == 0) {
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.emptyImage.setImageResource(R.drawable.img_no_data);
		}
		MyListViewAdapter adapter = new MyListViewAdapter(activity, list, 34, activity.baseHandler, extra, "");
		activity.listView.setAdapter(adapter);
	}
}
