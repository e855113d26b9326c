/*
 * Background loop that waits for the web view's page title and then shares it. The attempt counter
 * lives in parentListener.i and starts from 0 there. Checks run while it is 0 to 30, so there are
 * up to 31 checks with a one-second sleep after each.
 */
package com.sy.shiye.st.view.sns;

import android.app.Dialog;

import com.sy.shiye.st.util.CommonUtils;

final class TitlePollingTask implements Runnable {
	private final Dialog dialog;
	final WaitDialogClickListener parentListener;

	TitlePollingTask(WaitDialogClickListener parentListener, Dialog dialog) {
		this.parentListener = parentListener;
		this.dialog = dialog;
	}	

    // Polls once a second for up to about 30 seconds until the page title is available
    @Override
    public final void run() {
            while (parentListener.i<= 30)
              {
                if (!(CommonUtils.isEmpty(TitlePollTask.readTitle(parentListener.groupView.webView))))
                  {
                    parentListener.groupView.sendShareMessage(null    , TitlePollTask.readTitle(parentListener.groupView.webView));
                    this.dialog.dismiss();
                    // Setting the counter to 40 ends the loop: after the increment it is 41, above
                    // the limit of 30.
                    parentListener.i= 40;
                  }
                parentListener.i++;
                try {
                        Thread.sleep(1000L);
                } catch (InterruptedException e) {
                      e.printStackTrace();
                }
              }
   }
    
}
