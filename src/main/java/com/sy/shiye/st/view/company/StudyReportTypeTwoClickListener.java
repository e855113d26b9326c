/*
 * On click, opens CpStudyReportActivity through ActivityNav with extras type "2" and content set
 * to the view's stockCode, read at click time.
 */
package com.sy.shiye.st.view.company;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.CpStudyReportActivity;
import com.sy.shiye.st.util.ActivityNav;

final class StudyReportTypeTwoClickListener implements android.view.View.OnClickListener {


	StudyReportTypeTwoClickListener(StudyReportView reportView) {
		studyReportView = reportView;
	}
	 public final void onClick(View view)
	 {
		
		 Intent intent = new Intent(studyReportView.mContext, CpStudyReportActivity.class);				 
		 // The type-three listener sends the trade name here instead of the stock code.
		 ActivityNav.startActivityWithExtras(studyReportView.mContext, intent, new String[]{"type", "content"}, new String[]{"2", studyReportView.stockCode}, false);
	 }
	 final StudyReportView studyReportView;

}
