/*
 * Marks one logo of the selected industry as followed. The handler passes the index, and
 * doInBackground hands the array straight through. In onPostExecute, markLogoValid sets that
 * logo's valid to "1" in the industry's stored "logoList" string. The industry list is then
 * refreshed, and the grid adapter, if one exists, gets the updated array.
 */
package com.sy.shiye.st.activity;

import android.os.AsyncTask;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;

final class IndustryAttentionOnTask extends AsyncTask {
  final IndustryMessageHandler handler;

  IndustryAttentionOnTask(IndustryMessageHandler handler) {
    this.handler = handler;
  }

  // 后台跑的方法
  protected final Object doInBackground(Object[] params) {
    // No background work happens here; the Integer[] from execute becomes the result passed to
    // onPostExecute.
    return (Integer[]) params;
  }

  // 完成执行方法
  protected final void onPostExecute(Object result) {
    String logoList = markLogoValid((Integer[]) result);
    super.onPostExecute(logoList);
    this.handler.activity.industryAdapter.notifyDataSetChanged();
    // If aidTwoAdapter is still null, no grid has been shown yet, so only the industry list is
    // redrawn.
    if (this.handler.activity.aidTwoAdapter != null)
      try {
        this.handler.activity.aidTwoAdapter.setArray(new JSONArray(logoList));
        this.handler.activity.aidTwoAdapter.notifyDataSetChanged();
        return;
      } catch (JSONException e) {
        e.printStackTrace();
      }
  }

  /**
   * The index comes from indexes[0]. logoList is stored as a JSON string, so it is
   * parsed, edited and written back as a string. Returns null when dataList is null or empty.
   */
  private String markLogoValid(Integer[] indexes) {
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
        logo.put("valid", "1");
        // Writing to the same index replaces the old entry. For example, index 0 turns the first
        // logo's valid from "0" to "1".
        logoArray.put(indexes[0], logo);
        industry.put("logoList", logoArray.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }
      // The value is reread after the edit, so a JSONException above yields the original string
      // rather than null.
      logoList = (String) ((HashMap) this.handler.activity.dataList
          .get(this.handler.activity.industryAdapter.getCurrentPosition()))
          .get("logoList");
    }
    return logoList;
  }
}
