/*
 * Click handler that re-sends the idea request through IdeaDetailActivity.postIdeaInfo, the same
 * call the attention callback makes on LOGINCALLBACK "606".
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class IdeaDetailLoginClickListener implements View.OnClickListener
{
	final IdeaDetailActivity activity;
	
	IdeaDetailLoginClickListener(IdeaDetailActivity activity)
	{
		this.activity = activity;
	}
	
	public final void onClick(View view)
	{
		IdeaDetailActivity.postIdeaInfo(activity);
	}
}
