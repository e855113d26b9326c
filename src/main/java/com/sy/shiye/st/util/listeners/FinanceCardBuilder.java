/*
 * Builds the views for list cards and rows from HashMap item data. createIndicatorView is the
 * single entry point and switches on a module type number. Types 72 to 78 give an economy chart
 * card, whose chart class and title are picked by the map's "type" string. Type 28 builds a
 * saved-data card, 79 a stock search row and 80 a research-report row. The saved-data card calls
 * back into createIndicatorView with 72 plus its moduleFlag to draw a stored chart, and hands
 * quote and US finance cards to other factories. The row binders reuse a passed convertView and
 * keep its first text colors in view tags, so a recycled row can get them back.
 */
package com.sy.shiye.st.util.listeners;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.ViewFinder;
import com.sy.shiye.st.adapter.ViewFinderUtil;
import com.sy.shiye.st.charview.chart2.LineChartLoader;
import com.sy.shiye.st.charview.chartdata.ChartPanel;
import com.sy.shiye.st.charview.chartdata.CpiPanel;
import com.sy.shiye.st.charview.chartdata.FinanceReservesView;
import com.sy.shiye.st.charview.chartdata.GdpPanel;
import com.sy.shiye.st.charview.chartdata.IndexChartPanel;
import com.sy.shiye.st.charview.chartdata.IndexChartView;
import com.sy.shiye.st.charview.chartdata.PriceIndexView;
import com.sy.shiye.st.charview.indexchart.BankChartPanel;
import com.sy.shiye.st.charview.indexchart.BarLinePanel;
import com.sy.shiye.st.charview.indexchart.LineChartPanel;
import com.sy.shiye.st.charview.indexchart.RingPieView;
import com.sy.shiye.st.charview.indexchart.ConfidenceIndexPanel;
import com.sy.shiye.st.charview.indexchart.ConsumerIndexView;
import com.sy.shiye.st.charview.indexchart.DualChartPanel;
import com.sy.shiye.st.charview.indexchart.DualIndexView;
import com.sy.shiye.st.charview.indexchart.LineChartView;
import com.sy.shiye.st.charview.indexchart.PieChartPanel;
import com.sy.shiye.st.charview.indexchart.GdpChartView;
import com.sy.shiye.st.charview.indexchart.PieBoardView;
import com.sy.shiye.st.charview.indexchart.ImportExportChartView;
import com.sy.shiye.st.charview.indexchart.M2GdpChartPanel;
import com.sy.shiye.st.charview.indexchart.MacroWarningPanel;
import com.sy.shiye.st.charview.indexchart.MoneySupplyView;
import com.sy.shiye.st.charview.indexchart.MoneySupplyView2;
import com.sy.shiye.st.charview.indexchart.MultiLineChartView;
import com.sy.shiye.st.charview.indexchart.PmiChartPanel;
import com.sy.shiye.st.charview.indexchart.RateChartPanel;
import com.sy.shiye.st.charview.indexchart.RateChartPanel2;
import com.sy.shiye.st.charview.indexchart.BarChartView;
import com.sy.shiye.st.charview.indexchart.SingleBarChartView;
import com.sy.shiye.st.charview.indexchart.SingleIndexView;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.pinyin.PinyinHelper;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members, so callers use it without an instance; the two key lists below are
 * fixed at class load and shared by every call.
 */
public final class FinanceCardBuilder {
    static boolean enabled = false;

