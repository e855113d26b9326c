package com.sy.shiye.st.util;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads url into filePath using ApkRangeDownloadThread segments and reports progress through
 * state.progressHandler once a second.
 */
public final class FileDownloadThread extends Thread
 {
   final ApkDownloader state;
   private int segmentSize;
   private int remainder;
   private int threadCount = 5;
   String url;
   String filePath;
   
   public FileDownloadThread(ApkDownloader state, String paramString1, String paramString2)
   {
     this.state = state;
     this.url = paramString1;
     // threadCount is forced to 1, so the default of 5 never applies and one segment covers the
     // file.
     this.threadCount = 1;
     this.filePath = paramString2;
   }
   
   public final void run()
   {
     ApkRangeDownloadThread[] threads = new ApkRangeDownloadThread[this.threadCount];
     try
     {
       URL localURL = new URL(this.url);
       HttpURLConnection localHttpURLConnection = (HttpURLConnection)localURL.openConnection();
       localHttpURLConnection.setRequestProperty("Accept-Encoding", "identity");
       localHttpURLConnection.connect();
       // getContentLength returns -1 when the length is unknown. The loop below gives up after 100
       // extra connections.
       this.state.total = localHttpURLConnection.getContentLength();
       // retry until the server reports a content length
       for (int m = 0; (this.state.total == -1) && (m < 100); m++)
       {
         localHttpURLConnection.disconnect();
         localHttpURLConnection = (HttpURLConnection)localURL.openConnection();
         localHttpURLConnection.setRequestProperty("Accept-Encoding", "identity");
         localHttpURLConnection.connect();
         this.state.total = localHttpURLConnection.getContentLength();
       }
       localHttpURLConnection.disconnect();
       if (this.state.total < 0) {
         throw new IOException("no content length");
       }
       // Example: total 1003 over 5 threads gives segments of 200 and remainder 3. With
       // threadCount 1 the remainder is 0.
       this.segmentSize = (this.state.total / this.threadCount);
       this.remainder = (this.state.total % this.threadCount);
       int k = 0;
       File localFile = new File(this.filePath);
       String str = "fileSize------" + this.state.total + "=====file====" + localFile.getAbsolutePath();
       for (int j = 0; j < this.threadCount; j++)
       {
         // Segment j covers bytes j*segmentSize through (j+1)*segmentSize-1 inclusive, e.g. 0-199
         // then 200-399.
         ApkRangeDownloadThread mm = new ApkRangeDownloadThread(this.state, localURL, localFile, j * this.segmentSize, (j + 1) * this.segmentSize - 1);
         mm.setName("Thread" + j);
         mm.start();
         threads[j] = mm;
       }
       // poll the segment threads once a second until all are finished
       while (k == 0)
       {
         // Rebuilt from scratch on every poll. The remainder bytes are never requested, so they
         // are pre-counted.
         this.state.downloaded = this.remainder;
         k = 1;
         int i = 0;
         while (i < threads.length)
         {
           this.state.downloaded += threads[i].getDownloadedSize();
           if (!threads[i].isFinished()) {
             k = 0;
           }
           i++;
         }
         // Message 0 is a progress tick. Message 3 is sent on any exception.
         this.state.progressHandler.sendEmptyMessage(0);
         sleep(1000L);
       }
     }
     catch (Exception localException)
     {
       localException.getMessage();
       localException.printStackTrace();
       this.state.progressHandler.sendEmptyMessage(3);
       if ((this.state.dialog != null) && (this.state.dialog.isShowing())) {
         this.state.dialog.dismiss();
       }
     }
   }
}
