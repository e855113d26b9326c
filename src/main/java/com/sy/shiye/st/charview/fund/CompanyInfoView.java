/*
 * Builds a three-row info panel from a JSON string, in one pass on the calling thread. The
 * constructor inflates fund_tabview05 and tints the label cells col10, col20 and col30 with the
 * skin colour _market_itembg_tv01. It then fills the value cells col11, col21 and col31 from the
 * "glr", "tgr" and "gd" fields of the "obj" object, and uses the top-level "source" as the title.
 */
package com.sy.shiye.st.charview.fund;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class CompanyInfoView {
    private BaseActivity activity;
    private View rootView;
    private TextView titleText;
    private TextView managerText;
    private TextView custodianText;
    private TextView shareholderText;

    public CompanyInfoView(BaseActivity specialactivity, String s) {
        this.activity = specialactivity;
        this.rootView = LayoutInflater.from(this.activity).inflate(
                R.layout.fund_tabview05, null);
        this.managerText = ((TextView) this.rootView.findViewById(R.id.col11));
        this.custodianText = ((TextView) this.rootView.findViewById(R.id.col21));
        this.shareholderText = ((TextView) this.rootView.findViewById(R.id.col31));
        this.titleText = ((TextView) this.rootView.findViewById(R.id.tv_item_value));
        final TextView labelBg1 = (TextView) this.rootView
                .findViewById(R.id.col10);
        final TextView labelBg2 = (TextView) this.rootView
                .findViewById(R.id.col20);
        final TextView labelBg3 = (TextView) this.rootView
                .findViewById(R.id.col30);
        // Tinting runs before parsing, so the label cells are styled even when the JSON is
        // malformed.
        labelBg1.setBackgroundColor(ChartUtils.getSkinColorId(this.activity,
                "_market_itembg_tv01"));
        labelBg2.setBackgroundColor(ChartUtils.getSkinColorId(this.activity,
                "_market_itembg_tv01"));
        labelBg3.setBackgroundColor(ChartUtils.getSkinColorId(this.activity,
                "_market_itembg_tv01"));

        // A JSONException at any step skips the remaining setText calls. It is only printed, so
        // the panel is still returned with whatever was set before it.
        try {
            JSONObject json = new JSONObject(s);
            JSONObject profile = JsonHelper.getJsonObject(json, "obj");
            this.titleText.setText(JsonHelper.getStringOrEmpty(json, "source"));
            this.managerText.setText(JsonHelper.getStringOrEmpty(profile, "glr"));
            this.custodianText.setText(JsonHelper.getStringOrEmpty(profile, "tgr"));
            this.shareholderText.setText(JsonHelper.getStringOrEmpty(profile, "gd"));

        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        } 
    }

    public final View getRootView() {
        return this.rootView;
    }
}
