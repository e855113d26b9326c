/*
 * Main reminder screen. On creation it inflates the layout, binds the views, attaches click
 * listeners and requests the user's reminder list; the task is given SettingDataParser and
 * SettingLoadCallback, and bindAdapter shows the rows. The adapter receives the activity's
 * handler, and MsgPushHandler answers its what-0 message by opening a confirm dialog for a
 * reminder code. removeRemind posts the cancel request for a code. sendPushRequest posts settings
 * changes chosen by a what code, and the list is reloaded on one activity result code or on resume
 * with a matching channel name.
 */
package com.sy.shiye.st.activity.push;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 推送消息主页面
 */
public class MsgPushActivity extends BaseActivity {

	private ImageButton backButton;
	String filter = "";
	RelativeLayout addRow;
	CheckBox firstCheckBox;
	CheckBox secondCheckBox;
	RelativeLayout firstRow;
	RelativeLayout secondRow;
	RelativeLayout thirdRow;
	MyViewAdapter adapter;
	ListView listView;
	private TextView addText;

	/**
	 * Built with the activity on the main thread, so it uses the main looper; it is handed to each
	 * adapter made in bindAdapter.
	 */
	Handler handler = new MsgPushHandler(this);

	int index;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the keyboard hidden on entry and pans the window instead of resizing it when the
		// keyboard opens.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.msg_push_activity);
		// Views must be bound before addListener and loadPushList use them.
		initComponets();
		addListener();
		loadPushList();
	}

	@Override
	protected void initComponets() {
		((RelativeLayout) findViewById(R.id.top_layout))
				.setBackgroundColor(ChartUtils.getSkinColorId(this,
						"_ipo_ps_toptc"));
		backButton = (ImageButton) findViewById(R.id.common_btn_back);
		addRow = (RelativeLayout) findViewById(R.id.add_rl);
		addText = (TextView) findViewById(R.id.add_text);
		firstCheckBox = (CheckBox) findViewById(R.id.first_checkbox);
		secondCheckBox = (CheckBox) findViewById(R.id.second_checkbox);
		listView = (ListView) findViewById(R.id.msg_listview);
		firstRow = (RelativeLayout) findViewById(R.id.first_rl);
		secondRow = (RelativeLayout) findViewById(R.id.second_rl);
		thirdRow = (RelativeLayout) findViewById(R.id.three_rl);
		TextView head = (TextView) findViewById(R.id.common_head_text);
		head.setText(getResources().getString(R.string.msg_title_text));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new MsgPushBackClickListener(this));
		addRow.setOnClickListener(new RealTimeNavClickListener(this));
		firstCheckBox.setOnClickListener(new PlacardSwitchClickListener(this));
		secondCheckBox.setOnClickListener(new NewsSwitchClickListener(this));
		addText.setOnClickListener(new ProfessionStockClickListener(this));
	}

	/**
	 * Picks the request body by what: 0 and 2 send userId and the device token, and 1 and 3 send
	 * userId only. Any other value builds the task but never executes it. The same what is also
	 * passed to SettingUpdateCallback.
	 */
	protected final void sendPushRequest(String apiName, int what) {
		PostImgAsyncTasker asyncTask = new PostImgAsyncTasker(this, apiName,
				new SettingUpdateCallback(this, what));
		switch (what) {
		case 0:
		case 2:
			asyncTask
					.execute(new ArrayList[] { RequestParamUtil
							.toNameValuePairs(
									new String[] { "userId", "token" },
									new String[] {
											SharedPrefsUtil.getString2(
													getApplicationContext(),
													"USER_INFO", "USER_ID"),
											SharedPrefsUtil.getString2(
													getApplicationContext(),
													"DEVICE_TOKEN",
													"DEVICE_TOKEN") }) });
			break;
		case 1:
		case 3:
			asyncTask.execute(new ArrayList[] { RequestParamUtil
					.toNameValuePairs(
							new String[] { "userId" },
							new String[] { SharedPrefsUtil.getString2(
									getApplicationContext(), "USER_INFO",
									"USER_ID") }) });
			break;
		}
	}

	/**
	 * Called from onCreate, after a 1792 result and on a matching resume. Each call starts a new
	 * request with the user id stored under USER_INFO.
	 */
	final void loadPushList() {
		JSONObjectAsyncTasker asyncTaski = new JSONObjectAsyncTasker(this,
				UrlConstants.remindListUrl, new SettingLoadCallback(this),
				new SettingDataParser(this), true);
		asyncTaski.execute(new HashMap[] { RequestParamUtil.toMap(
				new String[] { "userId" },
				new String[] { SharedPrefsUtil.getString2(
						getApplicationContext(), "USER_INFO", "USER_ID") }) });
	}

	/**
	 * A new adapter is built and set on each call instead of updating the old one, so any state
	 * held by the previous adapter is dropped.
	 */
	static void bindAdapter(MsgPushActivity activity, List list) {
		// Passing the activity's handler means messages sent by the adapter are handled by
		// MsgPushHandler.
		activity.adapter = new MyViewAdapter(activity, list, 1,
				activity.handler, "",
				"\u4eb2\uff0c\u60a8\u8fd8\u6ca1\u6709\u81ea\u5efa\u63d0\u9192\u54e6~",
				5);
		activity.listView.setAdapter(activity.adapter);
	}

	/**
	 * Posts userId together with the reminder code. The outcome is handled by
	 * CancelSuccessCallback.
	 */
	static void removeRemind(MsgPushActivity activity, String code) {
		new PostImgAsyncTasker(activity, UrlConstants.cancelRemindCompanyUrl,
				new CancelSuccessCallback(activity))
				.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(
						new String[] { "userId", "code" },
						new String[] {
								SharedPrefsUtil.getString2(
										activity.getApplicationContext(),
										"USER_INFO", "USER_ID"), code }) });
	}

	/**
	 * Builds a confirm dialog for one reminder code. Confirm goes to ConfirmCancelClickListener
	 * with the code, cancel only dismisses, a touch outside the inner layout dismisses, and
	 * touches on the inner layout are consumed.
	 */
	static void showConfirmDialog(MsgPushActivity activity, String code) {
		Dialog dialog = new Dialog(activity, 2131361799);
		View dialogView = LayoutInflater.from(activity).inflate(
				R.layout.dialog_layout, null);
		LinearLayout dialogLayout = (LinearLayout) dialogView
				.findViewById(2131166385);
		((TextView) dialogView.findViewById(2131166386)).setText(activity
				.getResources().getString(R.string.msg_push_delete_tip));
		Button confirmButton = (Button) dialogView.findViewById(2131166388);
		Button cancelButton = (Button) dialogView.findViewById(2131166387);
		dialog.setContentView(dialogView);
		dialog.show();
		confirmButton.setOnClickListener(new ConfirmCancelClickListener(
				activity, code, dialog));
		cancelButton.setOnClickListener(new DialogDismissClickListener(
				activity, dialog));
		dialogView.setOnTouchListener(new OutsideTouchDismissListener(
				activity, dialogLayout, dialog));
		// Because the inner layout consumes its own touches, a tap on the dialog body never
		// reaches the outer view's dismiss listener and is not taken as an outside tap.
		dialogLayout.setOnTouchListener(new ConsumeTouchListener(activity));
		dialog.show();
	}

	@Override
	protected void onActivityResult(int request, int result, Intent data) {
		// Branches on the result code, not the request code: any request that returns 1792
		// triggers a reload, and other results do nothing.
		switch (result) {
		case 1792:
			loadPushList();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads only when AppConfig's channel name equals MSG_PUSH_MYCREATE_SETTING_RESUME; an
		// empty name skips the comparison.
		if (!CommonUtils.isEmpty(AppConfig.getChannelName())) {
			if ("MSG_PUSH_MYCREATE_SETTING_RESUME".equals(AppConfig
					.getChannelName())) {
				loadPushList();
			}
		}
	}
}
