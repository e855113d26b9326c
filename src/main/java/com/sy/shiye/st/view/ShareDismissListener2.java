/*
 * Restores the screen state that ShareDialog3 changed once its dialog closes: it clears the title
 * text, runs the optional dismiss callback and shows the hidden buttons again.
 */
package com.sy.shiye.st.view;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageButton;

final class ShareDismissListener2 implements DialogInterface.OnDismissListener {
	ShareDismissListener2(ShareDialog3 dialog, ImageButton imageButton1, ImageButton imageButton2) {
		owner = dialog;
		primaryButton = imageButton1;
		secondaryButton = imageButton2;
	}

	public final void onDismiss(DialogInterface dialog) {
		// The title view and the callback may each be null; secondaryButton comes only from the
		// second constructor's extra button and may also be null.
		if (owner.titleView != null) {
			owner.titleView.setText("");
		}
		if (owner.callback != null) {
			owner.callback.onDismissed();
		}
		// This reverses the INVISIBLE set by the ShareDialog3 constructors.
		primaryButton.setVisibility(View.VISIBLE);
		if (secondaryButton != null) {
			secondaryButton.setVisibility(View.VISIBLE);
		}
	}

	final ShareDialog3 owner;
	private final ImageButton primaryButton;
	private final ImageButton secondaryButton;
}
