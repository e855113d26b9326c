/*
 * Load-more callback that sets showType to 3, which makes the next result an append, and then
 * loads without the refresh flag.
 */
package com.sy.shiye.st.activity;

import com.sy.shiye.st.ui.ActionCallback;

final class CpStudyReportLoadMoreListener
    implements ActionCallback
{
	final CpStudyReportActivity activity;

	CpStudyReportLoadMoreListener(CpStudyReportActivity cpstudyreportactivity)
	{
		activity = cpstudyreportactivity;
	}

	@Override
	public final void onComplete()
	{
		activity.showType = "3";
		activity.loadData(false, false);
	}
}
