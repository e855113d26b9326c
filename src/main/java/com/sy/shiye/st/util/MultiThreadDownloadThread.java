/*
 * Runs the download for a DownloadTask. It gets the content length, hands byte ranges to
 * RangeDownloadThread workers and polls them once a second. Each poll stores the summed count in
 * task.downloadedBytes and sends message 0 to task.handler, which turns the count into a
 * percentage. Any exception sends message 3, which that handler reports through onFailure.
 */
package com.sy.shiye.st.util;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class MultiThreadDownloadThread extends Thread
 {
   final DownloadTask task;
   private int segmentSize;
   private int remainder;
   private int threadCount = 5;
   String url;
   String filePath;
   
   public MultiThreadDownloadThread(DownloadTask task, String url, String filePath)
   {
     this.task = task;
     this.url = url;
     // Replaces the initial 5, so a single RangeDownloadThread fetches the whole file.
     this.threadCount = 1;
     this.filePath = filePath;
   }
   
   public final void run()
   {
     RangeDownloadThread[] threads = new RangeDownloadThread[this.threadCount];
     try
     {
       URL downloadUrl = new URL(this.url);
       HttpURLConnection connection = (HttpURLConnection)downloadUrl.openConnection();
       // Identity encoding keeps the reported length equal to the bytes the workers will write.
       connection.setRequestProperty("Accept-Encoding", "identity");
       connection.connect();
       // This connection only reads the length; each worker opens its own connection for its
       // range.
       this.task.totalSize = connection.getContentLength();
       connection.disconnect();
       // retry until the server reports a content length
       for (int m = 0; (this.task.totalSize == -1) && (m < 100); m++)
       {
         // Retries up to 100 more times while the length is -1 (unknown), on a new connection each
         // time.
         connection = (HttpURLConnection)downloadUrl.openConnection();
         connection.setRequestProperty("Accept-Encoding", "identity");
         connection.connect();
         this.task.totalSize = connection.getContentLength();
         connection.disconnect();
       }
       // A negative length after the retries aborts through the catch, so the listener gets
       // onFailure.
       if (this.task.totalSize < 0) {
         throw new IOException("no content length");
       }
       // For example, a 2048-byte file with one worker gives segmentSize 2048 and remainder 0, so
       // the worker fetches bytes 0..2047.
       this.segmentSize = (this.task.totalSize / this.threadCount);
       this.remainder = (this.task.totalSize % this.threadCount);
       int allFinished = 0;
       File file = new File(this.filePath);
       for (int j = 0; j < this.threadCount; j++)
       {
          RangeDownloadThread thread = new RangeDownloadThread(this.task, downloadUrl, file, j * this.segmentSize, (j + 1) * this.segmentSize - 1);
         thread.setName("Thread" + j);
         thread.start();
         threads[j] = thread;
       }
       // poll the segment threads once a second until all are finished
       while (allFinished == 0)
       {
         // Reset on each pass and summed again from the workers' counts, so the value reflects
         // only the latest poll.
         this.task.downloadedBytes = this.remainder;
         allFinished = 1;
         int i = 0;
         while (i < threads.length)
         {
           this.task.downloadedBytes += threads[i].getDownloadedCount();
           // a segment that ended without finishing failed
           if (!threads[i].isAlive() && !threads[i].isFinished()) {
             throw new IOException(threads[i].getName() + " failed");
           }
           if (!threads[i].isFinished()) {
             allFinished = 0;
           }
           i++;
         }
         // Sent after the count is updated, so the handler reads the new value.
         this.task.handler.sendEmptyMessage(0);
         sleep(1000L);
       }
     }
     catch (Exception e)
     {
       // Message 3 tells the task's handler that the download failed.
       this.task.handler.sendEmptyMessage(3);
     }
   }
}
