/*
 * Captures the shot dialog's web view as a bitmap and uploads it through postPic.
 */
package com.sy.shiye.st.activity.sns;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;

import com.sy.shiye.st.R;

final class ShotCutConfirmListener implements View.OnClickListener {

	final SNSGroupChatingActivity activity;
	private final Dialog dialog;

	ShotCutConfirmListener(SNSGroupChatingActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	// Sends a shot of the previewed page to the room as a picture
	@Override
	public void onClick(View v) {
		WebView shotCutWv = (WebView) dialog.findViewById(R.id.shot_cut_wv);
		Bitmap bitmap = null;
		// A web view not yet laid out has zero size; then nothing is drawn or sent, but the dialog
		// still closes.
		if (shotCutWv.getWidth() > 0 && shotCutWv.getHeight() > 0) {
			// ARGB_8888 takes four bytes per pixel, so a 1080 by 1600 view needs about 6.9 MB.
			bitmap = Bitmap.createBitmap(shotCutWv.getWidth(), shotCutWv.getHeight(), Bitmap.Config.ARGB_8888);
			shotCutWv.draw(new Canvas(bitmap));
		}
		dialog.dismiss();
		if (bitmap != null) {
			activity.postPic(bitmap, "");
		}
	}
}
