/*
 * Starts a delete from the list screen. With select-all checked, it asks deleteData to remove
 * everything and passes an empty id string. Otherwise it joins the chosen ids in dataList with
 * commas, for example "a,b,c", or shows a prompt when nothing is chosen.
 */
package com.sy.shiye.st.activity.profession;

import android.view.View;

import java.util.List;

final class DeleteClickListener implements View.OnClickListener {
	final ProfessionDataDetailActivity activity;
	DeleteClickListener(final ProfessionDataDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		if (!activity.selectAllCheckBox.isChecked()) {
			if (activity.dataList == null || activity.dataList.size() == 0) {
				activity.showShortMsg("请选择删除的数据项");
				return;
			}
			int i = 0;
			final StringBuffer tempBuffer = new StringBuffer();
			for (final String tempStr : (List<String>) activity.dataList) {
				tempBuffer.append(tempStr);
				if (i != activity.dataList.size() - 1) {
					tempBuffer.append(",");
				}
				i++;
			}
			ProfessionDataDetailActivity.deleteData(activity, false, tempBuffer.toString());
		} else {
			ProfessionDataDetailActivity.deleteData(activity, true, "");
		}
	}
}
