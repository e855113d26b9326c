/*
 * Applies a parsed strategy detail map, with keys written by VipPolicyDetailParser, to
 * VipPolicyDetailActivity. For errorcode "444" it fills the description, the holding-period
 * sentence, the like state and the counts. It then builds a two-group bar chart of strategy versus
 * sse returns, sets both progress bars and the plan date, and refreshes or replaces the stock
 * list. Any other errorcode only stops the swipe-refresh spinner.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.obbenor.datalib.DataBar;
import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.MapHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class VipPolicyDetailLoadCallback implements MapHandler {
    private final boolean append;
    final VipPolicyDetailActivity activity;

    VipPolicyDetailLoadCallback(VipPolicyDetailActivity activity, boolean append) {
        this.activity = activity;
        this.append = append;
    }

    /**
     * Returns 0.0 instead of throwing for a null, empty or non-numeric value, e.g. "" or "abc"
     * gives 0.0 and "3.25" gives 3.25.
     */
    private static double parseOrZero(Object value) {
        try {
            return Double.parseDouble((String) value);
        } catch (Exception e) {
            return 0.0d;
        }
    }

    @Override
    public final void handle(HashMap map) {
        // Only an errorcode of "444" leads to the views being filled.
        if ("444".equals(map.get("errorcode"))) {
            double latest1m = 0.0d;
            double sseLatest1m = 0.0d;
            double latest3m = 0.0d;
            double sseLatest3m = 0.0d;
            this.activity.shareText.setText((String) map.get("strategy_desc"));
            this.activity.earningLabel.setText(Html.fromHtml("建议根据当日策略选股列表买入,<font color=#d6432f><b><big><big>" + ((String) map.get("holding_period")) + "</big></big></b></font>日后卖出"));
            this.activity.goodFlag = (String) map.get("goodFlag");
            // A goodFlag of "1" shows the pressed like icon and disables collectText. Other values
            // leave both as they are.
            if ("1".equals(this.activity.goodFlag)) {
                Drawable drawable = this.activity.getResources().getDrawable(R.drawable.ltk_itemtpicon01_p);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                this.activity.collectText.setCompoundDrawables(drawable, null, null, null);
                this.activity.collectText.setEnabled(false);
            }
            this.activity.rpCount = (String) map.get("commentTotal");
            this.activity.readCount = (String) map.get("goodTotal");
            this.activity.collectText.setText(this.activity.readCount);
            this.activity.commentCountText.setText(this.activity.rpCount);
            // Two groups of two bars: x 1.0 holds the 1-month pair and x 2.0 holds the 3-month
            // pair. Each group puts the strategy bar first in the _twobar1 color and the sse bar
            // second in _twobar2. Every bar is labelled with the two-decimal string plus "%".
            List<DataBar[]> tempList = new ArrayList();
            DataBar[] bars1 = new DataBar[2];
            DataBar[] bars2 = new DataBar[2];
            // Each return is parsed on its own. A bad value leaves only that one at 0.0; e.g. an
            // empty strategy_latest_3_month zeroes only the 3-month strategy value.
            try {
                latest1m = parseOrZero(map.get("strategy_latest_1_month"));
                sseLatest1m = parseOrZero(map.get("sse_latest_1_month"));
                latest3m = parseOrZero(map.get("strategy_latest_3_month"));
                sseLatest3m = parseOrZero(map.get("sse_latest_3_month"));
            } catch (Exception e) {
            }
            bars1[0] = new DataBar(1.0f, (float) latest1m, ChartUtils.getSkinColorId(this.activity, "_twobar1"), DecimalRounding.toTwoDecimalString(latest1m) + "%");
            bars1[1] = new DataBar(1.0f, (float) sseLatest1m, ChartUtils.getSkinColorId(this.activity, "_twobar2"), DecimalRounding.toTwoDecimalString(sseLatest1m) + "%");
            bars2[0] = new DataBar(2.0f, (float) latest3m, ChartUtils.getSkinColorId(this.activity, "_twobar1"), DecimalRounding.toTwoDecimalString(latest3m) + "%");
            bars2[1] = new DataBar(2.0f, (float) sseLatest3m, ChartUtils.getSkinColorId(this.activity, "_twobar2"), DecimalRounding.toTwoDecimalString(sseLatest3m) + "%");
            tempList.add(bars1);
            tempList.add(bars2);
            // minvalue and maxvalue set the chart range. If either is missing or not numeric, the
            // exception is swallowed and showChart is skipped.
            try {
                VipPolicyDetailActivity.showChart(this.activity, tempList, Double.parseDouble((String) map.get("minvalue")), Double.parseDouble((String) map.get("maxvalue")));
            } catch (Exception e2) {
            }
            // Both progress bars use a maximum of 70 and a value with "%" stripped, e.g. "65.5%"
            // becomes "65.5".
            this.activity.ratioProgress.setMax(70.0f);
            this.activity.ratioProgress.setProgress(((String) map.get("accuracy_acc")).replace("%", ""));
            this.activity.indexProgress.setMax(70.0f);
            this.activity.indexProgress.setProgress(((String) map.get("latest_1_month")).replace("%", ""));
            this.activity.profitText.setText("策略选股　" + ((String) map.get("plan_date")));
            // The parser puts list_data1 only when trade_plan_list exists, so refreshList or
            // showList may receive null.
            if (this.append) {
                VipPolicyDetailActivity.refreshList(this.activity, (List) map.get("list_data1"));
            } else {
                this.activity.showList((List) map.get("list_data1"));
            }
        } else {
            this.activity.swipeRefresh.setRefreshing(false);
        }
    }
}
