package com.sy.shiye.st.util;

/**
 * Called on the handler's thread when progress reaches 100 percent, or when the download fails.
 */
public abstract interface DownloadListener
{
  public abstract void onComplete();

  public abstract void onFailure();
}
