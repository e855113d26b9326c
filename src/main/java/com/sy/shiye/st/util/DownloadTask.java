/*
 * Starts a download as soon as it is built, and holds the counters, listener and handler that the
 * worker thread and handler share.
 */
package com.sy.shiye.st.util;

import android.os.Handler;

public final class DownloadTask {
   public DownloadTask(String filePath, String downPath, DownloadListener listener) {
     this.listener = listener;
     // Field initialisers have already run, so the handler exists before the thread starts; the
     // second argument is used as the URL.
     MultiThreadDownloadThread multiThreadDownloadThread = new MultiThreadDownloadThread(this, downPath, filePath);
     multiThreadDownloadThread.start();
   }
   
   int downloadedBytes = 0;
   int totalSize = 0;
   Handler handler = new DownloadProgressHandler(this);
   DownloadListener listener;
   
}
