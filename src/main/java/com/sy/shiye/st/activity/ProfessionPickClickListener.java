/*
 * Opens the profession choice. With no loaded list it asks the activity to reload professions;
 * otherwise it builds the dialog on first use and shows the same dialog again on later clicks.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class ProfessionPickClickListener implements View.OnClickListener
{
	final CompleteUserInfoForWxActivity activity;

	ProfessionPickClickListener(CompleteUserInfoForWxActivity completeuserinfoforwxactivity)
	{
		activity = completeuserinfoforwxactivity;
	}

	@Override
	public final void onClick(View view)
	{
		// A null list and an empty list are both treated as not loaded.
		if(activity.professionList == null || activity.professionList.size() == 0)
		{
			CompleteUserInfoForWxActivity.reloadProfessions(activity);
		} else
		if(activity.professionDialog == null)
			CompleteUserInfoForWxActivity.showProfessionDialog(activity, activity.professionList);
		else
			activity.professionDialog.show();
	}
}
