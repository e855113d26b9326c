/*
 * Handles the reply to an upload into the chosen group. A LOGINCALLBACK value of "606" makes it
 * post the same upload again, with a new UploadCallback for that reply, and skip the code check.
 * Otherwise code 0 closes the group dialog and any other code shows the server's msgtxt.
 */
package com.sy.shiye.st.view;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapConsumer;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;

final class UploadCallback implements MapConsumer {
	final GroupSelectDialog owner;
	private final BaseActivity baseActivity;

	UploadCallback(GroupSelectDialog owner, BaseActivity baseActivity) {
		this.owner = owner;
		this.baseActivity = baseActivity;
	}

	public final void accept(HashMap result) {
		try {
			String loginCallback = (String)result.get("LOGINCALLBACK");
			if ("606".equals(loginCallback)) {
				try {
					PostImgAsyncTasker tasker = new PostImgAsyncTasker(this.baseActivity, UrlConstants.addChartUrl, new UploadCallback(this.owner, this.baseActivity));
					// Parameters are read from the owner at resend time, so a fileCode changed in
					// between is used; moduleParams with fewer than four comma parts throws here,
					// the error is logged and nothing is sent.
					ArrayList params = RequestParamUtil.toNameValuePairs(new String[]{"userId", "fileCode", "moduleFlag", "typeFlag", "moduleKey", "orgid", "code", "name", "iconFlag","logoId"}, new String[]{SharedPrefsUtil.getString2(this.baseActivity.getApplicationContext(), "USER_INFO", "USER_ID"), this.owner.fileCode, CommonUtils.isEmpty(this.owner.moduleParams.split(",", -1)[0]) ? "" : this.owner.moduleParams.split(",", -1)[0], CommonUtils.isEmpty(this.owner.moduleParams.split(",", -1)[1]) ? "" : this.owner.moduleParams.split(",", -1)[1], CommonUtils.isEmpty(this.owner.moduleParams.split(",", -1)[2]) ? "" : this.owner.moduleParams.split(",", -1)[2], CommonUtils.isEmpty(this.owner.orgId) ? "" : this.owner.orgId, CommonUtils.isEmpty(this.owner.code) ? "" : this.owner.code, CommonUtils.isEmpty(this.owner.name) ? "" : this.owner.name, CommonUtils.isEmpty(this.owner.moduleParams.split(",", -1)[3]) ? "" : this.owner.moduleParams.split(",", -1)[3], CommonUtils.isEmpty(this.owner.logoId) ? "" : this.owner.logoId});
					tasker.execute(new ArrayList[]{params});
				} catch (Exception uploadError) {
				uploadError.printStackTrace();
				}
				return;
			}
		} catch (Exception e) {
		e.printStackTrace();
		}
		try {
			int code = Integer.parseInt((String)result.get("code"));
			// Success is 0 here, unlike AddFileCallback where it is 1; a missing or non-numeric
			// code is only logged.
			if (code == 0) {
			this.owner.dialog.dismiss();
			} else {
				this.baseActivity.showShortMsg((String)result.get("msgtxt"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
