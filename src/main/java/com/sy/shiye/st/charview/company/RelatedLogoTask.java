/*
 * Parses industry-relation JSON off the UI thread and fills a ChartSummaryCard. The worker step
 * reads the first element of "tradeRelationList" as the main item, stores its name, ID and flag
 * plus the top-level "source" on the card, and maps its "relationList" into a list of maps. The UI
 * step adds one clickable logo view per related item, then sets the card's title, main icon,
 * source text and main-icon click handler. The card's text fields are written on the worker thread
 * and read after it in onPostExecute.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 加载关联行业数据并显示行业图标的异步任务
 */
final class RelatedLogoTask extends AsyncTask {
   final ChartSummaryCard panel;
   private final BaseActivity activity;

   RelatedLogoTask(ChartSummaryCard logoPanel, BaseActivity ctx) {
      this.panel = logoPanel;
      this.activity = ctx;
   }

   @Override
   protected final Object doInBackground(Object ... params) {
      return this.parseRelationList((String[])params);
   }

   @Override
   protected final void onPostExecute(Object result) {
      List result_ = (List)result;
      super.onPostExecute(result_);
      if(result_ != null) {
         // Each map has keys otherLogoId, otherLogoName and logoFlag from parseRelationList.
         for(HashMap item : (List<HashMap>)result_) {
            View itemView = this.panel.inflater.inflate(R.layout.general_fiveitem_itemlayout, (ViewGroup)null);
            TextView nameView = (TextView)itemView.findViewById(2131166066);
            ImageView logoView = (ImageView)itemView.findViewById(2131166065);
            nameView.setText((CharSequence) item.get("otherLogoName"));

            try {
               logoView.setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_oval_bg"));
               // The ID is trimmed before use, so " 801 " builds activityPicBaseUrl +
               // "white/801.png".
               String logoId = ((String) item.get("otherLogoId")).trim();
               ImageLoaderHelper.displayImage(logoView, UrlConstants.activityPicBaseUrl + "white/" + logoId + ".png");
            } catch (Exception e) {
               e.printStackTrace();
            }

            // Each item gets its own listener holding its own map, so a tap saves that item's
            // data.
            itemView.setOnClickListener(new RelatedLogoClickListener(this, this.activity, item));
            itemView.setPadding(20, 0, 20, 0);
            this.panel.contentLayout.addView(itemView);
         }
      }

      // The header part runs even when the list is null; it relies on the fields set by
      // parseRelationList.
      this.panel.titleView.setText(this.panel.titleText);
      String mainLogoId = this.panel.subtitleText.trim();
      ImageLoaderHelper.displayImage(this.panel.iconView, UrlConstants.activityPicBaseUrl + "white/" + mainLogoId + ".png");
      this.panel.sourceView.setText(this.panel.unitText);
      this.panel.iconView.setOnClickListener(new MainLogoClickListener(this, this.activity));
   }

   private List parseRelationList(String ... jsonArgs) {
      List list = null;

      try {
         JSONObject data = new JSONObject(jsonArgs[0]);
         JSONArray relationArray = JsonHelper.getJsonArray(data, "tradeRelationList");
         // Only the first element is used; it supplies both the main industry and its relation
         // list.
         JSONObject mainItem = JsonHelper.getJsonObjectAt(relationArray, 0);

         // These writes happen on the worker thread and are read by onPostExecute and
         // MainLogoClickListener.
         panel.unitText    = JsonHelper.getStringOrEmpty(data, "source");
         panel.titleText   = JsonHelper.getStringOrEmpty(mainItem, "mainLogoName");
         panel.subtitleText = JsonHelper.getStringOrEmpty(mainItem, "mainLogoId");
         panel.valueText   = JsonHelper.getStringOrEmpty(mainItem, "logoFlag");

         JSONArray relationList = JsonHelper.getJsonArray(mainItem, "relationList");
         list = JsonListMapper.toMapList(new String[]{"otherLogoId", "otherLogoName", "logoFlag"}, 
                                         new String[]{"otherLogoId", "otherLogoName", "logoFlag"}, 
                                         relationList);
      } catch (Exception e) {
         e.printStackTrace();
         // Any exception yields null, so no related items are added.
         list = null;
      }

      return list;
   }
}
