/*
 * Single-method callback that defers a share operation until execute is called.
 */
package com.sy.shiye.st.wxapi;

public interface ShareAction
{
  public abstract void execute();
}
