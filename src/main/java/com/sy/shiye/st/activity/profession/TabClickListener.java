/*
 * Opens the detail action chosen by type, and every click first empties panelLayout. Types 0, 4
 * and 5 put a picker view into it and slide the panel in. Type 2 starts
 * ProfessionDataDetailNoteActivity for result with fileCode and fileName, then hides detailPanel
 * and dialogLayout. Other types leave the panel empty.
 */
package com.sy.shiye.st.activity.profession;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.view.picker.AvatarUploader;
import com.sy.shiye.st.view.picker.FileDialogView;
import com.sy.shiye.st.view.picker.LinkInputView;

final class TabClickListener implements View.OnClickListener {
	final ProfessionDataDetailActivity activity;
	private final int type;
	TabClickListener(final ProfessionDataDetailActivity activity, final int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public final void onClick(final View v) {
		activity.panelLayout.removeAllViews();
		switch (type) {
			case 0:
				// The AvatarUploader is built once and kept in resultHandler, so later clicks
				// reuse the fileCode and fileName it was first given. The link and file views are
				// built fresh on each click.
				if (activity.resultHandler == null) {
					activity.resultHandler = new AvatarUploader(activity, activity.handler, activity.fileCode, activity.fileName);
				}
				activity.panelLayout.addView(activity.resultHandler.getRootView());
				ProfessionDataDetailActivity.slideInPanel(activity);
				break;
			case 4:
				activity.panelLayout.addView(new LinkInputView(activity, activity.handler, activity.fileCode, activity.fileName).getRootView());
				ProfessionDataDetailActivity.slideInPanel(activity);
				break;
			case 5:
				activity.panelLayout.addView(new FileDialogView(activity, activity.handler, activity.fileCode).getRootView());
				ProfessionDataDetailActivity.slideInPanel(activity);
				break;
			case 2:
				ActivityNav.startActivityForResultWithExtras(
								activity,
								new Intent(activity, ProfessionDataDetailNoteActivity.class),
								new String[]{ "fileCode", "fileName" }, new String[]{ activity.fileCode, activity.fileName }, false,
								201);
				activity.detailPanel.setVisibility(View.GONE);
				activity.dialogLayout.setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}
}
