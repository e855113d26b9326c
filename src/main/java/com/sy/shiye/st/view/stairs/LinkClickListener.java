/*
 * Forwards a tap on the link text to the TalkAttachmentView that built it, which opens the link.
 */
package com.sy.shiye.st.view.stairs;

import android.view.View;

final class LinkClickListener implements View.OnClickListener {
	final TalkAttachmentView view;

	LinkClickListener(TalkAttachmentView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.openLink();
	}
}
