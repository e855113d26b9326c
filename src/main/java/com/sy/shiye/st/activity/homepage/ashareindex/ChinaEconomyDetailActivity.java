/*
 * Shows one detail screen of Chinese economic charts, chosen by the "type" string extra of the
 * starting Intent. onCreate binds views and click listeners first. It then maps type 1–6 to a
 * module code, a data URL and a title, and only after that calls loadData. loadData starts a
 * JSONObjectAsyncTasker on that URL with a ShareIndexResultHandler and a ShareIndexDataParser,
 * both bound to this activity. The static parse methods each flatten one response JSONObject into
 * an ordered list of String maps (type, iconFlag, moduleKey, data). bindList puts such a list into
 * a MyListViewAdapter built with the activity's moduleCode, reading the activity's package-visible
 * fields directly.
 */
package com.sy.shiye.st.activity.homepage.ashareindex;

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
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChinaEconomyDetailActivity extends BaseActivity {

	/**
	 * 标题栏返回按钮
	 */
	private ImageButton backButton;
	/**
	 * Receives the module rows; bindList replaces its adapter on each call and loadData restyles
	 * its divider.
	 */
	ListView listView;
	/** 数据为空时显示的布局 */
	RelativeLayout emptyLayout;
	/**
	 * Refresh button whose click goes to ChinaEconomyRefreshListener; bindList changes its image
	 * when the list is null or empty.
	 */
	ImageButton emptyButton;
	/** 页面类型 */
	int type;
	/** 模块分类Code */
	int moduleCode;
	/** 标题 */
	private TextView titleView;
	/**
	 * Request URL picked from UrlConstants by type in onCreate; it stays null if type matches no
	 * case, and loadData reads it as is.
	 */
	private String dataUrl;

	/**
	 * The order of calls matters here. Views are looked up before listeners are attached and
	 * before titleView is written. loadData runs last because it needs the dataUrl that the switch
	 * sets.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.st_activity_ashare_china_detail);
		initComponets();
		addListener();
		try {
			Intent intent = getIntent();
			// A missing extra gives null and a non-numeric one fails to parse; either throws
			// NumberFormatException, caught below, so the title and dataUrl are never set and
			// loadData is not called.
			type = Integer.parseInt(intent.getStringExtra("type"));
			String title = "";
			// Values outside 1–6 match no case: moduleCode stays 0, dataUrl stays null, and the
			// title is set to the empty string before loadData runs.
			switch (type) {
			// Each case sets all three values together; for example, type "3" yields moduleCode
			// 75, the price-and-trade URL and its title.
			case 1:
				moduleCode = 73;
				dataUrl = UrlConstants.keqiangIndexInfoUrl;
				title = "克强指数";
				break;
			case 2:
				moduleCode = 74;
				dataUrl = UrlConstants.gdpInfoUrl;
				title = "GDP";
				break;
			case 3:
				moduleCode = 75;
				dataUrl = UrlConstants.priceAndTradeInfoUrl;
				title = "物价与贸易";
				break;
			case 4:
				moduleCode = 76;
				dataUrl = UrlConstants.financeCurrencyInfoUrl;
				title = "金融货币";
				break;
			case 5:
				moduleCode = 77;
				dataUrl = UrlConstants.financialReservesInfoUrl;
				title = "全国财政收支";
				break;
			case 6:
				moduleCode = 78;
				dataUrl = UrlConstants.economicIndexInfoUrl;
				title = "经济指数";
				break;
			}
			titleView.setText(title);
			// Runs after the switch because the task it starts takes dataUrl as its URL.
			loadData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 取得控件
	 */
	@Override
	protected void initComponets() {
		// Must run before addListener and before onCreate writes titleView, since both dereference
		// the fields set here.
		backButton = (ImageButton) findViewById(R.id.back_button);
		listView = (ListView) findViewById(R.id.list_view);
		titleView = (TextView) findViewById(R.id.text_head_title);
		emptyLayout = (RelativeLayout) findViewById(R.id.layout_listview_refresh);
		emptyButton = (ImageButton) findViewById(R.id.refresh_button);

		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.layout_head);
		// The title bar background is the drawable id ChartUtils.getSkinDrawableId returns for the
		// "_titlebg" suffix.
		titleLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(
				ChinaEconomyDetailActivity.this, "_titlebg"));
	}

	/**
	 * 添加监听事件
	 */
	@Override
	protected void addListener() {
		// Both listeners hold this activity; addListener depends on initComponets having filled
		// these two buttons first.
		backButton.setOnClickListener(new ChinaEconomyCloseListener(this));
		emptyButton.setOnClickListener(new ChinaEconomyRefreshListener(this));
	}

	/**
	 * Starts the fetch and styles the list, and can be called again to refetch from the same
	 * dataUrl. The handler and parser both get this activity. The true flag and the one-element
	 * array holding a null HashMap are passed straight to JSONObjectAsyncTasker.
	 */
	public final void loadData() {
		new JSONObjectAsyncTasker(this, dataUrl, new ShareIndexResultHandler(
				this), new ShareIndexDataParser(this), true)
				.execute(new HashMap[] { null });
		// Divider styling is applied on every call, whatever the outcome of the request.
		listView.setDivider(getResources().getDrawable(
				R.drawable.bottom_line_black7));
		// Height scales 20 by the AppConfig factor and truncates; a factor of 1.5 gives 30 px, and
		// 0.72 gives 14.4, then 14.
		listView.setDividerHeight((int) (20.0F * AppConfig
				.getThirdScreenWidth()));
	}

	/**
	 * 显示模块列表，列表为空时显示空布局
	 */
	static void bindList(ChinaEconomyDetailActivity activity, List list,
			String name) {
		// A null or empty list reveals the empty layout and sets the refresh button image.
		// Execution then continues, so an adapter is still built from the same list and set on the
		// list view in every case.
		if (list == null || list.size() == 0) {
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.emptyButton.setImageResource(2130838572);
		}
		// The adapter receives the activity's moduleCode and the baseHandler from BaseActivity,
		// along with name, an empty string and 1.
		MyListViewAdapter adapter = new MyListViewAdapter(activity, list,
				activity.moduleCode, activity.baseHandler, name, "", 1);
		activity.listView.setAdapter(adapter);
	}
	
	/**
	 * Builds rows for four sections in fixed order (keqiangIndexListInfo, creditYoYListInfo,
	 * generatingListInfo, railwayYoYListInfo), tagged type "1" to "4". Each section is read in its
	 * own try, so a failure in one is printed and the others still load. Types are not renumbered
	 * when sections are skipped: if only the last two are present, the list holds two maps with
	 * types "3" and "4". The result is never null but may be empty.
	 */
	static List parseCreditList(final JSONObject src) {
		List dataList = new ArrayList();

		// 克强指数
		try {
			final JSONObject keqiangIndexTempObject = JsonHelper
					.getJsonObject(src,
							"keqiangIndexListInfo");
			// A section that is absent (null) or an empty object adds no row.
			if (keqiangIndexTempObject != null
					&& keqiangIndexTempObject.length() != 0) {
				final Map<String, String> keqiangIndexMap = new HashMap<String, String>();
				keqiangIndexMap.put("type", "1");
				// The first row of every parse method has an empty iconFlag; later rows copy
				// iconFlag from their own section through getStringOrEmpty.
				keqiangIndexMap.put("iconFlag", "");
				keqiangIndexMap.put(
						"moduleKey",
						JsonHelper.getStringOrEmpty(
								keqiangIndexTempObject,
								"moduleKey"));
				// The whole section is stored serialized back to a JSON string, which keeps the
				// map String-to-String.
				keqiangIndexMap.put("data",
						keqiangIndexTempObject.toString());
				dataList.add(keqiangIndexMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 信贷余额增长图
		try {
			final JSONObject creditYoYTempObject = JsonHelper
					.getJsonObject(src,
							"creditYoYListInfo");
			if (creditYoYTempObject != null
					&& creditYoYTempObject.length() != 0) {
				final Map<String, String> creditYoYMap = new HashMap<String, String>();
				creditYoYMap.put("type", "2");
				creditYoYMap.put("iconFlag",
						JsonHelper.getStringOrEmpty(
								creditYoYTempObject,
								"iconFlag"));
				creditYoYMap.put(
						"moduleKey",
						JsonHelper.getStringOrEmpty(
								creditYoYTempObject,
								"moduleKey"));
				creditYoYMap.put("data",
						creditYoYTempObject.toString());
				dataList.add(creditYoYMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 发电量图
		try {
			final JSONObject generatingTempObject = JsonHelper
					.getJsonObject(src,
							"generatingListInfo");
			if (generatingTempObject != null
					&& generatingTempObject.length() != 0) {
				final Map<String, String> generatingMap = new HashMap<String, String>();
				generatingMap.put("type", "3");
				generatingMap.put(
						"moduleKey",
						JsonHelper.getStringOrEmpty(
								generatingTempObject,
								"moduleKey"));
				// Key insertion order differs between sections, which has no effect since HashMap
				// keeps no order.
				generatingMap.put("iconFlag",
						JsonHelper.getStringOrEmpty(
								generatingTempObject,
								"iconFlag"));
				generatingMap.put("data",
						generatingTempObject.toString());
				dataList.add(generatingMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 铁路货运同比图
		try {
			final JSONObject railwayYoYTempObject = JsonHelper
					.getJsonObject(src,
							"railwayYoYListInfo");
			if (railwayYoYTempObject != null
					&& railwayYoYTempObject.length() != 0) {
				final Map<String, String> railwayYoYMap = new HashMap<String, String>();
				railwayYoYMap.put("type", "4");
				railwayYoYMap.put(
						"moduleKey",
						JsonHelper.getStringOrEmpty(
								railwayYoYTempObject,
								"moduleKey"));
				railwayYoYMap.put(
						"iconFlag",
						JsonHelper.getStringOrEmpty(
								railwayYoYTempObject,
								"iconFlag"));
				railwayYoYMap.put("data",
						railwayYoYTempObject.toString());
				dataList.add(railwayYoYMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Insertion order of the returned list is the fixed section order above.
		return dataList;
	}
	
	/**
	 * Same pattern for six GDP-related sections, types "1" to "6": gdpListInfo, gdpRateListInfo,
	 * gdpAndIncomeRateListInfo, gdpAndFixedRateListInfo, tradeRateListInfo and
	 * gdpRiseRateListInfo.
	 */
	static List parseGdpList(final JSONObject src) {
		List modules = new ArrayList();

		// GDP趋势图
		try {
			final JSONObject gdpTempDataObject = JsonHelper.getJsonObject(src,
					"gdpListInfo");
			if (gdpTempDataObject != null && gdpTempDataObject.length() != 0) {
				final Map<String, String> gdpToMap = new HashMap<String, String>();
				gdpToMap.put("type", "1");
				gdpToMap.put("iconFlag", "");
				gdpToMap.put(
						"moduleKey",
						JsonHelper.getStringOrEmpty(gdpTempDataObject,
								"moduleKey"));
				gdpToMap.put("data",
						gdpTempDataObject.toString());
				modules.add(gdpToMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// GDP增长率图
		try {
			final JSONObject gdpRateTempDataObject = JsonHelper.getJsonObject(
					src, "gdpRateListInfo");
			if (gdpRateTempDataObject != null
					&& gdpRateTempDataObject.length() != 0) {
				final Map<String, String> gdpRateToMap = new HashMap<String, String>();
				gdpRateToMap.put("type", "2");
				gdpRateToMap.put(
						"iconFlag",
						JsonHelper.getStringOrEmpty(gdpRateTempDataObject,
								"iconFlag"));
				gdpRateToMap.put(
						"moduleKey",
						JsonHelper.getStringOrEmpty(gdpRateTempDataObject,
								"moduleKey"));
				gdpRateToMap.put("data",
						gdpRateTempDataObject.toString());
				modules.add(gdpRateToMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// GDP和可支配收入图
		try {
			final JSONObject gdpIncomeRateTempDataObject = JsonHelper
					.getJsonObject(src,
							"gdpAndIncomeRateListInfo");
			if (gdpIncomeRateTempDataObject != null
					&& gdpIncomeRateTempDataObject.length() != 0) {
				final Map<String, String> gdpIncomeRateToMap = new HashMap<String, String>();
				gdpIncomeRateToMap.put("type", "3");
				gdpIncomeRateToMap.put(
						"moduleKey",
						JsonHelper.getStringOrEmpty(
								gdpIncomeRateTempDataObject,
								"moduleKey"));
				gdpIncomeRateToMap.put(
						"iconFlag",
						JsonHelper.getStringOrEmpty(
								gdpIncomeRateTempDataObject,
								"iconFlag"));
				gdpIncomeRateToMap.put("data",
						gdpIncomeRateTempDataObject.toString());
				modules.add(gdpIncomeRateToMap);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// GDP和固定资产投资图
		try {
			final JSONObject gdpFixedTempObject = JsonHelper
					.getJsonObject(src,
							"gdpAndFixedRateListInfo");
			if (gdpFixedTempObject != null && gdpFixedTempObject.length() != 0) {
				final Map<String, String> gdpFixMap = new HashMap<String, String>();
				gdpFixMap.put("type", "4");
				gdpFixMap.put(
						"iconFlag",
						JsonHelper.getStringOrEmpty(gdpFixedTempObject,
								"iconFlag"));
				gdpFixMap.put("moduleKey",
						JsonHelper.getStringOrEmpty(gdpFixedTempObject,
								"moduleKey"));
				gdpFixMap.put("data",
						gdpFixedTempObject.toString());
				modules.add(gdpFixMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 对外贸易增长率图
		try {
			final JSONObject tradeRateTempObject = JsonHelper.getJsonObject(src,
					"tradeRateListInfo");
			if (tradeRateTempObject != null && tradeRateTempObject.length() != 0) {
				final Map<String, String> tradeRateMap = new HashMap<String, String>();
				tradeRateMap.put("type", "5");
				tradeRateMap.put(
						"iconFlag",
						JsonHelper.getStringOrEmpty(tradeRateTempObject,
								"iconFlag"));
				// Only this row among all parse methods also copies a "date" field, so its map has
				// five keys instead of four.
				tradeRateMap.put("date",
						JsonHelper.getStringOrEmpty(tradeRateTempObject,
								"date"));
				tradeRateMap.put("moduleKey",
						JsonHelper.getStringOrEmpty(tradeRateTempObject,
								"moduleKey"));
				tradeRateMap.put("data",
						tradeRateTempObject.toString());
				modules.add(tradeRateMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// GDP环比增长
		try {
			final JSONObject gdpRiseRateTempObject = JsonHelper
					.getJsonObject(src,
							"gdpRiseRateListInfo");
			if (gdpRiseRateTempObject != null
					&& gdpRiseRateTempObject.length() != 0) {
				final Map<String, String> gdpRiseRateMap = new HashMap<String, String>();
				gdpRiseRateMap.put("type", "6");
				gdpRiseRateMap.put(
						"iconFlag",
						JsonHelper.getStringOrEmpty(gdpRiseRateTempObject,
								"iconFlag"));
				gdpRiseRateMap.put(
						"moduleKey",
						JsonHelper.getStringOrEmpty(gdpRiseRateTempObject,
								"moduleKey"));
				gdpRiseRateMap.put("data",
						gdpRiseRateTempObject.toString());
				modules.add(gdpRiseRateMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Holds up to six maps, fewer when sections are missing, empty or throw.
		return modules;
	}

	/**
	 * Seven price and trade sections, types "1" to "7", from priceAndTradeListInfo through
	 * fixedAssetsPriceListInfo. A missing middle section leaves a gap in the type sequence rather
	 * than shifting the later types.
	 */
	static List parsePriceList(final JSONObject src) {
		List modules = new ArrayList();

		// 物价与贸易趋势图
		try {
			final JSONObject modulePriceTempObject = JsonHelper
					.getJsonObject(src,
							"priceAndTradeListInfo");
			if (modulePriceTempObject != null
					&& modulePriceTempObject.length() != 0) {
				final Map<String, String> priceMap = new HashMap<String, String>();
				priceMap.put("type", "1");
				priceMap.put("iconFlag", "");
				priceMap.put(
						"moduleKey",
						JsonHelper.getStringOrEmpty(modulePriceTempObject,
								"moduleKey"));
				priceMap.put("data",
						modulePriceTempObject.toString());
				modules.add(priceMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 商品价格指数
		try {
			final JSONObject productTempObject = JsonHelper
					.getJsonObject(src,
							"commodityPriceListInfo");
			if (productTempObject != null && productTempObject.length() != 0) {
				final Map<String, String> productMap = new HashMap<String, String>();
				productMap.put("type", "2");
				productMap.put(
						"iconFlag",
						JsonHelper.getStringOrEmpty(productTempObject,
								"iconFlag"));
				productMap.put("moduleKey",
						JsonHelper.getStringOrEmpty(productTempObject,
								"moduleKey"));
				productMap.put("data",
						productTempObject.toString());
				modules.add(productMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 商品总指数
		try {
			final JSONObject comsumerTotalIndexObject = JsonHelper
					.getJsonObject(src, "commodityTotalListInfo");
			if (comsumerTotalIndexObject != null
					&& comsumerTotalIndexObject.length() != 0) {
				final Map<String, String> comsumerTotalIndexMap = new HashMap<String, String>();
				comsumerTotalIndexMap.put("type", "3");
				comsumerTotalIndexMap.put(
						"iconFlag",
						JsonHelper.getStringOrEmpty(comsumerTotalIndexObject,
								"iconFlag"));
				comsumerTotalIndexMap.put(
						"moduleKey",
						JsonHelper.getStringOrEmpty(comsumerTotalIndexObject,
								"moduleKey"));
				comsumerTotalIndexMap.put("data",
						comsumerTotalIndexObject.toString());
				modules.add(comsumerTotalIndexMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 工业品出厂价格指数
		try {
			final JSONObject produceTempObject = JsonHelper
					.getJsonObject(src,
							"producePriceListInfo");
			if (produceTempObject != null && produceTempObject.length() != 0) {
				final Map<String, String> produceMap = new HashMap<String, String>();
				produceMap.put("type", "4");
				produceMap.put(
						"iconFlag",
						JsonHelper.getStringOrEmpty(produceTempObject,
								"iconFlag"));
				produceMap.put("moduleKey",
						JsonHelper.getStringOrEmpty(produceTempObject,
								"moduleKey"));
				produceMap.put("data",
						produceTempObject.toString());
				modules.add(produceMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 进出口贸易图
		try {
			final JSONObject tradeObject = JsonHelper.getJsonObject(src,
					"importAndExportTradeListInfo");
			if (tradeObject != null && tradeObject.length() != 0) {
				final Map<String, String> tradeMap = new HashMap<String, String>();
				tradeMap.put("type", "5");
				tradeMap.put(
						"iconFlag",
						JsonHelper.getStringOrEmpty(tradeObject,
								"iconFlag"));
				tradeMap.put(
						"moduleKey",
						JsonHelper.getStringOrEmpty(tradeObject,
								"moduleKey"));
				tradeMap.put("data", tradeObject.toString());
				modules.add(tradeMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 进出口总额图
		try {
			final JSONObject totalTradeObject = JsonHelper
					.getJsonObject(src,
							"importAndExportTotalInfo");
			if (totalTradeObject != null && totalTradeObject.length() != 0) {
				final Map<String, String> totalTradeMap = new HashMap<String, String>();
				totalTradeMap.put("type", "6");
				totalTradeMap.put(
						"iconFlag",
						JsonHelper.getStringOrEmpty(totalTradeObject,
								"iconFlag"));
				totalTradeMap.put(
						"moduleKey",
						JsonHelper.getStringOrEmpty(totalTradeObject,
								"moduleKey"));
				totalTradeMap.put("data",
						totalTradeObject.toString());
				modules.add(totalTradeMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 固定资产投资价格指数
		try {
			final JSONObject fixedAssetObject = JsonHelper.getJsonObject(
					src, "fixedAssetsPriceListInfo");
			if (fixedAssetObject != null && fixedAssetObject.length() != 0) {
				final Map<String, String> fixedAssetMap = new HashMap<String, String>();
				fixedAssetMap.put("type", "7");
				fixedAssetMap.put(
						"iconFlag",
						JsonHelper.getStringOrEmpty(fixedAssetObject,
								"iconFlag"));
				fixedAssetMap.put(
						"moduleKey",
						JsonHelper.getStringOrEmpty(fixedAssetObject,
								"moduleKey"));
				fixedAssetMap
						.put("data",
								fixedAssetObject.toString());
				modules.add(fixedAssetMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Holds up to seven maps, in the order the sections are read.
		return modules;
	}

	/**
	 * Five finance and currency sections, types "1" to "5", starting with financeCurrencyListInfo,
	 * whose row gets the empty iconFlag.
	 */
	static List parseFinanceList(final JSONObject src) {
		List modules = new ArrayList();

		// 金融货币
		try {
			final JSONObject moduleFinanceTempObject = JsonHelper
					.getJsonObject(src,
							"financeCurrencyListInfo");
			if (moduleFinanceTempObject != null
					&& moduleFinanceTempObject.length() != 0) {
				final Map<String, String> financeMap = new HashMap<String, String>();
				financeMap.put("type", "1");
				financeMap.put("iconFlag", "");
				financeMap.put(
						"moduleKey",
						JsonHelper.getStringOrEmpty(moduleFinanceTempObject,
								"moduleKey"));
				financeMap.put("data",
						moduleFinanceTempObject.toString());
				modules.add(financeMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 资金面
		try {
			final JSONObject flowMoneyObject = JsonHelper.getJsonObject(src,
					"flowMoneyListInfo");
			if (flowMoneyObject != null && flowMoneyObject.length() != 0) {
				final Map<String, String> flowMoneyMap = new HashMap<String, String>();
				flowMoneyMap.put("type", "2");
				flowMoneyMap.put(
						"iconFlag",
						JsonHelper.getStringOrEmpty(flowMoneyObject,
								"iconFlag"));
				flowMoneyMap.put("moduleKey",
						JsonHelper.getStringOrEmpty(flowMoneyObject,
								"moduleKey"));
				flowMoneyMap.put("data",
						flowMoneyObject.toString());
				modules.add(flowMoneyMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 基础货币
		try {
			final JSONObject baseTradeObject = JsonHelper
					.getJsonObject(src,
							"baseCurrencyIndexListInfo");
			if (baseTradeObject != null && baseTradeObject.length() != 0) {
				final Map<String, String> baseTradeMap = new HashMap<String, String>();
				baseTradeMap.put("type", "3");
				baseTradeMap.put(
						"iconFlag",
						JsonHelper.getStringOrEmpty(baseTradeObject,
								"iconFlag"));
				baseTradeMap.put(
						"moduleKey",
						JsonHelper.getStringOrEmpty(baseTradeObject,
								"moduleKey"));
				baseTradeMap.put("data",
						baseTradeObject.toString());
				modules.add(baseTradeMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 新增信贷同比
		try {
			final JSONObject newCreditObject = JsonHelper.getJsonObject(src,
					"newCreditYoYListInfo");
			if (newCreditObject != null && newCreditObject.length() != 0) {
				final Map<String, String> newCreditMap = new HashMap<String, String>();
				newCreditMap.put("type", "4");
				newCreditMap.put(
						"iconFlag",
						JsonHelper.getStringOrEmpty(newCreditObject,
								"iconFlag"));
				newCreditMap.put(
						"moduleKey",
						JsonHelper.getStringOrEmpty(newCreditObject,
								"moduleKey"));
				newCreditMap.put("data",
						newCreditObject.toString());
				modules.add(newCreditMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 银行间市场
		try {
			final JSONObject bankMarketObject = JsonHelper.getJsonObject(src,
					"bankMarketListInfo");
			if (bankMarketObject != null && bankMarketObject.length() != 0) {
				final Map<String, String> bankMarketMap = new HashMap<String, String>();
				bankMarketMap.put("type", "5");
				bankMarketMap.put(
						"iconFlag",
						JsonHelper.getStringOrEmpty(bankMarketObject,
								"iconFlag"));
				bankMarketMap.put(
						"moduleKey",
						JsonHelper.getStringOrEmpty(bankMarketObject,
								"moduleKey"));
				bankMarketMap.put("data",
						bankMarketObject.toString());
				modules.add(bankMarketMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Holds up to five maps; empty when no section is present.
		return modules;
	}

	/**
	 * Five fiscal and reserves sections, types "1" to "5": financialReservesListInfo,
	 * localRevenueListInfo, taxRevenceListInfo, currencyReservesIndexListInfo and
	 * externalAssetsListInfo. Each key string must match the response exactly as written.
	 */
	static List parseReservesList(final JSONObject src) {
		List modules = new ArrayList();
		// 全国财政收支
		try {
			final JSONObject moduleFinancialObject = JsonHelper
					.getJsonObject(src,
							"financialReservesListInfo");
			if (moduleFinancialObject != null
					&& moduleFinancialObject.length() != 0) {
				final Map<String, String> reservesMap = new HashMap<String, String>();
				reservesMap.put("type", "1");
				reservesMap.put("iconFlag", "");
				reservesMap.put(
						"moduleKey",
						JsonHelper.getStringOrEmpty(moduleFinancialObject,
								"moduleKey"));
				reservesMap.put("data",
						moduleFinancialObject.toString());
				modules.add(reservesMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 地方收入
		try {
			final JSONObject localObject = JsonHelper.getJsonObject(src,
					"localRevenueListInfo");
			if (localObject != null && localObject.length() != 0) {
				final Map<String, String> localMap = new HashMap<String, String>();
				localMap.put("type", "2");
				localMap.put(
						"iconFlag",
						JsonHelper.getStringOrEmpty(localObject,
								"iconFlag"));
				localMap.put("moduleKey",
						JsonHelper.getStringOrEmpty(localObject,
								"moduleKey"));
				localMap.put("data", localObject.toString());
				modules.add(localMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 税收收入
		try {
			final JSONObject taxIncomeObject = JsonHelper
					.getJsonObject(src,
							"taxRevenceListInfo");
			if (taxIncomeObject != null && taxIncomeObject.length() != 0) {
				final Map<String, String> taxIncomeMap = new HashMap<String, String>();
				taxIncomeMap.put("type", "3");
				taxIncomeMap.put(
						"iconFlag",
						JsonHelper.getStringOrEmpty(taxIncomeObject,
								"iconFlag"));
				taxIncomeMap.put(
						"moduleKey",
						JsonHelper.getStringOrEmpty(taxIncomeObject,
								"moduleKey"));
				taxIncomeMap.put("data",
						taxIncomeObject.toString());
				modules.add(taxIncomeMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 外汇储备
		try {
			final JSONObject currencyExchObject = JsonHelper.getJsonObject(src,
					"currencyReservesIndexListInfo");
			if (currencyExchObject != null && currencyExchObject.length() != 0) {
				final Map<String, String> currencyExchMap = new HashMap<String, String>();
				currencyExchMap.put("type", "4");
				currencyExchMap.put(
						"iconFlag",
						JsonHelper.getStringOrEmpty(currencyExchObject,
								"iconFlag"));
				currencyExchMap.put(
						"moduleKey",
						JsonHelper.getStringOrEmpty(currencyExchObject,
								"moduleKey"));
				currencyExchMap.put("data",
						currencyExchObject.toString());
				modules.add(currencyExchMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 国外资产
		try {
			final JSONObject externalAssetObject = JsonHelper.getJsonObject(
					src, "externalAssetsListInfo");
			if (externalAssetObject != null && externalAssetObject.length() != 0) {
				final Map<String, String> externalAssetMap = new HashMap<String, String>();
				externalAssetMap.put("type", "5");
				externalAssetMap.put(
						"iconFlag",
						JsonHelper.getStringOrEmpty(externalAssetObject,
								"iconFlag"));
				externalAssetMap.put(
						"moduleKey",
						JsonHelper.getStringOrEmpty(externalAssetObject,
								"moduleKey"));
				externalAssetMap
						.put("data",
								externalAssetObject.toString());
				modules.add(externalAssetMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Holds up to five maps, never null.
		return modules;
	}
	
	/**
	 * Five economic index sections, types "1" to "5": economicIndexListInfo, macroIndexListInfo,
	 * pmiIndexListInfo, confidenceIndexListInfo and consumerIndexListInfo.
	 */
	static List parseEconomicList(final JSONObject src) {
		List modules = new ArrayList();
		// 经济指数
		try {
			final JSONObject moduleEconomicObject = JsonHelper.getJsonObject(
					src, "economicIndexListInfo");
			if (moduleEconomicObject != null
					&& moduleEconomicObject.length() != 0) {
				final Map<String, String> economicOpenMap = new HashMap<String, String>();
				economicOpenMap.put("type", "1");
				economicOpenMap.put("iconFlag", "");
				economicOpenMap.put(
						"moduleKey",
						JsonHelper.getStringOrEmpty(moduleEconomicObject,
								"moduleKey"));
				economicOpenMap.put("data",
						moduleEconomicObject.toString());
				modules.add(economicOpenMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 宏观指标
		try {
			final JSONObject macroObject = JsonHelper.getJsonObject(src,
					"macroIndexListInfo");
			if (macroObject != null && macroObject.length() != 0) {
				final Map<String, String> macroMap = new HashMap<String, String>();
				macroMap.put("type", "2");
				macroMap.put(
						"iconFlag",
						JsonHelper.getStringOrEmpty(macroObject,
								"iconFlag"));
				macroMap.put("moduleKey",
						JsonHelper.getStringOrEmpty(macroObject,
								"moduleKey"));
				macroMap.put("data", macroObject.toString());
				modules.add(macroMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 采购经理指数
		try {
			final JSONObject pmiObject = JsonHelper.getJsonObject(src,
					"pmiIndexListInfo");
			if (pmiObject != null && pmiObject.length() != 0) {
				final Map<String, String> pmiMap = new HashMap<String, String>();
				pmiMap.put("type", "3");
				pmiMap.put("iconFlag",
						JsonHelper.getStringOrEmpty(pmiObject,
								"iconFlag"));
				pmiMap.put("moduleKey",
						JsonHelper.getStringOrEmpty(pmiObject,
								"moduleKey"));
				pmiMap.put("data", pmiObject.toString());
				modules.add(pmiMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 信心指数
		try {
			final JSONObject confidenceObject = JsonHelper.getJsonObject(src,
					"confidenceIndexListInfo");
			if (confidenceObject != null && confidenceObject.length() != 0) {
				final Map<String, String> confidenceMap = new HashMap<String, String>();
				confidenceMap.put("type", "4");
				confidenceMap.put(
						"iconFlag",
						JsonHelper.getStringOrEmpty(confidenceObject,
								"iconFlag"));
				confidenceMap.put(
						"moduleKey",
						JsonHelper.getStringOrEmpty(confidenceObject,
								"moduleKey"));
				confidenceMap.put("data",
						confidenceObject.toString());
				modules.add(confidenceMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 消费者指数
		try {
			final JSONObject consumerObject = JsonHelper.getJsonObject(src,
					"consumerIndexListInfo");
			if (consumerObject != null && consumerObject.length() != 0) {
				final Map<String, String> consumerMap = new HashMap<String, String>();
				consumerMap.put("type", "5");
				consumerMap.put(
						"iconFlag",
						JsonHelper.getStringOrEmpty(consumerObject,
								"iconFlag"));
				consumerMap.put(
						"moduleKey",
						JsonHelper.getStringOrEmpty(consumerObject,
								"moduleKey"));
				consumerMap.put("data",
						consumerObject.toString());
				modules.add(consumerMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Holds up to five maps, never null.
		return modules;
	}
}
