/*
 * Downloads a URL into a file for an ApkDownloader. It asks the server for the content length and
 * splits the file into byte ranges, each handled by an ApkRangeDownloadThread. It then polls the
 * workers once a second and writes their summed progress into the shared state. Each poll sends
 * message 0 to the state's progressHandler. Any exception, including a failed worker, sends
 * message 3 and dismisses the state's dialog if it is showing.
 */
package com.sy.shiye.st.util;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class FileDownloadThread extends Thread
 {
   final ApkDownloader state;
   private int segmentSize;
   private int remainder;
   private int threadCount = 5;
   String url;
   String filePath;
   
   public FileDownloadThread(ApkDownloader state, String url, String filePath)
   {
     this.state = state;
     this.url = url;
     // Replaces the initial value of 5, so run() always starts one worker that covers the whole
     // file.
     this.threadCount = 1;
     this.filePath = filePath;
   }
   
   public final void run()
   {
     ApkRangeDownloadThread[] threads = new ApkRangeDownloadThread[this.threadCount];
     try
     {
       URL downloadUrl = new URL(this.url);
       HttpURLConnection connection = (HttpURLConnection)downloadUrl.openConnection();
       // Asking for identity encoding makes the reported length match the bytes actually read, not
       // a compressed size.
       connection.setRequestProperty("Accept-Encoding", "identity");
       connection.connect();
       this.state.total = connection.getContentLength();
       // retry until the server reports a content length
       for (int m = 0; (this.state.total == -1) && (m < 100); m++)
       {
         // getContentLength() returns -1 when the length is unknown; this loop retries up to 100
         // more times, each on a fresh connection.
         connection.disconnect();
         connection = (HttpURLConnection)downloadUrl.openConnection();
         connection.setRequestProperty("Accept-Encoding", "identity");
         connection.connect();
         this.state.total = connection.getContentLength();
       }
       connection.disconnect();
       // A length still negative after the retries goes through the catch below as a failure.
       if (this.state.total < 0) {
         throw new IOException("no content length");
       }
       // With one worker and a 1000-byte file, segmentSize is 1000 and remainder is 0.
       this.segmentSize = (this.state.total / this.threadCount);
       this.remainder = (this.state.total % this.threadCount);
       int allFinished = 0;
       File file = new File(this.filePath);
       String sizeInfo = "fileSize------" + this.state.total + "=====file====" + file.getAbsolutePath();
       for (int j = 0; j < this.threadCount; j++)
       {
         // Ranges are inclusive: worker j gets j*segmentSize through (j+1)*segmentSize-1, so the
         // single worker here gets 0..999.
         ApkRangeDownloadThread thread = new ApkRangeDownloadThread(this.state, downloadUrl, file, j * this.segmentSize, (j + 1) * this.segmentSize - 1);
         thread.setName("Thread" + j);
         thread.start();
         threads[j] = thread;
       }
       // poll the segment threads once a second until all are finished
       while (allFinished == 0)
       {
         // Progress is rebuilt on each pass from remainder plus every worker's current count, so
         // earlier polls are not counted twice.
         this.state.downloaded = this.remainder;
         allFinished = 1;
         int i = 0;
         while (i < threads.length)
         {
           this.state.downloaded += threads[i].getDownloadedSize();
           // a segment that ended without finishing failed
           if (!threads[i].isAlive() && !threads[i].isFinished()) {
             throw new IOException(threads[i].getName() + " failed");
           }
           if (!threads[i].isFinished()) {
             allFinished = 0;
           }
           i++;
         }
         // Also sent on the pass that finds every worker finished, so the last update carries the
         // full total.
         this.state.progressHandler.sendEmptyMessage(0);
         // An interrupt here throws InterruptedException, which the catch below handles like any
         // failed download.
         sleep(1000L);
       }
     }
     catch (Exception e)
     {
       e.getMessage();
       e.printStackTrace();
       // Failures are sent as what 3, while progress ticks use 0; the dialog is dismissed only if
       // it exists and is still showing.
       this.state.progressHandler.sendEmptyMessage(3);
       if ((this.state.dialog != null) && (this.state.dialog.isShowing())) {
         this.state.dialog.dismiss();
       }
     }
   }
}
