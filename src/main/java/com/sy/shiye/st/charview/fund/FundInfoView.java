/*
 * Inflates one fund summary card and fills its text fields from a JSON object: risk level, state,
 * invest and fund type, net values, daily rise and one-year return. The whole view is built in the
 * constructor and exposed through getRootView. The buy button gets a FundBuyTouchListener, which
 * reads this card's activity, rootView and buyButton fields when it is touched.
 */
package com.sy.shiye.st.charview.fund;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JsonHelper;

import org.json.JSONObject;

public final class FundInfoView {
    BaseActivity activity;
    ImageButton buyButton;
    private TextView stateView;
    private TextView riskView;
    private TextView typeView;
    private TextView fundTypeView;
    private TextView totalNavView;
    private TextView navView;
    private TextView riseView;
    private TextView monRateView;
    View rootView;

    /**
     * A malformed jsonData makes the JSONObject constructor throw. The exception is printed and
     * every text field keeps its layout text, while the buy button listener and the state colour
     * are already set.
     */
    public FundInfoView(BaseActivity activity, String jsonData) {
        this.activity = activity;
        this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.money_positions_item_one, null);
        this.stateView = (TextView) this.rootView.findViewById(2131165446);
        this.riskView = (TextView) this.rootView.findViewById(2131165448);
        this.typeView = (TextView) this.rootView.findViewById(2131165461);
        this.fundTypeView = (TextView) this.rootView.findViewById(2131165462);
        this.totalNavView = (TextView) this.rootView.findViewById(2131165451);
        this.navView = (TextView) this.rootView.findViewById(2131165453);
        this.riseView = (TextView) this.rootView.findViewById(2131165455);
        this.monRateView = (TextView) this.rootView.findViewById(2131165457);
        this.buyButton = (ImageButton) this.rootView.findViewById(2131165399);
        this.stateView.setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
        this.buyButton.setOnTouchListener(new FundBuyTouchListener(this));
        try {
            JSONObject json = new JSONObject(jsonData);
            this.riskView.setText(JsonHelper.getStringOrEmpty(json, "riskLevel"));
            this.stateView.setText(JsonHelper.getStringOrEmpty(json, "stateName"));
            this.typeView.setText(JsonHelper.getStringOrEmpty(json, "investTypeName"));
            this.navView.setText(JsonHelper.getStringOrEmpty(json, "nav"));
            this.fundTypeView.setText(JsonHelper.getStringOrEmpty(json, "fundTypeName"));
            this.totalNavView.setText(JsonHelper.getStringOrEmpty(json, "totalNav"));
            // The sign is judged on the text alone: a rise containing '-', such as -1.2, takes one
            // colour resource, and any other text takes the other.
            if (JsonHelper.getStringOrEmpty(json, "rise").contains("-")) {
                this.riseView.setTextColor(this.activity.getResources().getColor(2131427691));
            } else {
                this.riseView.setTextColor(this.activity.getResources().getColor(2131427690));
            }
            this.riseView.setText(JsonHelper.getStringOrEmpty(json, "rise"));
            // The same sign test is applied to monRate1, but here the colour is written into the
            // HTML font tag. The value is bolded, enlarged by four nested big tags, and followed
            // by a fixed caption.
            if (JsonHelper.getStringOrEmpty(json, "monRate1").contains("-")) {
                this.monRateView.setText(Html.fromHtml("<font color=#21cb22><b><big><big><big><big>" + JsonHelper.getStringOrEmpty(json, "monRate1") + "  </big></big></big></big></b></font>近一年收益率"));
            } else {
                this.monRateView.setText(Html.fromHtml("<font color=#d6432f><b><big><big><big><big>" + JsonHelper.getStringOrEmpty(json, "monRate1") + "  </big></big></big></big></b></font>近一年收益率"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final View getRootView() {
        return this.rootView;
    }
}
