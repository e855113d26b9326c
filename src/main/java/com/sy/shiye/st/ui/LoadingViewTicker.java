/*
 * Background loop that advances a LoadingView's progress while running is true. Each pass adds 1
 * to progress, posts message 1 to the view's handler, and sleeps interval milliseconds. It then
 * wraps progress to 0 once it reaches maxProgress.
 */
package com.sy.shiye.st.ui;

import android.os.Message;

final class LoadingViewTicker
    implements Runnable
{

    final LoadingView loadingView;

    LoadingViewTicker(LoadingView loadingview)
    {
        super();
        this.loadingView = loadingview;
    }

    @Override
    public final void run()
    {
        while (loadingView.running) 
        {
        	loadingView.progress = ((float)loadingView.progress + 1.0F);
            Message message = new Message();
            message.what = 1;
            loadingView.handler.sendMessage(message);
            try
            {
                Thread.sleep((long)loadingView.interval);
            }
            catch (InterruptedException interruptedexception)
            {
                // An interrupt only cuts the sleep short; the loop exits only when running turns
                // false.
                interruptedexception.printStackTrace();
            }
            // The check runs after the message is sent. With maxProgress 12, the value 12 is
            // posted, then progress resets to 0 and the next pass posts 1.
            if ((float)loadingView.progress >= loadingView.maxProgress)
            	loadingView.progress = 0.0F;
        }
    }
}
