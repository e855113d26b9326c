/*
 * Builds a scrollable stock table from a list of string lists. The first list is the column
 * header, the last holds the row names with a label at index 0, and each list between carries
 * visible values followed by six metadata entries. The constructor inflates the root view and
 * arrow icons, then hands the raw table string to TableDataParseTask. buildTable creates a name
 * column in headerRow and one cell strip per row in rowContainer, wiring sort, navigation, hide
 * and add listeners that share this object's package-private fields. The static methods send add
 * or cancel requests with the user id, stock identifiers and flag.
 */
package com.sy.shiye.st.charview.stocktable;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class StockTableView2 {
	String code;
	String flag;
	/**
	 * Rows in table order, header first and name list last; sorting rearranges this list in place.
	 */
	List data;
	List pending;
	LinearLayout headerRow;
	View rootView;
	TextView headerTitle;
	LinearLayout rowContainer;
	TextView[] nameViews;
	TextView[][] cellViews;
	/**
	 * Inflated cell containers parallel to cellViews, used to hide a row's cells.
	 */
	View[][] cellRows;
	ImageView addButton;
	/**
	 * Indexes of rows hidden by RowHideRunnable.
	 */
	List hiddenRows;

	Drawable arrowDrawable;
	Drawable upArrow;
	Drawable downArrow;
	/**
	 * The column last sorted; since ascending starts false, the first tap on any header sorts
	 * descending.
	 */
	int sortColumn;
	boolean ascending = false;
	
	public StockTableView2(final BaseActivity owner, 
			final String table, 
			final Handler handler, 
			final int companyCount, 
			final String flag) {
		this.sortColumn = 0;
		this.flag = flag;
		final LayoutInflater inflate = LayoutInflater.from(owner);
		this.rootView = inflate.inflate(R.layout.middle_lastlayout2, null);
		this.headerTitle = (TextView) this.rootView.findViewById(R.id.header_title);
		this.arrowDrawable = owner.getResources().getDrawable(R.drawable.high_low);
		// setCompoundDrawables draws with the drawable's own bounds, so each arrow is given its
		// minimum size here; without bounds it would have no size to draw in.
		this.arrowDrawable.setBounds(0, 0, this.arrowDrawable.getMinimumWidth(), this.arrowDrawable.getMinimumHeight());
		this.upArrow = owner.getResources().getDrawable(
				ChartUtils.getSkinDrawableId(owner, "_high"));
		this.upArrow.setBounds(0, 0, this.upArrow.getMinimumWidth(), this.upArrow.getMinimumHeight());
		this.downArrow = owner.getResources().getDrawable(
				ChartUtils.getSkinDrawableId(owner, "_low"));
		this.downArrow.setBounds(0, 0, this.downArrow.getMinimumWidth(), this.downArrow.getMinimumHeight());

		new TableDataParseTask(this, owner, inflate, handler, companyCount).execute(new String[] { table });
		
		this.pending = new ArrayList();
		this.hiddenRows = new ArrayList();
	}

	public View getRootView() {
		return this.rootView;
	}

	static void buildTable(final StockTableView2 table, final BaseActivity activity, 
			final LayoutInflater inflater, final List data, final Handler handler, final int companyCount) {
		table.data = data;
		table.rowContainer = (LinearLayout) table.rootView.findViewById(2131166075);
		table.headerRow = (LinearLayout) table.rootView.findViewById(2131166073);
		table.addButton = (ImageView) table.rootView.findViewById(2131166510);
		table.addButton.setVisibility(View.GONE);
		table.addButton.setImageResource(ChartUtils.getSkinDrawableId(activity, "_val_addbtn_bg"));
		final Drawable deleteIcon = activity.getResources().getDrawable(R.drawable.val_dbtn_bg);
		deleteIcon.setBounds(0, 0, deleteIcon.getMinimumWidth(), deleteIcon.getMinimumHeight());
		// Name rows are 4.1 thirteenths of the screen width and each value cell 2.7 thirteenths;
		// both are 140 high, scaled by AppConfig.getThirdScreenWidth().
		final LinearLayout.LayoutParams nameItemParams = new LinearLayout.LayoutParams(
				(int) (activity.screenWidth / 13 * 4.1), (int) (140.0F * AppConfig.getThirdScreenWidth()));
		final LinearLayout.LayoutParams fillParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		final LinearLayout.LayoutParams wrapWidthParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		final LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(
				(int) (activity.screenWidth / 13 * 2.7), (int) (140.0F * AppConfig.getThirdScreenWidth()));
		final List nameRow = (List) data.get(data.size() - 1);
		// The add button's colour matches what a row at index nameRow.size() gets in the striping
		// below: with 5 names, index 5 is odd and shares the colour of rows 1 and 3.
		if (nameRow.size() % 2 != 0) {
			table.addButton.setBackgroundColor(activity.getResources().getColor(2131427330));
		}
		else {
			table.addButton.setBackgroundColor(ChartUtils.getSkinColorId(activity, "_market_itembg_tv01"));
		}
		final int rowCount = nameRow.size();
		final int columnCount = ((List) data.get(0)).size();
		// the last six entries of each row carry stock metadata and are not shown as cells
		table.cellViews = new TextView[rowCount + 50][columnCount - 6];
		// Like cellViews, sized with 50 spare row slots beyond rowCount and columnCount - 6
		// columns, for example 4 cells when rows have 10 entries.
		table.cellRows = new View[rowCount + 50][columnCount - 6];
		table.nameViews = new TextView[rowCount + 50];
		for (int row = 0; row < rowCount; row++) {
			final View rowView = inflater.inflate(R.layout.valuetion_lastviewitem, null);
			final TextView actionView = (TextView) rowView.findViewById(2131167029);
			final TextView nameView = (TextView) rowView.findViewById(2131167030);
			table.nameViews[row] = nameView;
			nameView.setLayoutParams(fillParams);
			actionView.setLayoutParams(wrapWidthParams);
			actionView.setPadding(2, 0, 2, 0);
			nameView.setPadding(2, 0, 2, 0);
			nameView.setGravity(Gravity.CENTER);
			actionView.setWidth(deleteIcon.getMinimumWidth());
			// Row 0 is the header: its name and action views get header styling and a fixed label,
			// and inside the cell loop they are disabled so they take no taps.
			if (row == 0) {
				rowView.setLayoutParams(nameItemParams);
				nameView.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_middle_ls_itembg01"));
				actionView.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_middle_ls_itembg01"));
				actionView.setText("\u64cd\u4f5c");
				actionView.setTextColor(activity.getResources().getColor(2131427330));
				nameView.setTextColor(activity.getResources().getColor(2131427330));
				nameView.setMinLines(3);
				nameView.setMaxLines(3);
				actionView.setMinLines(3);
				actionView.setMaxLines(3);
			}
			else {
				rowView.setLayoutParams(nameItemParams);
				if (row % 2 != 0) {
					nameView.setBackgroundColor(activity.getResources().getColor(2131427330));
					actionView.setBackgroundColor(activity.getResources().getColor(2131427330));
				}
				else {
					nameView.setBackgroundColor(ChartUtils.getSkinColorId(activity, "_market_itembg_tv01"));
					actionView.setBackgroundColor(ChartUtils.getSkinColorId(activity, "_market_itembg_tv01"));
				}
				// Data rows get the delete icon on the left of the action view, whose width was
				// set to that icon's width.
				actionView.setCompoundDrawables(deleteIcon, null, null, null);
			}
			nameView.setText((CharSequence) nameRow.get(row));
			table.headerRow.addView(rowView);
			final LinearLayout cellLayout = new LinearLayout(activity);
			for (int column = 0; column < columnCount - 6; column++) {
				final View cellView = inflater.inflate(R.layout.valuetiontableitem, null);
				final TextView cellText = (TextView) cellView.findViewById(R.id.stocktable_row_tv);
				table.cellViews[row][column] = cellText;
				table.cellRows[row][column] = cellView;
				cellView.setLayoutParams(cellParams);
				if (row == 0) {
					// Header font shrinks with label length: up to 10 characters use 13, 11 to 16
					// use 11 and 17 or more use 10, all in dip; a 12-character label gets 11.
					if (((String) ((List) data.get(row)).get(column)).length() > 10
							&& ((String) ((List) data.get(row)).get(column)).length() < 17) {
						cellText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0F);
					}
					else if (((String) ((List) data.get(row)).get(column)).length() >= 17) {
						cellText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0F);
					}
					else {
						cellText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
					}
					cellText.setCompoundDrawables(null, null, table.arrowDrawable, null);
					cellText.setText((CharSequence) ((List) data.get(row)).get(column));
					cellText.setTextColor(activity.getResources().getColor(2131427330));
					cellView.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_middle_ls_itembg01"));
					actionView.setEnabled(false);
					nameView.setEnabled(false);
					// Only header cells are sort targets, and row is always 0 here.
					cellText.setOnClickListener(new SortHeaderClickListener2(table, column, row, columnCount, cellText));
				}
				else {
					if (row % 2 != 0) {
						cellView.setBackgroundColor(activity.getResources().getColor(2131427330));
					}
					else {
						cellView.setBackgroundColor(ChartUtils.getSkinColorId(activity, "_market_itembg_tv01"));
					}
					cellText.setTextColor(activity.getResources().getColor(2131427454));
					if (row != nameRow.size()) {
						cellText.setText((CharSequence) ((List) data.get(row)).get(column));
					}
					cellText.setEllipsize(TextUtils.TruncateAt.END);
					cellText.setSingleLine(true);
				}
				cellLayout.addView(cellView);
			}
			// companyCount fills CellClickListener's column slot, and rowView, the whole
			// name-and-action row, is what RowPostClickListener hides.
			nameView.setOnClickListener(new CellClickListener(table, row, rowCount, companyCount, activity, data, columnCount));
			actionView.setOnClickListener(new RowPostClickListener(table, row, nameRow, data, columnCount, activity, rowView));
			// Each row's cells get their own horizontal strip in rowContainer, added in the same
			// order as the name rows, so both panes line up by row index.
			table.rowContainer.addView(cellLayout, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
		}
		// The add button appears only when the first data row's type entry (columnCount - 2) is
		// "1"; data must hold at least one list after the header, or get(1) throws.
		if ("1".equals(((List) data.get(1)).get(columnCount - 2))) {
			table.addButton.setVisibility(View.VISIBLE);
			table.addButton.setOnClickListener(new ShowDialogClickListener(table, activity, companyCount, inflater, handler));
		}
	}

	static void addStock(final StockTableView2 table, final BaseActivity activity, final String code, 
			final String orgId, final String type, final LayoutInflater inflater, 
			final int companyCount, final Handler handler) {
		// Sends an add request with the user id, code, orgid, type and the table flag;
		// TableRowBuilder receives the reply along with the inflater, companyCount and handler.
		new PostImgAsyncTasker(activity, UrlConstants.addMyUrl, 
				new TableRowBuilder(table, activity, inflater, companyCount, handler))
				.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(
						new String[] {"userId", "code", "orgid", "type", "codeFlag"}, 
						new String[] { 
								SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"), 
								code, orgId, type, table.flag }) });
	}

	static void cancelStockAndUpdate(final StockTableView2 table, final BaseActivity activity, 
			final String code, final String orgId, final int row, final int column) {
		// Same cancel request as cancelStock, but the reply goes to RowRemoveCallback along with
		// the row and column to update.
		new JSONObjectAsyncTasker(activity, UrlConstants.cancelMyUrl, new RowRemoveCallback(table, row, column), true)
				.execute(new HashMap[] { RequestParamUtil.toMap(
						new String[] {"userId", "code", "orgid", "codeFlag"}, 
						new String[] { 
								SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"), 
								code, orgId, table.flag }) });
	}

	static void cancelStock(final StockTableView2 table, final BaseActivity activity, 
			final String code, final String orgId) {
		// Cancel request whose reply goes to MsgCodeCheckCallback, which is given only the table.
		new JSONObjectAsyncTasker(activity, UrlConstants.cancelMyUrl, new MsgCodeCheckCallback(table), true)
				.execute(new HashMap[] { RequestParamUtil.toMap(
						new String[] {"userId", "code", "orgid", "codeFlag"}, 
						new String[] { 
								SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"), 
								code, orgId, table.flag }) });
	}
}
