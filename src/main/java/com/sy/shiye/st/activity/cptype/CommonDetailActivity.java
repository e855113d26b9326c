/*
 * Builds a stock-detail screen that fetches one indicator group, picked by the "type" extra, for
 * one stock and shows it as a list of chart and table sections, with an optional comparison table
 * as the footer. onCreate splits the comma-joined "stockName" extra into name, code, org id and
 * stock type. It then maps the type to an adapter type, request URL, title and tab id, and calls
 * loadData. loadData starts a JSONObjectAsyncTasker with callback and parser objects that receive
 * this activity. The static parse methods turn a JSON response into an ordered list of section
 * maps, and showSections binds such a list to the ListView.
 */
package com.sy.shiye.st.activity.cptype;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.charview.stocktable.StockTableView;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 点击个股深度的一些指标，显示的详情，如盈利水平， 运营水平等
 */
public class CommonDetailActivity extends BaseActivity {

    String stockName;// 股票名称
    String stockCode;// 股票编号
    /**
     * Organisation id, taken from the third comma-separated part of the "stockName" extra and sent
     * as the "orgid" request parameter.
     */
    String orgId;
    String stockType;// 股票类型
    /**
     * Text put before "对比表- " in the comparison table's title; it stays empty here, so the title
     * is just "对比表- " plus the trade name.
     */
    String titlePrefix = "";

    private ImageButton backButton;// 返回按钮
    private TextView titleView; // 标题View
    ListView listView; // 列表Listview用来显示详情列表表格及表格下面的折线统计图
    RelativeLayout emptyLayout;// 空页面显示的View
    ImageButton actionButton;
    public StockTableView comparisonTable; // 表格用来显示个股详情表

    /**
     * Indicator group chosen by the "type" extra; only values 1 to 7 are mapped in onCreate, and
     * value 1 alone adds stockType to the request.
     */
    int detailType;
    int adapterType;// 根据指标点击项的不同， 来生成不同的ListView的适配器
    /**
     * Tab id passed to StockTableView, set from 100 for type 1 up to 106 for type 7.
     */
    int tabId;
    /**
     * Request URL chosen from UrlConstants by detailType; it stays null if detailType is outside 1
     * to 7.
     */
    private String requestUrl;

