/*
 * Shows the user's VIP and membership status and the goods on offer, loaded from goodsByTypeUrl.
 * VipDataParser parses the response and VipInfoCallback applies it. The header views are package
 * fields because VipInfoCallback writes them directly. The bottom description list, with its link
 * text and image, sits as a footer inside the main list. Each resume after the first reloads with
 * the phone check off and sets resultChanged, so both back paths then return result 224.
 */
package com.sy.shiye.st.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.CircleImageView;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.util.BitmapUtil2;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.PostImgAsyncTaskerForHttps2;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

public class VipPayActivity extends BaseActivity {
	private ImageButton backButton;
	RelativeLayout errorLayout;
	ImageButton retryButton;
	private ListView listView;
	private MyScrollListView bottomListView;
	private MyListViewAdapter listAdapter;
	TextView vipDescText;
	ImageView vipIcon;
	TextView clinicSharesText;
	ImageView clinicSharesIcon;
	TextView selectStockText;
	ImageView selectStockIcon;
	/**
	 * Read from the "requetType" extra; it is sent as goodType and also decides vipDescribeType.
	 */
	private String requestType;
	/**
	 * Set on every resume after the first; it makes both the back button and the back key return
	 * result 224.
	 */
	boolean resultChanged = false;
	/**
	 * Keeps the resume that follows onCreate from starting a second load.
	 */
	private boolean firstResume = true;

	/**
	 * Handed to MyListViewAdapter in setMainListData; messages with what 0 start an order request.
	 */
	private Handler messageHandler = new MessageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip_pay);
		initComponets();
		addListener();
		loadVipData(true);
	}

	@Override
	protected void initComponets() {
		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.ad_title_layout);
		backButton = (ImageButton) findViewById(R.id.register_arrow_bt);
		titleLayout.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));

		listView = (ListView) findViewById(R.id.vip_list_view);
		errorLayout = (RelativeLayout) findViewById(R.id.layout_error);
		// Stays hidden until VipInfoCallback gets a response whose errorcode is not "444".
		errorLayout.setVisibility(View.GONE);
		retryButton = (ImageButton) findViewById(R.id.error_retry_button);
		View header = LayoutInflater.from(this).inflate(R.layout.list_item_vip_pay_header, listView, false);

		CircleImageView avater = (CircleImageView) header.findViewById(R.id.vip_pay_profile_img);
		// The avatar path comes from the USER_PIC preferences, using the stored USER_EMAIL value
		// as its key, and is appended to apiBaseUrl.
		String userPic = SharedPrefsUtil.getString2(getApplicationContext(), "USER_PIC", SharedPrefsUtil.getString2(
				getApplicationContext(), "USER_INFO", "USER_EMAIL"));
		if (!CommonUtils.isEmpty(userPic)) {
			ImageLoaderHelper.displayImage(avater, UrlConstants.apiBaseUrl + userPic);
		}

		TextView nickTextView = (TextView) header.findViewById(R.id.vip_nickname);

		vipIcon = (ImageView) header.findViewById(R.id.list_item_vip_img);
		clinicSharesIcon = (ImageView) header.findViewById(R.id.list_item_clinicshres_img);
		selectStockIcon = (ImageView) header.findViewById(R.id.list_item_zgvip_img);

		String nick = SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_NICK");
		nickTextView.setText(nick);
		vipDescText = (TextView) header.findViewById(R.id.vip_desc);
		clinicSharesText = (TextView) header.findViewById(R.id.list_item_market_icon);
		selectStockText = (TextView) header.findViewById(R.id.list_item_market_name);

		// Added before setMainListData sets any adapter, as older Android versions require for
		// header views.
		listView.addHeaderView(header);

		// The description list is a separate list view placed as a non-selectable footer of the
		// main list. Its two non-selectable headers are the link text and an image.
		bottomListView = new MyScrollListView(getApplicationContext());
		bottomListView.setDivider(null);
		bottomListView.setSelected(false);
		View bottomlistHeader = LayoutInflater.from(this).inflate(R.layout.listview_ps_back_footer, null);
		TextView tvClinicShares = (TextView) bottomlistHeader.findViewById(R.id.list_item_market_icon);
		tvClinicShares.setText(getResources().getString(R.string.vip_bottom_clinic_shares));
		tvClinicShares.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		TextView tvRegisterDeal = (TextView) bottomlistHeader.findViewById(R.id.list_item_market_name);
		tvRegisterDeal.setText(getResources().getString(R.string.vip_bottom_register_deal));
		tvRegisterDeal.setOnClickListener(new RegisterDealClickListener(this));
		bottomListView.setPadding(BitmapUtil2.dip2px(this, 10.0F), 0, BitmapUtil2.dip2px(this, 10.0F), 0);
		bottomListView.addHeaderView(bottomlistHeader, null, false);

		ImageView image = new ImageView(getApplicationContext());
		image.setImageResource(R.drawable.invest_tools);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		bottomListView.addHeaderView(image, null, false);

		listView.addFooterView(bottomListView, null, false);

		// loadVipData calls length() on this value, so the extra has to be present.
		requestType = getIntent().getStringExtra("requetType");
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new BackClickListener(this));
		retryButton.setOnClickListener(new RetryClickListener(this));
	}

	void loadVipData(boolean checkPhone) {
		// vipDescribeType is "0" when requestType is longer than one character and is requestType
		// itself otherwise. For example, "2" sends "2" but "12" sends "0". checkPhone only affects
		// the parser.
		new PostImgAsyncTaskerForHttps2(this, UrlConstants.goodsByTypeUrl, new VipInfoCallback(this), new VipDataParser(this, checkPhone)).execute(RequestParamUtil
				.toNameValuePairs(new String[] { "isReduce", "goodType", "vipDescribeType" }, new String[] { "1", requestType, requestType.length() > 1 ? "0" : requestType }));
	}

	protected final void setBottomListData(List list) {
		// A new adapter is set on each response, so a reload rebuilds the rows.
		bottomListView.setAdapter(new TextListAdapter(this, list));
	}

	protected final void setMainListData(List list) {
		// A new adapter is built for each response and given messageHandler, so row messages can
		// reach MessageHandler.
		listAdapter = new MyListViewAdapter(this, list, 2, messageHandler, "", "", 7);
		listView.setAdapter(listAdapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String message = "resultCode--------" + resultCode;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Does the same as BackClickListener, so the hardware back key returns the same result and
		// uses the same animation.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			if (resultChanged) {
				setResult(224);
			}
			VipPayActivity.this.finish();
			VipPayActivity.this.overridePendingTransition(R.anim.activity_open_enter_anim, R.anim.activity_open_exit_anim);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate; the flag skips that first call because onCreate
		// has already loaded with the phone check on.
		if (!firstResume) {
			resultChanged = true;
			loadVipData(false);
		}
		firstResume = false;
	}
}
