package com.sy.shiye.st.activity;

import android.view.View;

final class IdeaDetailActionClickListener implements View.OnClickListener
{
	final IdeaDetailActivity activity;
	
	IdeaDetailActionClickListener(IdeaDetailActivity paramIdeaDetailActivity)
	{
		activity = paramIdeaDetailActivity;
	}
	
	/**
	 * Refresh action: every click starts a new load of the idea detail data.
	 */
	public final void onClick(View paramView)
	{
		activity.loadIdeaData();
	}
}
