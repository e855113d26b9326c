/*
 * Appends one stock row to a StockTableView2 from a server reply. It parses the reply's "data"
 * JSON, takes the first array of "list", and builds table cells for the visible values and a
 * header view with the name and a delete button. It records the views in the owner's cellViews,
 * nameViews and pending collections and inserts the row into data ahead of the trailing name list.
 * Both buttons get listeners that later read the row position from the delete button's tag.
 */
package com.sy.shiye.st.charview.stocktable;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class TableRowBuilder implements MapConsumer{
	
	 TableRowBuilder(StockTableView2 owner, BaseActivity activity, LayoutInflater inflater, int mode, Handler handler) {
			super();
			this.owner = owner;
			this.activity = activity;
			this.inflater = inflater;
			this.mode = mode;
			this.handler = handler;
		}
final StockTableView2 owner;
private final BaseActivity activity;
private final LayoutInflater inflater;
private final Handler handler;
private final int mode;

@Override
public final void accept(HashMap result) {
	// A null map, an empty JSON object or an empty first array adds nothing; an empty JSON object
	// also skips the channel-name update below.
	if(result!=null){
		try {
			JSONObject json = new JSONObject((String) result.get("data"));
			if(json.length() == 0) {
				return;
			}
			List values = new ArrayList();
			JSONArray row = JsonHelper.getJsonArrayAt(JsonHelper.getJsonArray(json, "list"), 0);
			if(row != null && (row.length() != 0)) {
				Drawable deleteIcon = this.activity.getResources().getDrawable(R.drawable.st_del);
				deleteIcon.setBounds(0, 0, deleteIcon.getMinimumWidth(), deleteIcon.getMinimumHeight());
				// The screen width is divided by 13 in integer arithmetic before scaling; at 1080
				// pixels, 1080 / 13 = 83, so headers are 340 wide and cells 207.
				LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(((int)(((double)(this.activity.screenWidth / 13)
						* 4.1))), ((int)(AppConfig.getThirdScreenWidth() * 140f)));
				LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
				LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
				TableRow.LayoutParams cellParams = new TableRow.LayoutParams(((int)(((double)(this.activity.screenWidth / 13)
						* 2.5))), ((int)(AppConfig.getThirdScreenWidth() * 140f)));
				TableRow tableRow = new TableRow(this.activity);
				int i;
				// Index 0 holds the name and goes to the header, so values start at 1; for a
				// 12-entry array, cells are made for indexes 1 through 5 while values gets all 11
				// entries.
				for(i = 1; i < row.length(); ++i) {
					// The last six values are row metadata and get no cell
					if(i < row.length() - 6) {
						View cell = this.inflater.inflate(R.layout.stocktable_item, null);
						TextView cellText = (TextView) cell.findViewById(R.id.st_itv01);
						// The header column's child count before this row is added is the new
						// row's index, so cell i lands in cellViews[row][i - 1].
						this.owner.cellViews[this.owner.headerRow.getChildCount()][i - 1] = cellText;
						cellText.setText(JsonHelper.getStringAt(row, "name", i));
						cellText.setTextColor(this.activity.getResources().getColor(R.color.white));
						cellText.setGravity(Gravity.CENTER);
						cell.setLayoutParams(cellParams);
						// Rows alternate by index: odd rows are green and even rows use the skin
						// item colour.
						if(this.owner.headerRow.getChildCount() % 2 != 0) {
							cell.setBackgroundColor(this.activity.getResources().getColor(R.color.st_process_green));
						}
						else {
							cell.setBackgroundColor(ChartUtils.getSkinColorId(this.activity, "_market_itembg_tv01"));
						}

						tableRow.addView(cell);
					}

					values.add(JsonHelper.getStringAt(row, "name", i));
				}

				this.owner.rowContainer.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
				View header = this.inflater.inflate(R.layout.stocktable_row_header, null);
				TextView deleteButton = (TextView) header.findViewById(R.id.st_btnview);
				TextView nameView = (TextView) header.findViewById(R.id.st_itv02);
				header.setLayoutParams(headerParams);
				nameView.setText(JsonHelper.getStringAt(row, "name", 0));
				deleteButton.setCompoundDrawables(deleteIcon, null, null, null);
				nameView.setLayoutParams(nameParams);
				deleteButton.setLayoutParams(buttonParams);
				nameView.setGravity(Gravity.CENTER);
				// The name view is stored at the new row's index before the header is added, which
				// is what raises the child count.
				owner.nameViews[owner.headerRow.getChildCount()] = nameView;
				this.owner.headerRow.addView(header);
				// After adding, the count is one past the row index, so an odd count means an even
				// row. The name and button take the skin colour, and the add button takes the
				// colour the next row will have.
				if(this.owner.headerRow.getChildCount() % 2 != 0) {
					this.owner.addButton.setBackgroundColor(this.activity.getResources().getColor(R.color.st_process_green));
					deleteButton.setBackgroundColor(ChartUtils.getSkinColorId(this.activity, "_market_itembg_tv01"));
					nameView.setBackgroundColor(ChartUtils.getSkinColorId(this.activity, "_market_itembg_tv01"));
				}
				else {
					deleteButton.setBackgroundColor(this.activity.getResources().getColor(R.color.st_process_green));
					nameView.setBackgroundColor(this.activity.getResources().getColor(R.color.st_process_green));
					this.owner.addButton.setBackgroundColor(ChartUtils.getSkinColorId(this.activity, "_market_itembg_tv01"));
				}

				if(this.owner.data != null) {
					((List)this.owner.data.get(this.owner.data.size() - 1)).add(JsonHelper.getStringAt(row, "name", 0));
					// Inserting at size - 1 puts the new row just before the name list, which
					// stays last.
					this.owner.data.add(this.owner.data.size() - 1, values);
				}

				this.owner.pending.add(deleteButton);
				// The tag is the new row's index; RowRemoveCallback lowers it when an earlier row
				// is removed.
				deleteButton.setTag(Integer.valueOf(this.owner.headerRow.getChildCount() - 1));
				// The mode value is passed as RowDetailClickListener's last int argument.
				deleteButton.setOnClickListener(new RowDetailClickListener(this, deleteButton, this.activity, row, this.inflater, this.handler
						, this.mode));
				nameView.setOnClickListener(new StockSelectClickListener(this, deleteButton, this.activity, this.mode));
			}

			if(this.mode != 0) {
				AppConfig.setChannelName("TABLE_ROW_CHANGE");
			}
		}
		catch(Exception e) {
			// Any exception is logged, and parts of the row built before it stay in place.
			Log.e("TableRowBuilder", "Could not build table row", e);
		}		
	}
}
}
