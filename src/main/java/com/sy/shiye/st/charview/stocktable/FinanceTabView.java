/*
 * Builds and fills a tabbed ranking table with three parts: a strip of eleven tab views, a list of
 * ranked company rows, and an industry average and total row. The constructor inflates the layout,
 * gives each tab its own TabClickListener, highlights the starting tab, and then hands the raw
 * data string to TopTenParseTask. showRanking turns a parsed list of maps into rows and then
 * reveals the summary rows. A tab click comes back through requestTabData, which fetches data for
 * that tab's flag with the same logoId. The fields are package-visible because the listeners in
 * this package read and write them directly, notably tabViews, selectedTab and theme.
 */
package com.sy.shiye.st.charview.stocktable;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

public final class FinanceTabView {
	/**
	 * Read by every styling step. A value of 1 selects a fixed colour resource and the _tm
	 * drawables; any other value, including the int default 0, uses the skin lookups in
	 * ChartUtils.
	 */
	int theme;
	String sourceText;
	TextView avgText;
	TextView avgNameText;
	TextView totalNameText;
	TextView titleText;
	TextView avgCell;
	TextView totalCell;
	TextView totalText;
	/**
	 * Holds eleven tabs in index order, matching the switch cases in TabClickListener, so
	 * tabViews[i] is the tab whose click sends the flag chosen for case i.
	 */
	TextView[] tabViews;
	/**
	 * The currently highlighted tab. TabClickListener reverts it to the plain background before
	 * pointing it at the tab that was just tapped.
	 */
	TextView selectedTab;
	LinearLayout avgRow;
	LinearLayout totalRow;
	/**
	 * Holds one inflated row per ranked entry. showRanking clears it before adding rows, so each
	 * new list replaces the previous one instead of appending.
	 */
	LinearLayout listContainer;
	private View rootView;
	BaseActivity activity;
	/**
	 * Sent as the "logoId" request parameter on every tab refresh.
	 */
	String logoId;

	/**
	 * tabIndex must parse to a number from 0 to 10 because it indexes tabViews directly. A
	 * non-numeric string throws NumberFormatException and a number out of range throws
	 * ArrayIndexOutOfBoundsException. initViews runs before the parse task starts, so the view
	 * fields are already assigned when the task is created.
	 */
	public FinanceTabView(BaseActivity activity, String data, String tabIndex, String logoId) {
		this.activity = activity;
		this.logoId = logoId;
		LayoutInflater inflater = LayoutInflater.from(activity);

		initViews(inflater, tabIndex);

		// The task receives this view and the inflater, and gets the raw data string as its only
		// execute parameter.
		TopTenParseTask parseTask = new TopTenParseTask(this,inflater);
		String[] params = new String[1];
		params[0] = data;
		parseTask.execute(params);
	}

	public final View getRootView() {
		return this.rootView;
	}

	private void initViews(LayoutInflater inflater, String tabIndex) {
		rootView = inflater.inflate(R.layout.industry_cashflow_table, null);
		this.avgText = ((TextView) this.rootView.findViewById(R.id.m_indusavg));
		this.totalText = ((TextView) this.rootView.findViewById(R.id.m_indussum));
		this.totalNameText = ((TextView) this.rootView.findViewById(R.id.m_industotal));
		this.totalCell = ((TextView) this.rootView.findViewById(R.id.m_indussum_cell));
		this.avgNameText = ((TextView) this.rootView.findViewById(R.id.m_industry_avg));
		this.avgCell = ((TextView) this.rootView.findViewById(R.id.m_indusavg_cell));
		this.titleText = ((TextView) this.rootView.findViewById(R.id.comp_month));
		this.avgRow = ((LinearLayout) this.rootView.findViewById(R.id.m_industry_avg_ll));
		this.totalRow = ((LinearLayout) this.rootView.findViewById(R.id.m_industry_total_ll));
		this.listContainer = ((LinearLayout) this.rootView.findViewById(R.id.container));
		// The average and total rows stay hidden until showRanking has filled them, so they are
		// not shown empty before data arrives.
		this.avgRow.setVisibility(View.INVISIBLE);
		this.totalRow.setVisibility(View.INVISIBLE);

		this.tabViews = new TextView[11];
		for (int i = 0; i < 11; i++) {
			// Tab ids are looked up by name: "i_cf_actiontv0" plus the index. So i = 3 gives
			// "i_cf_actiontv03" and i = 10 gives "i_cf_actiontv010", and the layout must define
			// all eleven names.
			tabViews[i] = (TextView) this.rootView.findViewById(this.activity.getResources().getIdentifier("i_cf_actiontv0"+ i, "id",activity.getPackageName()));
			if (theme == 1) {
				tabViews[i].setTextColor(this.activity.getResources().getColor(2131427330));
			}
			// Each listener keeps its own index and the shared inflater, and passes the inflater
			// on to requestTabData.
			tabViews[i].setOnClickListener(new TabClickListener(this,i,inflater));
		}
		
		// The starting tab gets the same pressed skin background and text colour that
		// TabClickListener applies on a click. It becomes selectedTab so that the first click can
		// revert it.
		tabViews[Integer.parseInt(tabIndex)].setBackgroundResource(ChartUtils
				.getSkinDrawableId(activity, "_i_cf_tabbg_p"));
		tabViews[Integer.parseInt(tabIndex)].setTextColor(ChartUtils
				.getSkinColorId(activity, "_ipo_ps_toptc"));
		selectedTab = tabViews[Integer.parseInt(tabIndex)];

	}