    /** 按模块类型构建对应的卡片视图，未知类型返回 null。 */
    public static View createIndicatorView(BaseActivity activity, Handler handler, int moduletype, HashMap map, String chntype, View view) {
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so this is the
        // activity's own inflater.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        View v = null;
        switch (moduletype)
        {
        case 1:
            v = inflater.inflate(0, null);
            break;
        case 28:
            // buildCardView ignores the passed view and always inflates a fresh card, so no
            // recycled state carries over between saved items.
            v = buildCardView(activity, handler, inflater, map);
            break;
        case 79:
            // The search row reuses the passed view when there is one, so its text colors and
            // enabled state are set again on every bind.
            v = bindCodeItem(activity, handler, inflater, map, view);
            break;
        case 80:
            v = bindStudyReportItem(activity, inflater, map, view);
            break;
        case 72:
            // When the map has no "type", this is null; each check below puts the literal first,
            // so none of them matches and the card keeps an empty chart area, but it still gets
            // its listeners.
            String type72 = (String)map.get("type");
            // Inflating with a null parent drops the layout params of the XML root, which is why
            // the chart group's size is set in code below.
            v = inflater.inflate(R.layout.finance_itemlayout, null);
            // Each of these ids must exist in finance_itemlayout; findViewById would return null,
            // and the first use would throw NullPointerException.
            ImageView icon72 = (ImageView)v.findViewById(R.id.hangQring_module_iv);
            TextView text72 = (TextView)v.findViewById(R.id.tv_hangQ_floating);
            // The title color comes from the current skin, looked up by key suffix, so it follows
            // a skin change on the next build.
            text72.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
            TextView rate72 = (TextView)v.findViewById(R.id.hangQring_hstttitle);
            ImageButton img72 = (ImageButton)v.findViewById(R.id.crtimedata_img);
            RelativeLayout group = (RelativeLayout)v.findViewById(R.id.linearLayout1);
            // The height is integer arithmetic that divides before it
            // multiplies, so it rounds down: 1920 / 11 = 174, times 5 = 870, not 872. These params
            // are LinearLayout ones, so the group must sit in a LinearLayout in the inflated
            // layout.
            group.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.screenHeight / 11 * 5));
            // Each branch sets a skin icon and a title, then builds its chart from the JSON string
            // under "data" and adds the chart's root view to the sized group; the chart classes
            // that take the handler get the caller's.
            if("1".equals(type72))
            {
                icon72.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
                text72.setText("\u514B\u5F3A\u6307\u6570");
                IndexChartView inview = new IndexChartView(activity, (String)map.get("data"));
                group.addView(inview.getView());
            }
            else
            if("2".equals(type72))
            {
                icon72.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
                text72.setText("GDP");
                // Type 2 passes the handler, while types 1 and 3 do not; keep that difference if
                // the chart classes change.
                GdpPanel m2gdpview = new GdpPanel(activity, (String)map.get("data"), handler);
                group.addView(m2gdpview.getView());
            }
            else
            if("3".equals(type72)) //物价与贸易
            {
                icon72.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
                text72.setText("\u7269\u4EF7\u4E0E\u8D38\u6613");
                PriceIndexView pir = new PriceIndexView(activity, (String)map.get("data"));
                group.addView(pir.getView());
            }
            else if("4".equals(type72)) //金融货币
            {
                icon72.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
                text72.setText("\u91D1\u878D\u8D27\u5E01");
                FinanceReservesView financeview = new FinanceReservesView(activity, (String)map.get("data"),handler);
                group.addView(financeview.getView());
            }
            else if("5".equals(type72)) //全国财政收支
            {
                icon72.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
                text72.setText("\u5168\u56FD\u8D22\u653F\u6536\u652F");
                CpiPanel panel = new CpiPanel(activity, (String)map.get("data"));
                group.addView(panel.getView());
            }
            else if("6".equals(type72)) //经济指数
            {
                icon72.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
                text72.setText("\u7ECF\u6D4E\u6307\u6570");
                IndexChartPanel panel = new IndexChartPanel(activity, (String)map.get("data"));
                group.addView(panel.getView());
            }
            else if("7".equals(type72)) //沪深股票成交金额及数量
            {
                icon72.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
                text72.setText("\u6CAA\u6DF1\u80A1\u7968\u6210\u4EA4\u91D1\u989D\u53CA\u6570\u91CF");
                ChartPanel chartpanel = new ChartPanel(activity,(String)map.get("data"), handler);
                group.addView(chartpanel.getView());
            }
            // Making the button focusable in touch mode lets requestFocus take effect while the
            // device is in touch mode; requestFocusFromTouch then asks for focus as if the user
            // had touched it.
            img72.setFocusable(true);
            img72.setFocusableInTouchMode(true);
            img72.requestFocus();
            img72.requestFocusFromTouch();
            // The listener gets the title, rate view, card root and button, so it can change them
            // later; chntype is passed through unchanged from the caller.
            img72.setOnTouchListener(new StockDialogTouchListener(activity,text72, chntype,map,v,rate72,img72));
            // Of cases 72 to 78, only case 72 also makes the whole card clickable, handing the
            // type string to the detail listener.
            v.setOnClickListener(new IndexDetailClickListener(type72,activity));
            break;
        case 73:
            // Builds the same frame as case 72: layout, ids, title color and the five-elevenths
            // height; only the chart classes, the titles and the touch listener class differ.
            String type73 = (String)map.get("type");
            v = inflater.inflate(R.layout.finance_itemlayout, null);
            ImageView icon73 = (ImageView)v.findViewById(R.id.hangQring_module_iv);
            TextView text73 = (TextView)v.findViewById(R.id.tv_hangQ_floating);
            text73.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
            TextView rate73 = (TextView)v.findViewById(R.id.hangQring_hstttitle);

