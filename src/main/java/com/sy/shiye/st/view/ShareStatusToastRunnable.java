/*
 * Runnable that shows a short toast for a Sina Weibo result code: 0 means sent, 1 shows the text
 * "io", 2 means a send error and 3 means a binding timeout. It has to run on the UI thread.
 */
package com.sy.shiye.st.view;

import android.widget.Toast;

import com.sy.shiye.st.activity.BaseActivity;

final class ShareStatusToastRunnable implements Runnable {
    ShareStatusToastRunnable(ShareFinishCallback callback, BaseActivity activity) {
        parent = callback;
        resultCode = 4;
        this.activity = activity;
    }

    public final void run() {
        // Each case returns after its toast, so at most one message appears, and a code outside 0
        // to 3 shows nothing.
        switch (this.resultCode) {
            case 0:
	            Toast.makeText(this.activity, "新浪微博发送成功", Toast.LENGTH_SHORT)
	                    .show();
	            return;

            case 1:
                Toast.makeText(this.activity,"io", Toast.LENGTH_SHORT).show();
            	return;
            case 2:
            	Toast.makeText(this.activity,"新浪微博发送出错", Toast.LENGTH_SHORT).show();
            	return;
            case 3:
              	Toast.makeText(this.activity,"新浪微博绑定超时", Toast.LENGTH_SHORT).show();
            	return;
	            
        }
     
    }

    final ShareFinishCallback parent;
    private final BaseActivity activity;
    private final int resultCode;
}
