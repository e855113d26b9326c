/*
 * Marks one logo of the selected industry as not followed. IndustryMessageHandler starts the task
 * with the logo index. doInBackground returns the params array unchanged, so all the work runs in
 * onPostExecute on the UI thread. There, markLogoInvalid rewrites the industry's "logoList" JSON
 * string with valid "0". The industry list is then refreshed, and the grid adapter, if present, is
 * reloaded from that string.
 */
package com.sy.shiye.st.activity;

import android.os.AsyncTask;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;

final class IndustryAttentionOffTask extends AsyncTask {
  final IndustryMessageHandler handler;

  IndustryAttentionOffTask(IndustryMessageHandler handler) {
    this.handler = handler;
  }

  //后台跑的方法
  protected final Object doInBackground(Object[] params) {
    // The cast holds because the handler always calls execute with an Integer[].
    return (Integer[]) params;
  }

  //markLogoInvalid方法执行完后执行的后继方法，在ui线程中执行
  protected final void onPostExecute(Object result) {
    String logoList = markLogoInvalid((Integer[]) result);
    super.onPostExecute(logoList);
    this.handler.activity.industryAdapter.notifyDataSetChanged();
    // When no grid adapter has been created yet, only the industry list is refreshed.
    if (this.handler.activity.aidTwoAdapter != null)
      try {
        this.handler.activity.aidTwoAdapter.setArray(new JSONArray(logoList));
        this.handler.activity.aidTwoAdapter.notifyDataSetChanged();
        return;
      } catch (JSONException e) {
        e.printStackTrace();
      }
  }

  //标记为无效
  private String markLogoInvalid(Integer[] indexes) {
    // Stays null when dataList is null or empty. The index into logoList comes from
    // indexes[0].
    String logoList = null;
    if ((this.handler.activity.dataList != null)
        && (this.handler.activity.dataList.size() != 0)) {
      try {
        HashMap industry = (HashMap) this.handler.activity.dataList
            .get(this.handler.activity.industryAdapter.getCurrentPosition());
        JSONArray logoArray = new JSONArray((String) industry
            .get("logoList"));
        JSONObject logo = JsonHelper.getJsonObjectAt(
            logoArray, indexes[0]);
        logo.put("valid", "0");
        // Putting the object back at the same index replaces it. For example, index 2 sets element
        // 2's valid to "0", and the other elements keep their values.
        logoArray.put(indexes[0], logo);
        industry.put("logoList", logoArray.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }
      // The string is read back from the map, so it holds the edit on success. If parsing failed,
      // it holds the unchanged string.
      logoList = (String) ((HashMap) this.handler.activity.dataList
          .get(this.handler.activity.industryAdapter.getCurrentPosition()))
          .get("logoList");
    }
    return logoList;
  }
}
