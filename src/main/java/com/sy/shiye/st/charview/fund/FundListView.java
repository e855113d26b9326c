/*
 * Builds a fund list panel from a JSON string, synchronously in the constructor. It inflates
 * fund_tabview06, sets the col11 header text and the skinned header background, and maps each
 * element of the "fundLst" array to a map keyed orgid, fundCode, rise, fundName and stockType.
 * That list goes to a MyViewAdapter on the MyScrollListView, and the "source" field becomes the
 * title.
 */
package com.sy.shiye.st.charview.fund;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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

public final class FundListView {
    private BaseActivity activity;
    private View rootView;
    private MyScrollListView fundList;

    public FundListView(BaseActivity specialactivity, String s) {
        this.activity = specialactivity;
        this.rootView = LayoutInflater.from(this.activity).inflate(
                R.layout.fund_tabview06, null);
        this.fundList = ((MyScrollListView) this.rootView
                .findViewById(R.id.core_list_view_act_rb012_mainInfo));
        LinearLayout titleContainer = (LinearLayout) this.rootView
                .findViewById(R.id.bottom_layout);

        ((TextView) this.rootView.findViewById(R.id.col11))
                .setText("\u6536\u76ca\u7387 (%)");
        // The header background is set before parsing, so it is styled even when the JSON fails.
        titleContainer.setBackgroundResource(ChartUtils.getSkinDrawableId(
                this.activity, "_myatteniontab_topbg"));

        // A JSONException skips the adapter and the title alike and is only printed, so the list
        // stays empty.
        try {
            JSONObject json = new JSONObject(s);
            // The two key arrays are identical, so each JSON field is stored in the map under its
            // own name. The adapter also receives the activity's baseHandler.
            this.fundList
                    .setAdapter(new MyViewAdapter(
                            this.activity,
                            JsonListMapper.toMapList(new String[] {
                                            "orgid", "fundCode", "rise", "fundName",
                                            "stockType"
                                    },
                                    new String[] {
                                            "orgid", "fundCode", "rise", "fundName",
                                            "stockType"
                                    }, JsonHelper.getJsonArray(json,
                                            "fundLst")), 18,
                            this.activity.baseHandler, "", "", 5));
            TextView title = (TextView) this.rootView
                    .findViewById(R.id.tv_item_value);
            // This runs after the adapter is set, so an error while building the list leaves the
            // title unset.
            title.setText(JsonHelper.getStringOrEmpty(json, "source"));
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        } 
    }

    public final View getRootView() {
        return this.rootView;
    }
}
