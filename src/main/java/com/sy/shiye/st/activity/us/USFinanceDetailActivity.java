/*
 * Shows one of seven financial-analysis pages for a US stock as a list. onCreate reads the stock
 * name and code and a numeric page type from the launching Intent, and the type picks the request
 * URL, the title text and a moduleId. loadData starts an asynchronous JSON request with the stock
 * code and the saved user id, handing this activity to the callback and parser objects it
 * constructs. The static build*Items methods each turn one response JSONObject into an ordered
 * list of string maps, one per non-empty section. setListData binds such a list to the ListView
 * through MyListViewAdapter and shows the empty layout when the list is null or empty. Fields
 * written in onCreate (url, stockCode, moduleId) must be set before loadData and setListData read
 * them.
 */
package com.sy.shiye.st.activity.us;

import android.view.View;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Extends BaseActivity, which declares the initComponets and addListener methods overridden here
 * and supplies the baseHandler field that setListData passes to the adapter.
 */
public class USFinanceDetailActivity extends BaseActivity {

    private ImageButton backButton;
    /**
     * Package-private, like emptyLayout, actionButton, moduleId and the stock fields, so other
     * classes in this package that hold the activity can reach them directly.
     */
    ListView listView;
    RelativeLayout emptyLayout;
    ImageButton actionButton;
    /**
     * Request address chosen by the type switch in onCreate and read by loadData, so it has to be
     * assigned before loadData runs.
     */
    private String url;
    private TextView titleView;
    /**
     * For each of the seven handled types this equals type + 7, e.g. type 3 gives 10; setListData
     * passes it to MyListViewAdapter.
     */
    int moduleId;
    /**
     * Parsed from the "type" Intent extra; the values 1 to 7 each pick a URL constant, a title and
     * a moduleId in onCreate.
     */
    int type;
    /**
     * Second comma-separated part of the "stockName" extra; sent as the "code" request parameter
     * in loadData.
     */
    String stockCode;
    /**
     * First comma-separated part of the "stockName" extra.
     */
    String stockName;
    String extraKey;
    String extraValue;

