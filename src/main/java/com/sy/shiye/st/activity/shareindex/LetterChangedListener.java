/*
 * Reacts to the side index bar by looking the touched letter up in letterIndexMap; a letter
 * without an entry does nothing.
 */
package com.sy.shiye.st.activity.shareindex;

import android.view.View;

import com.sy.shiye.st.ui.StringCallback;

final class LetterChangedListener implements StringCallback {

	final ReplayIdIndexActivity activity;

	LetterChangedListener(ReplayIdIndexActivity activity) {
		this.activity = activity;
	}

	// Scrolls to the touched letter and shows it for half a second
	@Override
	public void onText(String letter) {
		if (activity.letterIndexMap.get(letter) != null) {
			int index = ((Integer) activity.letterIndexMap.get(letter)).intValue();
			activity.listView.setSelection(index);
			// The overlay text is read from letters at the list position, so letters must have an
			// entry for every index stored in the map.
			activity.overlayText.setText(activity.letters[index]);
			activity.overlayText.setVisibility(View.VISIBLE);
			// Removing the pending hide first restarts the timer. Fast swipes over several letters
			// keep the overlay up until 500 ms after the last one.
			activity.handler.removeCallbacks(activity.letterHelper);
			activity.handler.postDelayed(activity.letterHelper, 500L);
		}
	}
}
