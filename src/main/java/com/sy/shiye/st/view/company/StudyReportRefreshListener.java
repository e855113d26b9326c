/*
 * Each pull-to-refresh swipe reloads the reports through studyReportView.loadReport(true, false).
 */
package com.sy.shiye.st.view.company;

final class StudyReportRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {

	 StudyReportRefreshListener( StudyReportView studyReportView)
	 {
		 this.studyReportView  = studyReportView;
	 }
	public final void onRefresh() {
	    studyReportView.loadReport(true, false);
	}
	
	final StudyReportView studyReportView;

}
