/*
 * Turns download-thread messages into listener calls: what 3 reports failure, and any other
 * message recomputes the percentage and calls onComplete when it reaches 100.
 */
package com.sy.shiye.st.util;

import android.os.Handler;
import android.os.Message;

final class DownloadProgressHandler extends Handler {
   DownloadProgressHandler(DownloadTask downloadTask) {
     this.task = downloadTask;
   }
   
   final DownloadTask task;
   
   public final void handleMessage(Message msg)
   {
     DownloadTask downloadTask = this.task;
     if (msg.what == 3)
     {
       if (downloadTask.listener != null) {
         downloadTask.listener.onFailure();
       }
       return;
     }
     // intValue truncates, so 999 of 1000 bytes gives 99.9 and then 99, and only a full count
     // reaches 100; a totalSize of 0 gives NaN, which becomes 0.
     double doublef = downloadTask.downloadedBytes * 1.0D / downloadTask.totalSize * 100.0D;

     @SuppressWarnings("deprecation")
     int i = new Double(doublef).intValue();

     if (i == 100)
     {
       String sizeText = "fileSize = " + downloadTask.totalSize;

       if (downloadTask.listener != null) {
         downloadTask.listener.onComplete();
       }
     }
   }
}
