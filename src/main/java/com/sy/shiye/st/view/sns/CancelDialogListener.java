package com.sy.shiye.st.view.sns;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog and takes no other action, unlike VipPayClickListener.
 */
final class CancelDialogListener implements View.OnClickListener {	
	private final Dialog paramDialog;
	final SNSGroupChatingView groupId;

	CancelDialogListener(SNSGroupChatingView this$0,Dialog paramDialog) {
		this.groupId=this$0;
		this.paramDialog=paramDialog;
	}	

     @Override
     public void onClick(View paramView) {
                this.paramDialog.dismiss();
             }
}
