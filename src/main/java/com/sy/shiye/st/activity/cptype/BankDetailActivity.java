/*
 * Shows one of five bank data views for a stock, chosen by the "type" intent extra, as a list of
 * rows with an optional comparison table as the list footer. onCreate splits the incoming extras
 * and maps type to a request URL, a table number and a view name, then calls loadData. loadData
 * starts a JSONObjectAsyncTasker whose callback and parser objects are both built around this
 * activity. Each static parse method turns one response object into an ordered list of string
 * maps, one per non-empty section. showData takes such a list, moves a trailing comparison entry
 * into the footer and hands the rest to MyListViewAdapter, reading the fields that onCreate set.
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

/**
 * @类描述：银行类个股详细信息界面
 */
public class BankDetailActivity extends BaseActivity {

	/**
	 * contrastView stays null until the first response that carries comparison data, and is then
	 * kept for the life of the activity.
	 */
	private ImageButton backButton;
	/**
	 * listView, emptyLayout, refreshButton, code, typeName and tableId have package access because
	 * the static showData reads them through the activity it is given.
	 */
	ListView listView;
	private TextView titleView;
	/**
	 * The first four are filled from the comma-separated "stockName" extra. typeName starts empty,
	 * so a type outside 1 to 5 leaves it empty in both the title and the comparison table heading.
	 */
	String stockName,code,orgId,stockType,typeName="";
	/**
	 * type selects the view (1 to 5) and also decides in loadData whether stockType is sent;
	 * tableId is the table number given to MyListViewAdapter.
	 */
	int type,tableId;
	RelativeLayout emptyLayout;
	ImageButton refreshButton;
	/**
	 * url stays null unless type matches one of the five cases in onCreate.
	 */
	private String url;
	public  StockTableView contrastView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank_detail);
		// Views are looked up and listeners attached before the extras are read, so the back and
		// refresh buttons are wired even if reading the extras below fails.
		initComponets();
		addListener();
		try {
			Intent intent = getIntent();
			// The extra must hold at least four comma-separated parts in the order name, code,
			// orgId, stockType, e.g. "N,C,O,S". With fewer parts the indexing throws, and a
			// missing extra throws on split. Both go to the catch below, so no title is set and no
			// request is made.
			String[] params = intent.getStringExtra("stockName").split(",");
			stockName = params[0];
			code = params[1];
			orgId = params[2];
			stockType = params[3];
			// A missing or non-numeric "type" throws here and is handled by the same catch.
			type = Integer.parseInt(intent.getStringExtra("type"));
			// Each case sets three values that must stay matched: the adapter's table number, the
			// endpoint, and the view name used in the title and the comparison heading.
			switch (type) {
			case 1:
				tableId = 47;
				url = UrlConstants.bankAchievementUrl;
				typeName = "业绩信息";
				break;
			case 2:
				tableId = 48;
				url = UrlConstants.bankProfitLevelUrl;
				typeName = "盈利水平";
				break;
			case 3:
				tableId = 50;
				url = UrlConstants.bankAssetStructureUrl;
				typeName = "资产规模结构";
				break;
			case 4:
				tableId = 51;
				url = UrlConstants.bankAssetQualityUrl;
				typeName = "资产质量";
				break;
			case 5:
				tableId = 49;
				url = UrlConstants.bankCapitalRatioUrl;
				typeName = "资本充足";
				break;
			}
			// The title is the stock name, then "的", then the view name; e.g. name "ABC" with type
			// 2 gives "ABC的盈利水平".
			titleView.setText(new StringBuilder(stockName).append("的").append(typeName).toString());
			loadData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	protected void initComponets() {		
		backButton = (ImageButton) findViewById(R.id.btn_title_left);
		listView = (ListView) findViewById(R.id.lvContrastBankDetail);
		titleView = (TextView) findViewById(R.id.title_text);
		emptyLayout = (RelativeLayout) findViewById(R.id.reload_block);
		refreshButton = (ImageButton) findViewById(R.id.btn_reload);
		((RelativeLayout) findViewById(R.id.header_layout)).setBackgroundResource(ChartUtils.getSkinDrawableId(BankDetailActivity.this, "_titlebg"));

	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new BankFinishClickListener(BankDetailActivity.this));
		refreshButton.setOnClickListener(new BankRefreshClickListener(BankDetailActivity.this));
	}

	/**
	 * 功能描述：请求相关数据
	 */
	public final void loadData(){
		// A new tasker is built on every call, using the url chosen in onCreate. The callback and
		// parser objects both receive this activity.
		JSONObjectAsyncTasker asyncTasker = new JSONObjectAsyncTasker(
				BankDetailActivity.this, url, new BankDataCallback(
						BankDetailActivity.this), new BankDataParser(
						BankDetailActivity.this), true);
		// The divider is set again on each load. Its height is 20 times
		// AppConfig.getThirdScreenWidth(), truncated; e.g. a factor of 1.37 gives 27.4, which is
		// cast to 27.
		listView.setDivider(BankDetailActivity.this.getResources().getDrawable(
				R.drawable.my_listview_item_divider_line));
		listView.setDividerHeight((int) (20.0F * AppConfig.getThirdScreenWidth()));
		// Every view sends orgid, code and the user id stored under "USER_ID" in the "USER_INFO"
		// preferences. Only the achievement view (type 1) also sends stockType.
		if(type != 1){
			asyncTasker.execute(RequestParamUtil.toMap(new String[]{"orgid","code","userId"}, new String[]{orgId,code,SharedPrefsUtil.getString2(getApplicationContext(),"USER_INFO","USER_ID")}));
		}else{
			asyncTasker.execute(RequestParamUtil.toMap(new String[]{"orgid","code","userId","stockType"}, new String[]{orgId,code,SharedPrefsUtil.getString2(getApplicationContext(),"USER_INFO","USER_ID"),stockType}));
		}
		
	}

	/**
	 * 功能描述：展示解析后的数据，对比表作为列表底部视图
	 */
	static void showData(BankDetailActivity activity, List list, String extraParam) {
		// On a null or empty list the reload block is shown and the refresh button image is
		// changed. Any adapter and footer from an earlier load are left as they were.
		if (list == null || list.size() == 0) {
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.refreshButton.setImageResource(2130838572);
			return;
		}
		// Each parser appends its comparison entry last, and it is the only entry with "table" set
		// to "0", so only the final element needs checking. Entries are cast to HashMap because
		// the parsers build them as HashMaps.
		if ("0".equals(((HashMap) list.get(list.size() - 1)).get("table"))) {
			HashMap map = (HashMap) list.get(list.size() - 1);
			// The footer is built only once. On a later load contrastView is already set, so the
			// footer keeps its first table even if the new data differs. An entry with null data
			// builds no footer.
			if (activity.contrastView == null && map.get("data") != null) {
				// The heading joins typeName, "对比表- " and tradeName; e.g. type 5 with trade name
				// "X" gives "资本充足对比表- X". baseHandler comes from BaseActivity.
				activity.contrastView = new StockTableView(activity, (String) map.get("data"), activity.baseHandler, 1, activity.code,
						new StringBuilder(String.valueOf(activity.typeName)).append("对比表- ").append((String) map.get("tradeName")).toString(),
						(String) map.get("moduleKey"), (String) map.get("iconFlag"), extraParam, (String) map.get("helpUrl"));
				// The footer is added as non-selectable and before setAdapter below, an order that
				// older ListView versions require for footers.
				activity.listView.addFooterView(activity.contrastView.getView(), null, false);
			}
			// The comparison entry is removed whether or not a footer was built on this call, so
			// the adapter only gets section rows. This changes the caller's list in place.
			list.remove(list.size() - 1);
		}
		// Each load replaces the previous adapter; tableId selects the table layout and the last
		// argument is an empty string.
		MyListViewAdapter adapter = new MyListViewAdapter(activity, list, activity.tableId, activity.baseHandler, extraParam, "");
		activity.listView.setAdapter(adapter);
	}

	/**
	 * 功能描述：业绩信息数据处理
	 */
	static List parseAchievementInfo(JSONObject jo) {
		// Each section is built in its own try block, so an exception in one section only drops
		// that section. The rest keep their relative order. A missing or empty section adds no row.
		List list = new ArrayList();
		Map<String, String> map;
		
		try {
			JSONObject balbox = JsonHelper.getJsonObject(jo,"assetsListInfo");
			if(balbox != null && balbox.length() != 0){
				map = new HashMap<String, String>();
				// Each "type" value is fixed to a section, not to a list position: if this first
				// section is missing, the list starts with type "2". The first section always has
				// an empty iconFlag.
				map.put("type", "1");
				map.put("iconFlag", "");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(balbox, "moduleKey"));
				// "data" holds the whole section object as a JSON string, including the moduleKey
				// and iconFlag keys that were copied out of it.
				map.put("data", balbox.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			JSONObject profbox = JsonHelper.getJsonObject(jo,"accrualIncomeListInfo");
			if(profbox != null && profbox.length() != 0){
				map = new HashMap<String, String>();
				map.put("type", "2");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(profbox, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(profbox, "moduleKey"));
				map.put("data", profbox.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			JSONObject list1box = JsonHelper.getJsonObject(jo,"incomeListInfo");
			if(list1box != null && list1box.length() != 0){
				map = new HashMap<String, String>();
				map.put("type", "3");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(list1box, "moduleKey"));
				map.put("iconFlag",JsonHelper.getStringOrEmpty(list1box, "iconFlag") );
				map.put("data", list1box.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			JSONObject list2box = JsonHelper.getJsonObject(jo,"profitLinkRatioListInfo");
			if(list2box != null && list2box.length() != 0){
				map = new HashMap<String, String>();
				map.put("type", "4");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(list2box, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(list2box, "moduleKey"));
				map.put("data", list2box.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			JSONObject list3box = JsonHelper.getJsonObject(jo,"grewRatioListInfo");
			if(list3box != null && list3box.length() != 0){
				map = new HashMap<String, String>();
				map.put("type", "5");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(list3box, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(list3box, "moduleKey"));
				map.put("data", list3box.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
				
		try {
			JSONObject contrastbox = JsonHelper.getJsonObject(jo,"contrastListInfo");
			if(contrastbox != null && contrastbox.length() != 0){
				map = new HashMap<String, String>();
				map.put("type", "6");
				// Only the comparison entry carries "table" = "0" and "tradeName", which showData
				// uses to move it into the footer and build its heading.
				map.put("table", "0");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(contrastbox, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(contrastbox, "moduleKey"));
				map.put("tradeName", JsonHelper.getStringOrEmpty(contrastbox, "tradeName"));
				map.put("data", contrastbox.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return list;
	}

	/**
	 * 功能描述：盈利水平数据处理
	 */
	static List parseProfitLevelInfo(JSONObject jo) {
		// Follows the same pattern as the achievement parser: four sections numbered 1 to 4, then
		// the comparison entry as type "5". A section that is absent or an empty JSON object adds
		// no row.
		List list = new ArrayList();
		Map<String, String> map;
		try {
			JSONObject list1Box = JsonHelper.getJsonObject(jo,"roaAndRoaaListInfo");
			if(list1Box != null && list1Box.length() != 0){
				map = new HashMap<String, String>();
				map.put("type", "1");
				map.put("iconFlag", "");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(list1Box, "moduleKey"));
				map.put("data", list1Box.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			JSONObject list2Box = JsonHelper.getJsonObject(jo,"roeAndRoaeListInfo");
			if(list2Box != null && list2Box.length() != 0){
				map = new HashMap<String, String>();
				map.put("type", "2");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(list2Box, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(list2Box, "moduleKey"));
				map.put("data", list2Box.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		
		try {
			JSONObject moBox = JsonHelper.getJsonObject(jo,"ratioListInfo");
			if(moBox != null && moBox.length() != 0){
				map = new HashMap<String, String>();
				map.put("type", "3");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(moBox, "moduleKey"));
				map.put("iconFlag", JsonHelper.getStringOrEmpty(moBox, "iconFlag"));
				map.put("data", moBox.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			JSONObject ziBox = JsonHelper.getJsonObject(jo,"costRatioListInfo");
			if(ziBox != null && ziBox.length() != 0){
				map = new HashMap<String, String>();
				map.put("type", "4");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(ziBox, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(ziBox, "moduleKey"));
				map.put("data", ziBox.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			JSONObject contrastbox = JsonHelper.getJsonObject(jo,"contrastListInfo");
			if(contrastbox != null && contrastbox.length() != 0){
				map = new HashMap<String, String>();
				map.put("type", "5");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(contrastbox, "iconFlag"));
				// Because this entry is appended last, it stays the list's final element, which is
				// the only position showData checks for "table".
				map.put("table", "0");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(contrastbox, "moduleKey"));
				map.put("tradeName", JsonHelper.getStringOrEmpty(contrastbox, "tradeName"));
				map.put("data", contrastbox.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		
		return list;
	}

	/**
	 * 功能描述：资产规模结构数据处理
	 */
	static List parseAssetStructureInfo(JSONObject jo) {
		// The four sections are read in a fixed order and numbered 1 to 4, with the comparison
		// entry as type "5". Each section is wrapped on its own, so a failure in one drops only
		// that row.
		List list = new ArrayList();
		Map<String, String> map;
		
		try {
			JSONObject list1Box = JsonHelper.getJsonObject(jo,"totalListInfo");
			if(list1Box != null && list1Box.length() != 0){
				map = new HashMap<String, String>();
				map.put("type", "1");
				map.put("iconFlag", "");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(list1Box, "moduleKey"));
				map.put("data", list1Box.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			JSONObject list2Box = JsonHelper.getJsonObject(jo,"takeDepositsListInfo");
			if(list2Box != null && list2Box.length() != 0){
				map = new HashMap<String, String>();
				map.put("type", "2");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(list2Box, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(list2Box, "moduleKey"));
				map.put("data", list2Box.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			JSONObject moBox = JsonHelper.getJsonObject(jo,"loanListInfo");
			if(moBox != null && moBox.length() != 0){
				map = new HashMap<String, String>();
				map.put("type", "3");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(moBox, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(moBox, "moduleKey"));
				map.put("data", moBox.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			JSONObject ziBox = JsonHelper.getJsonObject(jo,"depositListInfo");
			if(ziBox != null && ziBox.length() != 0){
				map = new HashMap<String, String>();
				map.put("type", "4");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(ziBox, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(ziBox, "moduleKey"));
				map.put("data", ziBox.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Which keys go into the comparison map here must match what showData reads: "data",
		// "tradeName", "moduleKey", "iconFlag" and the "table" marker.
		try {
			JSONObject contrastbox = JsonHelper.getJsonObject(jo,"contrastListInfo");
			if(contrastbox != null && contrastbox.length() != 0){
				map = new HashMap<String, String>();
				map.put("type", "5");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(contrastbox, "iconFlag"));
				map.put("table", "0");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(contrastbox, "moduleKey"));
				map.put("tradeName", JsonHelper.getStringOrEmpty(contrastbox, "tradeName"));
				map.put("data", contrastbox.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return list;
	}

	/**
	 * 功能描述：资产质量数据处理
	 */
	static List parseAssetQualityInfo(JSONObject jo) {
		// Four sections are numbered 1 to 4 and the comparison entry is type "5", as in the profit
		// and asset structure parsers. Key lookups are literal, so a section appears only if the
		// response uses exactly these names.
		List list = new ArrayList();
		Map<String, String> map;
		try {
			JSONObject list1Box = JsonHelper.getJsonObject(jo,"oanDepositRatioListInfo");
			if(list1Box != null && list1Box.length() != 0){
				map = new HashMap<String, String>();
				map.put("type", "1");
				map.put("iconFlag", "");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(list1Box, "moduleKey"));
				map.put("data", list1Box.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		try {
			JSONObject list2Box = JsonHelper.getJsonObject(jo,"badLoanListInfo");
			if(list2Box != null && list2Box.length() != 0){
				map = new HashMap<String, String>();
				map.put("type", "2");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(list2Box, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(list2Box, "moduleKey"));
				map.put("data", list2Box.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		try {
			JSONObject moBox = JsonHelper.getJsonObject(jo,"loanProvisionListInfo");
			if(moBox != null && moBox.length() != 0){
				map = new HashMap<String, String>();
				map.put("type", "3");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(moBox, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(moBox, "moduleKey"));
				map.put("data", moBox.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			JSONObject ziBox = JsonHelper.getJsonObject(jo,"coverageRatioListInfo");
			if(ziBox != null && ziBox.length() != 0){
				map = new HashMap<String, String>();
				map.put("type", "4");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(ziBox, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(ziBox, "moduleKey"));
				map.put("data", ziBox.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			JSONObject contrastbox = JsonHelper.getJsonObject(jo,"contrastListInfo");
			if(contrastbox != null && contrastbox.length() != 0){
				map = new HashMap<String, String>();
				map.put("type", "5");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(contrastbox, "iconFlag"));
				map.put("table", "0");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(contrastbox, "moduleKey"));
				map.put("tradeName", JsonHelper.getStringOrEmpty(contrastbox, "tradeName"));
				map.put("data", contrastbox.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		
		return list;
	}

	/**
	 * 功能描述：资本充足数据处理
	 */
	static List parseCapitalRatioInfo(JSONObject jo) {
		// This view has only three sections, so the adapter sees types 1 to 3 at most, and the
		// comparison entry is numbered "4".
		List list = new ArrayList();
		Map<String, String> map;
		try {
			JSONObject list1Box = JsonHelper.getJsonObject(jo,"riskWeightedAssetListInfo");
			if(list1Box != null && list1Box.length() != 0){
				map = new HashMap<String, String>();
				map.put("type", "1");
				map.put("iconFlag", "");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(list1Box, "moduleKey"));
				map.put("data", list1Box.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			JSONObject list2Box = JsonHelper.getJsonObject(jo,"coreCapitalListInfo");
			if(list2Box != null && list2Box.length() != 0){
				map = new HashMap<String, String>();
				map.put("type", "2");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(list2Box, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(list2Box, "moduleKey"));
				map.put("data", list2Box.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			JSONObject moBox = JsonHelper.getJsonObject(jo,"capitalRatioListInfo");
			if(moBox != null && moBox.length() != 0){
				map = new HashMap<String, String>();
				map.put("type", "3");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(moBox, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(moBox, "moduleKey"));
				map.put("data", moBox.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			JSONObject contrastbox = JsonHelper.getJsonObject(jo,"contrastListInfo");
			if(contrastbox != null && contrastbox.length() != 0){
				map = new HashMap<String, String>();
				// The comparison entry's type differs between parsers ("6", "5" or "4"). showData
				// finds it by "table" and position, not by type, so the number has no effect
				// there.
				map.put("type", "4");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(contrastbox, "iconFlag"));
				map.put("table", "0");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(contrastbox, "moduleKey"));
				map.put("tradeName", JsonHelper.getStringOrEmpty(contrastbox, "tradeName"));
				map.put("data", contrastbox.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return list;
	}

}
