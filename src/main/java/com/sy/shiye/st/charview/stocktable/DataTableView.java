/*
 * Stock data table with a fixed left name column and a right area of data cells. The constructor
 * inflates the root and gives the data to TableDataLoadTask, which supplies the parsed list to the
 * static buildTable. In that list, each element but the last is one row of strings with the header
 * in row 0. The last element is the list of left-column names, header entry included. buildTable
 * creates a left item and a right row layout for each name. It stores the views in labels, cells
 * and rows, and wires sort, navigation and show/hide listeners that receive the row or column
 * index.
 */
package com.sy.shiye.st.charview.stocktable;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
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
import com.sy.shiye.st.util.AppConfig;

import java.util.List;

/**
 * 列表数据<br>
 * 左侧为名称列,右侧为数据列,首行为表头
 *
 */
public final class DataTableView {
	TextView titleView;// 标题
	View root;// 根布局
	String title;// 标题的内容
	TextView[] labels;// 名称列表
	ImageView icon;// 图标
	LinearLayout tableLayout;// 表布局
	LinearLayout headerRow;// 左侧名称列布局
	/**
	 * Indexed [row][column], sized with 50 spare rows beyond the loaded row count.
	 */
	TextView[][] cells;// 数据列表
	View[][] rows;// 单元格视图
	List datas;// 表格数据