    /**
     * Order matters: the layout must be inflated before initComponets looks up views, the buttons
     * must exist before addListener attaches listeners to them, and url and stockCode must be set
     * before loadData builds the request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finance_d_layout);
        initComponets();
        addListener();
        try {
            Intent intent = getIntent();
            // The "stockName" extra carries name and code joined by a comma, e.g. "Apple,AAPL"
            // gives stockName "Apple" and stockCode "AAPL". A missing extra throws on split and
            // sets neither field; a value without a comma sets only stockName before ds[1] throws;
            // either exception is swallowed here and setup continues.
            try {
                String d = intent.getStringExtra("stockName");
                String ds[] = d.split(",");
                stockName = ds[0];
                stockCode = ds[1];
            } catch (Exception ex) {

            }

            // The type arrives as a string extra; a missing or non-numeric value makes parseInt
            // throw, and the outer catch then skips the title and loadData entirely.
            type = Integer.parseInt(intent.getStringExtra("type"));
            String title = "";
            // Each case sets moduleId, url and title together; a value outside 1 to 7 matches no
            // case, leaving title empty and moduleId and url at their earlier values.
            switch (type) {
                case 1:
                    moduleId = 8;
                    url = UrlConstants.usStockAchievementInfoUrl;
                    title = "业绩信息";
                    break;
                case 2:
                    moduleId = 9;
                    url = UrlConstants.usStockProfitInfoUrl;
                    title = "盈利水平";
                    break;
                case 3:
                    moduleId = 10;
                    url = UrlConstants.usStockCostInfoUrl;
                    title = "成本结构";
                    break;
                case 4:
                    moduleId = 11;
                    url = UrlConstants.usStockOperationInfoUrl;
                    title = "运营水平";
                    break;
                case 5:
                    moduleId = 12;
                    url = UrlConstants.usStockCapitalInfoUrl;
                    title = "资本结构";
                    break;
                case 6:
                    moduleId = 13;
                    url = UrlConstants.usStockRepayInfoUrl;
                    title = "偿还能力";
                    break;
                case 7:
                    moduleId = 14;
                    url = UrlConstants.usStockCashInfoUrl;
                    title = "现金流状况";
                    break;

            }
            titleView.setText(title);
            loadData();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Looks up every view this activity uses and caches them in fields. titleLayout is needed only
     * here, to apply the background that ChartUtils.getSkinDrawableId resolves from this context
     * and the "_titlebg" suffix, so it stays a local.
     */
    @Override
    protected void initComponets() {
        backButton = (ImageButton) findViewById(R.id.backButton);
        listView = (ListView) findViewById(R.id.listView);
        titleView = (TextView) findViewById(R.id.titleView);
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
        actionButton = (ImageButton) findViewById(R.id.actionButton);
        RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.titleLayout);
        titleLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
    }

    /**
     * Attaches one listener to each of the two buttons, giving each listener this activity; it
     * relies on initComponets having already filled backButton and actionButton.
     */
    @Override
    protected void addListener() {
        backButton.setOnClickListener(new FinanceDetailFinishListener(this));
        actionButton.setOnClickListener(new FinanceRetryClickListener(this));
    }

    /**
     * Builds a new JSONObjectAsyncTasker on each call with the url chosen in onCreate, a
     * FinanceResultCallback and a FinanceDataParser that each receive this activity, and a true
     * flag. It then styles the list divider and starts the request.
     */
    public final void loadData() {
        JSONObjectAsyncTasker jsonObjectAsyncTasker =
                new JSONObjectAsyncTasker(this, url, new FinanceResultCallback(this),
                        new FinanceDataParser(this), true);
        // The divider drawable is applied again on every loadData call, before the request is
        // started.
        listView.setDivider(getResources().getDrawable(R.drawable.chart_list_linebg));
        // The divider height scales with AppConfig.getThirdScreenWidth(), and the int cast
        // truncates the float product, e.g. a factor of 1.53 gives 30.6 and then 30 pixels.
        listView.setDividerHeight((int) (20.0F * AppConfig.getThirdScreenWidth()));

        // The key and value arrays line up index by index: code is stockCode, userId is the
        // USER_ID value stored under USER_INFO in shared preferences, and zipFlag is "1".
        jsonObjectAsyncTasker.execute(RequestParamUtil.toMap(new String[] { "code", "userId", "zipFlag" },
                new String[] { stockCode ,SharedPrefsUtil.getString2(this.getApplicationContext(), "USER_INFO", "USER_ID"), "1"}));
    }

    // Shows the empty view when there is nothing to list, then binds the items to the list.
    static void setListData(USFinanceDetailActivity activity, List list, String content) {
        // A null list counts as empty here. The method does not return after showing the empty
        // layout, so the adapter below is created and set for empty and null lists too.
        if (list == null || list.size() == 0) {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            // Only the image of actionButton changes here; the click listener set on it in
            // addListener stays the same.
            activity.actionButton.setImageResource(2130838572);
        }
        // Reads moduleId and baseHandler from the activity, so it has to run after onCreate has
        // picked the module; content and the fixed "" and 6 arguments are passed straight through.
        MyListViewAdapter adapter = new MyListViewAdapter(activity, list, activity.moduleId, activity.baseHandler, content, "", 6);
        activity.listView.setAdapter(adapter);
    }

    /**
     * Collects up to five rows from the response by probing five section keys in a fixed order.
     * Each probe has its own try, so an exception in one section drops only that row. Each row is
     * a HashMap whose "type" is the section's fixed slot number, not its list index: if only
     * yjxx_list_map and contrast_list_map are present, the list has two rows with types "1" and
     * "5".
     */
    static List buildPerformanceItems(JSONObject data) {
        List list = new ArrayList();
        try {
            JSONObject yyList = JsonHelper.getJsonObject(data, "yjxx_list_map");
            // length() counts the section's keys, so a section sent as an empty object {} is
            // skipped just like a missing or null one.
            if (yyList != null && yyList.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                // The first row's iconFlag is the empty string rather than a value read from the
                // section, unlike every later row.
                item.put("type", "1");
                item.put("iconFlag", "");
                item.put("moduleKey", JsonHelper.getStringOrEmpty(yyList, "moduleKey"));
                // The whole section is stored again as JSON text under "data", which keeps every
                // row a String-to-String map.
                item.put("data", yyList.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject quarter1 = JsonHelper.getJsonObject(data, "five_quarter_income_profit_map");
            if (quarter1 != null && quarter1.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "2");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(quarter1, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(quarter1, "moduleKey"));
                item.put("data", quarter1.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject quarter5 = JsonHelper.getJsonObject(data, "five_quarter_incomeqoq_profitqoq_map");
            if (quarter5 != null && quarter5.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "3");
                item.put("moduleKey", JsonHelper.getStringOrEmpty(quarter5, "moduleKey"));
                item.put("iconFlag", JsonHelper.getStringOrEmpty(quarter5, "iconFlag"));
                item.put("data", quarter5.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject quarter2 = JsonHelper.getJsonObject(data, "five_quarter_incomeyoy_profityoy_map");
            if (quarter2 != null && quarter2.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "4");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(quarter2, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(quarter2, "moduleKey"));
                item.put("data", quarter2.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject contrast = JsonHelper.getJsonObject(data, "contrast_list_map");
            if (contrast != null && contrast.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "5");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(contrast, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(contrast, "moduleKey"));
                // Only the contrast row gets a "tradeName", copied from the section's "industry"
                // field.
                item.put("tradeName", JsonHelper.getStringOrEmpty(contrast, "industry"));
                item.put("data", contrast.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Uses the same row layout and skip rules as buildPerformanceItems over the profit sections:
     * the ylsp list, the five-quarter margin, five-year EBITDA and five-quarter EBITDA, then the
     * contrast section. Example: a response that lacks only five_year_ebitda_map yields four rows
     * typed "1", "2", "4", "5".
     */
    static List buildProfitItems(JSONObject data) {
        List list = new ArrayList();
        try {
            JSONObject yyList = JsonHelper.getJsonObject(data, "ylsp_list_map");
            if (yyList != null && yyList.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "1");
                item.put("iconFlag", "");
                item.put("moduleKey", JsonHelper.getStringOrEmpty(yyList, "moduleKey"));
                item.put("data", yyList.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject quarter = JsonHelper.getJsonObject(data, "five_quarter_margin_map");
            if (quarter != null && quarter.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "2");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(quarter, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(quarter, "moduleKey"));
                item.put("data", quarter.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject year = JsonHelper.getJsonObject(data, "five_year_ebitda_map");
            if (year != null && year.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "3");
                item.put("moduleKey", JsonHelper.getStringOrEmpty(year, "moduleKey"));
                item.put("iconFlag", JsonHelper.getStringOrEmpty(year, "iconFlag"));
                item.put("data", year.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject quarter5 = JsonHelper.getJsonObject(data, "five_quarter_ebitda_map");
            if (quarter5 != null && quarter5.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "4");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(quarter5, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(quarter5, "moduleKey"));
                item.put("data", quarter5.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject contrast = JsonHelper.getJsonObject(data, "contrast_list_map");
            if (contrast != null && contrast.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "5");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(contrast, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(contrast, "moduleKey"));
                item.put("tradeName", JsonHelper.getStringOrEmpty(contrast, "industry"));
                item.put("data", contrast.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Cost variant with only four slots, so the contrast row here is typed "4" rather than "5".
     * The fixed order is the cbjg list, the latest cost structure, the five-year ratio, then
     * contrast; a response holding only cbjg_list_map and contrast_list_map yields types "1" and
     * "4".
     */
    static List buildCostItems(JSONObject data) {
        List list = new ArrayList();
        try {
            JSONObject cbjg = JsonHelper.getJsonObject(data, "cbjg_list_map");
            if (cbjg != null && cbjg.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "1");
                item.put("iconFlag", "");
                item.put("moduleKey", JsonHelper.getStringOrEmpty(cbjg, "moduleKey"));
                item.put("data", cbjg.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject quarterStruct = JsonHelper.getJsonObject(data, "lately_cost_structure_map");
            if (quarterStruct != null && quarterStruct.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "2");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(quarterStruct, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(quarterStruct, "moduleKey"));
                item.put("data", quarterStruct.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject six = JsonHelper.getJsonObject(data, "five_year_ratio_map");
            if (six != null && six.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "3");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(six, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(six, "moduleKey"));
                item.put("data", six.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject contrast = JsonHelper.getJsonObject(data, "contrast_list_map");
            if (contrast != null && contrast.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "4");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(contrast, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(contrast, "moduleKey"));
                item.put("tradeName", JsonHelper.getStringOrEmpty(contrast, "industry"));
                item.put("data", contrast.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Operation variant: the yysp list, then five-year working capital, inventory and receivables,
     * then contrast, typed "1" to "5". Each key is looked up separately, so the key order inside
     * the JSON does not change the row order; a contrast key sent first still lands last.
     */
    static List buildOperationItems(JSONObject data) {
        List list = new ArrayList();
        try {
            JSONObject yyList = JsonHelper.getJsonObject(data, "yysp_list_map");
            if (yyList != null && yyList.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "1");
                item.put("iconFlag", "");
                item.put("moduleKey", JsonHelper.getStringOrEmpty(yyList, "moduleKey"));
                item.put("data", yyList.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject six = JsonHelper.getJsonObject(data, "five_year_working_capital_map");
            if (six != null && six.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "2");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(six, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(six, "moduleKey"));
                item.put("data", six.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject quarter = JsonHelper.getJsonObject(data, "five_year_inventory_map");
            if (quarter != null && quarter.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "3");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(quarter, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(quarter, "moduleKey"));
                item.put("data", quarter.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject quarter5 = JsonHelper.getJsonObject(data, "five_year_receivables_map");
            if (quarter5 != null && quarter5.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "4");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(quarter5, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(quarter5, "moduleKey"));
                item.put("data", quarter5.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject contrast = JsonHelper.getJsonObject(data, "contrast_list_map");
            if (contrast != null && contrast.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "5");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(contrast, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(contrast, "moduleKey"));
                item.put("tradeName", JsonHelper.getStringOrEmpty(contrast, "industry"));
                item.put("data", contrast.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Capital variant over the zbjg list, five-year assets, five-quarter assets, five-quarter debt
     * and contrast. An empty JSONObject, or one with none of these keys, returns an empty list,
     * which is the case setListData treats as empty.
     */
    static List buildCapitalItems(JSONObject data) {
        List list = new ArrayList();
        try {
            JSONObject zbjg = JsonHelper.getJsonObject(data, "zbjg_list_map");
            if (zbjg != null && zbjg.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "1");
                item.put("iconFlag", "");
                item.put("moduleKey", JsonHelper.getStringOrEmpty(zbjg, "moduleKey"));
                item.put("data", zbjg.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject six = JsonHelper.getJsonObject(data, "five_year_asset_map");
            if (six != null && six.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "2");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(six, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(six, "moduleKey"));
                item.put("data", six.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject quarter = JsonHelper.getJsonObject(data, "five_quarter_asset_map");
            if (quarter != null && quarter.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "3");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(quarter, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(quarter, "moduleKey"));
                item.put("data", quarter.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject quarter5 = JsonHelper.getJsonObject(data, "five_quarter_debt_map");
            if (quarter5 != null && quarter5.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "4");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(quarter5, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(quarter5, "moduleKey"));
                item.put("data", quarter5.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject contrast = JsonHelper.getJsonObject(data, "contrast_list_map");
            if (contrast != null && contrast.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "5");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(contrast, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(contrast, "moduleKey"));
                item.put("tradeName", JsonHelper.getStringOrEmpty(contrast, "industry"));
                item.put("data", contrast.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Solvency variant over the chnl list, the five-quarter ratio, five-year expense, five-year
     * debt and contrast. The local names quarter1, quarter2 and quarter do not match the keys they
     * hold; only the key strings and the fixed order decide each row's type.
     */
    static List buildSolvencyItems(JSONObject data) {
        List list = new ArrayList();
        try {
            JSONObject chnl = JsonHelper.getJsonObject(data, "chnl_list_map");
            if (chnl != null && chnl.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "1");
                item.put("iconFlag", "");
                item.put("moduleKey", JsonHelper.getStringOrEmpty(chnl, "moduleKey"));
                item.put("data", chnl.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject quarter1 = JsonHelper.getJsonObject(data, "five_quarter_ratio_map");
            if (quarter1 != null && quarter1.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "2");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(quarter1, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(quarter1, "moduleKey"));
                item.put("data", quarter1.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject quarter2 = JsonHelper.getJsonObject(data, "five_year_expense_map");
            if (quarter2 != null && quarter2.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "3");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(quarter2, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(quarter2, "moduleKey"));
                item.put("data", quarter2.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject quarter = JsonHelper.getJsonObject(data, "five_year_debt_map");
            if (quarter != null && quarter.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "4");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(quarter, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(quarter, "moduleKey"));
                item.put("data", quarter.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject contrast = JsonHelper.getJsonObject(data, "contrast_list_map");
            if (contrast != null && contrast.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "5");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(contrast, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(contrast, "moduleKey"));
                item.put("tradeName", JsonHelper.getStringOrEmpty(contrast, "industry"));
                item.put("data", contrast.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Cash-flow variant over the xjlzk list, five-year cash, five-quarter cash, five-year cash
     * flow and contrast. Like the other builders, it creates a new ArrayList on each call, so the
     * caller owns the returned list.
     */
    static List buildCashFlowItems(JSONObject data) {
        List list = new ArrayList();
        try {
            JSONObject chnl = JsonHelper.getJsonObject(data, "xjlzk_list_map");
            if (chnl != null && chnl.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "1");
                item.put("iconFlag", "");
                item.put("moduleKey", JsonHelper.getStringOrEmpty(chnl, "moduleKey"));
                item.put("data", chnl.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject year = JsonHelper.getJsonObject(data, "five_year_cash_map");
            if (year != null && year.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "2");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(year, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(year, "moduleKey"));
                item.put("data", year.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject quarter1 = JsonHelper.getJsonObject(data, "five_quarter_cash_map");
            if (quarter1 != null && quarter1.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "3");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(quarter1, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(quarter1, "moduleKey"));
                item.put("data", quarter1.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject quarter2 = JsonHelper.getJsonObject(data, "five_year_cash_flow_map");
            if (quarter2 != null && quarter2.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "4");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(quarter2, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(quarter2, "moduleKey"));
                item.put("data", quarter2.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // The contrast_list_map section is probed last in every builder, so when present its
            // row always ends the list.
            JSONObject contrast = JsonHelper.getJsonObject(data, "contrast_list_map");
            if (contrast != null && contrast.length() != 0) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("type", "5");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(contrast, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(contrast, "moduleKey"));
                item.put("tradeName", JsonHelper.getStringOrEmpty(contrast, "industry"));
                item.put("data", contrast.toString());
                list.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

}
