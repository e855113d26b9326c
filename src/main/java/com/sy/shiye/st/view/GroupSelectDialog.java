/*
 * Builds the dialog where the user picks one of their groups and uploads an item into it, or opens
 * a second dialog to create a group. The constructor splits paramsKey into name, code, orgId and
 * logoId. It then either fetches the group list from the server, with GroupListParser and
 * GroupListCallback2 ending in showDialog, or calls showDialog at once. The groups live in
 * HttpUtil's shared list, so later instances reuse them. fileCode holds the chosen group, set
 * first by bindGroupList and then by FileCodeHandler2, and the listener classes act on this
 * instance's dialog, listView and key fields.
 */
package com.sy.shiye.st.view;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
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
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

public final class GroupSelectDialog {
	/**
	 * Replaced by each showDialog call; every listener dismisses whichever dialog is current.
	 */
	Dialog dialog;
	ListView listView;
	String fileCode;
	String code;
	String orgId;
	String name;
	String logoId;
	/**
	 * Comma list whose positions 0 to 3 become moduleFlag, typeFlag, moduleKey and iconFlag in the
	 * upload request.
	 */
	String moduleParams;

	public GroupSelectDialog(BaseActivity baseActivity,String moduleParams, String paramsKey) {
		this.moduleParams=moduleParams;
		String logText = "paramsKey----"+moduleParams;
		try {
			// For "N,C,O,L" the fields get N, C, O and L; with fewer parts the exception is
			// swallowed after the earlier fields are set, leaving the rest null.
			String[] split = paramsKey.split(",");
			name=split[0];
			code=split[1];
			orgId=split[2];
			logoId=split[3];
		} catch (Exception e) {
		}
		
		// A non-empty userPhone forces a refetch even when groups are cached; GroupListCallback2
		// clears it after storing a fresh list.
		if(HttpUtil.getCookieList() == null || HttpUtil.getCookieList().size() == 0 || !CommonUtils.isEmpty(AppConfig.getUserPhone())){
			JSONObjectAsyncTasker jsonObjectAsyncTasker = new JSONObjectAsyncTasker(baseActivity,UrlConstants.myTrackListUrl,
					new GroupListCallback2(this, baseActivity), 
					new GroupListParser(this), true);
			jsonObjectAsyncTasker.execute(RequestParamUtil.toMap(
					new String[]{"userId"}, 
					new String[]{SharedPrefsUtil.getString2(baseActivity.getApplicationContext(), 
					"USER_INFO", "USER_ID")}));
		} else {
			this.showDialog(baseActivity);
		}
	}
	
	void showDialog(BaseActivity baseActivity) {
		LayoutInflater inflater = LayoutInflater.from(baseActivity);
		dialog = new Dialog(baseActivity, R.style.DialogStyle);
		View groupLayout = inflater.inflate(R.layout.live_group_layout, null);
		TextView titleMsg = (TextView) groupLayout.findViewById(R.id.title_msg);
		TextView newGroup = (TextView) groupLayout.findViewById(R.id.new_group);
		// Must be assigned before bindGroupList, which sets this list's layout params.
		this.listView = (ListView) groupLayout.findViewById(R.id.group_list_view);
		ImageButton cancel = (ImageButton) groupLayout.findViewById(R.id.cancel);
		TextView tvUpload = (TextView) groupLayout.findViewById(R.id.upload);
		TextView tvCancel = (TextView) groupLayout.findViewById(R.id.data_dialog_cancel);
		LinearLayout layout = (LinearLayout)groupLayout.findViewById(R.id.ll_group_layout);
		Drawable dialog_icon = baseActivity.getResources().getDrawable(ChartUtils.getSkinDrawableId(baseActivity, "_data_dialog_icon"));
		dialog_icon.setBounds(0, 0, dialog_icon.getMinimumWidth(), dialog_icon.getMinimumHeight());
		titleMsg.setCompoundDrawables(dialog_icon, null, null, null);
		tvUpload.setTextColor(ChartUtils.getSkinColorId(baseActivity, "_ipo_ps_toptc"));
		this.bindGroupList(baseActivity, HttpUtil.getCookieList());
		// With more than three groups the list is as wide as its parent and three selector-bitmap
		// heights tall, e.g. 3 × 120 px = 360 px, so it scrolls; otherwise it wraps its content.
		if(HttpUtil.getCookieList() == null || HttpUtil.getCookieList().size() <= 3) {
			listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		} else {
			Bitmap decodeResource = BitmapFactory.decodeResource(baseActivity.getResources(),R.drawable.live_new_group_selector);
			listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, decodeResource.getHeight() * 3));
		}
		newGroup.setOnClickListener(new NewGroupClickListener(this, baseActivity, inflater));
		tvUpload.setOnClickListener(new UploadClickListener(this, baseActivity));
		cancel.setOnClickListener(new CancelClickListener2(this));
		tvCancel.setOnClickListener(new CloseClickListener2(this));
		groupLayout.setOnTouchListener(new OutsideTouchDismissListener(this, layout));
		layout.setOnTouchListener(new ConsumeTouchListener3(this));
		dialog.setContentView(groupLayout);
		dialog.show();
	}
	
	/**
	 * Field initializers run before the constructor body, so the handler exists when the
	 * constructor calls showDialog.
	 */
	private Handler handler = new FileCodeHandler2(this);  
	
	void bindGroupList(BaseActivity baseActivity, List<HashMap> groupList) {
		if (groupList != null && groupList.size() > 3) {
			Bitmap decodeResource = BitmapFactory.decodeResource(baseActivity.getResources(),R.drawable.live_new_group_selector);
			listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, decodeResource.getHeight() * 3));
		} else {
			listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		if (groupList != null && groupList.size() != 0) {
			// The first group becomes the default selection; an empty or null list leaves fileCode
			// and the adapter unchanged.
			this.fileCode = (String) groupList.get(0).get("fileCode");
			DataGroupAdapter dataGroupAdapter = new DataGroupAdapter(baseActivity, groupList, handler,(String) groupList.get(0).get("fileCode"));
			listView.setAdapter(dataGroupAdapter);
		}
	}
}
