package com.sy.shiye.st.activity;

import android.os.AsyncTask;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;

/**
 * Mirror of IndustryAttentionOnTask: sets valid to "0" on one logo in the current industry's
 * logoList.
 */
final class IndustryAttentionOffTask extends AsyncTask {
  final IndustryMessageHandler handler;

  IndustryAttentionOffTask(IndustryMessageHandler paramIndustryActivity) {
    this.handler = paramIndustryActivity;
  }

  //后台跑的方法
  protected final Object doInBackground(Object[] paramArrayOfObject) {
    Integer[] arrayOfInteger = (Integer[]) paramArrayOfObject;
    return arrayOfInteger;
  }

  //markLogoInvalid方法执行完后执行的后继方法，在ui线程中执行
  protected final void onPostExecute(Object paramObject) {
    String str = markLogoInvalid((Integer[]) paramObject);
    super.onPostExecute(str);
    // Refreshes the main list first. The grid gets the edited logoList only if aidTwoAdapter
    // exists.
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

  //标记为无效
  private String markLogoInvalid(Integer[] paramArrayOfInteger) {
    // Stays null when dataList is null or empty. The index into logoList comes from
    // paramArrayOfInteger[0].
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
        localJSONObject.put("valid", "0");
        // Replaces the element at the same index in place, so the array length is unchanged.
        localJSONArray.put(paramArrayOfInteger[0], localJSONObject);
        localHashMap.put("logoList", localJSONArray.toString());
      } catch (JSONException localJSONException) {
        localJSONException.printStackTrace();
      }
      // Read from dataList after the try, so a JSON error returns the stored string unchanged.
      str = (String) ((HashMap) this.handler.activity.dataList
          .get(this.handler.activity.industryAdapter.getCurrentPosition()))
          .get("logoList");
    }
    return str;
  }
}
