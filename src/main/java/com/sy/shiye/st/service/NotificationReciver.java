/*
 * Shows an in-app dialog for a push notification while the app is in the foreground. It skips this
 * when the receiving context is one of the listed login, registration, profile-completion,
 * password or guide screens. The dialog is built once per receiver and reused: later broadcasts
 * reshow it and replace its message text. Every broadcast installs a new click listener on the
 * action view, carrying that intent's extras.
 */
package com.sy.shiye.st.service;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.ChangePsActivity;
import com.sy.shiye.st.activity.CompleteInfoPhoneActivity;
import com.sy.shiye.st.activity.CompleteUserInfoActivity;
import com.sy.shiye.st.activity.CompleteUserInfoForWxActivity;
import com.sy.shiye.st.activity.GuidePagerActivity;
import com.sy.shiye.st.activity.LauncherApplication;
import com.sy.shiye.st.activity.LoginActivity;
import com.sy.shiye.st.activity.MainzeSMActivity;
import com.sy.shiye.st.activity.RegisterActivity;
import com.sy.shiye.st.activity.RegisterDealActivity;
import com.sy.shiye.st.activity.ResetPsActivity;
import com.sy.shiye.st.util.AppUtils;

public class NotificationReciver extends BroadcastReceiver {
	private TextView messageView;
	private TextView actionView;
	Dialog dialog;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!AppUtils.isAppOnForeground(context)) {
			return;
		}
		// The application object is also in the list, so a receiver registered on it shows
		// nothing.
		if (context instanceof LoginActivity
				|| context instanceof LauncherApplication
				|| context instanceof RegisterActivity
				|| context instanceof CompleteInfoPhoneActivity
				|| context instanceof CompleteUserInfoForWxActivity
				|| context instanceof CompleteUserInfoActivity
				|| context instanceof ChangePsActivity
				|| context instanceof ResetPsActivity
				|| context instanceof MainzeSMActivity
				|| context instanceof RegisterDealActivity
				|| context instanceof GuidePagerActivity
				) {
			return;
		}
		String type = intent.getStringExtra("type");
		String name = intent.getStringExtra("name");
		String orgid = intent.getStringExtra("orgid");
		String code = intent.getStringExtra("code");
		String stockType = intent.getStringExtra("stockType");
		String total = intent.getStringExtra("total");
		String msg = intent.getStringExtra("msg");
		String toType = intent.getStringExtra("toType");
		String groupId = intent.getStringExtra("groupId");
		String newsId = intent.getStringExtra("newsId");
		String touserid = intent.getStringExtra("userId");
		String logoName = intent.getStringExtra("logoName");
		// The views are looked up only when the dialog is first built, and messageView and
		// actionView keep pointing at that dialog's views afterwards.
		if (dialog == null) {
			dialog = new Dialog(context, R.style.CustomDialog);
			// Inflated with a null parent, because the view becomes the dialog's content.
			View view = LayoutInflater.from(context).inflate(
					R.layout.item_msg_notifiction, null);
			messageView = (TextView) view.findViewById(R.id.msg_content_view);
			actionView = (TextView) view.findViewById(R.id.action_view);
			ImageButton dismissBtn = (ImageButton) view
					.findViewById(R.id.dismiss_view);
			messageView.setText(msg);
			dismissBtn.setOnClickListener(new DismissClickListener(this));
			dialog.setContentView(view);
			dialog.show();
		} else {
			if (!dialog.isShowing()) {
				dialog.show();
			}
			if (null != messageView) {
				messageView.setText(msg);
			}
		}
		// Replaces the previous listener each time, so tapping the action uses the latest
		// notification's data, not the data of the broadcast that built the dialog.
		actionView.setOnClickListener(new NotificationClickListener(this, type,
				total, context, code, stockType, orgid,name,logoName,groupId,touserid,toType,intent,newsId));

	}
}
