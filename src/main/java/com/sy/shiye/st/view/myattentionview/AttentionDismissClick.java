/*
 * Click listener that dismisses the dialog given to its constructor; the view argument is accepted
 * but not stored.
 */
package com.sy.shiye.st.view.myattentionview;

import android.app.Dialog;
import android.view.View;

final class AttentionDismissClick implements View.OnClickListener {

	private final Dialog dialog;
	
	AttentionDismissClick(AttentionIdeaView view, Dialog dialog) {
		this.dialog=dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
