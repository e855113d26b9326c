/*
 * Runnable that saves HttpUtil's cached item list as one comma-joined string under key NEWSIDS in
 * the NEWS_IDS_FILE store, using the application context. A null or empty cache writes nothing and
 * leaves any saved value unchanged.
 */
package com.sy.shiye.st.activity.myview;

import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.Iterator;
import java.util.List;

final class NewsIdsSaveTask
  implements Runnable
{
  final MainTabActivity activity;

  NewsIdsSaveTask(MainTabActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    if ((HttpUtil.getCachedItems() != null) && (HttpUtil.getCachedItems().size() > 0))
    {
      List newsIds = HttpUtil.getCachedItems();
      StringBuffer ids = new StringBuffer();
      int i = 0;
      Iterator iterator = newsIds.iterator();
      while (iterator.hasNext())
      {
        String str = (String)iterator.next();
        // The last id gets no comma. Example: "a","b","c" becomes "a,b,c".
        if (i != -1 + newsIds.size())
          ids.append(str + ",");
        else
          ids.append(str);
        i++;
      }
      SharedPrefsWriter.putString(this.activity.getApplicationContext(), "NEWS_IDS_FILE", "NEWSIDS", ids.toString());
    }
  }
}
