/*
 * Binds the parsed industry list. The first response that carries conceptListInfo creates an
 * IdeaAttentionView and adds its view to headerLayout. bindIndustryList then fills the list, and
 * the tip layout is shown.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.view.IdeaAttentionView;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

final class IndustryListCallback implements MapHandler {
  final IndustryActivity activity;

  IndustryListCallback(IndustryActivity activity) {
    this.activity = activity;
  }

  public final void handle(HashMap result) {
    try {
      List industries = (List) result.get("list_data1");
      try {
        JSONArray conceptArray = (JSONArray) result
          .get("conceptListInfo");
        if ((conceptArray != null)
                && (this.activity.attentionView == null)) {
          this.activity.attentionView = new IdeaAttentionView(activity,
              this.activity.messageHandler, conceptArray.toString());
          this.activity.headerLayout.addView(this.activity.attentionView.getView());
        }
        // This runs even when there is no concept array.
        IndustryActivity.bindIndustryList(this.activity, industries);
      } catch (Exception e) {
        e.printStackTrace();
        return;
      }
      // Errors in building the header or grouping are logged above, and the tip layout is then not
      // shown.
      this.activity.tipLayout.setVisibility(View.VISIBLE);
      return;
    } catch (Exception e) {
      // This catches failures from reading list_data1 itself, such as a value that is not a List.
      e.printStackTrace();
    }
  }
}
