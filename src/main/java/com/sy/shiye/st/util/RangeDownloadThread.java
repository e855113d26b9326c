/*
 * Downloads one inclusive byte range of a URL into the matching offset of a shared file, for
 * MultiThreadDownloadThread to poll. It asks for the range with a Range header, writes each chunk
 * at its position through RandomAccessFile, and counts the bytes that fall inside the range.
 * finished becomes true only when the read loop ends without an IOException. A thread that ends
 * with finished still false is therefore seen by the poller as a failure.
 */
package com.sy.shiye.st.util;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

final class RangeDownloadThread extends Thread
{
  final DownloadTask owner;
  
  public RangeDownloadThread(DownloadTask owner, URL url, File file, int startPos, int endPos)
  {
    this.owner=owner;
    this.url = url;
    this.file = file;
    this.startPos = startPos;
    this.currentPos = startPos;
    this.endPos = endPos;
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
    BufferedInputStream in = null;
    RandomAccessFile randomFile = null;
    HttpURLConnection connection = null;
    byte[] buffer = new byte[1024];
    try
    {
      connection = (HttpURLConnection)this.url.openConnection();
      connection.setRequestProperty("Accept-Encoding", "identity");
      connection.setAllowUserInteraction(true);
      // The bounds are inclusive, matching endPos = (j+1)*segmentSize-1 in the caller.
      connection.setRequestProperty("Range", "bytes=" + this.startPos + "-" + this.endPos);

      randomFile = new RandomAccessFile(this.file, "rw");

      // Seeking to startPos lets several workers share one file, each writing only its own region.
      randomFile.seek(this.startPos);
      in = new BufferedInputStream(connection.getInputStream());

      // The loop ends once the position passes endPos or the stream ends; a stream that ends early
      // also leaves through here, so finished is still set.
      while (this.currentPos <= this.endPos)
      {
        int count = in.read(buffer, 0, 1024);

        if (count == -1)
        {
          break;
        }
        else
        {
          randomFile.write(buffer, 0, count);

          this.currentPos = (this.currentPos + count);

          // only count the bytes that fall inside this thread's range
          if (this.currentPos > this.endPos)
          {
            // With endPos 99, a 10-byte chunk read at position 96 moves currentPos to 106 and adds
            // 10-(106-99)+1 = 4, which covers bytes 96..99. The whole chunk is still written to
            // the file.
            this.downloadedCount = (this.downloadedCount + (count - (this.currentPos - this.endPos) + 1));
          }
          else
          {
            this.downloadedCount += count;
          }
        }
      }
      this.finished = true;
      in.close();
      randomFile.close();
    }
    catch (IOException e)
    {
      // finished stays false here, and the polling thread reports that as a failure once this
      // thread has ended.
      Log.d(getName() + " Error:", e.getMessage());
    }
    finally
    {
      try
      {
        if (in != null)
          in.close();
      }
      catch (IOException ignored) {}
      try
      {
        if (randomFile != null)
          randomFile.close();
      }
      catch (IOException ignored) {}
      if (connection != null)
        connection.disconnect();
    }
  }
}
