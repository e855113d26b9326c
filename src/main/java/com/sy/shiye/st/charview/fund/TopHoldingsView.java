/*
 * Inflates a ranking card and fills its list from one JSON object, showing either the top ten
 * stock holdings or the top five bond holdings, with the source text below. Both cases read the
 * same seven fields from each element and pass the same numeric adapter arguments. Only the JSON
 * array and the string given as the fifth adapter argument differ.
 */
package com.sy.shiye.st.charview.fund;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import org.json.JSONException;
import org.json.JSONObject;

public final class TopHoldingsView {
    private BaseActivity activity;
    private View rootView;
    private MyScrollListView listView;

    public TopHoldingsView(BaseActivity activity, String jsonData, int tabIndex) {
        this.activity = activity;
        this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.money_cc_itemranking_view, null);
        this.listView = (MyScrollListView) this.rootView.findViewById(2131165443);
        ((RelativeLayout) this.rootView.findViewById(2131165431)).setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_myatteniontab_topbg"));
        try {
            MyViewAdapter adapter;
            JSONObject json = new JSONObject(jsonData);
            // tabIndex 1 selects topTenStock with "1"; every other value, including 0, selects
            // topFiveBond with "2".
            if (tabIndex == 1) {
                adapter = new MyViewAdapter(this.activity, JsonListMapper.toMapList(new String[]{"dataCode", "scale", "dataValue", "dataName", "stockType", "logoName", "orgid"}, new String[]{"dataCode", "scale", "dataValue", "dataName", "stockType", "logoName", "orgid"}, JsonHelper.getJsonArray(json, "topTenStock")), 13, this.activity.baseHandler, "1", "", 5);
            } else {
                adapter = new MyViewAdapter(this.activity, JsonListMapper.toMapList(new String[]{"dataCode", "scale", "dataValue", "dataName", "stockType", "logoName", "orgid"}, new String[]{"dataCode", "scale", "dataValue", "dataName", "stockType", "logoName", "orgid"}, JsonHelper.getJsonArray(json, "topFiveBond")), 13, this.activity.baseHandler, "2", "", 5);
            }
            this.listView.setAdapter(adapter);
            ((TextView) this.rootView.findViewById(2131165342)).setText(JsonHelper.getStringOrEmpty(json, "source"));
        } catch (JSONException e) {
            // Malformed JSON skips both the adapter and the source text, so the list and the
            // source view keep their layout state.
            e.printStackTrace();
        }
    }

    public final View getRootView() {
        return this.rootView;
    }
}
