/*
 * Loads stickers with loadStickers in doInBackground, off the UI thread. onPostExecute then builds
 * three sticker pages that share one match-parent layout parameter set and installs them in
 * facePager through a FacePageAdeapter.
 */
package com.sy.shiye.st.view.sns;

import android.os.AsyncTask;
import android.widget.LinearLayout;

import com.sy.shiye.st.adapter.sns.FacePageAdeapter;

import java.util.ArrayList;
import java.util.List;

final class FaceLoadTask extends AsyncTask {

	final SNSGroupChatingView chatView;
	
	FaceLoadTask(SNSGroupChatingView view) {
		super();
		this.chatView = view;
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
		SNSGroupChatingView.loadStickers(chatView);
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute((Void)result);
		List views = new ArrayList();
		android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// The page count is fixed at three. FacePageChangeListener indexes faceIndicators by page
		// position, so that array needs at least three entries.
		for (int i = 0; i < 3; i++) {
			views.add(SNSGroupChatingView.buildStickerPage(chatView, i, layoutParams));
		}
		FacePageAdeapter facePageAdeapter = new FacePageAdeapter(views);
		chatView.facePager.setAdapter(facePageAdeapter);
	}
	
}
