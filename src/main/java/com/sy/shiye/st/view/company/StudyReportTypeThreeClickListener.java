/*
 * On click, opens CpStudyReportActivity through ActivityNav with extras type "3" and content set
 * to studyReportView.label, the trade name taken from the last parsed report response.
 */
package com.sy.shiye.st.view.company;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.CpStudyReportActivity;
import com.sy.shiye.st.util.ActivityNav;

final class  StudyReportTypeThreeClickListener implements android.view.View.OnClickListener {


	 StudyReportTypeThreeClickListener(StudyReportView reportView) {
		studyReportView = reportView;
	}
	 public final void onClick(View view)
	 {
		
		 Intent intent = new Intent(studyReportView.mContext, CpStudyReportActivity.class);				 
		 ActivityNav.startActivityWithExtras(studyReportView.mContext, intent, new String[]{"type", "content"}, new String[]{"3", studyReportView.label}, false);
	 }
	 
	 final StudyReportView studyReportView;

}
