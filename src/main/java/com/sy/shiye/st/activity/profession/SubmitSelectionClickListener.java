package com.sy.shiye.st.activity.profession;

import android.view.View;

import java.util.List;

/**
 * Joins the selected ids with commas, for example "x,y", for saveSelection. An empty selection shows
 * a prompt instead.
 */
final class SubmitSelectionClickListener implements View.OnClickListener {
	final ProfessionDataDetailCpIndexActivity activity;
	SubmitSelectionClickListener(final ProfessionDataDetailCpIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		if (activity.dataList.size() != 0) {
			int i = 0;
			final StringBuffer temoBuffer = new StringBuffer();
			for (final String temp : (List<String>) activity.dataList) {
				if (i == activity.dataList.size() - 1) {
					temoBuffer.append(temp);
				} else {
					temoBuffer.append(temp + ",");
				}
				i++;
			}
			ProfessionDataDetailCpIndexActivity.saveSelection(activity, temoBuffer.toString());
		} else {
			activity.showShortMsg("请选择公司指标");
		}
	}
}
