/*
 * Sets activity.imgTag to "mmg" and redraws the article the same way as the image-mode switch:
 * webContainer is emptied first, then PolicyDetailActivity.showContent rebuilds it.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

final class MmgModeClickListener2 implements OnClickListener {
	private final PolicyDetailActivity activity;

	private final CheckBox mmgBox;

	private final CheckBox imageBox;

	MmgModeClickListener2(PolicyDetailActivity activity, CheckBox mmgBox,
			CheckBox imageBox) {
		this.activity = activity;
		this.mmgBox = mmgBox;
		this.imageBox = imageBox;
	}

	@Override
	public final void onClick(View v) {
		mmgBox.setChecked(false);
		imageBox.setChecked(true);
		activity.imgTag = "mmg";
		// 移除原先的内容显示控件
		activity.webContainer.removeAllViews();
		PolicyDetailActivity.showContent(activity);// 重新输出
	}

}
