/*
 * Shows one of five detail pages for a company as a list. onCreate reads the company fields and a
 * page type from the launching Intent, and from that type picks a request URL, an adapter type and
 * a title. requestData then posts the company parameters through JSONObjectAsyncTasker. The static
 * builders turn sections of transformed JSON into row maps, each holding its section as a JSON
 * string, with an optional comparison row marked table "0" placed last. bindData moves that last
 * row into a StockTableView footer and hands the remaining rows to MyListViewAdapter with the
 * chosen adapter type.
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

import org.json.JSONObject;

public class InsureDetailActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView titleView;
	/**
	 * Besides taking refresh clicks, bindData sets its image when a response yields no rows.
	 */
	ImageButton toggleButton;
	/**
	 * These four fields come from the comma-separated "stockName" extra, in the order name, code,
	 * org id, stock type. Code and org id are always sent as request parameters; stock type is
	 * sent only for page type 1.
	 */
	String companyName;
	String stockCode;
	String orgId;
	String stockType;
	/**
	 * View type handed to MyListViewAdapter, chosen from infoType in onCreate. It stays 0 when the
	 * page type matches no case.
	 */
	int adapterType;
	/**
	 * Created by bindData on the first response that carries a comparison section, then kept.
	 * Later responses therefore do not add a second footer.
	 */
	public StockTableView contrastView;
	/**
	 * Page type parsed from the "type" extra. Values 1 to 5 select a page, and only 1 also sends
	 * stockType.
	 */
	int infoType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.insu_detail_view);
		// initComponets must run before addListener and requestData, because both use the views it
		// looks up.
		initComponets();
		addListener();
		try{
			Intent intent = getIntent();
			// The extra must hold at least four comma-separated parts. A missing extra, fewer
			// parts or a non-numeric type throws inside this try and is caught below. The page is
			// then left without title text and without a request.
			String[] params = intent.getStringExtra("stockName").split(",");
			companyName = params[0];
			stockCode = params[1];
			orgId = params[2];
			stockType = params[3];
			infoType = Integer.parseInt(intent.getStringExtra("type"));
			// Example: type "4" selects adapter type 63 and the assets-debt URL, while type "5"
			// selects 62 and the operation URL, because the cases are not in numeric order. Any
			// other number matches no case and keeps the field defaults.
			switch(infoType) {
				case 1:
					adapterType = 59;
					requestUrl = UrlConstants.insuranceAchievementUrl;
					title = "业绩信息";
					break ;
				case 2:
					adapterType = 61;	
					requestUrl = UrlConstants.insuranceEvUrl;
					title = "内含价值";
					break ;
				case 3:
					adapterType = 60;
					requestUrl = UrlConstants.insuranceProfitLevelUrl;
					title = "盈利水平";
					break ;
				case 5:
					adapterType = 62;	
					requestUrl = UrlConstants.insuranceOperationUrl;
					title = "运营能力";
					break ;
				case 4:
					adapterType = 63;
					requestUrl = UrlConstants.insuranceAssetsDebtUrl;
					title = "资产负债结构";
					break ;
			}
			// The title is set on the view here, and bindData later reuses the same title field to
			// head the comparison table.
			titleView.setText(companyName + "的" + title);
			// This must follow the switch, because requestData builds its tasker from requestUrl.
			requestData() ;
		}catch(Exception e){
			e.printStackTrace();	
		}
		
	}
	
	/**
	 * Finds the views that onCreate, requestData and the static bindData use through these fields.
	 * Any lookup added here must happen before addListener dereferences it.
	 */
	@Override
	protected void initComponets() {
	   backButton = (ImageButton) this.findViewById(R.id.imgbtn_back);
       listView = (ListView) this.findViewById(R.id.listview);
       titleView = (TextView) this.findViewById(R.id.title);
       emptyLayout = (RelativeLayout) findViewById(R.id.all_in_one);
       toggleButton = (ImageButton) findViewById(R.id.quoteSwitchButton);
       RelativeLayout rl = (RelativeLayout) findViewById(R.id.titleRlayout);
       // The title bar background is a drawable id that ChartUtils resolves for this activity from
       // the "_titlebg" key.
       rl.setBackgroundResource(ChartUtils.getSkinDrawableId(InsureDetailActivity.this, "_titlebg"));
	}

	/**
	 * Both listener objects receive this activity, so they can reach its package-visible state.
	 */
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new InsureFinishClickListener(this));
		toggleButton.setOnClickListener(new InsureDetailRefreshListener(this));
	}

	/**
	 * Package-visible so the static bindData can set its adapter and footer.
	 */
	ListView listView;
	
	/**
	 * bindData makes this visible when a response yields no rows.
	 */
	RelativeLayout emptyLayout;
	
	/**
	 * Chosen by the page type in onCreate; requestData passes it to each new tasker.
	 */
	private String requestUrl;
	
	/**
	 * Page title chosen in onCreate. It stays empty when no page type matches.
	 */
	String title = "";
	
	public final void requestData() {
        // Each call creates a new tasker, wired to a callback and a transformer that are both
        // given this activity, so the result can come back to bindData through them.
        JSONObjectAsyncTasker tasker = new JSONObjectAsyncTasker(this, requestUrl, 
        		new InsureDetailDataCallback(this),
        		new InsureDetailDataTransformer(this), true);
        listView.setDivider(getResources().getDrawable(R.drawable.linebg1));
        // The divider height is 20 times the factor from AppConfig.getThirdScreenWidth, truncated
        // to an int. A factor of 1.5 gives 30 pixels, and any factor below 0.05 gives 0.
        listView.setDividerHeight((int)(20 * AppConfig.getThirdScreenWidth()));
        // Only page type 1 adds stockType. Every type sends orgid, code and the userId read from
        // the USER_INFO shared preferences.
        if(infoType == 1)
        {
        	HashMap params = RequestParamUtil
					.toMap(new String[]{"orgid", "code", "userId", "stockType"},
							new String[]{orgId, stockCode, 
		        				SharedPrefsUtil.getString2(getApplicationContext(), 
		       					"USER_INFO", "USER_ID"), stockType});
            // The parameter map goes in as the only element of the array that execute receives.
            tasker.execute(new HashMap[]{params});
        }else
        {
        	HashMap params = RequestParamUtil
					.toMap(new String[]{"orgid", "code", "userId"},
							new String[]{orgId, stockCode, 
		        				SharedPrefsUtil.getString2(getApplicationContext(), 
		       					"USER_INFO", "USER_ID")});
            tasker.execute(new HashMap[]{params});
        }
        
	}

	/**
	 * 显示列表数据，对比表作为列表底部视图
	 */
	static void bindData(InsureDetailActivity activity, List list, String tag) {
		// A null or empty list shows the empty layout and swaps the toggle image. It returns
		// before any adapter is set, so a previously shown adapter stays.
		if (list == null || list.size() == 0) {
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.toggleButton.setImageResource(2130838572);
			return;
		}
		// The comparison row is recognised only by "table" being "0" on the last row, not by its
		// type, so the builders must add it last. Each row must be a HashMap for this cast to
		// succeed.
		if ("0".equals(((HashMap) list.get(list.size() - 1)).get("table"))) {
			HashMap rowMap = (HashMap) list.get(list.size() - 1);
			// No table is built when the row has no "data". When contrastView already exists, a
			// repeated response only drops its comparison row and keeps the old footer.
			if (activity.contrastView == null && rowMap.get("data") != null) {
				// The heading joins the page title, a fixed label and the row's tradeName. The
				// row's moduleKey and iconFlag and the given tag are passed through unchanged.
				activity.contrastView = new StockTableView(activity, (String) rowMap.get("data"), activity.baseHandler, 1,
						activity.stockCode, activity.title + "对比表- " + (String) rowMap.get("tradeName"),
						(String) rowMap.get("moduleKey"), (String) rowMap.get("iconFlag"), tag,
						(String) rowMap.get("helpUrl"));
				// Added as a non-selectable footer with no extra data, so the table sits below the
				// rows.
				activity.listView.addFooterView(activity.contrastView.getView(), null, false);
			}
			// The row is removed even when no table was built, so the adapter never receives it. A
			// list that held only this row becomes an empty adapter, and emptyLayout is not shown.
			list.remove(list.size() - 1);
		}
		// The adapterType chosen in onCreate tells MyListViewAdapter how to lay out these rows.
		MyListViewAdapter adapter = new MyListViewAdapter(activity, list, activity.adapterType, activity.baseHandler, tag, "");
		activity.listView.setAdapter(adapter);
	}

	
	/**
	 * 构建采集数据
	 * 
	 * @param transFormData
	 * @return
	 */
	static List buildAssetsItems(JSONObject transFormData) {
		// Each section below has its own try block, so a failing section drops only its own row
		// and the rest still build. A missing or empty section adds no row.
		// Rows get "type" values from 1 in the order they are added, and the first row always has
		// an empty iconFlag. The contrast row must stay last for bindData.
		List items = new ArrayList();
		try {
			JSONObject data = JsonHelper.getJsonObject(transFormData, "assetsInfo");
			if (data != null && data.length() != 0) {
				Map<String, String> rowMap = new HashMap<String, String>();
				rowMap.put("type", "1");
				rowMap.put("iconFlag", "");
				rowMap.put("moduleKey", JsonHelper.getStringOrEmpty(data,"moduleKey"));
				// The whole section, including the keys copied above, is stored as its JSON string
				// under "data".
				rowMap.put("data", data.toString());
				items.add(rowMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			JSONObject data = JsonHelper.getJsonObject(transFormData, "earnedCostListInfo");
			if (data != null && data.length() != 0) {
				Map<String, String> rowMap = new HashMap<String, String>();
				// Each section writes a fixed type. If an earlier section is missing, the numbers
				// skip: without the first section the rows carry types 2, 3, 4, 5.
				rowMap.put("type", "2");
				rowMap.put("iconFlag", JsonHelper.getStringOrEmpty(data,"iconFlag"));
				rowMap.put("moduleKey", JsonHelper.getStringOrEmpty(data,"moduleKey"));
				rowMap.put("data", data.toString());
				items.add(rowMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			JSONObject data = JsonHelper.getJsonObject(transFormData, "profitLinkRatioListInfo");
			if (data != null && data.length() != 0) {
				Map<String, String> rowMap = new HashMap<String, String>();
				rowMap.put("type", "3");
				rowMap.put("moduleKey", JsonHelper.getStringOrEmpty(data,"moduleKey"));
				rowMap.put("iconFlag", JsonHelper.getStringOrEmpty(data,"iconFlag"));
				rowMap.put("data", data.toString());
				items.add(rowMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			JSONObject data = JsonHelper.getJsonObject(transFormData, "grewRatioListInfo");
			if (data != null && data.length() != 0) {
				Map<String, String> rowMap = new HashMap<String, String>();
				rowMap.put("type", "4");
				rowMap.put("iconFlag", JsonHelper.getStringOrEmpty(data,"iconFlag"));
				rowMap.put("moduleKey", JsonHelper.getStringOrEmpty(data,"moduleKey"));
				rowMap.put("data", data.toString());
				items.add(rowMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			JSONObject data = JsonHelper.getJsonObject(transFormData, "contrastListInfo");
			if (data != null && data.length() != 0) {
				Map<String, String> rowMap = new HashMap<String, String>();
				// Only this row carries table "0" and tradeName, the keys that bindData reads to
				// build the comparison footer.
				rowMap.put("type", "5");
				rowMap.put("iconFlag", JsonHelper.getStringOrEmpty(data,"iconFlag"));
				rowMap.put("table", "0");
				rowMap.put("moduleKey", JsonHelper.getStringOrEmpty(data,"moduleKey"));
				rowMap.put("tradeName", JsonHelper.getStringOrEmpty(data,"tradeName"));
				rowMap.put("data", data.toString());
				items.add(rowMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		return items;
	}
	
	
	/**
	 * 构建内含价值
	 * 
	 * @param transFormData
	 * @return
	 */
	static List buildEvItems(JSONObject transFormData) {
		// Follows the same pattern over the value sections. Each present, non-empty section gives
		// one row in this fixed order, a section that throws is skipped alone, and the comparison
		// section comes last.
		List items = new ArrayList();
		try {
			JSONObject data = JsonHelper.getJsonObject(transFormData, "evListInfo");
			if (data != null && data.length() != 0) {
				Map<String, String> rowMap = new HashMap<String, String>();
				rowMap.put("type", "1");
				// The first row's iconFlag is always empty rather than read from its section.
				rowMap.put("iconFlag", "");
				rowMap.put("moduleKey", JsonHelper.getStringOrEmpty(data,"moduleKey"));
				rowMap.put("data", data.toString());
				items.add(rowMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			JSONObject data = JsonHelper.getJsonObject(transFormData, "valuePerShareListInfo");
			if (data != null && data.length() != 0) {
				Map<String, String> rowMap = new HashMap<String, String>();
				rowMap.put("type", "2");
				rowMap.put("iconFlag", JsonHelper.getStringOrEmpty(data,"iconFlag"));
				rowMap.put("moduleKey", JsonHelper.getStringOrEmpty(data,"moduleKey"));
				rowMap.put("data", data.toString());
				items.add(rowMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			JSONObject data = JsonHelper.getJsonObject(transFormData, "availabilityRatioInfo");
			if (data != null && data.length() != 0) {
				Map<String, String> rowMap = new HashMap<String, String>();
				rowMap.put("type", "3");
				rowMap.put("moduleKey", JsonHelper.getStringOrEmpty(data,"moduleKey"));
				rowMap.put("iconFlag", JsonHelper.getStringOrEmpty(data,"iconFlag"));
				rowMap.put("data", data.toString());
				items.add(rowMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			// Even when the section before it is missing, this row keeps type "4".
			JSONObject data = JsonHelper.getJsonObject(transFormData, "newAvailabilityRatioInfo");
			if (data != null && data.length() != 0) {
				Map<String, String> rowMap = new HashMap<String, String>();
				rowMap.put("type", "4");
				rowMap.put("moduleKey", JsonHelper.getStringOrEmpty(data,"moduleKey"));
				rowMap.put("iconFlag", JsonHelper.getStringOrEmpty(data,"iconFlag"));
				rowMap.put("data", data.toString());
				items.add(rowMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			JSONObject data = JsonHelper.getJsonObject(transFormData, "contrastListInfo");
			if (data != null && data.length() != 0) {
				Map<String, String> rowMap = new HashMap<String, String>();
				// Placed last so bindData can move it into the footer. Its type stays "5" whatever
				// rows came before it.
				rowMap.put("type", "5");
				rowMap.put("iconFlag", JsonHelper.getStringOrEmpty(data,"iconFlag"));
				rowMap.put("table", "0");
				rowMap.put("moduleKey", JsonHelper.getStringOrEmpty(data,"moduleKey"));
				rowMap.put("tradeName", JsonHelper.getStringOrEmpty(data,"tradeName"));
				rowMap.put("data", data.toString());
				items.add(rowMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		return items;
	}
	
	/**
	 * 构建盈利水平
	 * 
	 * @param transFormData
	 * @return
	 */
	static List buildProfitItems(JSONObject transFormData) {
		// Builds up to three metric rows and then the comparison row. Here the comparison row
		// carries type "4" rather than "5", and bindData still finds it through table "0".
		List items = new ArrayList();
		try {
			JSONObject data = JsonHelper.getJsonObject(transFormData, "profitRatioListInfo");
			if (data != null && data.length() != 0) {
				Map<String, String> rowMap = new HashMap<String, String>();
				rowMap.put("type", "1");
				// As in the other builders, the leading row gets an empty iconFlag.
				rowMap.put("iconFlag", "");
				rowMap.put("moduleKey", JsonHelper.getStringOrEmpty(data,"moduleKey"));
				rowMap.put("data", data.toString());
				items.add(rowMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			JSONObject data = JsonHelper.getJsonObject(transFormData, "roeAndRoaListInfo");
			if (data != null && data.length() != 0) {
				Map<String, String> rowMap = new HashMap<String, String>();
				rowMap.put("type", "2");
				rowMap.put("iconFlag", JsonHelper.getStringOrEmpty(data,"iconFlag"));
				rowMap.put("moduleKey", JsonHelper.getStringOrEmpty(data,"moduleKey"));
				rowMap.put("data", data.toString());
				items.add(rowMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			JSONObject data = JsonHelper.getJsonObject(transFormData, "incomeRatioListInfo");
			if (data != null && data.length() != 0) {
				Map<String, String> rowMap = new HashMap<String, String>();
				rowMap.put("type", "3");
				rowMap.put("iconFlag", JsonHelper.getStringOrEmpty(data,"iconFlag"));
				rowMap.put("moduleKey", JsonHelper.getStringOrEmpty(data,"moduleKey"));
				rowMap.put("data", data.toString());
				items.add(rowMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		try {
			JSONObject data = JsonHelper.getJsonObject(transFormData, "contrastListInfo");
			if (data != null && data.length() != 0) {
				Map<String, String> rowMap = new HashMap<String, String>();
				// The type here follows this builder's shorter section count, not a shared
				// constant.
				rowMap.put("type", "4");
				rowMap.put("iconFlag", JsonHelper.getStringOrEmpty(data,"iconFlag"));
				rowMap.put("table", "0");
				rowMap.put("moduleKey", JsonHelper.getStringOrEmpty(data,"moduleKey"));
				rowMap.put("tradeName", JsonHelper.getStringOrEmpty(data,"tradeName"));
				rowMap.put("data", data.toString());
				items.add(rowMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return items;
	}
	
	
	
	/**
	 * 构建资产负债结构
	 * 
	 * @param transFormData
	 * @return
	 */
	static List buildAssetsRatioItems(JSONObject transFormData) {
		// Builds up to four structure rows in the order assets ratio, investment assets,
		// investment ratio and liabilities. Each is added only when its section is present and
		// non-empty, and the comparison row comes last.
		List items = new ArrayList();
		try {
			JSONObject data = JsonHelper.getJsonObject(transFormData, "assetsRatioListInfo");
			if (data != null && data.length() != 0) {
				Map<String, String> rowMap = new HashMap<String, String>();
				rowMap.put("type", "1");
				// The first row's iconFlag is always empty.
				rowMap.put("iconFlag", "");
				rowMap.put("moduleKey", JsonHelper.getStringOrEmpty(data,"moduleKey"));
				rowMap.put("data", data.toString());
				items.add(rowMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			JSONObject data = JsonHelper.getJsonObject(transFormData, "investmentAssetsListInfo");
			if (data != null && data.length() != 0) {
				Map<String, String> rowMap = new HashMap<String, String>();
				rowMap.put("type", "2");
				rowMap.put("iconFlag", JsonHelper.getStringOrEmpty(data,"iconFlag"));
				rowMap.put("moduleKey", JsonHelper.getStringOrEmpty(data,"moduleKey"));
				rowMap.put("data", data.toString());
				items.add(rowMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			JSONObject data = JsonHelper.getJsonObject(transFormData, "investRatioListInfo");
			if (data != null && data.length() != 0) {
				Map<String, String> rowMap = new HashMap<String, String>();
				rowMap.put("type", "3");
				rowMap.put("iconFlag", JsonHelper.getStringOrEmpty(data,"iconFlag"));
				rowMap.put("moduleKey", JsonHelper.getStringOrEmpty(data,"moduleKey"));
				rowMap.put("data", data.toString());
				items.add(rowMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			JSONObject data = JsonHelper.getJsonObject(transFormData, "liabilitiesListInfo");
			if (data != null && data.length() != 0) {
				Map<String, String> rowMap = new HashMap<String, String>();
				rowMap.put("type", "4");
				rowMap.put("iconFlag", JsonHelper.getStringOrEmpty(data,"iconFlag"));
				rowMap.put("moduleKey", JsonHelper.getStringOrEmpty(data,"moduleKey"));
				rowMap.put("data", data.toString());
				items.add(rowMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		try {
			JSONObject data = JsonHelper.getJsonObject(transFormData, "contrastListInfo");
			if (data != null && data.length() != 0) {
				Map<String, String> rowMap = new HashMap<String, String>();
				rowMap.put("type", "5");
				rowMap.put("iconFlag", JsonHelper.getStringOrEmpty(data,"iconFlag"));
				// This marker moves the row out of the list and into the table footer in bindData.
				rowMap.put("table", "0");
				rowMap.put("moduleKey", JsonHelper.getStringOrEmpty(data,"moduleKey"));
				rowMap.put("tradeName", JsonHelper.getStringOrEmpty(data,"tradeName"));
				rowMap.put("data", data.toString());
				items.add(rowMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		return items;
	}
	
	
	/**
	 * 构建运营能力
	 * 
	 * @param transFormData
	 * @return
	 */
	static List buildWithdrawItems (JSONObject transFormData) {
		// Builds up to four rows from the withdraw, solvency and two individual sections, then the
		// comparison row. A section that throws is skipped without affecting the others.
		List items = new ArrayList();
		try {
			JSONObject data = JsonHelper.getJsonObject(transFormData, "withdrawRateListInfo");
			if (data != null && data.length() != 0) {
				Map<String, String> rowMap = new HashMap<String, String>();
				rowMap.put("type", "1");
				// The first row's iconFlag is always empty.
				rowMap.put("iconFlag", "");
				rowMap.put("moduleKey", JsonHelper.getStringOrEmpty(data,"moduleKey"));
				rowMap.put("data", data.toString());
				items.add(rowMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			JSONObject data = JsonHelper.getJsonObject(transFormData, "solvencyRatioListInfo");
			if (data != null && data.length() != 0) {
				Map<String, String> rowMap = new HashMap<String, String>();
				rowMap.put("type", "2");
				rowMap.put("iconFlag", JsonHelper.getStringOrEmpty(data,"iconFlag"));
				rowMap.put("moduleKey", JsonHelper.getStringOrEmpty(data,"moduleKey"));
				rowMap.put("data", data.toString());
				items.add(rowMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			JSONObject data = JsonHelper.getJsonObject(transFormData, "individualListInfo");
			if (data != null && data.length() != 0) {
				Map<String, String> rowMap = new HashMap<String, String>();
				rowMap.put("type", "3");
				rowMap.put("iconFlag", JsonHelper.getStringOrEmpty(data,"iconFlag"));
				rowMap.put("moduleKey", JsonHelper.getStringOrEmpty(data,"moduleKey"));
				rowMap.put("data", data.toString());
				items.add(rowMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			JSONObject data = JsonHelper.getJsonObject(transFormData, "individualInsuranceListInfo");
			if (data != null && data.length() != 0) {
				Map<String, String> rowMap = new HashMap<String, String>();
				rowMap.put("type", "4");
				rowMap.put("iconFlag", JsonHelper.getStringOrEmpty(data,"iconFlag"));
				rowMap.put("moduleKey", JsonHelper.getStringOrEmpty(data,"moduleKey"));
				rowMap.put("data", data.toString());
				items.add(rowMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			// Read after the four metric sections so that, when present, this row is the last
			// element that bindData inspects.
			JSONObject data = JsonHelper.getJsonObject(transFormData, "contrastListInfo");
			if (data != null && data.length() != 0) {
				Map<String, String> rowMap = new HashMap<String, String>();
				rowMap.put("type", "5");
				rowMap.put("iconFlag", JsonHelper.getStringOrEmpty(data,"iconFlag"));
				rowMap.put("table", "0");
				rowMap.put("moduleKey", JsonHelper.getStringOrEmpty(data,"moduleKey"));
				rowMap.put("tradeName", JsonHelper.getStringOrEmpty(data,"tradeName"));
				rowMap.put("data", data.toString());
				items.add(rowMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The list may be empty when no section is present. bindData then shows the empty layout.
		return items;
	}
}
