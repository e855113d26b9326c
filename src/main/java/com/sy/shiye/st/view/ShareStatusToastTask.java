/*
 * Toast runnable that ShareResultCallback posts onto the UI thread, mapping result codes to
 * messages: 0 means sent, 1 shows the text "io", 2 means a send error and 3 means a binding
 * timeout.
 */
package com.sy.shiye.st.view;

import android.widget.Toast;

import com.sy.shiye.st.activity.BaseActivity;

final class ShareStatusToastTask implements Runnable {
	ShareStatusToastTask(ShareResultCallback callback, BaseActivity activity) {
		parent = callback;
		resultCode = 4;
		this.activity = activity;
	}

	public final void run() {
		  // Codes outside 0 to 3 match no case and show no toast, and each matching case returns
		  // right after its toast.
		  switch (this.resultCode) {
	            case 0:
		            Toast.makeText(this.activity, "新浪微博发送成功", Toast.LENGTH_SHORT)
		                    .show();
		            return;
	            case 1: 
	            	Toast.makeText(this.activity,"io",Toast.LENGTH_SHORT).show();
	            	return;
	            case 2:
	            	Toast.makeText(this.activity,"新浪微博发送出错", Toast.LENGTH_SHORT).show();
	            	return;
	            case 3:
	              	Toast.makeText(this.activity,"新浪微博绑定超时", Toast.LENGTH_SHORT).show();
	            	return;
		            
	        }
	}

	final ShareResultCallback parent;
	private final BaseActivity activity;
	private final int resultCode;
}
