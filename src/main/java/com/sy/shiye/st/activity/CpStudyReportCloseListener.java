/*
 * Click handler that finishes the CpStudyReportActivity and then replaces the default exit
 * animation with a fixed enter and exit pair.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class CpStudyReportCloseListener
    implements android.view.View.OnClickListener
{
	final CpStudyReportActivity activity;

	CpStudyReportCloseListener(CpStudyReportActivity cpstudyreportactivity)
	{
		activity = cpstudyreportactivity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.finish();
		activity.overridePendingTransition(0x7f040009, 0x7f040005);
	}
}