	/**
	 * Expects list to hold at least one HashMap. Entries 0 to size-2 become rows keyed by
	 * "ranking", "company", "code" and "unit", and the last entry is the summary. For a list of
	 * four maps, rows 0, 1 and 2 are drawn and map 3 fills the average and total rows. An empty
	 * list makes list.get(-1) throw.
	 */
	static void showRanking(FinanceTabView financeView, LayoutInflater inflater, List list) {
		financeView.listContainer.removeAllViews();
		for (int i = 0; i < list.size() - 1; i++) {
			View row = inflater.inflate(R.layout.id_finance_table_itemlayout, null);
			TextView rankText = (TextView) row.findViewById(2131166117);
			TextView companyText = (TextView) row.findViewById(2131166118);
			TextView codeText = (TextView) row.findViewById(2131166119);
			TextView unitText = (TextView) row.findViewById(2131166120);
			HashMap item = (HashMap) list.get(i);
			if (i != list.size() - 1) {
				rankText.setText((CharSequence) item.get("ranking"));
				companyText.setText((CharSequence) item.get("company"));
				codeText.setText((CharSequence) item.get("code"));
				unitText.setText((CharSequence) item.get("unit"));
				if (financeView.theme == 1) {
					rankText.setTextColor(financeView.activity.getResources().getColor(2131427330));
					companyText.setTextColor(financeView.activity.getResources().getColor(2131427330));
					codeText.setTextColor(financeView.activity.getResources().getColor(2131427330));
					unitText.setTextColor(financeView.activity.getResources().getColor(2131427330));
					// Row 0 gets the skin's first item background. Later rows alternate, with odd
					// indexes taking the _tm drawable and even indexes the _tm_null one, which
					// gives striped rows.
					if (i == 0) {
						rankText.setBackgroundResource(ChartUtils.getSkinDrawableId(financeView.activity, "_middle_ls_itembg01_id"));
						companyText.setBackgroundResource(ChartUtils.getSkinDrawableId(financeView.activity, "_middle_ls_itembg01_id"));
						codeText.setBackgroundResource(ChartUtils.getSkinDrawableId(financeView.activity, "_middle_ls_itembg01_id"));
						unitText.setBackgroundResource(ChartUtils.getSkinDrawableId(financeView.activity, "_middle_ls_itembg01_id"));
					} else if (i % 2 != 0) {
						rankText.setBackgroundResource(R.drawable.middle_ls_itembg01_id_tm);
						companyText.setBackgroundResource(R.drawable.middle_ls_itembg01_id_tm);
						codeText.setBackgroundResource(R.drawable.middle_ls_itembg01_id_tm);
						unitText.setBackgroundResource(R.drawable.middle_ls_itembg01_id_tm);
					} else {
						rankText.setBackgroundResource(R.drawable.middle_ls_itembg01_id_tm_null);
						companyText.setBackgroundResource(R.drawable.middle_ls_itembg01_id_tm_null);
						codeText.setBackgroundResource(R.drawable.middle_ls_itembg01_id_tm_null);
						unitText.setBackgroundResource(R.drawable.middle_ls_itembg01_id_tm_null);
					}
				} else if (i == 0) {
					rankText.setBackgroundResource(ChartUtils.getSkinDrawableId(financeView.activity, "_middle_ls_itembg01_id"));
					companyText.setBackgroundResource(ChartUtils.getSkinDrawableId(financeView.activity, "_middle_ls_itembg01_id"));
					codeText.setBackgroundResource(ChartUtils.getSkinDrawableId(financeView.activity, "_middle_ls_itembg01_id"));
					unitText.setBackgroundResource(ChartUtils.getSkinDrawableId(financeView.activity, "_middle_ls_itembg01_id"));
					rankText.setTextColor(financeView.activity.getResources().getColor(2131427330));
					companyText.setTextColor(financeView.activity.getResources().getColor(2131427330));
					codeText.setTextColor(financeView.activity.getResources().getColor(2131427330));
					unitText.setTextColor(financeView.activity.getResources().getColor(2131427330));
				} else if (i % 2 != 0) {
					rankText.setBackgroundResource(R.drawable.middle_ls_itembg02_id);
					companyText.setBackgroundResource(R.drawable.middle_ls_itembg02_id);
					codeText.setBackgroundResource(R.drawable.middle_ls_itembg02_id);
					unitText.setBackgroundResource(R.drawable.middle_ls_itembg02_id);
				} else {
					rankText.setBackgroundResource(ChartUtils.getSkinDrawableId(financeView.activity, "_middle_ls_itembg03_id"));
					companyText.setBackgroundResource(ChartUtils.getSkinDrawableId(financeView.activity, "_middle_ls_itembg03_id"));
					codeText.setBackgroundResource(ChartUtils.getSkinDrawableId(financeView.activity, "_middle_ls_itembg03_id"));
					unitText.setBackgroundResource(ChartUtils.getSkinDrawableId(financeView.activity, "_middle_ls_itembg03_id"));
				}
				// Only the company cell is clickable, and its listener receives the whole row map
				// rather than just the name.
				companyText.setOnClickListener(new StockSaveClickListener(financeView, item));
			}
			financeView.listContainer.addView(row);
		}
		// the last entry holds the industry average and total
		HashMap summary = (HashMap) list.get(list.size() - 1);
		// The summary map also supplies the row captions through "avgName" and "totalName", so the
		// labels come from the data rather than from the layout.
		financeView.avgText.setText((CharSequence) summary.get("avg"));
		financeView.totalText.setText((CharSequence) summary.get("total"));
		financeView.avgNameText.setText((CharSequence) summary.get("avgName"));
		financeView.totalNameText.setText((CharSequence) summary.get("totalName"));
		// Under theme 1, the average row takes the _tm drawable and the total row the _tm_null
		// one, mirroring the list striping. Otherwise only the three total-row cells get a skin
		// background and the average row keeps the layout's.
		if (financeView.theme == 1) {
			financeView.avgText.setTextColor(financeView.activity.getResources().getColor(2131427330));
			financeView.totalText.setTextColor(financeView.activity.getResources().getColor(2131427330));
			financeView.avgNameText.setTextColor(financeView.activity.getResources().getColor(2131427330));
			financeView.totalNameText.setTextColor(financeView.activity.getResources().getColor(2131427330));
			financeView.titleText.setTextColor(financeView.activity.getResources().getColor(2131427330));
			financeView.avgText.setBackgroundResource(R.drawable.middle_ls_itembg01_id_tm);
			financeView.avgNameText.setBackgroundResource(R.drawable.middle_ls_itembg01_id_tm);
			financeView.avgCell.setBackgroundResource(R.drawable.middle_ls_itembg01_id_tm);
			financeView.totalNameText.setBackgroundResource(R.drawable.middle_ls_itembg01_id_tm_null);
			financeView.totalText.setBackgroundResource(R.drawable.middle_ls_itembg01_id_tm_null);
			financeView.totalCell.setBackgroundResource(R.drawable.middle_ls_itembg01_id_tm_null);
		} else {
			financeView.totalNameText.setBackgroundResource(ChartUtils.getSkinDrawableId(financeView.activity, "_middle_ls_itembg03_id"));
			financeView.totalCell.setBackgroundResource(ChartUtils.getSkinDrawableId(financeView.activity, "_middle_ls_itembg03_id"));
			financeView.totalText.setBackgroundResource(ChartUtils.getSkinDrawableId(financeView.activity, "_middle_ls_itembg03_id"));
		}
		financeView.avgRow.setVisibility(View.VISIBLE);
		financeView.totalRow.setVisibility(View.VISIBLE);
	}

	/**
	 * Fetches the ranking for one tab from topTenRefreshUrl. flag is the tab code chosen in
	 * TabClickListener and logoId comes from the constructor. The user id is read from the
	 * "USER_INFO" preferences at call time, so each click sends the current value. The inflater
	 * and this view are handed to ListDataCallback.
	 */
	static void requestTabData(FinanceTabView financeView, LayoutInflater inflater, String flag) {
		// 主要指标刷新切换
		new JSONObjectAsyncTasker(financeView.activity,
				UrlConstants.topTenRefreshUrl, new ListDataCallback(
						financeView, inflater),
				new TopTenDataProcessor(financeView), true)
				.execute(new HashMap[] { RequestParamUtil
						.toMap(new String[] { "flag", "logoId", "userId" },
								new String[] {
										flag,
										financeView.logoId,
										SharedPrefsUtil
												.getString2(
														financeView.activity
																.getApplicationContext(),
														"USER_INFO", "USER_ID") }) });
	}

}
