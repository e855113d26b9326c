/*
 * Turns a JSON string into the announcement list for a PlacardPanel. The worker step maps each
 * element of the "placardList" array to a map with keys ggsj, title and url; on the UI thread the
 * resulting list is both given to the list adapter and passed to the item click listener, so list
 * positions line up with tap handling. When parsing fails, the list is left without an adapter or
 * click handler.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;
import android.os.Handler;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.JsonHelper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class PlacardListTask extends AsyncTask {
   final PlacardPanel panel;
   private final BaseActivity mContext;
   private final Handler mHandler;

   PlacardListTask(PlacardPanel panel, BaseActivity ctx, Handler handler) {
      this.panel = panel;
      this.mContext = ctx;
      this.mHandler = handler;
   }

   @Override
   protected final Object doInBackground(Object ... params) {
      return parsePlacardList((String[])params);
   }

   @Override
   protected final void onPostExecute(Object result) {
      List result_ = (List)result;
      super.onPostExecute(result_);
      if(result_ != null) {
         // The numeric and string arguments configure MyViewAdapter; the list is shared with the
         // click listener created next.
         this.panel.listView.setAdapter(new MyViewAdapter(this.mContext, result_, 6, this.mHandler, "", "", 2));
         // Passes this task, not the panel, as the listener's owner.
         this.panel.listView.setOnItemClickListener(new PlacardItemClickListener(this, result_, this.mContext));
      }

   }

   private static List parsePlacardList(String ... jsonArgs) {
      List list = null;

      try {
         JSONObject data = new JSONObject(jsonArgs[0]);
         JSONArray placardArray = JsonHelper.getJsonArray(data, "placardList");
         // Source and target key arrays are identical, so each map keeps the JSON field names.
         list = JsonListMapper.toMapList(new String[]{"ggsj", "title", "url"}, new String[]{"ggsj", "title", "url"}, placardArray);
      } catch (Exception e) {
         e.printStackTrace();
         // Any exception, including a malformed JSON string, yields null so nothing is attached to
         // the list.
         list = null;
      }

      return list;
   }
}
