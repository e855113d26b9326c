/*
 * Switches the detail page to image mode on click. It checks the image box, unchecks the text box,
 * sets imageTag to "img" and rebuilds the web content.
 */
package com.sy.shiye.st.activity.homepage.news;

import android.view.View;
import android.widget.CheckBox;

final class AShareDetailTypeCheckListener implements View.OnClickListener {

	final AShareIndexNewsDetailActivity activity;
	private final CheckBox imageCheckBox;
	private final CheckBox textCheckBox;
	
	AShareDetailTypeCheckListener(AShareIndexNewsDetailActivity activity,CheckBox imageCheckBox, CheckBox textCheckBox){
		this.activity=activity;
		this.imageCheckBox=imageCheckBox;
		this.textCheckBox=textCheckBox;
	}
	
	@Override
	public final void onClick(View v) {
		// 图片模式
		imageCheckBox.setChecked(true);
		textCheckBox.setChecked(false);
		activity.imageTag = "img";

		// Old views are removed before showWebContent is called with the updated imageTag.
		activity.webContainer.removeAllViews();
		AShareIndexNewsDetailActivity.showWebContent(activity);
	}
}
