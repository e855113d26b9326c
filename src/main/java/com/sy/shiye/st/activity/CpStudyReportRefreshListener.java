/*
 * Swipe-to-refresh handler that clears the saved help text, sets showType to 1 and reloads with
 * the refresh flag set, so the results replace the list.
 */
package com.sy.shiye.st.activity;

final class CpStudyReportRefreshListener
    implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener
{
	final CpStudyReportActivity activity;

	CpStudyReportRefreshListener(CpStudyReportActivity cpstudyreportactivity)
	{
		activity = cpstudyreportactivity;
	}

	@Override
	public final void onRefresh()
	{
		activity.helpInfo = "";
		activity.showType = "1";
		activity.loadData(true, false);
	}
}
