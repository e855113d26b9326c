/*
 * Screen listing policy reminder groups with checkboxes. On creation it requests policyRemindUrl
 * for the stored user, handing the task RealTimeDataParser and RealTimeDataCallback. bindAdapter
 * shows rows through a CheckableListViewAdapter tied to RealTimeMessageHandler. updateGroupFlag
 * switches one group's reminder and updateSelectedGroups switches every group listed in
 * selectedIds; both send the device token and pass isOpen to their result callbacks.
 */
package com.sy.shiye.st.activity.push;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.CheckableListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 推送消息
 */
public class MsgPushRealTimeActivity extends BaseActivity {

	private ImageButton backButton;
	CheckBox selectAllCheckBox;
	ListView listView;
	// 存储用户选择的item数据
	StringBuffer selectedIds = null;
	/**
	 * Holds the items list given to the adapter; clearSelectedItems sets it back to null.
	 */
	List selectedItems = null;

	String type;

	CheckableListViewAdapter adapter;
	Handler handler = new RealTimeMessageHandler(this);

	/**
	 * Static, so other classes in the package can reset selectedItems; it does not touch
	 * selectedIds or the adapter.
	 */
	static void clearSelectedItems(MsgPushRealTimeActivity activity) {
		activity.selectedItems = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.msg_real_time_activity);
		initComponets();
		addListener();
		JSONObjectAsyncTasker asyncTask = new JSONObjectAsyncTasker(this,
				UrlConstants.policyRemindUrl, new RealTimeDataCallback(this),
				new RealTimeDataParser(this), true);
		asyncTask.execute(new HashMap[] { RequestParamUtil.toMap(
				new String[] { "userId" },
				new String[] { SharedPrefsUtil.getString2(
						getApplicationContext(), "USER_INFO", "USER_ID") }) });
	}

	@Override
	protected void initComponets() {
		((RelativeLayout) findViewById(R.id.top_layout))
				.setBackgroundColor(ChartUtils.getSkinColorId(this,
						"_ipo_ps_toptc"));
		backButton = (ImageButton) findViewById(R.id.common_btn_back);
		selectAllCheckBox = (CheckBox) findViewById(R.id.first_checkbox);
		listView = (ListView) findViewById(R.id.msg_listview);
		TextView headTextView = (TextView) findViewById(R.id.common_head_text);
		headTextView.setText(getResources().getString(
				R.string.real_time_title_text));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new RealTimeBackClickListener(this));
		selectAllCheckBox.setOnClickListener(new RealTimeSwitchClickListener(this));
	}

	/**
	 * Posts one group's new state. isOpen goes out as the flag parameter and is also given to
	 * RemindResultCallback.
	 */
	protected final void updateGroupFlag(String groupId, String isOpen) {
		PostImgAsyncTasker asyncTask = new PostImgAsyncTasker(this,
				UrlConstants.addPolicyRemindUrl, new RemindResultCallback(this,
						isOpen));

		asyncTask.execute(new ArrayList[] { RequestParamUtil
				.toNameValuePairs(
						new String[] { "userId", "groupId", "token", "flag" },
						new String[] {
								SharedPrefsUtil.getString2(
										getApplicationContext(), "USER_INFO",
										"USER_ID"),
								groupId,
								SharedPrefsUtil.getString2(
										getApplicationContext(), "DEVICE_TOKEN",
										"DEVICE_TOKEN"), isOpen }) });
	}

	/**
	 * selectedIds starts null and must be assigned before this call, or toString throws a
	 * NullPointerException. Its text is sent unchanged as groupIdStr, so the separators are
	 * whatever the code that fills it appended.
	 */
	protected final void updateSelectedGroups(String isOpen) {
		PostImgAsyncTasker asyncTask = new PostImgAsyncTasker(this,
				UrlConstants.addAllPolicyRemindUrl, new AllRemindResultCallback(
						this, isOpen));
		asyncTask.execute(new ArrayList[] { RequestParamUtil
				.toNameValuePairs(
						new String[] { "userId", "groupIdStr", "token", "flag" },
						new String[] {
								SharedPrefsUtil.getString2(
										getApplicationContext(), "USER_INFO",
										"USER_ID"),
								selectedIds.toString(),
								SharedPrefsUtil.getString2(
										getApplicationContext(), "DEVICE_TOKEN",
										"DEVICE_TOKEN"), isOpen }) });
	}

	/**
	 * The same items list becomes selectedItems and the adapter's first list, so changes made
	 * through either reference are shared.
	 */
	static void bindAdapter(MsgPushRealTimeActivity activity, List items,
			List list) {
		activity.selectedItems = items;
		activity.adapter = new CheckableListViewAdapter(activity, items, list,
				activity.handler);
		activity.listView.setAdapter(activity.adapter);
	}
}