	public DataTableView(BaseActivity activity, String data, Handler handler) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		//根布局
		this.root = inflater.inflate(R.layout.chart_stock_trade_detail, null);
		//标题文本
		this.titleView = ((TextView) root.findViewById(R.id.chart_capinfo_txt));
		//数据加载任务
		TableDataLoadTask task = new TableDataLoadTask(this, activity,
				inflater, handler);
		task.execute(new String[] { data });
	}

	public final View getView() {
		return this.root;
	}

	// 根据加载的数据构建表格,最后一项为名称列
	static void buildTable(DataTableView tableView, BaseActivity activity,
			LayoutInflater inflater, List datas, int type) {
		tableView.datas = datas;
		tableView.tableLayout = (LinearLayout) tableView.root.findViewById(R.id.table_right_layout);
		tableView.headerRow = (LinearLayout) tableView.root.findViewById(R.id.table_left_layout);
		tableView.icon = (ImageView) tableView.root.findViewById(R.id.table_arrow_img);
		tableView.icon.setVisibility(View.GONE);
		Drawable drawable = activity.getResources().getDrawable(R.drawable.table_operate_icon);
		// setCompoundDrawables uses the drawable's bounds, so the bounds are set to its intrinsic
		// minimum size first.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		// Left items take about 4.1/13 of the screen width and data cells about 3.05/13. Both are
		// 140 units tall, scaled by AppConfig.getThirdScreenWidth().
		LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
				(int) (activity.screenWidth / 13 * 4.1),
				(int) (140.0F * AppConfig.getThirdScreenWidth()));
		LinearLayout.LayoutParams fillParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(
				(int) (activity.screenWidth / 13 * 3.05),
				(int) (140.0F * AppConfig.getThirdScreenWidth()));
		// The row count comes from the name list, so the data list must hold at least that many
		// rows before it.
		List names = (List) datas.get(datas.size() - 1);
		// The last 6 entries of each row are not shown as columns: a row of 10 entries gives 4
		// cells. The first row therefore needs at least 6 entries, or the arrays below get a
		// negative size.
		int columnCount = ((List) datas.get(0)).size();
		int rowCount = names.size();
		tableView.cells = new TextView[rowCount + 50][columnCount - 6];
		tableView.rows = new View[rowCount + 50][columnCount - 6];
		tableView.labels = new TextView[rowCount + 50];
		for (int row = 0; row < rowCount; row++) {
			View item = inflater.inflate(R.layout.table_left_item, null);
			TextView operateView = (TextView) item.findViewById(R.id.left_item_operate);
			TextView nameView = (TextView) item.findViewById(R.id.left_item_name);
			tableView.labels[row] = nameView;
			nameView.setLayoutParams(fillParams);
			operateView.setLayoutParams(wrapParams);
			operateView.setPadding(2, 0, 2, 0);
			nameView.setPadding(2, 0, 2, 0);
			nameView.setGravity(Gravity.CENTER);
			// The operate column is exactly as wide as its icon.
			operateView.setWidth(drawable.getMinimumWidth());
			// The header row gets skin header backgrounds, the text "操作" and a fixed three-line
			// height. Data rows get the operate icon instead.
			if (row == 0) {
				// 表头行
				item.setLayoutParams(itemParams);
				nameView.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_middle_ls_itembg01"));
				operateView.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_middle_ls_itembg01"));
				operateView.setText("操作");
				operateView.setTextColor(activity.getResources().getColor(R.color.labelc));
				nameView.setTextColor(activity.getResources().getColor(R.color.labelc));
				nameView.setMinLines(3);
				nameView.setMaxLines(3);
				operateView.setMinLines(3);
				operateView.setMaxLines(3);
			} else {
				item.setLayoutParams(itemParams);
				// 奇偶行背景交替
				if (row % 2 != 0) {
					nameView.setBackgroundResource(R.drawable.middle_ls_itembg02);
					operateView.setBackgroundResource(R.drawable.middle_ls_itembg02);
				} else {
					nameView.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_middle_ls_itembg03"));
					operateView.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_middle_ls_itembg03"));
				}
				operateView.setCompoundDrawables(drawable, null, null, null);
			}
			nameView.setText((CharSequence) names.get(row));
			tableView.headerRow.addView(item);
			// One horizontal layout per row keeps this row's cells lined up with the matching left
			// item.
			LinearLayout rowLayout = new LinearLayout(activity, null);
			for (int column = 0; column < columnCount - 6; column++) {
				tableView.rows[row][column] = inflater.inflate(R.layout.table_cell_item, null);
				TextView cell = (TextView) tableView.rows[row][column].findViewById(R.id.cell_txt);
				tableView.cells[row][column] = cell;
				cell.setGravity(Gravity.CENTER);
				if (row == 0) {
					tableView.rows[row][column].setLayoutParams(cellParams);
					String text = (String) ((List) datas.get(row)).get(column);
					// 表头文字较长时缩小字号
					if (text.length() > 10 && text.length() < 17) {
						cell.setTextSize(11.5F);
					} else if (text.length() >= 17) {
						cell.setTextSize(11.0F);
					}
					cell.setText(text);
					cell.setTextColor(activity.getResources().getColor(R.color.labelc));
					tableView.rows[row][column].setBackgroundResource(
							ChartUtils.getSkinDrawableId(activity, "_middle_ls_itembg01"));
					// Each header cell sorts by its own column and is told the row and column
					// counts.
					cell.setOnClickListener(new SortClickListener(tableView, column, rowCount, columnCount));
				} else {
					tableView.rows[row][column].setLayoutParams(cellParams);
					if (row % 2 != 0) {
						tableView.rows[row][column].setBackgroundResource(R.drawable.middle_ls_itembg02);
					} else {
						tableView.rows[row][column].setBackgroundResource(
								ChartUtils.getSkinDrawableId(activity, "_middle_ls_itembg03"));
					}
					cell.setTextColor(activity.getResources().getColor(R.color.table_textc));
					if (row != rowCount) {
						cell.setText((CharSequence) ((List) datas.get(row)).get(column));
					}
					// Data cells stay on one line and end in an ellipsis when too long.
					cell.setEllipsize(TextUtils.TruncateAt.END);
					cell.setSingleLine(true);
				}
				rowLayout.addView(tableView.rows[row][column]);
			}
			// The row index ties the left-hand name and operate views to the matching right-hand
			// row.
			nameView.setOnClickListener(new StockNavClickListener(tableView, row, rowCount, type,
					activity, datas, columnCount));
			operateView.setOnClickListener(new RowVisibilityClickListener(tableView, row, rowCount,
					item, columnCount));
			// The row spans the full width and wraps its height.
			tableView.tableLayout.addView(rowLayout, new TableLayout.LayoutParams(
					TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
		}
	}
}
