/*
 * Builds list row views for several screens, choosing a layout and binder from a numeric item type
 * and filling it from a HashMap of string fields. Types 3, 6, 15 and 17 rebind a recycled
 * convertView through ViewFinder lookups, while types 4, 5, 11 and 14 inflate a fresh view on
 * every call. Most field bindings sit in their own try block, so one missing or malformed value is
 * logged and the rest of the row still fills. Rows get click or touch listeners from this package
 * that carry the same map. requestChartData starts an asynchronous request whose callback receives
 * a quote row's chart area, arrow and button.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.ViewFinder;
import com.sy.shiye.st.adapter.ViewFinderUtil;
import com.sy.shiye.st.pinyin.PinyinHelper;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.charview.company.MacdChartView;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;

import org.json.JSONArray;

/**
 * List item view factory.
 */
public final class ListItemFactory {

    /**
     * Returns null for any item type not listed in the switch, so callers must pass only known
     * types. position is used only by type 14, and text only by type 5, where it must parse as an
     * integer.
     */
    public static View createItemView(BaseActivity activity, Handler handler,
                                      int itemType, HashMap data, String text,
                                      int position, View convertView) {
        View itemView = null;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        switch (itemType) {
        case 1:
            itemView = inflater.inflate(0, null);
            break;
        case 3:
            itemView = bindPolicyItem(activity, inflater, data, convertView);
            break;
        case 4:
            itemView = createLogoItem(activity, data);
            break;
        case 5:
            itemView = createMacdItem(activity, handler, data, text);
            break;
        case 6:
            itemView = bindNoticeItem(inflater, data, convertView);
            break;
        case 11:
            itemView = createDividendItem(activity, data);
            break;
        case 14:
            itemView = createQuoteItem(activity, handler, data, position);
            break;
        case 15:
            itemView = bindStockNoticeItem(activity, inflater, data, convertView);
            break;
        case 17:
            itemView = bindStockNewsItem(activity, inflater, data, convertView);
            break;
        default:
            break;
        }

        return itemView;
    }

