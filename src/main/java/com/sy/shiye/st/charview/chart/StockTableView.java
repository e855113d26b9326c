/*
 * Shows a market data table whose rows come from JSON. The constructor inflates the table layout,
 * hides the image and source text, and starts a DataLoadTask with the inflater, handler and data
 * type. buildTable then clears the table and header and computes cell sizes from the screen width.
 * It hands every view and size to a TableBuilder thread.
 */
package com.sy.shiye.st.charview.chart;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.AppConfig;

import java.util.List;

public final class StockTableView {
	View rootView;
	TextView titleView;
	String title;

	public StockTableView(BaseActivity baseActivity, String jsonData,
			Handler handler, int dataType) {
		LayoutInflater inflater = LayoutInflater.from(baseActivity);
		this.rootView = inflater.inflate(R.layout.market_tablelayout, null);

		this.titleView = ((TextView) this.rootView
				.findViewById(R.id.ddd_piechart_source_text));

		((ImageView) this.rootView.findViewById(R.id.ddd_piechart_openpic_img))
				.setVisibility(View.GONE);
		this.titleView.setVisibility(View.GONE);

		new DataLoadTask(this, baseActivity, inflater, handler, dataType).execute(new String[] { jsonData });
	}

	public View getView() {
		return this.rootView;
	}

	// Clears the table and fills its cells on a background thread
	static void buildTable(StockTableView tableView, BaseActivity baseActivity,
			LayoutInflater inflater, List rows, Handler handler, int dataType) {
		TableLayout tableLayout = (TableLayout) tableView.rootView
				.findViewById(2131166075);
		LinearLayout headerLayout = (LinearLayout) tableView.rootView
				.findViewById(2131166073);
		((ImageView) tableView.rootView.findViewById(2131166510))
				.setVisibility(View.GONE);
		tableLayout.removeAllViews();
		headerLayout.removeAllViews();
		// Widths are fractions of screenWidth in thirteenths, with the integer division done
		// first. A screen width of 1080 gives 1080 / 13 = 83, so cells are 261, 273 and 498 wide.
		LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(
				(int) (baseActivity.screenWidth / 13 * 3.15),
				(int) (140.0F * AppConfig.getThirdScreenWidth()));
		LinearLayout.LayoutParams fillParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		TableRow.LayoutParams rowCellParams = new TableRow.LayoutParams(
				(int) (baseActivity.screenWidth / 13 * 3.3),
				(int) (140.0F * AppConfig.getThirdScreenWidth()));
		TableRow.LayoutParams wideCellParams = new TableRow.LayoutParams(
				baseActivity.screenWidth / 13 * 6,
				(int) (140.0F * AppConfig.getThirdScreenWidth()));
		tableLayout.setStretchAllColumns(true);
		// rows must be non-empty and its first row must have at least six entries, or the array
		// size below is negative.
		List lastRow = (List) rows.get(rows.size() - 1);
		TextView[][] cells = new TextView[lastRow.size() + 1][((List) rows
				.get(0)).size() - 6];
		new Thread(new TableBuilder(tableView, lastRow, inflater,
				fillParams, cellParams, baseActivity, handler, rows, cells,
				dataType, rowCellParams, wideCellParams, headerLayout,
				tableLayout)).start();
		// Schedules one redraw a second after the thread starts, whether or not the thread has
		// finished.
		tableLayout.postInvalidateDelayed(1000L);
	}
}
