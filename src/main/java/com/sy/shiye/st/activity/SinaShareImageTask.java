/*
 * Loads the bitmap at apiBaseUrl plus the entry's pic path into the login activity's avatarBitmap.
 * The field is assigned on this worker thread, and nothing here signals when that happens.
 */
package com.sy.shiye.st.activity;

import org.json.JSONObject;

import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.UrlConstants;

final class SinaShareImageTask implements Runnable {
	final SinaShareCallback owner;
	private final JSONObject shareJson;
	
	SinaShareImageTask(SinaShareCallback owner, JSONObject shareJson) {
		this.owner = owner;
		this.shareJson = shareJson;
	}

	@Override
	public final void run() {
		owner.activity.avatarBitmap = ImageLoaderHelper.loadBitmap(UrlConstants.apiBaseUrl + JsonHelper.getStringOrEmpty(shareJson, "pic"));
	}
}
