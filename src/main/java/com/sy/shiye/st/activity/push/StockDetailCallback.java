/*
 * Copies one stock's alert settings from a parsed response into the setting screen. It acts only
 * when errorcode is "444" and list_data1, the list StockInfoParser builds, has a row. It then
 * reads row 0 in this order: current price and rise into the labels, the four flag values into the
 * checkboxes, and the four thresholds into the inputs. All of it runs in one try, so a missing or
 * non-numeric field stops the remaining steps, keeps what was already set, and reports nothing.
 */
package com.sy.shiye.st.activity.push;

import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class StockDetailCallback implements MapHandler {
    final MsgPushMyCreateSettingActivity activity;
    StockDetailCallback(MsgPushMyCreateSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap map) {
        try {
            // Any other errorcode, or none at all, leaves the screen untouched.
            String str = (String)map.get("errorcode");
            if ("444".equals(str)) {
                List list = (List)map.get("list_data1");
                // An absent or empty list also changes nothing.
                if (list != null && list.size() != 0) {
                    activity.priceLabel.setText((CharSequence)((HashMap)list.get(0)).get("currPrice"));
                    // A "-" anywhere in currRise picks the falling colour for both labels, and the
                    // minus is stripped so the sign shows only as colour. For example, currRise
                    // "-1.5" shows the DecimalRounding result without "-", followed by "%".
                    if (((String)((HashMap)list.get(0)).get("currRise")).contains("-")) {
                        activity.priceLabel.setTextColor(activity.getResources().getColor(2131427691));
                        activity.riseLabel.setTextColor(activity.getResources().getColor(2131427691));
                        activity.riseLabel.setText((new StringBuilder(String.valueOf(DecimalRounding.toTwoDecimalStringOrZero((String)((HashMap)list.get(0)).get("currRise")).replace("-", "")))).append("%").toString());
                    } else {
                        activity.priceLabel.setTextColor(activity.getResources().getColor(2131427690));
                        activity.riseLabel.setTextColor(activity.getResources().getColor(2131427690));
                        activity.riseLabel.setText((new StringBuilder(String.valueOf(DecimalRounding.toTwoDecimalStringOrZero((String)((HashMap)list.get(0)).get("currRise"))))).append("%").toString());
                    }
                    boolean flag;
                    boolean flag1;
                    boolean flag2;
                    boolean flag3;
                    // A flag is checked for any non-zero integer: "0" unchecks, while "1" or "2"
                    // checks. A null or non-numeric value throws and skips every later step,
                    // including the threshold inputs.
                    if (Integer.parseInt((String)((HashMap)list.get(0)).get("highPriceFlag")) != 0)
                        flag = true;
                    else
                        flag = false;
                    activity.highPriceFlag.setChecked(flag);
                    if (Integer.parseInt((String)((HashMap)list.get(0)).get("lowPriceFlag")) != 0)
                        flag1 = true;
                    else
                        flag1 = false;
                    activity.lowPriceFlag.setChecked(flag1);
                    if (Integer.parseInt((String)((HashMap)list.get(0)).get("highRiseFlag")) != 0)
                        flag2 = true;
                    else
                        flag2 = false;
                    activity.highRiseFlag.setChecked(flag2);
                    if (Integer.parseInt((String)((HashMap)list.get(0)).get("lowRiseFlag")) != 0)
                        flag3 = true;
                    else
                        flag3 = false;
                    activity.lowRiseFlag.setChecked(flag3);
                    // "--" means no threshold has been set
                    if ("--".equals(((HashMap)list.get(0)).get("highPrice"))) {
                        activity.highPriceInput.setText("");
                    } else {
                        // Any other value is shown exactly as sent, without the rounding applied
                        // to the rise label.
                        activity.highPriceInput.setText((CharSequence)((HashMap)list.get(0)).get("highPrice"));
                    }
                    if ("--".equals(((HashMap)list.get(0)).get("lowPrice"))) {
                        activity.lowPriceInput.setText("");
                    } else {
                        activity.lowPriceInput.setText((CharSequence)((HashMap)list.get(0)).get("lowPrice"));
                    }
                    if ("--".equals(((HashMap)list.get(0)).get("highRise"))) {
                        activity.highRiseInput.setText("");
                    } else {
                        activity.highRiseInput.setText((CharSequence)((HashMap)list.get(0)).get("highRise"));
                    }
                    if ("--".equals(((HashMap)list.get(0)).get("lowRise"))) {
                        activity.lowRiseInput.setText("");
                    } else {
                        activity.lowRiseInput.setText((CharSequence)((HashMap)list.get(0)).get("lowRise"));
                    }
                }
            }
        } catch (Exception exception) {
        }
    }
}
