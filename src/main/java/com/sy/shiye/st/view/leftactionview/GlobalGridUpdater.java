/*
 * Runs on the UI thread and copies each dataList entry into the matching item view of the global
 * view's adapter. For each entry it sets the item's report time text, then replaces the inner
 * GridView adapter's rows with that entry's list, mapped by zd, name, currentPrice, code and fd,
 * and notifies that adapter.
 */
package com.sy.shiye.st.view.leftactionview;

import android.widget.GridView;
import android.widget.TextView;

import com.sy.shiye.st.adapter.shareindex.AshareIndexGlobalAdapter;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import org.json.JSONArray;

final class GlobalGridUpdater
implements Runnable
{
  final GlobalListCallback owner;
  private final int itemCount;
  private final JSONArray items;

  GlobalGridUpdater(GlobalListCallback owner, int itemCount, JSONArray items)
  {
    this.owner = owner;
    this.itemCount = itemCount;
    this.items = items;
  }

  public final void run()
  {
    for (int i = 0; ; i++)
    {
      if (i >= this.itemCount)
        return;
      // Positions the adapter has no view for are skipped, so their rows keep their old content
      // until a later update reaches them.
      if (this.owner.owner.adapter.getItemView(i) != null)
      {
        ((TextView)this.owner.owner.adapter.getItemView(i).findViewById(2131165851)).setText(JsonHelper.getStringAt(this.items, "reportTime", i));
        AshareIndexGlobalAdapter gridAdapter = (AshareIndexGlobalAdapter)((GridView)this.owner.owner.adapter.getItemView(i).findViewById(2131165852)).getAdapter();
        gridAdapter.setArray(JsonListMapper.toMapList(new String[]{"zd", "name", "currentPrice", "code", "fd"}, new String[]{"zd", "name", "currentPrice", "code", "fd"}, JsonHelper.getJsonArray(JsonHelper.getJsonObjectAt(this.items, i), "list")));
        gridAdapter.notifyDataSetChanged();
      }
    }
  }
}
