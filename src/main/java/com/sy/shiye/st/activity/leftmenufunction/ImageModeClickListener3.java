/*
 * Switches the article to image mode: the image box is checked and the other box cleared, and
 * imgTag becomes "img". webContainer is then emptied before PolicyDetailActivity.showContent
 * rebuilds it.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

final class ImageModeClickListener3 implements OnClickListener {
	private final PolicyDetailActivity activity;

	private final CheckBox imageBox;

	private final CheckBox mmgBox;

	ImageModeClickListener3(PolicyDetailActivity activity, CheckBox imageBox,
			CheckBox mmgBox) {
		this.activity = activity;
		this.imageBox = imageBox;
		this.mmgBox = mmgBox;
	}

	@Override
	public final void onClick(View v) {
		imageBox.setChecked(true);
		mmgBox.setChecked(false);
		activity.imgTag = "img";
		// 移除原先的内容显示控件
		activity.webContainer.removeAllViews();
		PolicyDetailActivity.showContent(activity);// 重新输出
	}

}
