/*
 * Shows one detail section of a securities entity as a list. onCreate splits the "stockName" extra
 * into identity fields and uses the numeric "type" extra to pick a module id, a request URL and a
 * section title, then loadData starts a JSONObjectAsyncTasker with org id, code and the stored
 * user id. showList feeds a list of section maps to a MyListViewAdapter, moving a trailing
 * contrast map into a StockTableView footer. The build methods read fixed JSON keys into such
 * lists, number each map through "type" and place any contrast map last.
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
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.stocktable.StockTableView;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SecurityDetailActivity extends BaseActivity {
	/**
	 * Comes from the "type" extra. Only the values 1 to 5 select a URL and a module id.
	 */
	int type;
	ListView listView;
	String stockCode;
	/**
	 * Passed to MyListViewAdapter in showList. It stays 0 when type is outside 1 to 5.
	 */
	int moduleId;
	/**
	 * Null unless type is 1 to 5.
	 */
	private String dataUrl;
	/**
	 * Also used in the screen title and in the contrast table caption.
	 */
	String sectionName = "";// 区块名称
	String category;
	/**
	 * showList makes it visible when the list is empty.
	 */
	RelativeLayout emptyLayout;// 空数据时的布局
	ImageButton refreshButton;
	
	/**
	 * showList creates it at most once per activity, so a repeated load does not add a second
	 * footer.
	 */
	public StockTableView contrastView;
	/**
	 * entityName and orgId are the first and third parts of the "stockName" extra.
	 */
	String entityName,orgId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_securitydetail);

		initComponets();
		addListener();
		try {
			Intent intent = getIntent();
			String nameCode = intent.getStringExtra("stockName");
			// The extra must split into at least four comma-separated parts, such as "n,c,o,k".
			// Fewer parts, a missing extra or a non-numeric "type" throw, and the catch below then
			// skips both the title and loadData.
			String[] array = nameCode.split(",");
			entityName = array[0];
			stockCode = array[1];
			orgId = array[2];
			category = array[3];
			type = Integer.parseInt(intent
					.getStringExtra("type"));
			
			// Each case sets a module id, a URL and a section name that belong together. The ids
			// do not follow type order: type 2 gives 56 and type 3 gives 54.
			switch (type) {
			case 1:
				moduleId = 53;
				dataUrl = UrlConstants.bondAchievementUrl;
				sectionName = "业绩信息";
				break;
			case 2:
				moduleId = 56;
				dataUrl = UrlConstants.bondBusinessLevelUrl;
				sectionName = "业务水平";
				break;
			case 3:
				moduleId = 54;
				dataUrl = UrlConstants.bondProfitLevelUrl;
				sectionName = "盈利水平";
				break;
			case 4:
				moduleId = 57;
				dataUrl = UrlConstants.bondAssetsDebtUrl;
				sectionName = "资产负债结构";
				break;
			case 5:
				moduleId = 55;
				dataUrl = UrlConstants.bondRiskControlUrl;
				sectionName = "风险控制";
				break;
			// Any other type leaves moduleId 0, dataUrl null and sectionName empty, so the title
			// shows only the entity name and the joining character.
			default:
				break;
			}
			titleView.setText(entityName + "的" + sectionName);
			// Must come after the fields above are set, because loadData reads orgId, stockCode
			// and dataUrl.
			loadData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private TextView titleView;

	/**
	 * Must run before addListener, which uses backButton and refreshButton. The title bar
	 * background id comes from ChartUtils.getSkinDrawableId with the "_titlebg" suffix.
	 */
	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.leftBtn);
		listView = (ListView) findViewById(R.id.list_data);
		titleView = (TextView) findViewById(R.id.titleLabel);
		emptyLayout = (RelativeLayout) findViewById(R.id.emptyLayout);
		refreshButton = (ImageButton) findViewById(R.id.refreshBtn);

		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.titleTabLayout);
		titleLayout.setBackgroundResource(ChartUtils
				.getSkinDrawableId(SecurityDetailActivity.this, "_titlebg"));
	}

	private ImageButton backButton;

	/**
	 * Both listeners are given this activity. The refresh listener is attached to the same button
	 * that showList changes to the empty image.
	 */
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new SecurityBackListener(
				SecurityDetailActivity.this));

		refreshButton.setOnClickListener(new SecurityRefreshListener(
				SecurityDetailActivity.this));
	}

	/**
	 * Each call builds a new callback, a new transformer and a new task. Keys and values are
	 * paired by index, so the two arrays below must keep the same length and order.
	 */
	public final void loadData() {
		MapHandler callback = new SecurityDataCallback(this);
		MapTransformer parseHandler = new SecurityDataTransformer(this);
		String[] keys = { "orgid", "code" ,"userId"};
		String[] values = { orgId, stockCode,SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID")};
		HashMap params = RequestParamUtil.toMap(keys, values);
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(
				SecurityDetailActivity.this, dataUrl, callback, parseHandler,true);
		task.execute((HashMap) params);
		// The divider is set after the task starts. Its height is 20 times
		// AppConfig.getThirdScreenWidth(), truncated to an int: a factor of 1.5 gives 30 and 0.99
		// gives 19.
		listView.setDivider(getResources().getDrawable(
				R.drawable.divideline_bg));
		listView.setDividerHeight((int)( 20.0F * AppConfig.getThirdScreenWidth()));
	}

	/**
	 * Fills the list from section maps. A null or empty list shows the empty layout and swaps the
	 * refresh icon for the empty image. The list is changed in place:
	 * a trailing contrast entry is removed before the adapter sees it.
	 */
	static void showList(SecurityDetailActivity activity, List list, String flag) {
		if (list == null || list.size() == 0) {
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.refreshButton.setImageResource(R.drawable.empty_bg);
			return;
		}
		// a trailing item marked with table "0" is the contrast table, shown as the list footer
		if ("0".equals(((HashMap) list.get(list.size() - 1)).get("table"))) {
			HashMap map = (HashMap) list.get(list.size() - 1);
			// The footer is built only once, and only when the map carries "data". On a later call
			// the existing footer stays and only the entry is dropped.
			if (activity.contrastView == null && map.get("data") != null) {
				// The caption joins sectionName, a fixed suffix and the map's "tradeName". The row
				// flag is passed through unchanged.
				activity.contrastView = new StockTableView(activity, (String) map.get("data"),
						activity.baseHandler, 1, activity.stockCode,
						activity.sectionName + "对比表- " + (String) map.get("tradeName"),
						(String) map.get("moduleKey"), (String) map.get("iconFlag"), flag,
						(String) map.get("helpUrl"));
				// Added as a non-selectable footer with no extra data object.
				activity.listView.addFooterView(activity.contrastView.getView(), null, false);
			}
			// Removed whether or not a footer was made, so the adapter never receives the contrast
			// map.
			list.remove(list.size() - 1);
		}
		// A new adapter replaces any earlier one on every call, and moduleId reaches the list only
		// here.
		MyListViewAdapter adapter = new MyListViewAdapter(activity, list, activity.moduleId,
				activity.baseHandler, flag, "");
		activity.listView.setAdapter(adapter);
	}

	/**
	 * Builds up to five section maps from rootObj, each in its own try so a failing section does
	 * not drop the others. A null or empty section is skipped without renumbering, so "type"
	 * values can have gaps: without an income section the list holds types 1, 3, 4 and 5.
	 */
	static List buildAssetItems(JSONObject rootObj) {
		List list = new ArrayList();
		try {
			JSONObject section = JsonHelper.getJsonObject(rootObj, "assetsInfo");
			if (section != null && section.length() != 0) {
				HashMap map = new HashMap();
				// The first section always gets an empty iconFlag instead of one read from the
				// JSON.
				map.put("type", "1");
				map.put("iconFlag", "");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
				// Each map carries its whole section as JSON text under "data".
				map.put("data", section.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			JSONObject section = JsonHelper.getJsonObject(rootObj, "incomeListInfo");
			if (section != null && section.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "2");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(section, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
				map.put("data", section.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			JSONObject section = JsonHelper.getJsonObject(rootObj, "profitLinkRatioListInfo");
			if (section != null && section.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "3");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
				map.put("iconFlag", JsonHelper.getStringOrEmpty(section, "iconFlag"));
				map.put("data", section.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			JSONObject section = JsonHelper.getJsonObject(rootObj, "grewRatioListInfo");
			if (section != null && section.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "4");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(section, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
				map.put("data", section.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Added last, and the only map here with table "0" and a "tradeName", which is what lets
		// showList move it into the footer.
		try {
			JSONObject section = JsonHelper.getJsonObject(rootObj, "contrastListInfo");
			if (section != null && section.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "5");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(section, "iconFlag"));
				map.put("table", "0");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
				map.put("tradeName",JsonHelper.getStringOrEmpty(section,"tradeName"));
				map.put("data", section.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Same pattern as buildAssetItems with up to four sections, so the contrast map here is type
	 * "4".
	 */
	static List buildRoeItems(JSONObject rootObj) {
		List list = new ArrayList();
		try {
			JSONObject section = JsonHelper.getJsonObject(rootObj, "profitRatioListInfo");
			if (section != null && section.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "1");
				map.put("iconFlag", "");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
				map.put("data", section.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Gets slot "2" even when the first section is skipped.
			JSONObject section = JsonHelper.getJsonObject(rootObj, "roeListInfo");
			if (section != null && section.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "2");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(section, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
				map.put("data", section.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			JSONObject section = JsonHelper.getJsonObject(rootObj, "roaListInfo");
			if (section != null && section.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "3");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
				map.put("iconFlag", JsonHelper.getStringOrEmpty(section, "iconFlag"));
				map.put("data", section.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			// Last entry with table "0", as showList expects.
			JSONObject section = JsonHelper.getJsonObject(rootObj, "contrastListInfo");
			if (section != null && section.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "4");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(section, "iconFlag"));
				map.put("table", "0");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
				map.put("tradeName",JsonHelper.getStringOrEmpty(section,"tradeName"));
				map.put("data", section.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Same pattern as buildAssetItems with up to five sections. The first map again gets an empty
	 * iconFlag.
	 */
	static List buildAssetStructureItems(JSONObject rootObj){
		List list = new ArrayList();
		try {
			JSONObject section = JsonHelper.getJsonObject(rootObj, "assetsStructureListInfo");
			if (section != null && section.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "1");
				map.put("iconFlag", "");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
				map.put("data", section.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			JSONObject section = JsonHelper.getJsonObject(rootObj, "assetsRatioListInfo");
			if (section != null && section.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "2");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(section, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
				map.put("data", section.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			JSONObject section = JsonHelper.getJsonObject(rootObj, "assetsDebtListInfo");
			if (section != null && section.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "3");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
				map.put("iconFlag", JsonHelper.getStringOrEmpty(section, "iconFlag"));
				map.put("data", section.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			JSONObject section = JsonHelper.getJsonObject(rootObj, "debtStructureListInfo");
			if (section != null && section.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "4");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
				map.put("iconFlag", JsonHelper.getStringOrEmpty(section, "iconFlag"));
				map.put("data", section.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			// Added last as type "5" with table "0", so showList turns it into the footer.
			JSONObject section = JsonHelper.getJsonObject(rootObj, "contrastListInfo");
			if (section != null && section.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "5");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(section, "iconFlag"));
				map.put("table", "0");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
				map.put("tradeName",JsonHelper.getStringOrEmpty(section,"tradeName"));
				map.put("data", section.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Same pattern as buildAssetItems with up to five sections: four ratio sections, then the
	 * contrast map.
	 */
	static List buildRiskItems(JSONObject rootObj) {
		List list = new ArrayList();
		try {
			JSONObject section = JsonHelper.getJsonObject(rootObj, "riskControlListInfo");
			if (section != null && section.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "1");
				map.put("iconFlag", "");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
				map.put("data", section.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			JSONObject section = JsonHelper.getJsonObject(rootObj, "netCapitalRatioListInfo");
			if (section != null && section.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "2");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(section, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
				map.put("data", section.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			JSONObject section = JsonHelper.getJsonObject(rootObj, "debtRatioListInfo");
			if (section != null && section.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "3");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
				map.put("iconFlag", JsonHelper.getStringOrEmpty(section, "iconFlag"));
				map.put("data", section.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			JSONObject section = JsonHelper.getJsonObject(rootObj, "riskRatioListInfo");
			if (section != null && section.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "4");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
				map.put("iconFlag", JsonHelper.getStringOrEmpty(section, "iconFlag"));
				map.put("data", section.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			// Contrast map with table "0", placed last for showList.
			JSONObject section = JsonHelper.getJsonObject(rootObj, "contrastListInfo");
			if (section != null && section.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "5");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(section, "iconFlag"));
				map.put("table", "0");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
				map.put("tradeName",JsonHelper.getStringOrEmpty(section,"tradeName"));
				map.put("data", section.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Same pattern as buildAssetItems with up to six sections. "profitRatioListInfo" is type "2"
	 * here but type "1" with an empty iconFlag in buildRoeItems.
	 */
	static List buildInvestmentItems(JSONObject rootObj) {
		List list = new ArrayList();
		try {
			JSONObject section = JsonHelper.getJsonObject(rootObj, "profitListInfo");
			if (section != null && section.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "1");
				map.put("iconFlag", "");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
				map.put("data", section.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			JSONObject section = JsonHelper.getJsonObject(rootObj, "profitRatioListInfo");
			if (section != null && section.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "2");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(section, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
				map.put("data", section.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			JSONObject section = JsonHelper.getJsonObject(rootObj, "investmentBankingListInfo");
			if (section != null && section.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "3");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
				map.put("iconFlag", JsonHelper.getStringOrEmpty(section, "iconFlag"));
				map.put("data", section.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			JSONObject section = JsonHelper.getJsonObject(rootObj, "selfRatioListInfo");
			if (section != null && section.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "4");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
				map.put("iconFlag", JsonHelper.getStringOrEmpty(section, "iconFlag"));
				map.put("data", section.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			JSONObject section = JsonHelper.getJsonObject(rootObj, "investmentRatioListInfo");
			if (section != null && section.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "5");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
				map.put("iconFlag", JsonHelper.getStringOrEmpty(section, "iconFlag"));
				map.put("data", section.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			// Added last as type "6" with table "0", so showList moves it into the footer.
			JSONObject section = JsonHelper.getJsonObject(rootObj, "contrastListInfo");
			if (section != null && section.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "6");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(section, "iconFlag"));
				map.put("table", "0");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
				map.put("tradeName",JsonHelper.getStringOrEmpty(section,"tradeName"));
				map.put("data", section.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
