/*
 * Shows the signed-in user's saved files in a swipe list and lets the user create or delete files.
 * On creation it requests the list from myTrackViewUrl with the user id read from the USER_INFO
 * preferences, and ProfessionDataParser and ProfessionDataErrorCallback handle the reply. Static
 * helpers take the activity as an argument and build the list adapter, the delete-confirmation
 * dialog, the create-file dialog and the create and delete POST requests. Listener and callback
 * objects made here also get the activity. A result code of 114 from a child screen triggers a
 * fresh load; ProfessionDataDetailActivity sets 114 when back closes it.
 */
package com.sy.shiye.st.activity.profession;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.SwipeAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.SwipeListView;
import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.CryptoUtils;

import java.util.List;

public class ProfessionDataActivity extends BaseActivity {
	private ImageButton backButton;
	/**
	 * Package-private so the static setListAdapter can read its right-hand swipe width and install
	 * the adapter on it.
	 */
	SwipeListView swipeListView;

	// 设置接收消息Handler
	Handler handler = new ProfessionDataHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.myview_data_layout);
		initComponets();
		// 按钮的监听事件
		addListener();
		loadData();
	}

	/**
	 * 初始化控件
	 * */
	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(2131166202);
		swipeListView = (SwipeListView) findViewById(2131166559);
		RelativeLayout top_layout = (RelativeLayout) findViewById(2131165486);
		// The same skin colour key "_ipo_ps_toptc" also tints the confirm text of the create
		// dialog, so both follow the current skin.
		top_layout.setBackgroundColor(ChartUtils.getSkinColorId(this,
				"_ipo_ps_toptc"));
	}

	/**
	 * 添加监听事件
	 * */
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new ProfessionDataBackListener(this));
	}

	/**
	 * 获取数据从服务器 载入数据
	 * */
	public final void loadData() {
		// Only userId is sent, taken from the USER_INFO preference file under USER_ID.
		new JSONObjectAsyncTasker(this, UrlConstants.myTrackViewUrl,
				new ProfessionDataErrorCallback(this), new ProfessionDataParser(
						this), true).execute(RequestParamUtil.toMap(
				new String[] { "userId" }, new String[] { SharedPrefsUtil
						.getString2(getApplicationContext(),
								"USER_INFO", "USER_ID") }));
	}

	/**
	 * 绑定列表数据
	 * */
	static void setListAdapter(ProfessionDataActivity activity, List list) {
		// The adapter gets the list's right-view width and the activity's shared handler.
		// Right-item clicks are routed to ProfessionSelectCallback, which also receives the
		// activity.
		SwipeAdapter adapter = new SwipeAdapter(activity, list,
				activity.swipeListView.getRightViewWidth(), activity.handler);
		adapter.setOnRightItemClickListener(new ProfessionSelectCallback(activity));
		activity.swipeListView.setAdapter(adapter);
	}

	/**
	 * 显示确认对话框
	 * */
	static void showConfirmDialog(ProfessionDataActivity activity, String fileCode) {
		Dialog dialog = new Dialog(activity, 2131361799);
		View view = LayoutInflater.from(activity).inflate(R.layout.logout_dialog_c, null);
		LinearLayout contentLayout = (LinearLayout) view.findViewById(2131166385);
		((TextView) view.findViewById(2131166386)).setText(activity
				.getResources().getString(R.string.custom_group_del));
		Button okButton = (Button) view.findViewById(2131166388);
		Button cancelButton = (Button) view.findViewById(2131166387);
		dialog.setContentView(view);
		dialog.show();
		// The confirm listener gets the fileCode and the dialog, so confirming acts on the file
		// this dialog was opened for.
		okButton.setOnClickListener(new ProfessionOptionClickListener(activity,
				fileCode, dialog));
		cancelButton.setOnClickListener(new DialogDismissClickListener(
				activity, dialog));
		// The root view's listener is given contentLayout and the dialog, and contentLayout has
		// its own listener, so touches on the content and touches around it are handled
		// separately.
		view.setOnTouchListener(new OutsideTouchDismissListener2(
				activity, contentLayout, dialog));
		contentLayout.setOnTouchListener(new TouchConsumeListener(
				activity));
		dialog.show();
	}

	/**
	 * 删除文件
	 * */
	static void deleteFile(ProfessionDataActivity activity, String fileCode) {
		// Only the user id and the chosen fileCode are posted. ProfessionDataChargeCallback handles
		// the outcome.
		new PostImgAsyncTasker(activity, UrlConstants.deleteMyFileUrl,
				new ProfessionDataChargeCallback(activity))
				.execute(RequestParamUtil.toNameValuePairs(new String[] { "userId",
						"fileCode" }, new String[] {
						SharedPrefsUtil.getString2(
								activity.getApplicationContext(), "USER_INFO",
								"USER_ID"), fileCode }));
	}

	/**
	 * 显示新建文件对话框
	 * */
	static void showCreateDialog(ProfessionDataActivity activity) {
		Dialog dialog = new Dialog(activity, 2131361799);
		View view = LayoutInflater.from(activity).inflate(R.layout.data_dialog_layout02, null);
		TextView confirmText = (TextView) view.findViewById(2131166036);
		TextView cancelText = (TextView) view.findViewById(2131166037);
		EditText nameEdit = (EditText) view.findViewById(2131166034);
		TextView lengthText = (TextView) view.findViewById(2131166035);
		confirmText.setTextColor(ChartUtils.getSkinColorId(activity,
				"_ipo_ps_toptc"));
		LinearLayout contentLayout = (LinearLayout) view.findViewById(2131166031);
		// The window resizes when the keyboard appears, and the keyboard starts hidden when the
		// dialog opens.
		dialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		cancelText.setOnClickListener(new ProfessionDataDismissListener(activity,
				dialog));
		confirmText.setOnClickListener(new ProfessionDataAddGroupListener(
				activity, nameEdit, dialog));
		contentLayout.setOnTouchListener(new ProfessionDataTouchListener(
				activity));
		// Each text change in the name field is reported to the watcher together with lengthText.
		nameEdit.addTextChangedListener(new ProfessionDataCountWatcher(activity,
				lengthText));
		dialog.setContentView(view);
		dialog.show();
	}

	/**
	 * 新建文件
	 * */
	static void createFile(ProfessionDataActivity activity, String fileName) {
		try {
			// The name is sent twice: trimmed after removeInvalidChars as fileName, and as base64
			// of the untrimmed name's bytes in the platform default charset as baseContent. An
			// exception while building or starting the request is caught and dropped, so nothing
			// is posted then.
			new PostImgAsyncTasker(activity, UrlConstants.createMyTrackUrl,
					new ProfessionDataChargeResultCallback(activity))
					.execute(RequestParamUtil.toNameValuePairs(new String[] { "userId",
							"fileName", "baseContent" }, new String[] {
							SharedPrefsUtil.getString2(
									activity.getApplicationContext(),
									"USER_INFO", "USER_ID"),
							TextSanitizer.removeInvalidChars(fileName).trim(),
							CryptoUtils.base64Encode(fileName.getBytes()) }));
		} catch (Exception e) {
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is checked and the request code is ignored. Any child returning 114
		// causes a reload.
		switch (resultCode) {
		case 114:
			loadData();
			break;
		default:
			break;
		}
	}
}
