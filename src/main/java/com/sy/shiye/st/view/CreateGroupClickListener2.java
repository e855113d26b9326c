/*
 * Checks the name typed into the create-group dialog and posts it to the create-group URL, with
 * AddFileCallback handling the reply.
 */
package com.sy.shiye.st.view;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.ui.library_emoji.EmojiconEditText;
import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;

final class CreateGroupClickListener2 implements View.OnClickListener {
	final GroupSelectDialog owner;
	private final EmojiconEditText editText;
	private final BaseActivity baseActivity;
	private final ListView listView;
	private final Dialog createDialog;

	CreateGroupClickListener2(GroupSelectDialog owner, EmojiconEditText editText, BaseActivity baseActivity, ListView listView, Dialog createDialog) {
		this.owner = owner;
		this.editText = editText;
		this.baseActivity = baseActivity;
		this.listView = listView;
		this.createDialog = createDialog;
	}

	public final void onClick(View view) {
		String groupName = this.editText.getText().toString();
		if (CommonUtils.isEmpty(groupName)) {
			this.baseActivity.showShortMsg("请输入分组名称");
		} else if (groupName.length() > 20) {
			this.baseActivity.showShortMsg("分组名称长度不能超过20");
		} else {
			GroupSelectDialog owner = this.owner;
			BaseActivity activity = this.baseActivity;
			ListView listView = this.listView;
			try {
				/*添加分组地址*/
				PostImgAsyncTasker tasker = new PostImgAsyncTasker(activity, UrlConstants.createMyTrackUrl, new AddFileCallback(owner, activity));
				// fileName is the name with TextSanitizer's invalid characters removed and then
				// trimmed, while baseContent encodes the raw name bytes in the platform default
				// charset, so the two can differ.
				ArrayList params = RequestParamUtil.toNameValuePairs(new String[]{"userId", "fileName", "baseContent"}, new String[]{SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"), TextSanitizer.removeInvalidChars(groupName).trim(), CryptoUtils.base64Encode(groupName.getBytes())});
				tasker.execute(new ArrayList[]{params});
			} catch (Exception e) {
			}

			// Dismissed as soon as the request starts, whatever its outcome; only a code-1 reply
			// reopens the group dialog.
			this.createDialog.dismiss();
		}
	}
}
