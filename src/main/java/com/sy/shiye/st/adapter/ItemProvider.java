/*
 * Contract for a source that reports its item count, its type count and a title for each index.
 */
package com.sy.shiye.st.adapter;

public interface ItemProvider
{
  public abstract int getCount();

  public abstract int getTypeCount();

  public abstract String getTitle(int index);
}
