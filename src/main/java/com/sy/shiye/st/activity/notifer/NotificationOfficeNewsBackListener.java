/*
 * Handles the back button on the office news screen. It walks the activity stack looking for a
 * MainTabActivity and starts one through ActivityNav when none is found; otherwise it finishes
 * this screen. It then applies the same transition pair either way.
 */
package com.sy.shiye.st.activity.notifer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.AppConfig;

import java.util.Iterator;

final class NotificationOfficeNewsBackListener implements View.OnClickListener
{
	final NotificationOfficeNewsActivity  activity;
	NotificationOfficeNewsBackListener(NotificationOfficeNewsActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public final void onClick(View view) {
		boolean found = false;
		Iterator iterator = AppConfig.getActivityStack()
				.iterator();
		while (iterator.hasNext()) {
			Object current = (Activity)iterator.next();
			// found is only ever set, never reset, so the order of the stack does not matter.
			if (current instanceof MainTabActivity)
				found = true;
		}
		// Open the main tab screen if it is not already on the stack, otherwise just close this one
		if (!found)
			ActivityNav.startActivity(activity,
                    new Intent(activity, MainTabActivity.class),
					true);
		else
			activity.finish();
		activity.overridePendingTransition(2130968585, 2130968581);
	}
}
