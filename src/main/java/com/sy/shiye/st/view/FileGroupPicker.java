/*
 * Shows a dialog for choosing the group that a shared item is saved into. The constructor either
 * reuses the group list cached in HttpUtil or fetches it; in the fetch case GroupDataParser and
 * GroupDataCallback cache the list and call showGroupDialog. showGroupDialog inflates the dialog,
 * stores it and its list in package fields, and populateList fills the list with the first group
 * preselected. Selection changes reach fileCode and fileName through the Handler given to the
 * adapter, and the button and touch listeners all work on these shared fields.
 */
package com.sy.shiye.st.view;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.DataGroupAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

public final class FileGroupPicker {

	/**
	 * Passed to DataGroupAdapter; FileCodeHandler turns its messages into fileCode and fileName
	 * updates.
	 */
	private Handler handler = new FileCodeHandler(this);
	String fileCode;
	String fileName;
	/**
	 * Raw "@"-joined share fields; only the save request and its resend split them.
	 */
	String shareInfo;

	/**
	 * Only showGroupDialog sets these, so populateList and any listener that touches them need
	 * that call to have run first.
	 */
	Dialog dialog;
	ListView listView;

	private int flag;

	public FileGroupPicker(BaseActivity activity, String info, int f) {
		shareInfo = info;
		flag = f;
		// The cache is reused only when it holds groups and AppConfig's user phone is empty;
		// GroupDataCallback empties that value after a successful fetch, so later pickers skip the
		// request.
		if (HttpUtil.getCookieList() != null
				&& HttpUtil.getCookieList().size() != 0
				&& CommonUtils.isEmpty(AppConfig.getUserPhone())) {
			showGroupDialog(activity);
			return;
		}

		new JSONObjectAsyncTasker(activity, UrlConstants.myTrackListUrl,
				new GroupDataCallback(this, activity), new GroupDataParser(this),
				true)
						.execute(RequestParamUtil.toMap(new String[] { "userId" },
								new String[] { SharedPrefsUtil
										.getString2(activity.getApplicationContext(), "USER_INFO",
												"USER_ID") }));
	}

	final void populateList(BaseActivity activity, List<HashMap> datas) {
		// More than three groups give a full-width list three dia_li_bg rows tall, so a 60 px
		// bitmap gives 180 px and longer lists scroll; three or fewer groups wrap their content.
		if (datas != null && datas.size() > 3) {
			Bitmap b1 = BitmapFactory.decodeResource(
					activity.getResources(), R.drawable.dia_li_bg);
			listView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, b1.getHeight() * 3));
		} else {
			listView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		if (datas != null && datas.size() != 0) {
			// -----------------------默认赋上值
			fileCode = (String) datas.get(0).get("fileCode");
			fileName = (String) datas.get(0).get("fileName");
			DataGroupAdapter dg = new DataGroupAdapter(activity, datas, handler,
					(String) datas.get(0).get("fileCode"));
			listView.setAdapter(dg);
		}
	}

	final void showGroupDialog(BaseActivity activitySrc) {

		final BaseActivity activity = activitySrc;

		LayoutInflater inflater = LayoutInflater.from(activity);
		dialog = new Dialog(activity, R.style.Dialog);
		View container = inflater.inflate(R.layout.add_dig, null);
		TextView create = (TextView) container.findViewById(R.id.cre_btn);
		listView = (ListView) container.findViewById(R.id.dataList);
		ImageButton close = (ImageButton) container.findViewById(R.id.close_btn);
		TextView save = (TextView) container.findViewById(R.id.ok_btn);
		TextView cancel = (TextView) container.findViewById(R.id.cancel_btn);
		LinearLayout main = (LinearLayout) container
				.findViewById(R.id.main_layout);

		save.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));

		populateList(activity, HttpUtil.getCookieList());

		if (HttpUtil.getCookieList() != null
				&& HttpUtil.getCookieList().size() > 3) {
			Bitmap b = BitmapFactory.decodeResource(activity
					.getResources(), R.drawable.dia_li_bg);
			listView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, b.getHeight() * 3));
		} else {
			listView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}

		create.setOnClickListener(new ShowNewGroupClickListener(this, activity, inflater));

		// --------------------------------------------------------------------------------保存操作
		save.setOnClickListener(new SaveGroupClickListener(this, activity));

		// 取消操作
		cancel.setOnClickListener(new CancelClickListener(this));

		// 点击关闭图标 关闭对话框
		close.setOnClickListener(new CloseClickListener(this));

		container.setOnTouchListener(new OutsideTouchListener(this, main));

		// 消耗掉事件 屏蔽下层控件响应
		main.setOnTouchListener(new ConsumeTouchListener(this));
		dialog.setContentView(container);
		dialog.show();
	}

}
