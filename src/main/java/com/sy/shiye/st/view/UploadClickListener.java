/*
 * Sends the item to the selected group when upload is tapped, after checking that a group is
 * selected.
 */
package com.sy.shiye.st.view;

import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;

final class UploadClickListener implements View.OnClickListener {
	final GroupSelectDialog owner;
	private final BaseActivity baseActivity;

	UploadClickListener(GroupSelectDialog owner, BaseActivity baseActivity) {
		this.owner = owner;
		this.baseActivity = baseActivity;
	}

	public final void onClick(View view) {
		// fileCode stays unset when no groups were bound, and becomes null if a handler message
		// lacks the "fileCode" key.
		if (CommonUtils.isEmpty(this.owner.fileCode)) {
			this.baseActivity.showShortMsg("请指定分组");
		} else {
			try {
				// UploadCallback handles the reply, including resending when the server answers
				// 606.
				PostImgAsyncTasker tasker = new PostImgAsyncTasker(this.baseActivity, UrlConstants.addChartUrl, new UploadCallback(this.owner, this.baseActivity));
				// Empty values go out as "". name, code, orgId and logoId come from paramsKey. The
				// other four fields come from positions 0–3 of moduleParams, an empty iconFlag at its
				// end included; fewer than four parts throws, and the exception is only logged.
				ArrayList params = RequestParamUtil.toNameValuePairs(new String[]{"userId", "fileCode", "moduleFlag", "typeFlag", "moduleKey", "orgid", "code", "name", "iconFlag","logoId"}, new String[]{SharedPrefsUtil.getString2(this.baseActivity.getApplicationContext(), "USER_INFO", "USER_ID"), this.owner.fileCode, CommonUtils.isEmpty(this.owner.moduleParams.split(",", -1)[0]) ? "" : this.owner.moduleParams.split(",", -1)[0], CommonUtils.isEmpty(this.owner.moduleParams.split(",", -1)[1]) ? "" : this.owner.moduleParams.split(",", -1)[1], CommonUtils.isEmpty(this.owner.moduleParams.split(",", -1)[2]) ? "" : this.owner.moduleParams.split(",", -1)[2], CommonUtils.isEmpty(this.owner.orgId) ? "" : this.owner.orgId, CommonUtils.isEmpty(this.owner.code) ? "" : this.owner.code, CommonUtils.isEmpty(this.owner.name) ? "" : this.owner.name, CommonUtils.isEmpty(this.owner.moduleParams.split(",", -1)[3]) ? "" : this.owner.moduleParams.split(",", -1)[3], CommonUtils.isEmpty(this.owner.logoId) ? "" : this.owner.logoId});
				// The task runs asynchronously; the dialog stays open until UploadCallback sees
				// code 0.
				tasker.execute(new ArrayList[]{params});
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
}
