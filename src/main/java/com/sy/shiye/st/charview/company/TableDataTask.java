/*
 * Parses a JSON table off the UI thread and draws it into a ManagementTablePanel. The worker step
 * turns the first inner array of "bigList" into header texts stored in panel.rows and every later
 * inner array into a row list. The UI step rebuilds the header and body layouts, leaving out the
 * last column, which holds the person ID, and attaches a ResumeRowTouchListener to each body cell.
 * After the rows are drawn it signals the handler and sets the source title.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class TableDataTask extends AsyncTask {
   final ManagementTablePanel panel;
   private final Handler mHandler;

   TableDataTask(ManagementTablePanel panel, Handler handler) {
      this.panel = panel;
      this.mHandler = handler;
   }

   @Override
   protected final Object doInBackground(Object ... params) {
      return this.parseTableData((String[])params);
   }

   @Override
   protected final void onPostExecute(Object result) {
      List result_ = (List)result;
      super.onPostExecute(result_);
      if(result_ != null) {
         // Both layouts are emptied first so a repeat run does not append duplicate rows.
         LinearLayout bodyLayout = (LinearLayout)this.panel.rootView.findViewById(2131166075);
         LinearLayout headerLayout = (LinearLayout)this.panel.rootView.findViewById(2131166073);
         bodyLayout.removeAllViews();
         headerLayout.removeAllViews();
         // With screenWidth 1080, normal cells are 216 * 0.9 = 194 px wide and wide cells 216 *
         // 1.2 = 259 px; height -1 means match parent.
         LinearLayout.LayoutParams normalParams = new LinearLayout.LayoutParams((int)(this.panel.activity.screenWidth / 5 * 0.9), -1);
         LinearLayout.LayoutParams wideParams = new LinearLayout.LayoutParams((int)(this.panel.activity.screenWidth / 5 * 1.2), -1);

         int i;
         TextView cellView;
         // With 6 headers (5 shown plus ID), i runs 0..4 and cells 0 and 4 get the wide width.
         for(i = 0; i < this.panel.rows.size() - 1; ++i) {
            cellView = (TextView)this.panel.inflater.inflate(R.layout.generaltableitem, (ViewGroup)null);
            cellView.setText((CharSequence)this.panel.rows.get(i));
            cellView.setTextColor(panel.activity.getResources().getColor(2131427330));
            cellView.setBackgroundResource(ChartUtils.getSkinDrawableId(panel.activity, "_middle_ls_itembg01"));
            // Header cells at index 0 and rows.size() - 2 use the wide width; the last header,
            // the hidden person ID, is not shown.
            if(i != 0 && i != this.panel.rows.size() - 2) {
               cellView.setLayoutParams(normalParams);
            } else {
               cellView.setLayoutParams(wideParams);
            }

            headerLayout.addView(cellView);
         }

         for(i = 0; i < result_.size(); ++i) {
            LinearLayout rowLayout = new LinearLayout(this.panel.activity);

            // 最后一列为人员ID，不显示
            for(int j = 0; j < this.panel.rows.size() - 1; ++j) {
               cellView = (TextView)this.panel.inflater.inflate(R.layout.generaltableitem, (ViewGroup)null);
               // Sex codes "f" and "m" are shown as Chinese words; any other value is shown as is.
               if("f".equals(((List)result_.get(i)).get(j))) {
                  cellView.setText("女");
               } else if("m".equals(((List)result_.get(i)).get(j))) {
                  cellView.setText("男");
               } else {
                  cellView.setText((CharSequence)((List)result_.get(i)).get(j));
               }

               // Every cell of row i gets a listener for that row, so a tap anywhere in the row
               // opens the same person.
               cellView.setOnTouchListener(new ResumeRowTouchListener(this.panel, result_, i, this.panel.rows));
               // Body cells use the same width rule as the header cells, so columns line up.
               if(j != 0 && j != this.panel.rows.size() - 2) {
                  cellView.setLayoutParams(normalParams);
               } else {
                  cellView.setLayoutParams(wideParams);
               }

               // Odd and even rows alternate backgrounds; styleMode 1 uses the two _tm drawables
               // and a fixed text color, otherwise skin-dependent and plain drawables.
               if(this.panel.styleMode == 1) {
                  if(i % 2 != 0) {
                     cellView.setBackgroundResource(R.drawable.middle_ls_itembg02_tm);
                  } else {
                     cellView.setBackgroundResource(R.drawable.middle_ls_itembg02_tm_null);
                  }

                  cellView.setTextColor(this.panel.activity.getResources().getColor(2131427330));
               } else if(i % 2 != 0) {
                  cellView.setBackgroundResource(ChartUtils.getSkinDrawableId(panel.activity, "_middle_ls_itembg03"));
               } else {
                  cellView.setBackgroundResource(R.drawable.middle_ls_itembg02);
               }

               rowLayout.addView(cellView);
            }

            // The row is added with TableRow layout params that fill both dimensions.
            TableRow.LayoutParams rowParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
            bodyLayout.addView(rowLayout, rowParams);
         }

         // The handler message is sent only after the header and all body rows have been added.
         this.mHandler.sendEmptyMessage(0);
         this.panel.titleView.setText(this.panel.sourceText);
      }

   }

   private List parseTableData(String ... jsonArgs) {
      // Reset on each run; this write happens on the worker thread and is read later in
      // onPostExecute.
      this.panel.rows = new ArrayList();
      List<Object> tableRows = new ArrayList<Object>();

      try {
         JSONObject data = new JSONObject(jsonArgs[0]);
         JSONArray array = JsonHelper.getJsonArray(data, "bigList");
         panel.sourceText = JsonHelper.getStringOrEmpty(data, "source");

         // Each inner array is mapped to maps keyed "name", and only those values are kept.
         for(int i = 0; i < array.length(); ++i) {
            JSONArray row = JsonHelper.getJsonArrayAt(array, i);
            List rowList = JsonListMapper.toMapList(new String[]{"name"}, new String[]{"name"}, row);
            // 第一行为表头
            if(i == 0) {
               for(int j = 0; j < rowList.size(); ++j) {
                  String cell = (String) ((HashMap)rowList.get(j)).get("name");
                  this.panel.rows.add(cell);
               }
            } else {
               ArrayList newRow = new ArrayList();
               for(int j = 0; j < rowList.size(); ++j) {
                  String cell = (String) ((HashMap)rowList.get(j)).get("name");
                  newRow.add(cell);
               }
               tableRows.add(newRow);
            }
         }
         // Data rows exclude the header, so result index i is body row i.
         return tableRows;
      } catch (Exception e) {
         e.printStackTrace();
         // Any exception yields null, so onPostExecute changes no views; panel.rows may then hold
         // a partial header.
         tableRows = null;
      }

      return tableRows;
   }
}
