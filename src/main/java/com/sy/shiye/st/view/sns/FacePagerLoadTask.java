/*
 * Loads face data off the UI thread, then builds the face pager's pages back on it.
 */
package com.sy.shiye.st.view.sns;

import android.os.AsyncTask;

import com.sy.shiye.st.adapter.sns.FacePageAdeapter;

import java.util.ArrayList;
import java.util.List;

final class FacePagerLoadTask extends AsyncTask {
	final SNSOfficeGroupChatingView owner;

	FacePagerLoadTask(SNSOfficeGroupChatingView owner) {
		super();
		this.owner = owner;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		SNSOfficeGroupChatingView.loadFacePages(owner);
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute((Void) result);
		List faceViewPages = new ArrayList();
		// Exactly three pages, 0 to 2, are built from getFaceItems and handed to a new adapter.
		// This runs in onPostExecute because setting the adapter touches the pager's views.
		for (int i = 0; i < 3; i++) {
			faceViewPages.add(SNSOfficeGroupChatingView.getFaceItems(owner, i));
		}
		FacePageAdeapter facePagerAdapter = new FacePageAdeapter(
				faceViewPages);
		owner.facePager.setAdapter(facePagerAdapter);
	}
}
