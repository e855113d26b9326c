/*
 * On click, hides the given image view and opens SpecialActivity. It passes the columnist id,
 * name, attestation, head picture and content id from the data map, each under the same key name.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.leftmenufunction.SpecialActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class SpecialColumnClickListener implements View.OnClickListener {
	private final ImageView iv;
	private final BaseActivity activity;
	private final HashMap dataMap;

	SpecialColumnClickListener(final ImageView iv, final BaseActivity activity, final HashMap dataMap) {
		this.iv = iv;
		this.activity = activity;
		this.dataMap = dataMap;
	}

	@Override
	public final void onClick(View v) {
		// The image view is hidden before navigation, and nothing here shows it again, so it stays
		// gone when the user returns.
		iv.setVisibility(View.GONE);
		final Intent intent = new Intent(activity, SpecialActivity.class);
		ActivityNav.startActivityWithExtras(activity, intent, 
				new String[]{"columnistId", "name", "attestation", "headPic", "contentId"}, 
				new String[]{(String) dataMap.get("columnistId"), (String) dataMap.get("name"), 
				(String) dataMap.get("attestation"), (String) dataMap.get("headPic"), 
				(String) dataMap.get("contentId")}, false);
	}
}