    /**
     * Rebinds a policy row. convertView is inflated only when null, so every field and the click
     * listener must be set on each call to overwrite what a previous item left on a recycled view.
     */
    private static View bindPolicyItem(BaseActivity activity, LayoutInflater inflater, HashMap data, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_policy, null);
        }

        final ViewFinder viewFinder = ViewFinderUtil.getViewFinder(convertView);
        ImageView sourceIcon = (ImageView) viewFinder.findView(R.id.policy_source_pic, convertView);
        TextView titleView = (TextView) viewFinder.findView(R.id.item_notice_title, convertView);
        TextView timeView = (TextView) viewFinder.findView(R.id.item_notice_time, convertView);
        RelativeLayout itemLayout = (RelativeLayout) viewFinder.findView(R.id.item_selector_information, convertView);

        try {
            // The background cycles through three drawables by position: "4" gives 4 % 3 + 1 = 2,
            // so "policy_itembg02". A missing or non-numeric position throws and leaves the
            // current background in place.
            int pos = Integer.parseInt((String) data.get("position"));
            itemLayout.setBackgroundResource(activity.getResources().getIdentifier("policy_itembg0" + ((pos % 3) + 1), "drawable", activity.getPackageName()));
        } catch (Exception ignore) {
        }

        try {
            titleView.setText(CommonUtils.toHalfWidth((String) data.get("title")));
            // The title's original ColorStateList is stored as a tag on first bind. A recycled row
            // that was grayed for an earlier item can then be restored to its normal color.
            if (titleView.getTag(R.id.item_notice_title) == null) {
                titleView.setTag(R.id.item_notice_title, titleView.getTextColors());
            }
            // Rows whose news_id is in HttpUtil.getCachedItems() are drawn gray; every other row
            // gets the saved original colors back.
            if (HttpUtil.getCachedItems() != null && HttpUtil.getCachedItems().size() > 0
                && HttpUtil.getCachedItems().contains(data.get("news_id"))) {
                titleView.setTextColor(activity.getResources().getColor(R.color.gray));
            } else {
                titleView.setTextColor((ColorStateList) titleView.getTag(R.id.item_notice_title));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            timeView.setText((String) data.get("created_time"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The source text is converted by PinyinHelper.toPinyin into a drawable name, which is
            // resolved by name at runtime. Any exception is only logged.
            PinyinHelper mapper = new PinyinHelper();
            String logoName = mapper.toPinyin((String) data.get("source"));
            sourceIcon.setImageResource(activity.getResources().getIdentifier(logoName, "drawable", activity.getPackageName()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new listener is attached on every bind, so a click always uses this item's map and
        // this row's title view.
        convertView.setOnClickListener(new PolicyClickListener(titleView, activity, data));

        return convertView;
    }

    /**
     * Inflates the same item_macd layout as the MACD rows but fills only its title. The chart area
     * is sized to screenHeight / 11 * 1.5, for example 150 when screenHeight is 1100.
     */
    private static View createLogoItem(BaseActivity activity, HashMap data) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_macd, null);
        TextView titleView = (TextView) itemView.findViewById(R.id.txt_title);
        RelativeLayout chartLayout = (RelativeLayout) itemView.findViewById(R.id.main_macd);
        chartLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, (int) ((activity.screenHeight / 11) * 1.5)));

        try {
            titleView.setText((String) data.get("logoName"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return itemView;
    }

    /**
     * Rebinds a company notice row with only its title and "ggsj" time. Unlike the other recycled
     * rows, it sets no click listener.
     */
    private static View bindNoticeItem(LayoutInflater inflater, HashMap data, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_company_profile, null);
        }

        final ViewFinder viewFinder = ViewFinderUtil.getViewFinder(convertView);
        TextView titleView = (TextView) viewFinder.findView(R.id.item_company_profile_title, convertView);
        TextView timeView = (TextView) viewFinder.findView(R.id.item_company_profile_time, convertView);
        try {
            titleView.setText((String) data.get("title"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            timeView.setText((String) data.get("ggsj"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * type is parsed with Integer.parseInt outside any try block, so a non-numeric value throws
     * out of createItemView. The MacdChartView's view fills the chart area, and the expand arrow
     * is hidden.
     */
    private static View createMacdItem(BaseActivity activity, Handler handler, HashMap data, String type) {
        View convertView = LayoutInflater.from(activity).inflate(R.layout.item_macd, null);
        RelativeLayout chartLayout = (RelativeLayout) convertView.findViewById(R.id.main_macd);
        ImageView expandIcon = (ImageView) convertView.findViewById(R.id.txt_down);
        expandIcon.setVisibility(View.GONE);
        chartLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, (int) ((activity.screenHeight / 11) * 1.5)));
        chartLayout.addView(new MacdChartView(activity, data, Integer.parseInt(type)).getView());
        // Touch handling for the whole row goes to StockQuoteTouchListener, which tells taps,
        // swipes and vertical drags apart and reports them through handler.
        convertView.setOnTouchListener(new StockQuoteTouchListener(handler, convertView, activity, data));

        return convertView;
    }

    /**
     * Expects the "data" entry to hold a JSON array string whose elements carry "reportTime" and
     * "value". Skin drawables and colors are looked up through ChartUtils by name suffix.
     */
    private static View createDividendItem(BaseActivity activity, HashMap data) {
        View convertView = LayoutInflater.from(activity).inflate(R.layout.item_capital_analysis, null);
        TextView dateView = (TextView) convertView.findViewById(R.id.txt_calendar);
        TextView countView1 = (TextView) convertView.findViewById(R.id.txt_count1);
        TextView countView2 = (TextView) convertView.findViewById(R.id.txt_count2);
        TextView countView3 = (TextView) convertView.findViewById(R.id.txt_count3);
        ImageView line1 = (ImageView) convertView.findViewById(R.id.line1);
        ImageView line2 = (ImageView) convertView.findViewById(R.id.line2);
        ImageView line3 = (ImageView) convertView.findViewById(R.id.line3);
        countView1.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_general_item2_contentbg02"));
        countView2.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_general_item2_contentbg03"));
        countView3.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_general_item2_contentbg01"));

        line1.setImageResource(ChartUtils.getSkinDrawableId(activity, "_general_item2_linesbg02"));
        line2.setImageResource(ChartUtils.getSkinDrawableId(activity, "_general_item2_linesbg03"));
        line3.setImageResource(ChartUtils.getSkinDrawableId(activity, "_general_item2_linesbg01"));

        Drawable calendarPic = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_dividend_timeicon"));
        calendarPic.setBounds(0, 0, calendarPic.getMinimumWidth(), calendarPic.getMinimumHeight());
        dateView.setCompoundDrawables(calendarPic, null, null, null);
        dateView.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));

        try {
            JSONArray jsonArray = new JSONArray((String) data.get("data"));
            // The date comes from element 0 whatever the length; the array length then decides how
            // many value slots are shown.
            dateView.setText(JsonHelper.getStringAt(jsonArray, "reportTime", 0));
            // One value goes to the third slot alone, two go to the first and second slots, and
            // three fill all slots in order. Any other length matches no case and leaves
            // visibility and text as inflated.
            switch (jsonArray.length()) {
            case 1:
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.VISIBLE);
                countView1.setVisibility(View.GONE);
                countView2.setVisibility(View.GONE);
                countView3.setVisibility(View.VISIBLE);
                countView3.setText(JsonHelper.getStringAt(jsonArray, "value", 0));
                break;
            case 2:
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.GONE);
                countView1.setVisibility(View.VISIBLE);
                countView2.setVisibility(View.VISIBLE);
                countView3.setVisibility(View.GONE);
                countView1.setText(JsonHelper.getStringAt(jsonArray, "value", 0));
                countView2.setText(JsonHelper.getStringAt(jsonArray, "value", 1));
                break;
            case 3:
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.VISIBLE);
                countView1.setVisibility(View.VISIBLE);
                countView2.setVisibility(View.VISIBLE);
                countView3.setVisibility(View.VISIBLE);
                countView1.setText(JsonHelper.getStringAt(jsonArray, "value", 0));
                countView2.setText(JsonHelper.getStringAt(jsonArray, "value", 1));
                countView3.setText(JsonHelper.getStringAt(jsonArray, "value", 2));
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Fills a notice row with its time and a detail line; both the detail text and the click
     * target depend on whether flag is "1".
     */
    private static View bindStockNoticeItem(BaseActivity activity, LayoutInflater inflater, HashMap data, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_stock_notice, null);
        }

        final ViewFinder viewFinder = ViewFinderUtil.getViewFinder(convertView);
        TextView timeView = (TextView) viewFinder.findView(R.id.item_stock_notice_time, convertView);
        TextView detailView = (TextView) viewFinder.findView(R.id.item_stock_notice_detail, convertView);

        try {
            timeView.setText((String) data.get("createTime"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if ("1".equals((String) data.get("flag"))) {
                if ("10".equals(data.get("STOCK_TYPE"))) { // 判断是否美股
                    detailView.setText("公司　-　(" + (String) data.get("STOCK_CODE") + ")" + (String) data.get("STOCK_NAME"));
                } else {
                    detailView.setText("公司　-　" + (String) data.get("STOCK_NAME") + "(" + (String) data.get("STOCK_CODE") + ")");
                }
                // Company rows open the stock screens through StockClickListener. Every flag other
                // than "1" is treated as an industry row and uses IndustryClickListener.
                convertView.setOnClickListener(new StockClickListener(activity, data));
            } else {
                detailView.setText("行业　-　" + (String) data.get("STOCK_TRADE"));
                convertView.setOnClickListener(new IndustryClickListener(activity, data));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Fills a stock news row with the name, the code in parentheses, the title and the time. A
     * click downloads or opens the row's PDF through PdfClickListener.
     */
    private static View bindStockNewsItem(BaseActivity activity, LayoutInflater inflater, HashMap data, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_stock_news, null);
        }

        final ViewFinder viewFinder = ViewFinderUtil.getViewFinder(convertView);
        TextView nameView = (TextView) viewFinder.findView(R.id.item_stock_news_name, convertView);
        TextView codeView = (TextView) viewFinder.findView(R.id.item_stock_news_code, convertView);
        TextView titleView = (TextView) viewFinder.findView(R.id.item_stock_news_title, convertView);
        TextView timeView = (TextView) viewFinder.findView(R.id.item_stock_news_time, convertView);

        try {
            nameView.setText((String) data.get("stock_name"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            codeView.setText("(" + (String) data.get("stock_code") + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            titleView.setText((String) data.get("title"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            timeView.setText((String) data.get("ggsj"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        convertView.setOnClickListener(new PdfClickListener(data, activity));

        return convertView;
    }

    /**
     * Builds a fresh real-time quote row on each call. position is passed only to the MACD
     * button's listener, together with the handler.
     */
    private static View createQuoteItem(BaseActivity activity, Handler handler, HashMap data, int position) {
        View convertView = LayoutInflater.from(activity).inflate(R.layout.item_real_quote, null);
        TextView nameView = (TextView) convertView.findViewById(R.id.item_real_quote_name);
        TextView priceView = (TextView) convertView.findViewById(R.id.stock_price);
        TextView priceChnageView = (TextView) convertView.findViewById(R.id.stock_price_change);
        TextView percentChangeView = (TextView) convertView.findViewById(R.id.stock_percent_change);
        TextView timeView = (TextView) convertView.findViewById(R.id.time);
        ImageButton macdButton = (ImageButton) convertView.findViewById(R.id.macd_chart);
        RelativeLayout chartLayout = (RelativeLayout) convertView.findViewById(R.id.item_real_quote_chart);
        RelativeLayout quotePanelLayout = (RelativeLayout) convertView.findViewById(R.id.item_real_quote);
        ImageView expandIcon = (ImageView) convertView.findViewById(R.id.item_real_quote_arrow);

        try {
            nameView.setText((String) data.get("stockName"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Only riseFlag "1" colors the price red; any other value, including null, colors it
            // green.
            if ("1".equals(data.get("riseFlag"))) {
                priceView.setTextColor(activity.getResources().getColor(R.color.red));
            } else {
                priceView.setTextColor(activity.getResources().getColor(R.color.green));
            }
            priceView.setText((String) data.get("currentPrice"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            priceChnageView.setText((String) data.get("rise"));
            // The change and percent texts are red when they contain "+" and green otherwise, so
            // "-0.12" and "0.00" are both green.
            if (((String) data.get("rise")).contains("+")) {
                priceChnageView.setTextColor(activity.getResources().getColor(R.color.red));
            } else {
                priceChnageView.setTextColor(activity.getResources().getColor(R.color.green));
            }

            if (((String) data.get("comparePrice")).contains("+")) {
                percentChangeView.setTextColor(activity.getResources().getColor(R.color.red));
            } else {
                percentChangeView.setTextColor(activity.getResources().getColor(R.color.green));
            }
            percentChangeView.setText((String) data.get("comparePrice"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Keeps the first 16 characters of reportTime. A shorter or null value throws, is
            // logged, and leaves the time view unset.
            timeView.setText(((String) data.get("reportTime")).substring(0, 16));
        } catch (Exception e) {
            e.printStackTrace();
        }

        macdButton.setFocusable(true);
        macdButton.setFocusableInTouchMode(true);
        // The button and the quote panel both toggle the same chart area, arrow and button. Only
        // the button's listener also gets the row position and the handler.
        macdButton.setOnTouchListener(new ExpandToggleWithHandlerTouchListener(position, chartLayout, activity, expandIcon, macdButton, data, handler));
        quotePanelLayout.setOnTouchListener(new ExpandToggleTouchListener(chartLayout, activity, expandIcon, macdButton, data));

        return convertView;
    }

    // Loads the chart data for the given stock code into the quote item's chart area.
    static void requestChartData(BaseActivity activity, RelativeLayout chartLayout, ImageView expandIcon, ImageButton macdButton, String code) {
        // The request map pairs the "code" key with the stock code. TrendChartLoadCallback
        // receives the same chart area, arrow and button to fill when the asynchronous task
        // returns.
        new JSONObjectAsyncTasker(activity, UrlConstants.shareInfoUrl, new TrendChartLoadCallback(chartLayout, activity, expandIcon, macdButton), true)
                .execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"code"}, new String[]{code})});
    }

}
