/*
 * Inflates an income ranking list and fills it from a JSON string. The source line comes from the
 * top level, and each element of pastThreeYearsIncome becomes one row. Each row is a map of
 * fundCode, orgid, rise, fundName and stockType, shown through MyListViewAdapter.
 */
package com.sy.shiye.st.charview.fund;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import org.json.JSONException;
import org.json.JSONObject;

public final class IncomeListCard {
   private BaseActivity activity;
   private View rootView;
   private ListView listView;

   public IncomeListCard(BaseActivity activity, final String data, final int dataType) {

      this.activity = activity;
      LayoutInflater inflater = LayoutInflater.from(this.activity);
      this.rootView = inflater.inflate(R.layout.money_positions_item_three, (ViewGroup)null);
      this.listView = (ListView)this.rootView.findViewById(2131165443);
      LinearLayout headerLayout = (LinearLayout)this.rootView.findViewById(2131165431);
      // The header background comes from the current skin.
      headerLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_myatteniontab_topbg"));
      TextView incomeHeader = (TextView)this.rootView.findViewById(2131165447);
      // Only dataType 2 replaces the header text; any other value keeps the layout's header. The
      // rows are read from pastThreeYearsIncome whatever dataType is.
      if(dataType == 2) {
         incomeHeader.setText("过去1年收益率(%)");
      }

      // Invalid JSON is printed and no adapter is set; the view is still returned with the header
      // already prepared.
      try {
         JSONObject json = new JSONObject(data);
         TextView sourceView = (TextView)this.rootView.findViewById(2131165342);
         sourceView.setText(JsonHelper.getStringOrEmpty(json, "source"));
         this.listView.setAdapter(new MyListViewAdapter(this.activity, JsonListMapper.toMapList(
            new String[]{"fundCode", "orgid", "rise", "fundName", "stockType"},
                 new String[]{"fundCode", "orgid", "rise", "fundName", "stockType"},
                 JsonHelper.getJsonArray(json, "pastThreeYearsIncome")), 12,
            this.activity.baseHandler, "", "", 5));
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   public final View getRootView() {
      return this.rootView;
   }
}