            ImageButton img73 = (ImageButton)v.findViewById(R.id.crtimedata_img);
            RelativeLayout group73 = (RelativeLayout)v.findViewById(R.id.linearLayout1);
            group73.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.screenHeight / 11 * 5));
            if("1".equals(type73))
            {
                icon73.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
                text73.setText("\u514B\u5F3A\u6307\u6570");
                // RateChartPanel2 serves types 1 and 2, and its last argument is the type number,
                // so one class draws both variants.
                RateChartPanel2 panel = new RateChartPanel2(activity,(String)map.get("data"),1);
                group73.addView(panel.getRootView());
            }
            else if("2".equals(type73))
            {
                icon73.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
                text73.setText("\u91D1\u878D\u673A\u6784\u4EBA\u6C11\u5E01\u5404\u9879\u8D37\u6B3E\u540C\u6BD4\u589E\u957F\u7387");
                RateChartPanel2 panel2 = new RateChartPanel2(activity,(String)map.get("data"),2);
                group73.addView(panel2.getRootView());
            }
            else if("3".equals(type73))
            {
                icon73.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
                text73.setText("\u53D1\u7535\u91CF\u540C\u6BD4\u589E\u957F\u7387");
                // BarLinePanel is shared by types 3 and 4 and gets the type number as its variant,
                // together with the handler.
                BarLinePanel panel3 = new BarLinePanel(activity,(String)map.get("data"), handler,3);
                group73.addView(panel3.getRootView());
            }
            else if("4".equals(type73))
            {
                icon73.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
                text73.setText("\u94C1\u8DEF\u8D27\u8FD0\u91CF\u540C\u6BD4\u589E\u957F\u7387");
                BarLinePanel panel4 = new BarLinePanel(activity,(String)map.get("data"), handler,4);
                group73.addView(panel4.getRootView());
            }

            img73.setFocusable(true);
            img73.setFocusableInTouchMode(true);
            img73.requestFocus();
            img73.requestFocusFromTouch();
            // Unlike case 72, this listener also gets the type string, and no click listener is
            // set on the card itself.
            img73.setOnTouchListener(new ModuleDialogTouchListener7(type73,activity,text73, chntype,map,v,rate73,img73));
            break;
        case 74:
            // Same frame as case 72; this case's touch listener class and chart set differ.
            String type74 = (String)map.get("type");
            v = inflater.inflate(R.layout.finance_itemlayout, null);
            ImageView icon74 = (ImageView)v.findViewById(R.id.hangQring_module_iv);
            TextView text74 = (TextView)v.findViewById(R.id.tv_hangQ_floating);
            text74.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
            TextView rate74 = (TextView)v.findViewById(R.id.hangQring_hstttitle);

            ImageButton img74 = (ImageButton)v.findViewById(R.id.crtimedata_img);
            RelativeLayout group74 = (RelativeLayout)v.findViewById(R.id.linearLayout1);
            group74.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.screenHeight / 11 * 5));
            if("1".equals(type74))
            {
                icon74.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
                text74.setText("GDP");
                // Type 1 uses GdpChartView's getView, while most other branches here add
                // getRootView; each class exposes its view under its own name.
                GdpChartView panel = new GdpChartView(activity,(String)map.get("data"), handler);
                group74.addView(panel.getView());
            }
            else if("2".equals(type74))
            {
                icon74.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
                text74.setText("GDP\u4E0EM2");
                M2GdpChartPanel panel2 = new M2GdpChartPanel(activity,(String)map.get("data"));
                group74.addView(panel2.getRootView());
            }
            else if("3".equals(type74))
            {
                icon74.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
                text74.setText("GDP\u4E0E\u8D22\u653F\u6536\u5165\u589E\u901F");
                // RateChartPanel draws types 3 and 4, with the type number as its variant.
                RateChartPanel panel3 = new RateChartPanel(activity,(String)map.get("data"), 3);
                group74.addView(panel3.getRootView());
                // Sets the same height again after the chart is added; the result matches the
                // params set before the branch.
                group74.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.screenHeight / 11 * 5));
            }
            else if("4".equals(type74))
            {
                icon74.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
                text74.setText("GDP\u4E0E\u56FA\u5B9A\u6295\u8D44\u589E\u901F");
                RateChartPanel panel4 = new RateChartPanel(activity,(String)map.get("data"), 4);
                group74.addView(panel4.getRootView());
            }
            else if("5".equals(type74))
            {
                icon74.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon13"));
                // The title appends the map's "date" and a closing suffix; when "date" is absent,
                // string concatenation writes the text "null" into the title.
                text74.setText("\u5404\u4EA7\u4E1A\u5BF9GDP\u7684\u8D21\u732E\u7387(" + (String)map.get("date") + "\u5E74)");
                PieBoardView contributionPanel = new PieBoardView(activity,(String)map.get("data"), handler);
                group74.addView(contributionPanel.getView());
            }
            else if("6".equals(type74))
            {
                icon74.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
                text74.setText("\u4E09\u9A7E\u9A6C\u8F66\u5BF9GDP\u589E\u957F\u7684\u62C9\u52A8");
                MultiLineChartView panel5 = new MultiLineChartView(activity,(String)map.get("data"));
                group74.addView(panel5.getView());
            }
            img74.setFocusable(true);
            img74.setFocusableInTouchMode(true);
            img74.requestFocus();
            img74.requestFocusFromTouch();
            // The listener gets the type string along with the title, rate view, card root and
            // button.
            img74.setOnTouchListener(new SecondModuleDialogTouchListener(type74,activity,text74,chntype,map,v,rate74,img74));
            break;

        case 75:
            // Same frame as case 72, with its own chart set and touch listener class.
            String type75 = (String)map.get("type");
            v = inflater.inflate(R.layout.finance_itemlayout, null);
            ImageView icon75 = (ImageView)v.findViewById(R.id.hangQring_module_iv);
            TextView text75 = (TextView)v.findViewById(R.id.tv_hangQ_floating);
            text75.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
            TextView rate75 = (TextView)v.findViewById(R.id.hangQring_hstttitle);

            ImageButton img75 = (ImageButton)v.findViewById(R.id.crtimedata_img);
            RelativeLayout group75 = (RelativeLayout)v.findViewById(R.id.linearLayout1);
            group75.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.screenHeight / 11 * 5));
            if("1".equals(type75))
            {
                icon75.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
                text75.setText("CPI\u3001PPI\u6708\u5EA6\u589E\u957F\u7387");
                // DualIndexView serves types 1 and 5, and SingleBarChartView serves types 2 and 7;
                // each receives the type number as its variant.
                DualIndexView panel = new DualIndexView(activity,(String)map.get("data"), 1);
                group75.addView(panel.getRootView());
            }
            else if("2".equals(type75))
            {
                icon75.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
                text75.setText("\u5546\u54C1\u96F6\u552E\u4EF7\u683C\u6307\u6570");
                SingleBarChartView panel2 = new SingleBarChartView(activity,(String)map.get("data"), handler,2);
                group75.addView(panel2.getRootView());
            }
            else if("3".equals(type75))
            {
                icon75.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
                text75.setText("\u5546\u54C1\u96F6\u552E\u603B\u989D");
                DualChartPanel panel3 = new DualChartPanel(activity,(String)map.get("data"), handler);
                group75.addView(panel3.getView());
            }
            else if("4".equals(type75))
            {
                icon75.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
                text75.setText("\u519C\u4EA7\u54C1\u751F\u4EA7\u4EF7\u683C\u6307\u6570");
                SingleIndexView panel4 = new SingleIndexView(activity,(String)map.get("data"));
                group75.addView(panel4.getRootView());
            }
            else if("5".equals(type75))
            {
                icon75.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
                text75.setText("\u8FDB\u51FA\u53E3\u5546\u54C1\u4EF7\u683C\u6307\u6570");
                DualIndexView panel5 = new DualIndexView(activity,(String)map.get("data"), 5);
                group75.addView(panel5.getRootView());
            }
            else if("6".equals(type75))
            {
                icon75.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
                text75.setText("\u8FDB\u51FA\u53E3\u989D");
                ImportExportChartView panel6 = new ImportExportChartView(activity,(String)map.get("data"), handler);
                group75.addView(panel6.getRootView());
                // Sets the same height again after the import-export chart is added.
                group75.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.screenHeight / 11 * 5));
            }
            else if("7".equals(type75))
            {
                icon75.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
                text75.setText("\u56FA\u5B9A\u8D44\u4EA7\u6295\u8D44\u4EF7\u683C\u6307\u6570");
                SingleBarChartView panel7 = new SingleBarChartView(activity,(String)map.get("data"), handler,7);
                group75.addView(panel7.getRootView());
            }

            img75.setFocusable(true);
            img75.setFocusableInTouchMode(true);
            img75.requestFocus();
            img75.requestFocusFromTouch();
            // The type string goes to the listener, as in cases 73 and 74.
            img75.setOnTouchListener(new ThirdModuleDialogTouchListener(type75,activity,text75,chntype,map,v,rate75,img75));
            break;
        case 76:
            // Same frame as case 72, with its own chart set and touch listener class.
            String type76 = (String)map.get("type");
            v = inflater.inflate(R.layout.finance_itemlayout, null);
            ImageView icon76 = (ImageView)v.findViewById(R.id.hangQring_module_iv);
            TextView text76 = (TextView)v.findViewById(R.id.tv_hangQ_floating);
            text76.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
            TextView rate76 = (TextView)v.findViewById(R.id.hangQring_hstttitle);

            ImageButton img76 = (ImageButton)v.findViewById(R.id.crtimedata_img);
            RelativeLayout group76 = (RelativeLayout)v.findViewById(R.id.linearLayout1);
            group76.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.screenHeight / 11 * 5));
            if("1".equals(type76))
            {
                icon76.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
                text76.setText("M1\u3001M2\u540C\u6BD4\u589E\u901F");
                MoneySupplyView2 panel = new MoneySupplyView2(activity,(String)map.get("data"), handler);
                group76.addView(panel.getView());
            }
            else if("2".equals(type76))
            {
                icon76.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
                text76.setText("\u8D27\u5E01\u6D41\u52A8\u6027");
                // MoneySupplyView draws types 2 and 4 and takes the type number as its variant; it
                // gets no handler, while the type 1 and type 5 charts do.
                MoneySupplyView panel2 = new MoneySupplyView(activity,(String)map.get("data"),2);
                group76.addView(panel2.getView());
            }
            else if("3".equals(type76))
            {
                icon76.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
                text76.setText("\u57FA\u7840\u8D27\u5E01\u6295\u653E\u589E\u901F");
                LineChartPanel panel3 = new LineChartPanel(activity,(String)map.get("data"), handler);
                group76.addView(panel3.getRootView());
            }
            else if("4".equals(type76))
            {
                icon76.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
                text76.setText("\u91D1\u878D\u673A\u6784\u65B0\u589E\u4FE1\u8D37\u540C\u6BD4\u589E\u957F\u7387");
                MoneySupplyView panel4 = new MoneySupplyView(activity,(String)map.get("data"),4);
                group76.addView(panel4.getView());
                // Sets the same height again after the chart is added.
                group76.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.screenHeight / 11 * 5));
            }
            else if("5".equals(type76))
            {
                icon76.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
                text76.setText("\u94F6\u884C\u95F4\u62C6\u501F\u5E02\u573A");
                BankChartPanel panel5 = new BankChartPanel(activity,(String)map.get("data"), handler);
                group76.addView(panel5.getView());
            }
            img76.setFocusable(true);
            img76.setFocusableInTouchMode(true);
            img76.requestFocus();
            img76.requestFocusFromTouch();
            img76.setOnTouchListener(new FourthModuleDialogTouchListener(type76,activity,text76,chntype,map,v,rate76,img76));
            break;
        case 77:
            // Same frame as case 72, with its own chart set and touch listener class.
            String type77 = (String)map.get("type");
            v = inflater.inflate(R.layout.finance_itemlayout, null);
            ImageView icon77 = (ImageView)v.findViewById(R.id.hangQring_module_iv);
            TextView text77 = (TextView)v.findViewById(R.id.tv_hangQ_floating);
            text77.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
            TextView rate77 = (TextView)v.findViewById(R.id.hangQring_hstttitle);

            ImageButton img77 = (ImageButton)v.findViewById(R.id.crtimedata_img);
            RelativeLayout group77 = (RelativeLayout)v.findViewById(R.id.linearLayout1);
            group77.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.screenHeight / 11 * 5));
            if("1".equals(type77))
            {
                icon77.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
                text77.setText("\u5168\u56FD\u8D22\u653F\u6536\u652F");
                // LineChartView takes only the data, while the ring and bar charts below also get
                // the handler.
                LineChartView panel = new LineChartView(activity,(String)map.get("data"));
                group77.addView(panel.getRootView());
            }
            else if("2".equals(type77))
            {
                icon77.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon13"));
                text77.setText("\u4E2D\u592E\u5730\u65B9\u8D22\u653F\u6536\u5165");
                RingPieView panel2 = new RingPieView(activity,(String)map.get("data"), handler);
                group77.addView(panel2.getView());
            }
            else if("3".equals(type77))
            {
                icon77.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
                text77.setText("\u5168\u56FD\u7A0E\u6536\u6536\u5165");
                // BarChartView serves types 3 and 4 and receives the type number as
                // its variant.
                BarChartView panel3 = new BarChartView(activity,(String)map.get("data"), handler, 3);
                group77.addView(panel3.getRootView());
            }
            else if("4".equals(type77))
            {
                icon77.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
                text77.setText("\u5916\u6C47\u50A8\u5907");
                BarChartView panel4 = new BarChartView(activity,(String)map.get("data"), handler, 4);
                group77.addView(panel4.getRootView());
                // Sets the same height again after the chart is added.
                group77.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.screenHeight / 11 * 5));
            }
            else if("5".equals(type77))
            {
                icon77.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon13"));
                text77.setText("\u592E\u884C\u56FD\u5916\u8D44\u4EA7");
                PieChartPanel panel5 = new PieChartPanel(activity,(String)map.get("data"), handler);
                group77.addView(panel5.getRootView());
            }
            img77.setFocusable(true);
            img77.setFocusableInTouchMode(true);
            img77.requestFocus();
            img77.requestFocusFromTouch();
            img77.setOnTouchListener(new FifthModuleDialogTouchListener(type77,activity,text77,chntype,map,v,rate77,img77));
            break;
        case 78:
            // Same frame as case 72, with its own chart set and touch listener class.
            String type78 = (String)map.get("type");
            v = inflater.inflate(R.layout.finance_itemlayout, null);
            ImageView icon78 = (ImageView)v.findViewById(R.id.hangQring_module_iv);
            TextView text78 = (TextView)v.findViewById(R.id.tv_hangQ_floating);
            text78.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
            TextView rate78 = (TextView)v.findViewById(R.id.hangQring_hstttitle);
            ImageButton img78 = (ImageButton)v.findViewById(R.id.crtimedata_img);
            RelativeLayout group78 = (RelativeLayout)v.findViewById(R.id.linearLayout1);
            group78.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.screenHeight / 11 * 5));
            if("1".equals(type78))
            {
                icon78.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
                text78.setText("\u5B8F\u89C2\u9884\u8B66\u6307\u6570");
                MacroWarningPanel m2gdpview = new MacroWarningPanel(activity,(String)map.get("data"));
                group78.addView(m2gdpview.getView());
            }
            else if("2".equals(type78))
            {
                icon78.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
                text78.setText("\u5B8F\u89C2\u5408\u6210\u6307\u6570");
                // ConfidenceIndexPanel draws types 2 and 4, with the type number as its variant
                // and the handler passed in.
                ConfidenceIndexPanel panel2 = new ConfidenceIndexPanel(activity,(String)map.get("data"), handler, 2);
                group78.addView(panel2.getView());
            }
            else if("3".equals(type78))
            {
                icon78.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
                text78.setText("PMI\u6307\u6570");
                PmiChartPanel panel3 = new PmiChartPanel(activity,(String)map.get("data"));
                group78.addView(panel3.getView());
            }
            else if("4".equals(type78))
            {
                icon78.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
                text78.setText("\u4FE1\u5FC3\u6307\u6570");
                ConfidenceIndexPanel panel4 = new ConfidenceIndexPanel(activity,(String)map.get("data"), handler,4);
                group78.addView(panel4.getView());
            }
            else if("5".equals(type78))
            {
                icon78.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
                text78.setText("\u6D88\u8D39\u8005\u6307\u6570");
                ConsumerIndexView panel5 = new ConsumerIndexView(activity,(String)map.get("data"));
                group78.addView(panel5.getView());
            }
            img78.setFocusable(true);
            img78.setFocusableInTouchMode(true);
            img78.requestFocus();
            img78.requestFocusFromTouch();
            img78.setOnTouchListener(new SixthModuleDialogTouchListener(type78,activity,text78,chntype,map,v,rate78,img78));
            break;
        }

        // Null only when moduletype matches no case; every handled case assigns v before its
        // break.
        return v;
    }

	/**
	 * Binds a stock search row: it shows the short name and code, greys out and disables items
	 * marked contrastValid "1", and attaches the touch listener that acts on the item.
	 */
	private static View bindCodeItem (BaseActivity baseActivity, Handler handler,
			LayoutInflater inflater, java.util.HashMap itemData,
			View convertView) {
		
		// Reuses a recycled row when the caller passes one; only a null convertView costs an
		// inflate.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.view_searchcode_item, null);
		}

		// The finder is tied to this row view, so the lookups below go through it rather than
		// calling findViewById directly.
		ViewFinder vf = ViewFinderUtil.getViewFinder(convertView);
		
		TextView nameTextView = (TextView) vf.findView(R.id.code_name, convertView);
		TextView codeTextView = (TextView) vf.findView(R.id.code_number, convertView);
		// The first bind of a fresh row saves each text view's original ColorStateList in a tag,
		// so a later bind can restore it after the row was greyed; the null check keeps that save
		// from being overwritten with the grey.
		if (null == nameTextView.getTag(R.id.code_name)) {
			nameTextView.setTag(R.id.code_name, nameTextView.getTextColors());
			codeTextView.setTag(R.id.code_number, codeTextView.getTextColors());
		}
		// A value that is not a CharSequence throws ClassCastException here; it is printed and the
		// row keeps whatever text it had.
		try {
			nameTextView.setText((CharSequence)itemData.get("shortName"));
			codeTextView.setText((CharSequence)itemData.get("code"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Compared with the literal first, so a missing contrastValid counts as enabled; both
			// branches set the colors and the enabled state, because a recycled row may carry
			// either.
			if ("1".equals((String)itemData.get("contrastValid"))) {
				nameTextView.setTextColor(baseActivity.getResources().getColor(R.color.textbtnbg));
				codeTextView.setTextColor(baseActivity.getResources().getColor(R.color.textbtnbg));
				// A disabled row shows the fixed textbtnbg color on both lines.
				convertView.setEnabled(false);
			} else {
				convertView.setEnabled(true);
				// Restores the colors saved in the tags on first bind.
				nameTextView.setTextColor((ColorStateList) nameTextView.getTag(R.id.code_name));
				codeTextView.setTextColor((ColorStateList) codeTextView.getTag(R.id.code_number));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The listener is replaced on every bind, so a recycled row acts on the current item's
		// data and not on the previous one.
		convertView
				.setOnTouchListener(new StockSearchTouchListener(convertView, baseActivity,
						itemData, handler));
		return convertView;
	}
	
	/** The moduleKeys of a stock's quote tab's cards after its quote, in their order there. */
	private static final java.util.List QUOTE_CARDS = java.util.Arrays.asList("index", "mainFund", "mainFundList", "priceTrend", "roe");

	/** The moduleKeys of a US stock's finance tab's cards, in their order there (USFinanceView). */
	private static final java.util.List US_FINANCE_CARDS = java.util.Arrays.asList("yjxx", "ylsp", "cbjg", "yysp", "zbjg", "chnl", "xjlzk");

	/**
	 * A data file's item: its name and what was saved with it (the company of an index, a note's
	 * text, a link's address), an economy chart drawn by its topic's card from the data saved
	 * with it (moduleFlag 1 to 6 is the topic, cases 73 to 78), an index's series drawn as a line
	 * (moduleKey history, as the industry's history card draws it), or a picture (typeFlag 4 and no module; a
	 * securities firm's card is typeFlag 4 too, with its module), or a card of a US stock's finance tab
	 * (typeFlag 5, moduleFlag 2) drawn as that tab draws it; a filed news (typeFlag 6), headline (10), report (11),
	 * special (12), index news (14) or US news (16) opens it. The row's check box
	 * shows while the file is edited and hands its id to the delete. The add item that ends the
	 * list shows nothing.
	 */
	private static View buildCardView(BaseActivity baseActivity, Handler handler,
			LayoutInflater inflater, java.util.HashMap itemData) {
		// Inflated fresh for each item; nothing here is reused across calls.
		View cardView = inflater.inflate(R.layout.profession_data_detaill_itemayout, null);
		// The trailing add item is returned hidden and gets no listener.
		if ("1".equals(itemData.get("addFlag"))) {
			cardView.setVisibility(View.GONE);
			return cardView;
		}
		CheckBox checkBox = (CheckBox) cardView.findViewById(R.id.pfs_card_check);
		// The visible flag only shows or hides the box; the checked state comes from isCheck, and
		// both must be the String "1".
		checkBox.setVisibility("1".equals(itemData.get("visible")) ? View.VISIBLE : View.GONE);
		checkBox.setChecked("1".equals(itemData.get("isCheck")));
		// The listener is attached after setChecked, so setting the starting state does not fire
		// CardCheckListener.
		checkBox.setOnCheckedChangeListener(new CardCheckListener(itemData, handler));
		((TextView) cardView.findViewById(R.id.pfs_card_name)).setText((String) itemData.get("name"));
		TextView summaryView = (TextView) cardView.findViewById(R.id.pfs_card_summary);
		summaryView.setText((String) itemData.get("summary"));
		String moduleFlag = (String) itemData.get("moduleFlag");
		// String.valueOf accepts a typeFlag stored as a String or a number, and turns a missing
		// one into the text "null", which matches no branch.
		String typeFlag = String.valueOf(itemData.get("typeFlag"));
		// Only these typeFlag values make the whole card open a detail screen; any other value
		// leaves the card without a click listener.
		if ("6".equals(typeFlag)) {
			cardView.setOnClickListener(new NewsDetailClickListener(baseActivity, itemData));
		} else if ("10".equals(typeFlag)) {
			cardView.setOnClickListener(new HeadLineDetailClickListener2(baseActivity, itemData));
		} else if ("11".equals(typeFlag)) {
			cardView.setOnClickListener(new StudyReportDetailClickListener(baseActivity, itemData));
		} else if ("12".equals(typeFlag)) {
			cardView.setOnClickListener(new SpecialDetailClickListener(baseActivity, itemData));
		} else if ("14".equals(typeFlag)) {
			cardView.setOnClickListener(new AShareIndexNewsDetailClickListener(baseActivity, itemData));
		} else if ("16".equals(typeFlag)) {
			cardView.setOnClickListener(new USNewsDetailClickListener(baseActivity, itemData));
		}
		// This check compares the raw map value, so typeFlag must be the String "7" here; the
		// moduleFlag pattern allows one digit from 1 to 6, so the parseInt below cannot fail.
		if ("7".equals(itemData.get("typeFlag")) && moduleFlag != null && moduleFlag.matches("[1-6]")) {
			// The chart map is built in the shape createIndicatorView reads: the moduleKey is the
			// type string its inner branches compare, so the moduleKey must be one of those digits
			// for a chart to be drawn.
			HashMap chart = new HashMap();
			chart.put("type", itemData.get("moduleKey"));
			chart.put("moduleKey", itemData.get("moduleKey"));
			chart.put("iconFlag", "0");
			chart.put("data", itemData.get("data"));
			// A data string that is not valid JSON leaves "date" unset after the exception is
			// printed, and the chart is still built.
			try {
				// the year that the GDP contribution card's title names
				chart.put("date", JsonHelper.getStringOrEmpty(new JSONObject((String) itemData.get("data")), "date"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The summary gives way to the chart; moduleFlag "3" gives module type 72 + 3 = 75 and
			// the context string "3,7".
			summaryView.setVisibility(View.GONE);
			((LinearLayout) cardView.findViewById(R.id.pfs_card_chart)).addView(createIndicatorView(baseActivity, handler,
					72 + Integer.parseInt(moduleFlag), chart, moduleFlag + ",7", null));
		} else if ("history".equals(itemData.get("moduleKey"))) {
			((LinearLayout) cardView.findViewById(R.id.pfs_card_chart)).addView(
					new LineChartLoader(baseActivity, (String) itemData.get("data")).getView());
		} else if ("4".equals(itemData.get("typeFlag")) && CommonUtils.isEmpty(moduleFlag)) {
			// For a picture item, the summary holds the image path; it is appended to the API base
			// URL, and the summary text is hidden.
			ImageView pictureView = (ImageView) cardView.findViewById(R.id.pfs_card_picture);
			pictureView.setVisibility(View.VISIBLE);
			summaryView.setVisibility(View.GONE);
			ImageLoaderHelper.displayImage(pictureView, UrlConstants.apiBaseUrl + (String) itemData.get("summary"));
		} else if ("1".equals(moduleFlag) && String.valueOf(itemData.get("typeFlag")).matches("[1-4]") && QUOTE_CARDS.contains(itemData.get("moduleKey"))
				|| "2".equals(moduleFlag) && "5".equals(itemData.get("typeFlag")) && US_FINANCE_CARDS.contains(itemData.get("moduleKey"))) {
			// A card of a stock's quote tab, drawn as that tab draws it for the stock's type (ValuetionView: 22 a
			// company's, 58 the others'), its modules in their order there from type 2; or a card of a US
			// stock's finance tab, drawn as that tab draws it (type 7), its modules in their order from type 1.
			boolean us = "2".equals(moduleFlag);
			HashMap card = new HashMap();
			// The type is the key's list position plus the list's offset: US key "cbjg" sits at
			// index 2, giving "3", and quote key "priceTrend" sits at index 3, giving "5"; the
			// contains check above keeps indexOf from returning -1.
			card.put("type", String.valueOf(us ? US_FINANCE_CARDS.indexOf(itemData.get("moduleKey")) + 1 : QUOTE_CARDS.indexOf(itemData.get("moduleKey")) + 2));
			card.put("moduleKey", itemData.get("moduleKey"));
			card.put("iconFlag", "0");
			card.put("helpUrl", "");
			card.put("data", itemData.get("data"));
			// The US factory gets the context "2,5@" followed by name, code, orgid and stockType
			// joined by commas; the quote factory gets "headUrl@" followed by name, code, orgid
			// and typeFlag.
			summaryView.setVisibility(View.GONE);
			((LinearLayout) cardView.findViewById(R.id.pfs_card_chart)).addView(us ? ItemViewFactory.createItemView(baseActivity, handler, 7, card,
					moduleFlag + ",5@" + itemData.get("name") + "," + itemData.get("code") + "," + itemData.get("orgid") + "," + itemData.get("stockType"), 0, null)
					: CompanyCardFactory.createItemView(baseActivity, handler,
					"1".equals(itemData.get("typeFlag")) ? 22 : 58, card, "headUrl@" + itemData.get("name") + "," + itemData.get("code") + ","
							+ itemData.get("orgid") + "," + itemData.get("typeFlag"), 0, null));
		}
		// Items that match no branch show only the name and summary text.
		return cardView;
	}

	/**
	 * bind studyreport item view,
	 */
	private static View bindStudyReportItem(BaseActivity baseActivity,
			LayoutInflater inflater, java.util.HashMap itemData, View convertView) {
		// Reuses a recycled row when one is passed in, so every field below is set again on each
		// bind.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.studyreport_item, null);
		}
		ViewFinder vf = ViewFinderUtil.getViewFinder(convertView);
		ImageView ivLogo = (ImageView) vf.findView(R.id.iv_studyreport_logo, convertView);
		TextView tvTitle = (TextView) vf.findView(R.id.tv_studyreport_title, convertView);
		// Saves the title's original ColorStateList once, so an unread report can get it back
		// after the row showed a read report.
		if (null == tvTitle.getTag(R.id.tv_studyreport_title)) {
			tvTitle.setTag(R.id.tv_studyreport_title, tvTitle.getTextColors());
		}
		TextView tvOrganization = (TextView) vf.findView(R.id.tv_studyreport_organization, convertView);
		TextView tvTime = (TextView) vf.findView(R.id.tv_studyreport_time, convertView);
		LinearLayout llResearcher = (LinearLayout) vf.findView(R.id.ll_studyreport_researcher, convertView);
		
		RelativeLayout rlStudyReportItem = (RelativeLayout) vf.findView(R.id.rl_studyreport_itembg, convertView);
		// The row background comes from the current skin on every bind.
		rlStudyReportItem.setBackgroundResource(ChartUtils.getSkinDrawableId(baseActivity, "_studyreport_itembg"));
		
		//set title
		try {				
			// A title that is not a CharSequence, or any failure in the read check, is printed,
			// and the other fields are still filled, since each field has its own try block.
			tvTitle.setText((CharSequence)itemData.get("title"));
			//mark reports that have already been read
			if (null != HttpUtil.getCachedItems() && HttpUtil.getCachedItems().size() > 0 && HttpUtil.getCachedItems().contains(itemData.get("news_id"))) {
				tvTitle.setTextColor(baseActivity.getResources().getColor(R.color.studyReport_have_read_title_color));
			} else {
				tvTitle.setTextColor((ColorStateList) tvTitle.getTag(R.id.tv_studyreport_title));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//set organization
		try {
			// The full organization name is shown as it is, and only the local copy is trimmed to
			// build the logo's resource name.
			String org = (String) itemData.get("organization");
			tvOrganization.setText((CharSequence)itemData.get("organization"));
			// At most one of the three suffixes is removed, tested in this order; the first one
			// the name contains wins.
			if (org.contains("\u80a1\u4efd\u6709\u9650\u516c\u53f8")) {
				org = org.replaceAll("\u80a1\u4efd\u6709\u9650\u516c\u53f8", "");
			} else if (org.contains("\u6709\u9650\u516c\u53f8")) {
				org = org.replaceAll("\u6709\u9650\u516c\u53f8", "");
			} else if (org.contains("\u6709\u9650\u8d23\u4efb\u516c\u53f8")) {
				org = org.replaceAll("\u6709\u9650\u8d23\u4efb\u516c\u53f8", "");
			}
			
			PinyinHelper mapper = new PinyinHelper();
			// The trimmed name is turned into pinyin to form a drawable name.
			org = mapper.toPinyin(org);
			
			//parentheses cannot appear in resource names, so replace them
			if (org.contains("(") || org.contains(")")) {
				// Example: a pinyin result "abc(x)" becomes "abc_x_" before the lookup.
				org = org.replace("(", "_").replace(")", "_");
			}
			
			// getIdentifier returns 0 when no drawable has that name, and the logo then shows no
			// image; a null organization throws before this line, so a recycled row keeps its old
			// logo.
			ivLogo.setImageResource(baseActivity.getResources().getIdentifier(
					org, "drawable", baseActivity.getPackageName()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//set researcher
		try {
			// Clears the names left by a recycled row before adding this report's names; a null
			// researcher throws after the clear, so the list stays empty.
			llResearcher.removeAllViews();
			String researcher = (String)itemData.get("researcher");
			// Splitting "A,B,C" gives three rows, with the divider hidden on the third; a non-null
			// string always yields at least one element, so the length check always passes.
			String[] researchers = researcher.split(",");
			if(0 != researchers.length){
				int i = 0;
				for (String item : researchers) {
					View reseacherItem = inflater.inflate(R.layout.studyreport_item_researcher, null);
					TextView  researcher_name = (TextView) reseacherItem.findViewById(R.id.tv_researcher_name);
					ImageView  researcher_divider = (ImageView) reseacherItem.findViewById(R.id.iv_researcher_name_divider);
					researcher_name.setText(item);			
					// i counts the rows, so only the last name loses its trailing divider.
					if(i==researchers.length-1){
						researcher_divider.setVisibility(View.GONE);
					}
					llResearcher.addView(reseacherItem);
					i++;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//set time
		try {
			// A created_time that is not a CharSequence is printed and the row keeps its earlier
			// time text.
			tvTime.setText((CharSequence)itemData.get("created_time"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Replaced on every bind and given the title view, so a touch acts on the current report's
		// data and title.
		convertView
				.setOnTouchListener(new StudyReportTouchListener2(tvTitle, baseActivity,
						itemData));
		return convertView;
	}

}
