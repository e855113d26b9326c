/*
 * Parses a table JSON string on a background thread into a list of value rows followed by one name
 * list, then hands the result to StockTableView.buildTable on the UI thread. doInBackground does
 * the parsing and writes parent.title as it goes. onPostExecute then sets the title view from that
 * field, dismisses the progress dialog and runs a ShowTableRunnable carrying the rows, handler and
 * page. A null result comes from a JSON failure, and then the dialog is only dismissed.
 */
package com.sy.shiye.st.charview.chart;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class DataLoadTask extends AsyncTask {
   private final BaseActivity activity;
   private final LayoutInflater inflater;
   private final Handler handler;
   private final int page;
   final StockTableView parent;

   DataLoadTask(StockTableView parent, BaseActivity activity, LayoutInflater inflater, Handler handler, int page) {
      this.parent = parent;
      this.activity = activity;
      this.inflater = inflater;
      this.handler = handler;
      this.page = page;
   }

   @Override
   protected final Object doInBackground(Object... params) {
      // The execute arguments must be Strings, and only the first is read as the JSON text.
      return this.parseRows((String[])params);
   }

   @Override
   protected final void onPostExecute(Object result) {
      List rowList = (List)result;
      super.onPostExecute(rowList);
      if(rowList != null) {
         // parent.title was filled during parsing on the background thread, so it is read only
         // after doInBackground has finished.
         this.parent.titleView.setText(this.parent.title);
         this.activity.dismissProgressDialog();
         this.activity.runOnUiThread(new ShowTableRunnable(this, this.activity, this.inflater, rowList, this.handler, this.page));
      } else {
         this.activity.dismissProgressDialog();
      }

   }

   // the first entry of each row goes to the name list, appended as the last element
   private List parseRows(String... params) {
      ArrayList names = new ArrayList();
      ArrayList rowList = new ArrayList();

      try {
         JSONObject json = new JSONObject(params[0]);
         JSONArray bigList = JsonHelper.getJsonArray(json, "bigList");
         // The title is stored on the parent here and shown later in onPostExecute.
         this.parent.title = JsonHelper.getStringOrEmpty(json, "source");

         // Example: bigList [[a,b,c],[d,e]] yields rowList [[b,c],[e],[a,d]]: each value row drops
         // its first entry, and the names come last.
         for(int rowIndex = 0; rowIndex < bigList.length(); ++rowIndex) {
            JSONArray rowArray = JsonHelper.getJsonArrayAt(bigList, rowIndex);
            ArrayList values = new ArrayList();

            for(int column = 0; column < rowArray.length(); ++column) {
               if(column == 0) {
                  // A row with no entries adds no name but still adds an empty value list, so the
                  // name list can end up shorter than the number of value rows.
                  names.add(JsonHelper.getStringAt(rowArray, "name", 0));
               } else {
                  values.add(JsonHelper.getStringAt(rowArray, "name", column));
               }
            }

            rowList.add(values);
         }

         rowList.add(names);
      } catch (JSONException e) {
         e.printStackTrace();
         // Returning null makes onPostExecute skip the table and only close the dialog.
         return null;
      }

      return rowList;
   }
}
