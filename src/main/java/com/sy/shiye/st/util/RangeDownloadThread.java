package com.sy.shiye.st.util;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches one byte range of url into the shared file at the range's own offset, so several
 * instances can fill the same file.
 */
final class RangeDownloadThread extends Thread
{
  final DownloadTask owner;
  
  public RangeDownloadThread(DownloadTask paramDownloadTask, URL paramURL, File paramFile, int paramInt1, int paramInt2)
  {
    this.owner=paramDownloadTask;
    this.url = paramURL;
    this.file = paramFile;
    this.startPos = paramInt1;
    this.currentPos = paramInt1;
    this.endPos = paramInt2;
  }
  
  private boolean finished = false;
  private int downloadedCount = 0;
  private URL url;
  private File file;
  private int startPos;
  private int currentPos;
  private int endPos;
  
  public final boolean isFinished()
  {
    return this.finished;
  }
  
  public final int getDownloadedCount()
  {
    return this.downloadedCount;
  }
  
  public final void run()
  {
    BufferedInputStream localBufferedInputStream = null;
    RandomAccessFile localRandomAccessFile = null;
    HttpURLConnection localHttpURLConnection = null;
    byte[] arrayOfByte = new byte[1024];
    try
    {
      localHttpURLConnection = (HttpURLConnection)this.url.openConnection();
      localHttpURLConnection.setRequestProperty("Accept-Encoding", "identity");
      localHttpURLConnection.setAllowUserInteraction(true);
      int i = this.startPos;
      int j = this.endPos;
      // The range end is inclusive, as HTTP Range defines it.
      localHttpURLConnection.setRequestProperty("Range", "bytes=" + i + "-" + j);

      localRandomAccessFile = new RandomAccessFile(this.file, "rw");

      // Seeking first makes this segment land at startPos in the file.
      localRandomAccessFile.seek(this.startPos);
      localBufferedInputStream = new BufferedInputStream(localHttpURLConnection.getInputStream());

      // Ends at endPos or at end of stream. A full read can overshoot endPos by up to one buffer.
      while (this.currentPos <= this.endPos)
      {
        int m = localBufferedInputStream.read(arrayOfByte, 0, 1024);

        if (m == -1)
        {
          break;
        }
        else
        {
          localRandomAccessFile.write(arrayOfByte, 0, m);

          this.currentPos = (this.currentPos + m);

          // only count the bytes that fall inside this thread's range
          if (this.currentPos > this.endPos)
          {
            // Example: range 0-199, currentPos 0, a 250-byte read moves currentPos to 250, and
            // 250-(250-199)+1 = 200 is added, the exact range size.
            int n = this.downloadedCount;
            int i1 = m;
            int i2 = this.currentPos;
            int i3 = this.endPos;
            this.downloadedCount = (n + (i1 - (i2 - i3) + 1));
          }
          else
          {
            this.downloadedCount += m;
          }
        }
      }
      // Set only after the loop ends without an IOException.
      this.finished = true;
      localBufferedInputStream.close();
      localRandomAccessFile.close();
    }
    catch (IOException localIOException)
    {
      String str1 = getName() + " Error:";
      String str2 = localIOException.getMessage();
      Log.d(str1, str2);
    }
    finally
    {
      try
      {
        if (localBufferedInputStream != null)
          localBufferedInputStream.close();
      }
      catch (IOException localIOException2) {}
      try
      {
        if (localRandomAccessFile != null)
          localRandomAccessFile.close();
      }
      catch (IOException localIOException3) {}
      if (localHttpURLConnection != null)
        localHttpURLConnection.disconnect();
    }
  }
}
