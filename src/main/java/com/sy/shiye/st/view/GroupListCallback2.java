/*
 * Stores a fetched group list as the shared list and then opens the group dialog.
 */
package com.sy.shiye.st.view;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class GroupListCallback2 implements MapHandler {
	final GroupSelectDialog owner;
	private final BaseActivity baseActivity;

	GroupListCallback2(GroupSelectDialog owner, BaseActivity baseActivity) {
		this.owner = owner;
		this.baseActivity = baseActivity;
	}

	public final void handle(HashMap result) {
		try {
			List groupList = (List)result.get("list_data1");
			if (groupList != null && groupList.size() != 0) {
				HttpUtil.setCookieList(groupList);
				// Clearing userPhone lets later GroupSelectDialog instances reuse this list
				// instead of fetching again.
				AppConfig.setUserPhone("");
			}

			// Runs even for a missing or empty list, so the dialog then shows any earlier shared
			// list.
			this.owner.showDialog(this.baseActivity);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
