/*
 * Builds a profile panel for the first entry of a JSON "manager" array, synchronously in the
 * constructor. It inflates fund_tabview04, tints six label cells and the bottom layout with the
 * skin colour _market_itembg_tv01, and fills seven value cells from fields of that entry. It also
 * wires col71 to an OpenResumeClickListener. resumeText and activity are package-private because
 * that listener reads them at click time, so whatever text col81 holds is what gets opened.
 */
package com.sy.shiye.st.charview.fund;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JsonHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ManagerInfoView {
    BaseActivity activity;
    /**
     * Read by OpenResumeClickListener on each click. It holds the "jl" text after a successful
     * parse; otherwise it keeps the text the layout inflated with.
     */
    TextView resumeText;
    private View rootView;
    private TextView nameText;
    private TextView genderText;
    private TextView birthDateText;
    private TextView tenureStartText;
    private TextView educationText;
    private TextView workStartText;
    private TextView resumeButton;

    public ManagerInfoView(BaseActivity specialactivity, String s) {
        this.activity = specialactivity;
        this.rootView = LayoutInflater.from(this.activity).inflate(
                R.layout.fund_tabview04, null);

        this.nameText = ((TextView) this.rootView.findViewById(R.id.col11));
        this.genderText = ((TextView) this.rootView.findViewById(R.id.col21));
        this.birthDateText = ((TextView) this.rootView.findViewById(R.id.col31));
        this.tenureStartText = ((TextView) this.rootView
                .findViewById(R.id.col41));
        this.educationText = ((TextView) this.rootView.findViewById(R.id.col51));
        this.workStartText = ((TextView) this.rootView.findViewById(R.id.col61));
        this.resumeButton = ((TextView) this.rootView
                .findViewById(R.id.col71));
        this.resumeText = ((TextView) this.rootView.findViewById(R.id.col81));

        final TextView labelBg1 = (TextView) this.rootView
                .findViewById(R.id.col10);
        final TextView labelBg2 = (TextView) this.rootView
                .findViewById(R.id.col20);
        final TextView labelBg3 = (TextView) this.rootView
                .findViewById(R.id.col30);
        final TextView labelBg4 = (TextView) this.rootView
                .findViewById(R.id.col40);
        final TextView labelBg5 = (TextView) this.rootView
                .findViewById(R.id.col50);
        final TextView labelBg6 = (TextView) this.rootView
                .findViewById(R.id.col60);
        RelativeLayout resumeBg = (RelativeLayout) this.rootView
                .findViewById(R.id.bottom_layout);

        labelBg1.setBackgroundColor(ChartUtils.getSkinColorId(this.activity,
                "_market_itembg_tv01"));
        labelBg2.setBackgroundColor(ChartUtils.getSkinColorId(this.activity,
                "_market_itembg_tv01"));
        labelBg3.setBackgroundColor(ChartUtils.getSkinColorId(this.activity,
                "_market_itembg_tv01"));
        labelBg4.setBackgroundColor(ChartUtils.getSkinColorId(this.activity,
                "_market_itembg_tv01"));
        labelBg5.setBackgroundColor(ChartUtils.getSkinColorId(this.activity,
                "_market_itembg_tv01"));
        labelBg6.setBackgroundColor(ChartUtils.getSkinColorId(this.activity,
                "_market_itembg_tv01"));
        resumeBg.setBackgroundColor(ChartUtils.getSkinColorId(this.activity,
                "_market_itembg_tv01"));

        // The listener is attached before parsing, so the button responds even if the JSON is bad;
        // it then opens with col81's inflated text.
        this.resumeButton.setOnClickListener(new OpenResumeClickListener(this));
        // A JSONException at any step skips the remaining setText calls and is only printed.
        try {
            JSONObject json = new JSONObject(s);
            TextView title = (TextView) this.rootView
                    .findViewById(R.id.tv_item_value);
            title.setText(JsonHelper.getStringOrEmpty(json, "source"));
            JSONArray array = JsonHelper.getJsonArray(json, "manager");
            // Only element 0 is shown; any later entries in the array are not read.
            JSONObject profile = JsonHelper.getJsonObjectAt(array, 0);
            String gender = JsonHelper.getStringOrEmpty(profile, "xb");
            this.nameText.setText(JsonHelper.getStringOrEmpty(profile, "xm"));
            // Any xb value other than exactly "m", including an empty one, selects the second
            // label.
            this.genderText
                    .setText("m".equals(gender) ? "\u7537"
                            : "\u5973");
            this.birthDateText.setText(JsonHelper.getStringOrEmpty(profile,
                    "csrq"));
            this.tenureStartText.setText(JsonHelper.getStringOrEmpty(profile,
                    "rzrq"));
            this.educationText.setText(JsonHelper.getStringOrEmpty(profile, "xl"));
            this.workStartText.setText(JsonHelper.getStringOrEmpty(profile,
                    "cysj"));
            this.resumeText.setText(JsonHelper.getStringOrEmpty(profile, "jl"));

        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        } 
    }

    public final View getRootView() {
        return this.rootView;
    }
}
