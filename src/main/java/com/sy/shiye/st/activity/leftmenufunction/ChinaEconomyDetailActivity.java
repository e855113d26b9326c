/*
 * Shows one section of Chinese economic indicators as a list, with the section chosen by the
 * numeric "type" intent extra. onCreate maps that number to a module id, a title and a request
 * URL, then loadData starts an asynchronous JSON request through JSONObjectAsyncTasker, passing
 * listener objects built around this activity. Six static builders each turn one response object
 * into a list of maps with the keys type, iconFlag, moduleKey and data. showListData binds such a
 * list to a MyListViewAdapter using the activity's moduleId. The static helpers take the activity
 * as a parameter and read its package-private view fields and moduleId directly.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 介绍：中国经济：经济指数列表界面（克强指数、GDP、物价与贸易等）
 */
public class ChinaEconomyDetailActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView titleText;
	RelativeLayout emptyView;
	ImageButton refreshButton;
	ListView listView;
	/**
	 * Assigned only inside the switch in onCreate, so it stays null when the type is outside 1 to
	 * 6.
	 */
	private String requestUrl;
	/**
	 * Passed to MyListViewAdapter in showListData; types 1 to 6 map to 73 to 78 in order, and any
	 * other type leaves it at 0.
	 */
	int moduleId;
	/**
	 * Holds the parsed "type" extra; only onCreate's switch reads it.
	 */
	int typeIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ychinaeconomydetail);
		// The views must be looked up before addListener attaches click handlers to them and
		// before titleText is set below.
		initComponets();
		addListener();
		try {
			String typename = "";
			// A missing or non-numeric extra makes parseInt throw NumberFormatException; the catch
			// below then skips both the title and loadData. For example, "3" selects module 75,
			// the title 物价与贸易 and priceAndTradeInfoUrl.
			typeIndex = Integer.parseInt(getIntent().getStringExtra("type"));
			switch (typeIndex) {
			case 1:
				moduleId = 73;
				typename = "克强指数";
				requestUrl = UrlConstants.keqiangIndexInfoUrl;
				break;
			case 2:
				moduleId = 74;
				typename = "GDP";
				requestUrl = UrlConstants.gdpInfoUrl;
				break;
			case 3:
				moduleId = 75;
				typename = "物价与贸易";
				requestUrl = UrlConstants.priceAndTradeInfoUrl;
				break;
			case 4:
				moduleId = 76;
				typename = "金融货币";
				requestUrl = UrlConstants.financeCurrencyInfoUrl;
				break;
			case 5:
				moduleId = 77;
				typename = "全国财政收支";
				requestUrl = UrlConstants.financialReservesInfoUrl;
				break;
			case 6:
				moduleId = 78;
				typename = "经济指数";
				requestUrl = UrlConstants.economicIndexInfoUrl;
				break;
			// For any other value typename stays empty and requestUrl stays null, and execution
			// still falls through to setText and loadData.
			default:
				break;
			}
			// The title is set only after the switch has chosen typename, so the default case
			// shows an empty title.
			titleText.setText(typename);
			loadData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.backbutton);
		listView = (ListView) findViewById(R.id.lv);
		titleText = (TextView) findViewById(R.id.tv);
		emptyView = (RelativeLayout) findViewById(R.id.rl_kong);
		refreshButton = (ImageButton) findViewById(R.id.refreshbutton);
		// The title bar takes a skin-dependent background, looked up by ChartUtils from the
		// "_titlebg" suffix.
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.layout_titlebar);
		layout.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_titlebg"));
	}

	@Override
	protected void addListener() {
		// Both listener objects receive the activity, so their click handling works on this
		// screen's state.
		backButton.setOnClickListener(new ChinaEconomyBackClickListener(this));
		refreshButton.setOnClickListener(new ChinaEconomyRefreshClickListener(this));
	}

	public final void loadData() {
		// The request uses the URL chosen in onCreate. The task is executed with a single null
		// HashMap as its parameter array, and the results reach the DataLoadedListener or
		// DataErrorListener built on this activity.
		new JSONObjectAsyncTasker(ChinaEconomyDetailActivity.this,
				requestUrl, new DataLoadedListener(this), new DataErrorListener(
						ChinaEconomyDetailActivity.this), true).execute(new HashMap[]{null});

		// The divider is reapplied on every call and does not depend on the request result.
		listView.setDivider(getResources().getDrawable(R.drawable.transmit));
		// A height of 20 is multiplied by the scale and truncated to int; for example, a scale of
		// 1.5 gives 30 and a scale of 1.33 gives 26.
		listView.setDividerHeight((int) (20f * HttpUtil.getScale()));
	}

	// Shows the empty view when there is nothing to list, then binds the list to the adapter
	static void showListData(ChinaEconomyDetailActivity activity, List list, String title) {
		// This method only ever makes the empty view visible; a non-empty list leaves its
		// visibility as it was.
		if (list == null || list.size() == 0) {
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.refreshButton.setImageResource(2130838576);
		}
		// The adapter is created and set even for a null or empty list. It also gets the
		// activity's module id, BaseActivity's baseHandler, the title, an empty string and the
		// constant 1.
		MyListViewAdapter adapter = new MyListViewAdapter(activity, list, activity.moduleId,
				activity.baseHandler, title, "", 1);
		activity.listView.setAdapter(adapter);
	}

	/**
	 * Reads four named sections from the response, each in its own try block, so a failure in one
	 * section only drops that entry. Each section becomes a map whose "type" is its fixed position
	 * (1 to 4), whose "data" is the section re-serialized as a string, and whose moduleKey and
	 * iconFlag are copied from it. The list is never null but may be empty.
	 */
	static List buildKeqiangItems(JSONObject data) {
		List items = null;
		items = new ArrayList();

		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"keqiangIndexListInfo");
			// A section is added only when it is non-null and has at least one key, so an empty
			// JSON object is treated like a missing one.
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "1");
				// The first entry always gets an empty iconFlag instead of reading one from the
				// JSON; the later entries copy theirs.
				map.put("iconFlag", "");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"creditYoYListInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				// Types are fixed per section rather than counted, so skipped sections leave gaps;
				// if creditYoYListInfo is absent, the list holds types 1, 3 and 4.
				map.put("type", "2");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(json, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"generatingListInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "3");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("iconFlag", JsonHelper.getStringOrEmpty(json, "iconFlag"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"railwayYoYListInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "4");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("iconFlag", JsonHelper.getStringOrEmpty(json, "iconFlag"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Returns whatever sections succeeded, in the fixed order keqiang, credit, generating,
		// railway.
		return items;
	}

	/**
	 * Builds up to six entries, typed 1 to 6, from the GDP-related sections, using the same
	 * per-section try and non-empty check as the other builders.
	 */
	static List buildGdpItems(JSONObject data) {
		List items = null;
		items = new ArrayList();
		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"gdpListInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "1");
				// As in every builder, the type 1 entry carries an empty iconFlag.
				map.put("iconFlag", "");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"gdpRateListInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "2");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(json, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"gdpAndIncomeRateListInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "3");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("iconFlag", JsonHelper.getStringOrEmpty(json, "iconFlag"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"gdpAndFixedRateListInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "4");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(json, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"tradeRateListInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "5");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(json, "iconFlag"));
				// Only this trade-rate entry also copies the section's "date" field into the map;
				// no other entry in any builder has a date key.
				map.put("date", JsonHelper.getStringOrEmpty(json, "date"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"gdpRiseRateListInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "6");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(json, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The result is never null; when all six sections are missing or empty, showListData will
		// show the empty view.
		return items;
	}

	/**
	 * Builds up to seven entries, typed 1 to 7, from the price and trade sections; each section is
	 * read and added independently in its own try block.
	 */
	static List buildPriceTradeItems(JSONObject data) {
		List items = null;
		items = new ArrayList();
		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"priceAndTradeListInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "1");
				map.put("iconFlag", "");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"commodityPriceListInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "2");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(json, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"commodityTotalListInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "3");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(json, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"producePriceListInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "4");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(json, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"importAndExportTradeListInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "5");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(json, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"importAndExportTotalInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "6");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(json, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"fixedAssetsPriceListInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				// Type 7 exists only in this builder, which has the largest number of sections.
				map.put("type", "7");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(json, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The order of the entries follows the order of the blocks above, not any order in the
		// response.
		return items;
	}

	/**
	 * Builds up to five entries, typed 1 to 5, from the finance and currency sections.
	 */
	static List buildFinanceItems(JSONObject data) {
		List items = null;
		items = new ArrayList();
		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"financeCurrencyListInfo");
			// An exception while reading one section is printed and skipped, so the following
			// sections are still attempted.
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "1");
				map.put("iconFlag", "");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"flowMoneyListInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "2");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(json, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"baseCurrencyIndexListInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "3");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(json, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"newCreditYoYListInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "4");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(json, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"bankMarketListInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "5");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(json, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns the entries collected, possibly none.
		return items;
	}

	/**
	 * Builds up to five entries, typed 1 to 5, from the fiscal revenue and reserves sections,
	 * keyed by the JSON names exactly as they appear here.
	 */
	static List buildReservesItems(JSONObject data) {
		List items = null;
		items = new ArrayList();
		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"financialReservesListInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "1");
				map.put("iconFlag", "");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"localRevenueListInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "2");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(json, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"taxRevenceListInfo");
			// The key must match the response's field name character for character, otherwise the
			// section is silently left out.
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "3");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(json, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"currencyReservesIndexListInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "4");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(json, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"externalAssetsListInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "5");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(json, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A missing section shortens the list without renumbering the entries after it.
		return items;
	}

	/**
	 * Builds up to five entries, typed 1 to 5, from the economic, macro, PMI, confidence and
	 * consumer index sections.
	 */
	static List buildEconomicIndexItems(JSONObject data) {
		List items = null;
		items = new ArrayList();

		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"economicIndexListInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "1");
				// The leading summary entry has no icon flag, matching the first entry of the
				// other builders.
				map.put("iconFlag", "");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"macroIndexListInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "2");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(json, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"pmiIndexListInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "3");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(json, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"confidenceIndexListInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "4");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(json, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject json = JsonHelper.getJsonObject(data,
					"consumerIndexListInfo");
			if (json != null && json.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "5");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(json, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(json, "moduleKey"));
				map.put("data", json.toString());
				items.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns a non-null list holding zero to five maps.
		return items;
	}
}
