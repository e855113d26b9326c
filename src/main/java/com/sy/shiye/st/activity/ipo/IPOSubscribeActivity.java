/*
 * Shows one of two IPO subscription lists, chosen by the "flag" intent extra, for the stock and
 * user in shared preferences. initComponets sets the title and stores the endpoint in requestUrl,
 * and loadData reads it. onCreate must therefore call initComponets before loadData, which it
 * does. Unlike the sibling IPO screens, the request here is built with a success listener only.
 * showList puts the result into the ListView and shows the empty-state view when there are no
 * rows.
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

public class IPOSubscribeActivity extends BaseActivity {

	private ImageButton backButton;
	ListView listView;
	RelativeLayout emptyLayout;
	ImageButton emptyImage;

	/**
	 * Set only in initComponets and read by loadData.
	 */
	private String requestUrl;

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

		final String flag = getIntent().getStringExtra("flag");
		// Only the exact string "1" selects the buy-IPO endpoint; a missing extra (null) or any
		// other value selects the lot-winning-rate endpoint and its title.
		if ("1".equals(flag)) {
			titleText.setText(getResources().getString(R.string.ipo_zncgsg));
			requestUrl = UrlConstants.buyIpoUrl;
		} else {
			titleText.setText(getResources().getString(R.string.ipo_zncgsd));
			requestUrl = UrlConstants.lotWinningRateUrl;
		}

		RelativeLayout topBar = (RelativeLayout) findViewById(R.id.tb_topbar);
		// The title bar background is taken from the current skin via the "_titlebg" suffix.
		topBar.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));

	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new SubscribeBackClickListener(this));
		emptyImage.setOnClickListener(new SubscribeEmptyImageClickListener(this));
	}

	public final void loadData() {
		// The request is built without an error listener, and it sends orgid and code from
		// STOCK_INFO and userId from USER_INFO.
		new JSONObjectAsyncTasker(this, requestUrl, new SubscribeLoadSuccessListener(this), true).execute(RequestParamUtil.toMap(new String[] { "orgid", "code", "userId" },
				new String[] { SharedPrefsUtil.getString2(getApplicationContext(), "STOCK_INFO", "STOCK_ORGID"), SharedPrefsUtil.getString2(getApplicationContext(), "STOCK_INFO", "STOCK_CODE"),
						SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID") }));

		listView.setDivider(getResources().getDrawable(R.drawable.blank_drawable));
		// The divider height is 20 times the screen factor, truncated by the cast; a factor of
		// 0.75 gives 15.
		listView.setDividerHeight((int) (20 * AppConfig.getThirdScreenWidth()));
	}

	/**
	 * A null or empty list shows the empty-state layout with the no-data image, and an adapter is
	 * built either way. This screen passes adapter code 32.
	 */
	static void showList(IPOSubscribeActivity activity, List list, String extra) {
		if (list == null || list.size() == 0) {
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.emptyImage.setImageResource(R.drawable.img_no_data);
		}
		MyListViewAdapter adapter = new MyListViewAdapter(activity, list, 32, activity.baseHandler, extra, "");
		activity.listView.setAdapter(adapter);
	}
}
