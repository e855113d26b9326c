/*
 * Click handler that reloads the idea detail by calling the owning activity's loadIdeaData.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class IdeaDetailActionClickListener implements View.OnClickListener
{
	final IdeaDetailActivity activity;
	
	IdeaDetailActionClickListener(IdeaDetailActivity activity)
	{
		this.activity = activity;
	}
	
	public final void onClick(View view)
	{
		activity.loadIdeaData();
	}
}
