/*
 * Lets the user pick a crown head: a click asks SNSIntegralView to change to this item's
 * crownHeadId and picture, unless this image is already the current crown icon.
 */
package com.sy.shiye.st.view.sns;

import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;

final class CrownHeadClickListener implements View.OnClickListener {

	final SNSIntegralView view;

	private final ImageView headImage;

	private final HashMap info;

	CrownHeadClickListener(final SNSIntegralView view, final ImageView headImage, final HashMap info) {

		this.view = view;
		this.headImage = headImage;
		this.info = info;
	}

	@Override
	public void onClick(final View v) {

		// Reference comparison with the icon that ImageSelectCallback records on success.
		if (view.crownIconView != headImage) {
			view.changeCrown((String) info.get("crownHeadId"), headImage, (String) info.get("cheadPicUrl"));
		}
	}
}
