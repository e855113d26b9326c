/*
 * Parses a JSON string off the UI thread into label/value pairs and then turns each pair into a
 * row of the company card. The worker step reads the "source" text into the panel and the
 * "company" array of inner arrays into String[2] items. The UI step inflates one row per item into
 * panel.rowContainer, shows the icon, sends message 0 to the handler and sets the title to the
 * source text. No view changes and no message is sent when parsing yields null.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CompanyInfoTask extends AsyncTask {
   final CompanyInfoPanel panel;
   private final BaseActivity mContext;
   private final Handler mHandler;

   CompanyInfoTask(CompanyInfoPanel panel, BaseActivity ctx, Handler handler) {
      this.panel = panel;
      this.mContext = ctx;
      this.mHandler = handler;
   }

   @Override
   protected final Object doInBackground(Object ... params) {
      return this.parseCompanyList((String[])params);
   }

   @Override
   protected final void onPostExecute(Object result) {
      List result_ = (List)result;
      super.onPostExecute(result_);
      // A null list comes from a missing or empty "company" array, or from a parse failure before
      // the list was created.
      if(result_ != null) {
         this.panel.icon.setVisibility(View.VISIBLE);

         for(int i = 0; i < result_.size(); ++i) {
            View rowView = this.panel.inflater.inflate(R.layout.g_e_d_itemlayout, (ViewGroup)null);
            TextView labelView = (TextView)rowView.findViewById(2131166047);
            TextView valueView = (TextView)rowView.findViewById(2131166048);
            // Each element is a String[] from parseCompanyList: index 0 goes to the label cell,
            // index 1 to the value cell.
            String[] fields = (String[])result_.get(i);
            labelView.setBackgroundResource(ChartUtils.getSkinDrawableId(this.mContext, "_g_event_d_lbg"));
            valueView.setBackgroundResource(ChartUtils.getSkinDrawableId(this.mContext, "_g_event_d_rbg"));
            labelView.setText(fields[0]);
            valueView.setText(fields[1]);
            labelView.setPadding(30, 0, 30, 0);
            valueView.setPadding(30, 0, 30, 0);
            this.panel.rowContainer.addView(rowView);
         }

         // The message goes out only after every row has been attached to the container.
         this.mHandler.sendEmptyMessage(0);
         // source was written by parseCompanyList on the worker thread; AsyncTask makes that write
         // visible here on the UI thread.
         this.panel.titleText.setText(this.panel.source);
      }

   }

   private List parseCompanyList(String ... jsonArgs) {
      List list = null;

      try {
         JSONObject data = new JSONObject(jsonArgs[0]);
         this.panel.source = JsonHelper.getStringOrEmpty(data, "source");
         JSONArray companyRows = JsonHelper.getJsonArray(data, "company");
         if(companyRows != null) {
            // An empty array also leaves list null, so the card then gets no rows, no title and no
            // handler message.
            if(companyRows.length() != 0) {
               list = new ArrayList();

               for(int i = 0; i < companyRows.length(); ++i) {
                  JSONArray row = JsonHelper.getJsonArrayAt(companyRows, i);
                  // Only the first two entries of each inner array are kept, so
                  // ["Founded","1998","x"] becomes {"Founded","1998"}; an inner array with fewer
                  // than two entries throws JSONException.
                  String[] fields = new String[]{row.getString(0), row.getString(1)};
                  list.add(fields);
               }
            }
         }
      } catch (JSONException e) {
         // The exception is only printed; rows added before the failure stay in the list that is
         // returned.
         e.printStackTrace();
      }

      return list;
   }
}
