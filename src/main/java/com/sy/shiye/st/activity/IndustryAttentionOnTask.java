package com.sy.shiye.st.activity;

import android.os.AsyncTask;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;

/**
 * Sets valid to "1" on one logo in the current industry's logoList, then refreshes both adapters.
 */
final class IndustryAttentionOnTask extends AsyncTask {
  final IndustryMessageHandler handler;

  IndustryAttentionOnTask(IndustryMessageHandler paramIndustryActivity) {
    this.handler = paramIndustryActivity;
  }

  // 后台跑的方法
  protected final Object doInBackground(Object[] paramArrayOfObject) {
    Integer[] temp = (Integer[]) paramArrayOfObject;
    return temp;
  }

  // 完成执行方法
  protected final void onPostExecute(Object paramObject) {
    String str = markLogoValid((Integer[]) paramObject);
    super.onPostExecute(str);
    // The main list is redrawn first. The grid is only reset when aidTwoAdapter already exists.
    this.handler.activity.industryAdapter.notifyDataSetChanged();
    if (this.handler.activity.aidTwoAdapter != null)
      try {
        this.handler.activity.aidTwoAdapter.setArray(new JSONArray(str));
        this.handler.activity.aidTwoAdapter.notifyDataSetChanged();
        return;
      } catch (JSONException localJSONException) {
        localJSONException.printStackTrace();
      }
  }

  /**
   * The index comes from paramArrayOfInteger[0]. logoList is stored as a JSON string, so it is
   * parsed, edited and written back as a string. Returns null when dataList is null or empty.
   */
  private String markLogoValid(Integer[] paramArrayOfInteger) {
    String str = null;
    if ((this.handler.activity.dataList != null)
        && (this.handler.activity.dataList.size() != 0)) {
      try {
        HashMap localHashMap = (HashMap) this.handler.activity.dataList
            .get(this.handler.activity.industryAdapter.getCurrentPosition());
        JSONArray localJSONArray = new JSONArray((String) localHashMap
            .get("logoList"));
        JSONObject localJSONObject = JsonHelper.getJsonObjectAt(
            localJSONArray, paramArrayOfInteger[0]);
        localJSONObject.put("valid", "1");
        // Putting at an existing index replaces that element; a 5-item array stays 5 items.
        localJSONArray.put(paramArrayOfInteger[0], localJSONObject);
        localHashMap.put("logoList", localJSONArray.toString());
      } catch (JSONException localJSONException) {
        localJSONException.printStackTrace();
      }
      // Read back after the try, so on a JSON error the unchanged string is returned.
      str = (String) ((HashMap) this.handler.activity.dataList
          .get(this.handler.activity.industryAdapter.getCurrentPosition()))
          .get("logoList");
    }
    return str;
  }
}
