/*
 * Click handler for a MessageDialog button. It either asks the server to log the stored user out
 * or hands a file code to a Handler, and it closes the dialog in both cases.
 */
package com.sy.shiye.st.util;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;

import java.util.HashMap;

final class FileCodeClickListener implements View.OnClickListener {
   FileCodeClickListener(MessageDialog owner, String fileCode, BaseActivity activity, Handler handler, Dialog dialog) {
	   this.owner = owner;
	   this.fileCode = fileCode;
	   this.activity = activity;
	   this.handler = handler;
	   this.dialog = dialog;
   }
 
  @Override
  public final void onClick(View view) {
	  // An empty fileCode selects logout: the stored user id goes to offlineUserUrl, and
	  // LogoutResultListener handles the reply asynchronously.
	  if (CommonUtils.isEmpty(fileCode)) {
		  
		String userId = SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID");
		 
		 String url = UrlConstants.offlineUserUrl;
		 new JSONObjectAsyncTasker(activity,url,new LogoutResultListener(owner,activity),false).
 	 	    execute(new HashMap[] { RequestParamUtil.toMap(new String[] { "userId" },
 	    	      new String[] { userId }) });
		 
	  } else {
	    Message message = Message.obtain();
	    // The receiving Handler must match what == 100 and read the code from the Bundle key
	    // "fileCode".
	    message.what = 100;
	    Bundle bundle = new Bundle();
	    bundle.putString("fileCode",  fileCode);
	    message.setData(bundle);
	    handler.sendMessage(message);
	  }
	  dialog.dismiss();
}
  
  final MessageDialog owner;
  private final String fileCode; 
  private final BaseActivity activity;
  private final Dialog dialog;
  private final Handler handler;
  
}