    /**
     * Views are looked up and listeners are attached before the intent is read, so the try block
     * below can use titleView and listView. Any failure while parsing the extras is caught, which
     * leaves the title unset and no request started.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_detail_layout);
        initComponets();
        addListener();
        try {
            Intent intent = getIntent(); // 获得启动该Activitiy的Intent
            String stockNameTemp = intent.getStringExtra("stockName");// 获得从上一级页面传递过来的股票名
            // The extra must hold at least four comma-separated parts, for example
            // "Alpha,000001,9001,2" gives name Alpha, code 000001, org id 9001 and stock type 2.
            // With fewer parts, letters[3] throws and the catch below skips the rest of setup. A
            // trailing comma does not count as a part, because split drops trailing empty strings.
            String[] letters = stockNameTemp.split(",");// 对传递过来的多个参数分割成数组
            stockName = letters[0]; // 股票名称
            stockCode = letters[1]; // 股票编号
            orgId = letters[2];
            stockType = letters[3]; // 股票类型
            // A missing or non-numeric "type" extra throws NumberFormatException here, so nothing
            // is loaded.
            detailType = Integer.parseInt(intent.getStringExtra("type"));
            
            /**
             * 根据不同的详情指标类型来显示对应详情指标页
             */
            String detailTypeName = "";
            // Each case fixes four linked values, and the adapter type must match the section
            // layout that the matching parse method builds. An unmapped type leaves adapterType 0,
            // requestUrl null and an empty type name.
            switch (detailType) {
            case 1:
                adapterType = 8;
                requestUrl = UrlConstants.achievementInfoUrl;
                detailTypeName = "业绩水平";
                tabId = 100;
                break;
            case 2:
                adapterType = 9;
                requestUrl = UrlConstants.profitInfoUrl;
                detailTypeName = "盈利水平";
                tabId = 101;
                break;
            case 3:
                adapterType = 10;
                requestUrl = UrlConstants.costInfoUrl;
                detailTypeName = "成本结构";
                tabId = 102;
                break;
            case 4:
                adapterType = 11;
                requestUrl = UrlConstants.operationInfoUrl;
                detailTypeName = "运营水平";
                tabId = 103;
                break;
            case 5:
                adapterType = 12;
                requestUrl = UrlConstants.capitalInfoUrl;
                detailTypeName = "资本结构";
                tabId = 104;
                break;
            case 6:
                adapterType = 13;
                requestUrl = UrlConstants.repayInfoUrl;
                detailTypeName = "偿还能力";
                tabId = 105;
                break;
            case 7://现金流状况
                adapterType = 23;
                requestUrl = UrlConstants.cashInfoUrl;
                detailTypeName = "现金流状况";
                tabId = 106;
                break;
            }
            // The title reads as the stock name, then "的", then the group name; for an unmapped
            // type it ends with "的" alone.
            titleView.setText(stockName + "的" + detailTypeName);
            // This must run after the switch, because loadData reads requestUrl and detailType
            // when it builds the task.
            loadData();
        } catch (Exception e) {
            // Any failure during setup is only printed; the screen stays open with the layout but
            // no data.
            e.printStackTrace();
        }
    }

    /**
     * Finds the views from common_detail_layout and tints the title bar; it runs before
     * addListener, which needs backButton and actionButton to be non-null.
     */
    @Override
    protected void initComponets() {
        backButton = (ImageButton) findViewById(R.id.back_btn);
        listView = (ListView) findViewById(R.id.sub_listview);
        titleView = (TextView) findViewById(R.id.title_text);
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_view);
        actionButton= (ImageButton) findViewById(R.id.title_refresh_btn);
        RelativeLayout titleBar = (RelativeLayout) findViewById(R.id.common_title_bar);
        // The title bar background is looked up by the "_titlebg" suffix through ChartUtils, so
        // the drawable follows the current skin.
        titleBar.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));// title_background
    }

    /**
     * The back and refresh buttons each get a listener built around this activity.
     */
    @Override
    protected void addListener() {
        backButton.setOnClickListener(new CommonFinishClickListener(this));
        actionButton.setOnClickListener(new CommonRefreshClickListener(this));
    }

    /**
     * Builds a new task on every call, since an AsyncTask instance can be executed only once. It
     * resets the list divider and then sends the stock parameters to requestUrl. It is public and
     * final, so it can be called again after onCreate.
     */
    public final void loadData() {
        // The callback and parser objects are handed this activity, and true is passed as the last
        // constructor flag.
        JSONObjectAsyncTasker jat=new JSONObjectAsyncTasker(this, requestUrl, new CommonDataCallback(this), new CommonDataParser(this), true);
        listView.setDivider(getResources().getDrawable(
                R.drawable.segmentation_line));
        // The divider height scales with the screen. For example, if getThirdScreenWidth returned
        // 1.5, the height would be (int)(20 * 1.5) = 30; the cast drops any fraction.
        listView.setDividerHeight((int) (20 * AppConfig.getThirdScreenWidth()));
        // 执行并传递参数
        if (detailType == 1) {
            // Only the 业绩水平 group (type 1) sends stockType as well. The other groups send orgid,
            // code and userId, with the user id read from the "USER_INFO" shared preferences under
            // "USER_ID".
            jat.execute(RequestParamUtil.toMap(
                    new String[]{"orgid","code","userId","stockType"}, 
                    new String[]{orgId,stockCode,SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"),stockType}));
        } else {
            jat.execute(RequestParamUtil.toMap(
                    new String[]{"orgid","code","userId"},
                    new String[]{orgId,stockCode,SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID")}));
        }
    }

    /**
     * 将解析后的数据绑定到列表；最后一项的table为"0"时，作为对比表显示在列表底部
     */
    static void showSections(CommonDetailActivity activity, List sections, String extra) {
        // A null or empty list shows the empty layout and changes the action button's image, and
        // the adapter is never set.
        if (sections == null || sections.size() == 0) {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            // Sets the action button's image from a raw resource id instead of an R constant.
            activity.actionButton.setImageResource(2130838572);
            return;
        }
        // The parse methods add the comparison section last and mark it with table "0". Only the
        // final element is checked, so a table section anywhere else would be shown as an ordinary
        // list row.
        if ("0".equals(((HashMap) sections.get(sections.size() - 1)).get("table"))) {
            HashMap section = (HashMap) sections.get(sections.size() - 1);
            // The footer table is built only once per activity. On a later call comparisonTable is
            // already set, so no second footer is added, but the comparison section is still
            // removed below.
            if (activity.comparisonTable == null && section.get("data") != null) {
                activity.comparisonTable = new StockTableView(activity, (String) section.get("data"),
                        activity.baseHandler, activity.tabId, activity.stockCode,
                        activity.titlePrefix + "对比表- " + (String) section.get("tradeName"),
                        (String) section.get("moduleKey"), (String) section.get("iconFlag"), extra,
                        (String) section.get("helpUrl"));
                // The footer is added before setAdapter, which older Android releases require. It
                // is not selectable because isSelectable is false.
                activity.listView.addFooterView(activity.comparisonTable.getView(), null, false);
            }
            // Removes the comparison section from the caller's list so that the adapter only sees
            // the chart and table rows; this changes the list that was passed in.
            sections.remove(sections.size() - 1);
        }
        // A new MyListViewAdapter is built on each call, using the adapterType chosen in onCreate,
        // so the row layouts follow the indicator group.
        activity.listView.setAdapter(new MyListViewAdapter(activity, sections, activity.adapterType,
                activity.baseHandler, extra, ""));
    }

    /**
     * 根据返回的数据生成ListView的数据
     * 
     * @param result
     * @return 每项含type、moduleKey、iconFlag、data，最后的对比表另含table、tradeName
     */
    static List parseGrowthSections(JSONObject result) {
        // Each block sits in its own try, so a failure drops only that section. Sections are added
        // in a fixed order, and each "type" is fixed rather than taken from the position. If the
        // assets block is missing, the list starts at type "2".
        List sections = new ArrayList();
        
        // 资产模块
        try {
            // A section is added only when the object is present and has at least one key. Its
            // data is the object's full JSON text, and moduleKey and iconFlag are copied from it
            // as strings, or empty strings when absent.
            JSONObject debtListInfo = JsonHelper.getJsonObject(result,
                    "assetsInfo");
            if (debtListInfo != null && debtListInfo.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "1");
                section.put("moduleKey",
                        JsonHelper.getStringOrEmpty(debtListInfo, "moduleKey"));
                section.put("iconFlag",
                        JsonHelper.getStringOrEmpty(debtListInfo, "iconFlag"));
                section.put("data", debtListInfo.toString());
                sections.add(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 五季模块
        try {
            JSONObject fiveQuarterInfo = JsonHelper.getJsonObject(result,
                    "fiveQuarterInfo");
            if (fiveQuarterInfo != null && fiveQuarterInfo.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "2");
                section.put(
                        "moduleKey",
                        JsonHelper.getStringOrEmpty(fiveQuarterInfo,
                                "moduleKey"));
                section.put(
                        "iconFlag",
                        JsonHelper.getStringOrEmpty(fiveQuarterInfo,
                                "iconFlag"));
                section.put("data", fiveQuarterInfo.toString());
                sections.add(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 五季度曲线模块
        try {
            JSONObject fiveQuarterLineInfo = JsonHelper.getJsonObject(result,
                    "fiveQuarterLineInfo");
            if (fiveQuarterLineInfo != null && fiveQuarterLineInfo.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "3");
                section.put(
                        "moduleKey",
                        JsonHelper.getStringOrEmpty(fiveQuarterLineInfo,
                                "moduleKey"));
                section.put(
                        "iconFlag",
                        JsonHelper.getStringOrEmpty(fiveQuarterLineInfo,
                                "iconFlag"));
                section.put("data", fiveQuarterLineInfo.toString());
                sections.add(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 增长率模块
        try {
            JSONObject grewRatioListInfo = JsonHelper.getJsonObject(result,
                    "grewRatioListInfo");
            if (grewRatioListInfo != null && grewRatioListInfo.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "4");
                section.put(
                        "moduleKey",
                        JsonHelper.getStringOrEmpty(grewRatioListInfo,
                                "moduleKey"));
                section.put(
                        "iconFlag",
                        JsonHelper.getStringOrEmpty(grewRatioListInfo,
                                "iconFlag"));
                section.put("data", grewRatioListInfo.toString());
                sections.add(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // 对比表
        try {
            // The comparison section comes from "achievementInfo". It also carries table "0" and
            // tradeName, which showSections uses to build the footer and its title.
            JSONObject trade = JsonHelper.getJsonObject(result,
                    "achievementInfo");
            if (trade != null && trade.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "5");
                section.put("table", "0");
                section.put("moduleKey",
                        JsonHelper.getStringOrEmpty(trade, "moduleKey"));
                section.put("iconFlag",
                        JsonHelper.getStringOrEmpty(trade, "iconFlag"));
                section.put("data", trade.toString());
                section.put("tradeName",
                        JsonHelper.getStringOrEmpty(trade, "tradeName"));// 行业名称
                sections.add(section);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return sections;
    }

    /**
     * Builds the 盈利水平 sections in the same way as parseGrowthSections, in type order "1" to "5",
     * and the "ptList" comparison entry is last. Two blocks join a list object and a line object
     * into one data string.
     */
    static List parseProfitSections(JSONObject result) {
        List sections = new ArrayList();

        // 利润表
        try {
            JSONObject profitInfo = JsonHelper.getJsonObject(result,
                    "profitInfo");
            if (profitInfo != null && profitInfo.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "1");
                section.put("moduleKey",
                        JsonHelper.getStringOrEmpty(profitInfo, "moduleKey"));
                section.put("iconFlag",
                        JsonHelper.getStringOrEmpty(profitInfo, "iconFlag"));
                section.put("data", profitInfo.toString());
                sections.add(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 五季模块
        try {
            JSONObject fiveQuarterProfitInfo = JsonHelper.getJsonObject(result,
                    "fiveQuarterProfitInfo");
            if (fiveQuarterProfitInfo != null
                    && fiveQuarterProfitInfo.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "2");
                section.put(
                        "moduleKey",
                        JsonHelper.getStringOrEmpty(fiveQuarterProfitInfo,
                                "moduleKey"));
                section.put(
                        "iconFlag",
                        JsonHelper.getStringOrEmpty(fiveQuarterProfitInfo,
                                "iconFlag"));
                section.put("data", fiveQuarterProfitInfo.toString());
                sections.add(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 四季模块
        try {
            // Only the line object is checked. The list object's JSON is still put first in the
            // data string, so if getJsonObject returns null for it, toString throws and the catch
            // drops this section.
            JSONObject fourCountLineInfo = JsonHelper.getJsonObject(result,
                    "foutCountLineInfo");
            JSONObject fourCountListInfo = JsonHelper.getJsonObject(result,
                    "fourCountListInfo");
            if (fourCountLineInfo != null && fourCountLineInfo.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "3");
                section.put(
                        "moduleKey",
                        JsonHelper.getStringOrEmpty(fourCountLineInfo,
                                "moduleKey"));
                section.put(
                        "iconFlag",
                        JsonHelper.getStringOrEmpty(fourCountLineInfo,
                                "iconFlag"));
                // The data is the list JSON, then "@", then the line JSON, for example
                // {"a":1}@{"b":2}.
                section.put("data", fourCountListInfo.toString() + "@"
                        + fourCountLineInfo.toString());
                sections.add(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 支付列表及曲线
        try {
            // Here the list object is the one that is checked. If the line object comes back null,
            // the toString call throws and the section is skipped.
            JSONObject payListInfo = JsonHelper.getJsonObject(result,
                    "payListInfo");
            JSONObject payLineInfo = JsonHelper.getJsonObject(result,
                    "payLineInfo");
            if (payListInfo != null && payListInfo.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "4");
                section.put("moduleKey",
                        JsonHelper.getStringOrEmpty(payListInfo, "moduleKey"));
                section.put("iconFlag",
                        JsonHelper.getStringOrEmpty(payListInfo, "iconFlag"));
                section.put("data",
                        payListInfo.toString() + "@"
                                + payLineInfo.toString());
                sections.add(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 对比表
        try {
            // The comparison section uses the key "ptList" but is still read as a JSON object and
            // not as an array.
            JSONObject trade = JsonHelper.getJsonObject(result, "ptList");
            if (trade != null && trade.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "5");
                section.put("table", "0");
                section.put("moduleKey",
                        JsonHelper.getStringOrEmpty(trade, "moduleKey"));
                section.put("iconFlag",
                        JsonHelper.getStringOrEmpty(trade, "iconFlag"));
                section.put("data", trade.toString());
                section.put("tradeName",
                        JsonHelper.getStringOrEmpty(trade, "tradeName"));// 行业名称
                sections.add(section);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return sections;
    }

    /**
     * Builds the 成本结构 sections. There are four blocks, so the comparison section from "costInfo"
     * has type "4", unlike the other parse methods, where it has type "5".
     */
    static List parseCostSections(JSONObject result) {
        List sections = new ArrayList();

        // 成本明细表
        try {
            JSONObject costMap = JsonHelper.getJsonObject(result, "costMap");
            if (costMap != null && costMap.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "1");
                section.put("moduleKey",
                        JsonHelper.getStringOrEmpty(costMap, "moduleKey"));
                section.put("iconFlag",
                        JsonHelper.getStringOrEmpty(costMap, "iconFlag"));
                section.put("data", costMap.toString());
                sections.add(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 成本结构
        try {
            // "rateList" is read as a JSON array. moduleKey and iconFlag come from its first
            // element through getStringAt with index 0, and the data is the whole array's JSON
            // text.
            JSONArray rateList = JsonHelper.getJsonArray(result, "rateList");
            if (rateList != null && rateList.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "2");
                section.put("moduleKey", JsonHelper.getStringAt(rateList,
                        "moduleKey", 0));
                section.put("iconFlag", JsonHelper.getStringAt(rateList,
                        "iconFlag", 0));
                section.put("data", rateList.toString());
                sections.add(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 五季度曲线模块
        try {
            JSONObject trade = JsonHelper.getJsonObject(result,
                    "fiveQuarterLineInfo");
            if (trade != null && trade.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "3");
                section.put("moduleKey",
                        JsonHelper.getStringOrEmpty(trade, "moduleKey"));
                section.put("iconFlag",
                        JsonHelper.getStringOrEmpty(trade, "iconFlag"));
                section.put("data", trade.toString());
                sections.add(section);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // 对比表
        try {
            // The last block that succeeds marks the list's final element with table "0" for
            // showSections.
            JSONObject trade = JsonHelper.getJsonObject(result, "costInfo");
            if (trade != null && trade.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "4");
                section.put("table", "0");
                section.put("moduleKey",
                        JsonHelper.getStringOrEmpty(trade, "moduleKey"));
                section.put("iconFlag",
                        JsonHelper.getStringOrEmpty(trade, "iconFlag"));
                section.put("data", trade.toString());
                section.put("tradeName",
                        JsonHelper.getStringOrEmpty(trade, "tradeName"));// 行业名称
                sections.add(section);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return sections;
    }

    /**
     * Builds the 运营水平 sections in type order "1" to "5", with the "operationInfo" comparison last.
     * Two blocks carry joined list and line data.
     */
    static List parseOperationSections(JSONObject result) {
        List sections = new ArrayList();

        // 运营表
        try {
            JSONObject operationList = JsonHelper.getJsonObject(result,
                    "operationList");
            if (operationList != null && operationList.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "1");
                section.put(
                        "moduleKey",
                        JsonHelper.getStringOrEmpty(operationList, "moduleKey"));
                section.put(
                        "iconFlag",
                        JsonHelper.getStringOrEmpty(operationList, "iconFlag"));
                section.put("data", operationList.toString());
                sections.add(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 营运资金表
        try {
            JSONObject operationFundListInfo = JsonHelper.getJsonObject(result,
                    "operationFundListInfo");
            if (operationFundListInfo != null
                    && operationFundListInfo.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "2");
                section.put(
                        "moduleKey",
                        JsonHelper.getStringOrEmpty(operationFundListInfo,
                                "moduleKey"));
                section.put(
                        "iconFlag",
                        JsonHelper.getStringOrEmpty(operationFundListInfo,
                                "iconFlag"));
                section.put("data", operationFundListInfo.toString());
                sections.add(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 五季模块
        try {
            // Only the list object is checked. A null line object makes toString throw, and the
            // catch then drops the section.
            JSONObject fiveQuarterListInfo = JsonHelper.getJsonObject(result,
                    "fiveQuarterListInfo");
            JSONObject fiveQuarterLineInfo = JsonHelper.getJsonObject(result,
                    "fiveQuarterLineInfo");
            if (fiveQuarterListInfo != null
                    && fiveQuarterListInfo.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "3");
                section.put(
                        "moduleKey",
                        JsonHelper.getStringOrEmpty(fiveQuarterListInfo,
                                "moduleKey"));
                section.put(
                        "iconFlag",
                        JsonHelper.getStringOrEmpty(fiveQuarterListInfo,
                                "iconFlag"));
                section.put("data", fiveQuarterListInfo.toString() + "@"
                        + fiveQuarterLineInfo.toString());
                sections.add(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 票据列表及比率曲线
        try {
            JSONObject billListInfo = JsonHelper.getJsonObject(result,
                    "billListInfo");
            JSONObject billRateLineInfo = JsonHelper.getJsonObject(result,
                    "billRateLineInfo");
            if (billListInfo != null && billListInfo.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "4");
                section.put("moduleKey",
                        JsonHelper.getStringOrEmpty(billListInfo, "moduleKey"));
                section.put("iconFlag",
                        JsonHelper.getStringOrEmpty(billListInfo, "iconFlag"));
                // The rate line object is concatenated directly without toString. A null value
                // therefore appends the text "null" after the "@" instead of throwing.
                section.put("data", billListInfo.toString() + "@"
                        + billRateLineInfo);
                sections.add(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 对比表
        try {
            // The comparison entry is added last so that showSections can find it at the end of
            // the list.
            JSONObject trade = JsonHelper.getJsonObject(result,
                    "operationInfo");
            if (trade != null && trade.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "5");
                section.put("table", "0");
                section.put("moduleKey",
                        JsonHelper.getStringOrEmpty(trade, "moduleKey"));
                section.put("iconFlag",
                        JsonHelper.getStringOrEmpty(trade, "iconFlag"));
                section.put("data", trade.toString());
                section.put("tradeName",
                        JsonHelper.getStringOrEmpty(trade, "tradeName"));// 行业名称
                sections.add(section);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return sections;
    }

    /**
     * Builds the 资本结构 sections in type order "1" to "5". The assets block reads an array, and the
     * debt block joins two objects with "@".
     */
    static List parseCapitalSections(JSONObject result) {
        List sections = new ArrayList();

        // 资本列表
        try {
            JSONObject capitalListInfo = JsonHelper.getJsonObject(result,
                    "capitalListInfo");
            if (capitalListInfo != null && capitalListInfo.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "1");
                // The first section's iconFlag is always an empty string and is not read from the
                // JSON.
                section.put("iconFlag", "");
                section.put(
                        "moduleKey",
                        JsonHelper.getStringOrEmpty(capitalListInfo,
                                "moduleKey"));
                section.put("data", capitalListInfo.toString());
                sections.add(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 负债结构表
        try {
            JSONObject liabilitiesRateInfo = JsonHelper.getJsonObject(result,
                    "liabilitiesRateInfo");
            if (liabilitiesRateInfo != null && liabilitiesRateInfo.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "2");
                section.put("iconFlag", JsonHelper.getStringOrEmpty(liabilitiesRateInfo, "iconFlag"));
                section.put("moduleKey", JsonHelper.getStringOrEmpty(liabilitiesRateInfo, "moduleKey"));
                section.put("data", liabilitiesRateInfo.toString());
                sections.add(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 资产类曲线图
        try {
            // "assetsInfo" is read as an array here, while parseGrowthSections reads the same key
            // as an object. moduleKey and iconFlag come from element 0.
            JSONArray assetsInfo = JsonHelper.getJsonArray(result, "assetsInfo");
            if (assetsInfo != null && assetsInfo.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "3");
                section.put("moduleKey",
                        JsonHelper.getStringAt(assetsInfo, "moduleKey", 0));
                section.put("iconFlag",
                        JsonHelper.getStringAt(assetsInfo, "iconFlag", 0));
                section.put("data", assetsInfo.toString());
                sections.add(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 负债及曲线图
        try {
            // Only debtListInfo is checked. A null deListInfo makes its toString throw, and the
            // catch skips this section.
            JSONObject debtListInfo = JsonHelper.getJsonObject(result,
                    "debtListInfo");
            JSONObject deListInfo = JsonHelper.getJsonObject(result,
                    "deListInfo");
            if (debtListInfo != null && debtListInfo.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "4");
                section.put("iconFlag",
                        JsonHelper.getStringOrEmpty(debtListInfo, "iconFlag"));
                section.put("moduleKey",
                        JsonHelper.getStringOrEmpty(debtListInfo, "moduleKey"));
                section.put("data",
                        debtListInfo.toString() + "@" + deListInfo.toString());
                sections.add(section);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // 对比表
        try {
            // The keys are put in a different order than in the other comparison blocks, which
            // makes no difference for a HashMap. This section still ends up last, with table "0".
            JSONObject trade = JsonHelper
                    .getJsonObject(result, "capitalInfo");
            if (trade != null && trade.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "5");
                section.put("iconFlag",
                        JsonHelper.getStringOrEmpty(trade, "iconFlag"));
                section.put("table", "0");
                section.put("moduleKey",
                        JsonHelper.getStringOrEmpty(trade, "moduleKey"));
                section.put("tradeName",
                        JsonHelper.getStringOrEmpty(trade, "tradeName"));// 行业名称
                section.put("data", trade.toString());
                sections.add(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sections;
    }

    /**
     * Builds the 偿还能力 sections in type order "1" to "5", with the "repayInfo" comparison last.
     * Only the first section joins two objects.
     */
    static List parseRepaySections(JSONObject result) {
        List sections = new ArrayList();

        // 还款情况
        try {
            // Only repaySumList is checked. The line object is appended after "@" through
            // toString, so a null value drops this section through the catch.
            JSONObject repaySumList = JsonHelper.getJsonObject(result,
                    "repaySumList");
            JSONObject repayLineList = JsonHelper.getJsonObject(result,
                    "repayLineList");
            if (repaySumList != null && repaySumList.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "1");
                section.put("moduleKey",
                        JsonHelper.getStringOrEmpty(repaySumList, "moduleKey"));
                section.put("iconFlag",
                        JsonHelper.getStringOrEmpty(repaySumList, "iconFlag"));
                section.put("data",
                        repaySumList.toString() + "@"
                                + repayLineList.toString());
                sections.add(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 流动比率
        try {
            JSONObject flowRateInfo = JsonHelper.getJsonObject(result,
                    "flowRateInfo");
            if (flowRateInfo != null && flowRateInfo.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "2");
                section.put("moduleKey",
                        JsonHelper.getStringOrEmpty(flowRateInfo, "moduleKey"));
                section.put("iconFlag",
                        JsonHelper.getStringOrEmpty(flowRateInfo, "iconFlag"));
                section.put("data", flowRateInfo.toString());
                sections.add(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // EBITDA
        try {
            // An EBITDA section is built from a single object, with no line data joined to it.
            JSONObject ebitdaListInfo = JsonHelper.getJsonObject(result,
                    "ebitdaListInfo");
            if (ebitdaListInfo != null && ebitdaListInfo.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "3");
                section.put("moduleKey",
                        JsonHelper.getStringOrEmpty(ebitdaListInfo, "moduleKey"));
                section.put("iconFlag",
                        JsonHelper.getStringOrEmpty(ebitdaListInfo, "iconFlag"));
                section.put("data", ebitdaListInfo.toString());
                sections.add(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 现金流量
        try {
            JSONObject cashFlowListInfo = JsonHelper.getJsonObject(result,
                    "cashFlowListInfo");
            if (cashFlowListInfo != null && cashFlowListInfo.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "4");
                section.put(
                        "moduleKey",
                        JsonHelper.getStringOrEmpty(cashFlowListInfo,
                                "moduleKey"));
                section.put(
                        "iconFlag",
                        JsonHelper.getStringOrEmpty(cashFlowListInfo,
                                "iconFlag"));
                section.put("data", cashFlowListInfo.toString());
                sections.add(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 对比表
        try {
            // The comparison table comes last and carries tradeName for the footer's title.
            JSONObject trade = JsonHelper.getJsonObject(result, "repayInfo");
            if (trade != null && trade.length() != 0) {
                Map<String, String> section = new HashMap<String, String>();
                section.put("type", "5");
                section.put("table", "0");
                section.put("moduleKey",
                        JsonHelper.getStringOrEmpty(trade, "moduleKey"));
                section.put("iconFlag",
                        JsonHelper.getStringOrEmpty(trade, "iconFlag"));
                section.put("data", trade.toString());
                section.put("tradeName",
                        JsonHelper.getStringOrEmpty(trade, "tradeName"));// 行业名称
                sections.add(section);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return sections;
    }
    
    /**
     * 现金流解析
     * @param result
     * @return
     */
    static List parseCashSections(JSONObject result) {
		// Builds the 现金流状况 sections, used with adapter type 23, in type order "1" to "5". Each
		// block reads one object and adds it only when it is present and non-empty.
		List sections = new ArrayList();

		// 现金流量表
		try {
			JSONObject cashList = JsonHelper.getJsonObject(result, "cashListInfo");
			if (cashList != null && cashList.length() != 0) {
				Map<String, String> section = new HashMap<String, String>();
				section.put("type", "1");
				section.put("moduleKey",JsonHelper.getStringOrEmpty(cashList, "moduleKey"));
				section.put("iconFlag",	JsonHelper.getStringOrEmpty(cashList, "iconFlag"));
				section.put("data", cashList.toString());
				sections.add(section);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// 最近三年现金流量表
		try {
			// The three-year and five-quarter tables come from separate keys and become types "2"
			// and "3".
			JSONObject cashThreeList = JsonHelper.getJsonObject(result, "threeYearCashListInfo");
			if (cashThreeList != null && cashThreeList.length() != 0) {
				Map<String, String> section = new HashMap<String, String>();
				section.put("type", "2");
				section.put("moduleKey",JsonHelper.getStringOrEmpty(cashThreeList, "moduleKey"));
				section.put("iconFlag",	JsonHelper.getStringOrEmpty(cashThreeList, "iconFlag"));
				section.put("data", cashThreeList.toString());
				sections.add(section);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// 最近五季现金流量表
		try {
			JSONObject cashListFive = JsonHelper.getJsonObject(result, "fiveQuarterCashListInfo");
			if (cashListFive != null && cashListFive.length() != 0) {
				Map<String, String> section = new HashMap<String, String>();
				section.put("type", "3");
				section.put("moduleKey",JsonHelper.getStringOrEmpty(cashListFive, "moduleKey"));
				section.put("iconFlag",	JsonHelper.getStringOrEmpty(cashListFive, "iconFlag"));
				section.put("data", cashListFive.toString());
				sections.add(section);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// 现金流量图表
		try {
			// The key "cashFlowListInfo" also appears in parseRepaySections. Here it becomes type
			// "4", so the same JSON shape may be drawn by a different adapter row.
			JSONObject cashListTrend = JsonHelper.getJsonObject(result, "cashFlowListInfo");
			if (cashListTrend != null && cashListTrend.length() != 0) {
				Map<String, String> section = new HashMap<String, String>();
				section.put("type", "4");
				section.put("moduleKey",JsonHelper.getStringOrEmpty(cashListTrend, "moduleKey"));
				section.put("iconFlag",	JsonHelper.getStringOrEmpty(cashListTrend, "iconFlag"));
				section.put("data", cashListTrend.toString());
				sections.add(section);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// 对比表
		try {
			// The comparison table comes from "cashFlowTableInfo" and, being added last with table
			// "0", becomes the footer in showSections.
			JSONObject cashInfo = JsonHelper.getJsonObject(result, "cashFlowTableInfo");
			if (cashInfo != null && cashInfo.length() != 0) {
				Map<String, String> section = new HashMap<String, String>();
				section.put("type", "5");
				section.put("table", "0");
				section.put("moduleKey", JsonHelper.getStringOrEmpty(cashInfo, "moduleKey"));
				section.put("iconFlag",	JsonHelper.getStringOrEmpty(cashInfo, "iconFlag"));
				section.put("data", cashInfo.toString());
				section.put("tradeName", JsonHelper.getStringOrEmpty(cashInfo, "tradeName"));// 行业名称
				sections.add(section);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// The list may be empty if every block was skipped, and showSections then shows the empty
		// layout.
		return sections;
	}
}
