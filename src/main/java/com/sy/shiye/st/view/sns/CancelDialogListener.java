/*
 * Click listener that dismisses the dialog given to its constructor whenever the view it is
 * attached to is clicked.
 */
package com.sy.shiye.st.view.sns;

import android.app.Dialog;
import android.view.View;

final class CancelDialogListener implements View.OnClickListener {	
	private final Dialog dialog;
	final SNSGroupChatingView groupView;

	CancelDialogListener(SNSGroupChatingView groupView,Dialog dialog) {
		this.groupView=groupView;
		this.dialog=dialog;
	}	

     @Override
     public void onClick(View v) {
                this.dialog.dismiss();
             }
}
