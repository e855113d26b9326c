package com.sy.shiye.st.util;

/**
 * Called on the handler's thread when progress reaches 100 percent.
 */
public abstract interface DownloadListener
{
  public abstract void onComplete();
}
