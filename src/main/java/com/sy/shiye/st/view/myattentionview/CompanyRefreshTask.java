/*
 * Redraws the company list after a load: if the map's "companyList" entry is empty and an adapter
 * exists, it notifies the adapter, stamps lastTime with the current time and reactivates the
 * loader when one is set.
 */
package com.sy.shiye.st.view.myattentionview;

import com.sy.shiye.st.util.CommonUtils;

import java.util.HashMap;

final class CompanyRefreshTask implements Runnable {
	private final HashMap data;
	final ErrorCodeCallback owner;

	CompanyRefreshTask(ErrorCodeCallback owner, HashMap data) {
		this.owner = owner;
		this.data = data;
	}

	@Override
	public final void run() {
		if ((CommonUtils.isEmpty((String) this.data.get("companyList")))
				&& (owner.view.companyAdapter != null)) {
			this.owner.view.companyAdapter.notifyDataSetChanged();
			this.owner.view.lastTime = System.currentTimeMillis();
			if (owner.view.loader != null) {
				owner.view.loader.setActive(true);
			}
		}
	}
}
