/*
 * Screen for creating one stock reminder. It reads the stock code and short name from the
 * launching intent, shows the name, and requests the stock's reminder info for the user;
 * StockInfoParser and StockDetailCallback are given that request. Four checkboxes switch the
 * high-price, low-price, high-rise and low-rise alerts, and four inputs hold their thresholds.
 * Each input has its own click and focus listener, and each checkbox its own checked-change
 * listener. saveSetting posts all eight values, with the user id, device token and code, to
 * addRemindCompanyUrl.
 */
package com.sy.shiye.st.activity.push;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的提醒_创建新的提醒界面
 */
public class MsgPushMyCreateSettingActivity extends BaseActivity {

	TextView priceLabel;
	TextView riseLabel;
	private String shortName;
	/**
	 * Set from the intent extra in initComponets and sent with both the info request and
	 * saveSetting; it is null if the extra is absent.
	 */
	String code;

	/**
	 * saveSetting sends each flag as "1" when its box is checked and "0" otherwise.
	 */
	CheckBox highPriceFlag;
	CheckBox lowPriceFlag;
	CheckBox highRiseFlag;
	CheckBox lowRiseFlag;

	/**
	 * saveSetting sends the threshold text exactly as typed; nothing in this class parses it.
	 */
	EditText highPriceInput;
	EditText lowPriceInput;
	EditText highRiseInput;
	EditText lowRiseInput;

	private ImageButton backButton;
	private TextView shortNameText;
	private TextView submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.msg_push_my_create_settiog_activity);
		initComponets();
		addListener();
		// Must run after initComponets, because that is where code is read from the intent; moving
		// the request earlier would send a null code.
		JSONObjectAsyncTasker asyncTask = new JSONObjectAsyncTasker(this,
				UrlConstants.remindCompanyInfoUrl, new StockDetailCallback(
						this), new StockInfoParser(this), true);
		asyncTask.execute(new HashMap[] { RequestParamUtil.toMap(
				new String[] { "userId", "code" }, new String[] {
						SharedPrefsUtil.getString2(getApplicationContext(),
								"USER_INFO", "USER_ID"),
						code }) });
	}

	@Override
	protected void initComponets() {
		((RelativeLayout) findViewById(R.id.top_layout))
				.setBackgroundColor(ChartUtils.getSkinColorId(this,
						"_ipo_ps_toptc"));
		backButton = (ImageButton) findViewById(R.id.common_btn_back);
		submitButton = (TextView) findViewById(2131166525);
		shortNameText = (TextView) findViewById(2131166526);
		priceLabel = (TextView) findViewById(2131166527);
		riseLabel = (TextView) findViewById(2131166528);

		// Field-to-view pairing goes by these ids, for example lowPriceFlag is bound to
		// zf_checkbox and highRiseFlag to left_check_box. Which parameter a box feeds is decided
		// by the field, not the id.
		highPriceFlag = (CheckBox) findViewById(R.id.price_check_box);
		lowPriceFlag = (CheckBox) findViewById(R.id.zf_checkbox);
		highRiseFlag = (CheckBox) findViewById(R.id.left_check_box);
		lowRiseFlag = (CheckBox) findViewById(R.id.df_checkbox);

		highPriceInput = (EditText) findViewById(R.id.hprice);
		lowPriceInput = (EditText) findViewById(R.id.lprice);
		highRiseInput = (EditText) findViewById(R.id.top_rise);
		lowRiseInput = (EditText) findViewById(R.id.bottom_rise);

		// shortName is only displayed, while code is kept for the requests.
		Intent intent = getIntent();
		code = intent.getStringExtra("code");
		shortName = intent.getStringExtra("shortName");
		shortNameText.setText(shortName);
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new CreateSettingBackClickListener(this));
		submitButton.setOnClickListener(new SubmitClickListener(this));
		// Each input gets a click listener and a focus listener. The low price click listener, for
		// example, makes lowPriceInput the only focusable input and ticks lowPriceFlag.
		highPriceInput.setOnClickListener(new ResetFocusClickListener(this));
		highPriceInput
				.setOnFocusChangeListener(new PriceFocusChangeListener(this));
		lowPriceInput
				.setOnClickListener(new CreateSettingFocusClickListener(this));
		lowPriceInput.setOnFocusChangeListener(new DPriceFocusListener(this));
		highRiseInput.setOnClickListener(new ZfOptionClickListener(this));
		highRiseInput.setOnFocusChangeListener(new ZfFocusListener(this));
		lowRiseInput.setOnClickListener(new DfOptionClickListener(this));
		lowRiseInput.setOnFocusChangeListener(new DfFocusListener(this));
		// These checked-change listeners also fire on programmatic setChecked calls that change
		// the state, such as the one in CreateSettingFocusClickListener.
		highPriceFlag
				.setOnCheckedChangeListener(new PriceBackgroundToggleListener(
						this));
		lowPriceFlag
				.setOnCheckedChangeListener(new ZfBackgroundToggleListener(this));
		highRiseFlag
				.setOnCheckedChangeListener(new LeftBackgroundToggleListener(
						this));
		lowRiseFlag
				.setOnCheckedChangeListener(new DfBackgroundToggleListener(this));
	}

	/**
	 * Reads all four thresholds and flags at call time and posts them in one request;
	 * SaveResultCallback gets the reply. For example, high price ticked with 12.5 typed and
	 * everything else unticked and empty gives highPrice "12.5", highPriceFlag "1", the other
	 * flags "0" and empty strings for the other thresholds.
	 */
	static void saveSetting(MsgPushMyCreateSettingActivity activity) {
		String highPrice = activity.highPriceInput.getText().toString();
		String lowPrice = activity.lowPriceInput.getText().toString();
		String highRise = activity.highRiseInput.getText().toString();
		String lowRise = activity.lowRiseInput.getText().toString();
		String highPriceOn = activity.highPriceFlag.isChecked() ? "1" : "0";
		String lowPriceOn = activity.lowPriceFlag.isChecked() ? "1" : "0";
		String highRiseOn = activity.highRiseFlag.isChecked() ? "1" : "0";
		String lowRiseOn = activity.lowRiseFlag.isChecked() ? "1" : "0";
		// Names and values are matched by position, so a new field must be added at the same index
		// in both arrays.
		new PostImgAsyncTasker(activity, UrlConstants.addRemindCompanyUrl,
				new SaveResultCallback(activity))
				.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(
						new String[] { "userId", "token", "code", "highPrice",
								"lowPrice", "highRise", "lowRise",
								"highPriceFlag", "lowPriceFlag",
								"highRiseFlag", "lowRiseFlag" },
						new String[] {
								SharedPrefsUtil.getString2(
										activity.getApplicationContext(),
										"USER_INFO", "USER_ID"),
								SharedPrefsUtil.getString2(
										activity.getApplicationContext(),
										"DEVICE_TOKEN", "DEVICE_TOKEN"),
								activity.code, highPrice, lowPrice, highRise,
								lowRise, highPriceOn, lowPriceOn, highRiseOn,
								lowRiseOn }) });
	}

}
