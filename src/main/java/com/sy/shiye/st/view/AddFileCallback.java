/*
 * Handles the server reply to a create-group request: on success it adds the new group to the
 * shared group list held by HttpUtil, rebinds the group dialog's list and shows that dialog again;
 * on failure it shows the server's message.
 */
package com.sy.shiye.st.view;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class AddFileCallback implements MapConsumer {
	final GroupSelectDialog owner;
	private final BaseActivity baseActivity;

	AddFileCallback(GroupSelectDialog owner, BaseActivity baseActivity) {
		this.owner = owner;
		this.baseActivity = baseActivity;
	}

	public final void accept(HashMap result) {
		try {
			// Success is code 1 here; a missing or non-numeric code throws and is only logged.
			if (Integer.parseInt((String)result.get("code")) == 1) {
				JSONObject data = new JSONObject((String)result.get("data"));
				if (data.length() != 0) {
					JSONArray myFiles = JsonHelper.getJsonArray(data, "myFile");
					List newFiles = JsonListMapper.toMapList(new String[]{"fileCode", "fileName", "baseContent"}, new String[]{"fileCode", "fileName", "baseContent"}, myFiles);
					if (HttpUtil.getCookieList() != null && HttpUtil.getCookieList().size() != 0) {
						// Only the first returned group is prepended, so bindGroupList then picks
						// it as the default fileCode.
						HttpUtil.getCookieList().add(0, (HashMap)newFiles.get(0));
					} else {
						HttpUtil.setCookieList(newFiles);
					}

					this.owner.bindGroupList(this.baseActivity, HttpUtil.getCookieList());
					// The dialog was dismissed by NewGroupClickListener before the create dialog
					// opened.
					this.owner.dialog.show();
					if (CommonUtils.isEmpty(AppConfig.getUserName())) {
						AppConfig.setChannelName("DATA_CHARGE_FALG");
					}
				}
			} else {
				this.baseActivity.showShortMsg((String)result.get("msgtxt"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
