/*
 * Fragment that lists trade rows (time, price, volume and amount) between a begin date and an end
 * date, with swipe refresh, load-more paging and a date header. initData fills the range with the
 * last seven days and reads the userId argument. loadData posts userId, the range and the cookie
 * through JSONObjectAsyncTasker, and QueryHistoryTransactionResultCallback routes the reply to
 * refreshList, appendList or showList. The helper listener classes share state through package
 * fields such as pageIndex, cookie, isBeginDate, beginDate and endDate, so each listener sets them
 * before it calls loadData or showDatePickerDialog.
 */
package com.sy.shiye.st.view.sns.roomman.myspace.query;

import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 历史成交
 */
public class QueryHistoryTransactionView extends BaseFragment {

	/**
	 * Owns both spinners: refreshList and appendList stop them, and isCanLoad2 receives each
	 * page's row count.
	 */
	RefreshLayout refreshLayout;
	ListView listView;
	MyViewAdapter adapter;
	TextView beginDateView;
	TextView endDateView;
	DatePickerDialog datePickerDialog;
	Calendar calendar;
	/**
	 * A 1-based page counter: load-more raises it before requesting, and the result callback
	 * lowers it again on failure.
	 */
	public int pageIndex = 1;
	/**
	 * The list handed to the adapter by bindList; it stays null until the first bind, and
	 * refreshList checks that to decide between binding and refilling.
	 */
	List dataList = null;
	/**
	 * Set by the begin-date and end-date click listeners before the picker opens;
	 * showDatePickerDialog reads it for the start date and title, and the confirm listener reads
	 * it to choose which field to write.
	 */
	boolean isBeginDate = false;
	/**
	 * Both dates are yyyy-MM-dd strings; showDatePickerDialog splits them on '-', so any other
	 * form breaks Integer.parseInt.
	 */
	String beginDate = "";
	String endDate = "";
	private String userId;

	/**
	 * 是否加载了数据.
	 */
	public boolean loaded;

	private static Handler handler;

	/**
	 * 标识符
	 */
	public String cookie = "";

	static void clearDatePickerDialog(QueryHistoryTransactionView view) {
		view.datePickerDialog = null;
	}

	public static QueryHistoryTransactionView newInstance(Handler handler) {
		QueryHistoryTransactionView.handler = handler;
		return new QueryHistoryTransactionView();
	}

	/**
	 * Adds two non-selectable headers above the rows: first the date row, whose two layouts open
	 * the picker, then a row of column titles.
	 */
	@Override
	protected View initView( LayoutInflater inflater,
							 ViewGroup container,  Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.after_open_ranklist_detail_activity, null);
		refreshLayout = (RefreshLayout) view
				.findViewById(R.id.refresh_layout_view);
		listView = (ListView) view.findViewById(R.id.my_open_list_view);

		final View headView = inflater.inflate(
				R.layout.entrust_price_calculator_top, null);
		beginDateView = (TextView) headView.findViewById(R.id.column_1);
		endDateView = (TextView) headView.findViewById(R.id.column_3);
		RelativeLayout beginDateLayout = (RelativeLayout) headView
				.findViewById(R.id.layout_1);
		RelativeLayout endDateLayout = (RelativeLayout) headView
				.findViewById(R.id.layout_2);
		
		beginDateLayout.setOnClickListener(new QueryHistoryTransactionBeginDateListener(this));
		endDateLayout.setOnClickListener(new QueryHistoryTransactionEndDateListener(this));
		listView.addHeaderView(headView, null, false);

		View headers = inflater.inflate(
				R.layout.single_column_ranking_activity, null);
		((TextView) headers.findViewById(R.id.column_first))
				.setTextColor(mContext.getResources().getColor(
						R.color.white_color));
		((TextView) headers.findViewById(R.id.column_1))
				.setTextColor(mContext.getResources().getColor(
						R.color.white_color));
		((TextView) headers.findViewById(R.id.column_2))
				.setTextColor(mContext.getResources().getColor(
						R.color.white_color));
		((TextView) headers.findViewById(R.id.column_3))
				.setTextColor(mContext.getResources().getColor(
						R.color.white_color));
		((TextView) headers.findViewById(R.id.column_first)).setText("成交时间");
		((TextView) headers.findViewById(R.id.column_1)).setText("成交价");
		((TextView) headers.findViewById(R.id.column_2)).setText("成交量");
		((TextView) headers.findViewById(R.id.column_3)).setText("成交额");

		((TextView) headers.findViewById(R.id.column_first))
				.setGravity(Gravity.CENTER);
		headers.setBackgroundColor(ChartUtils.getSkinColorId(mContext,
				"_ipo_ps_toptc"));
		listView.addHeaderView(headers, null, false);

		SwipeRefreshHelper.showColorScheme(refreshLayout);

		return view;
	}

	@Override
	protected void initData() {
		refreshLayout.setOnRefreshListener(new QueryHistoryTransactionRefreshListener(this));
		refreshLayout.setOnLoadListener(new QueryHistoryTransactionLoadListener(this));

		// The end date is today and the begin date is seven days earlier, both in the same
		// yyyy-MM-dd form the picker listener writes.
		Date date = Calendar.getInstance().getTime();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		endDate = format.format(date);

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		calendar.add(Calendar.DAY_OF_MONTH, -7);
		date = calendar.getTime();

		beginDate = format.format(date);

		beginDateView.setText(beginDate);
		endDateView.setText(endDate);

		userId = getArguments().getString("userId");
	}

	/**
	 * refresh decides how the callback applies the reply; showProgress goes to the tasker and,
	 * among the shown callers, is true only after a date change.
	 */
	public final void loadData(boolean refresh, boolean showProgress) {
		new JSONObjectAsyncTasker(mContext, UrlConstants.historyTradeSuccessOrderUrl,
				new QueryHistoryTransactionResultCallback(this, refresh) , new QueryHistoryDataParser(this),
				showProgress)
				.execute(RequestParamUtil.toMap(new String[] { "userId", "beginDate",
						"endDate", "cookie" }, new String[] {
						userId, beginDate, endDate, cookie }));
	}

	static void showList(QueryHistoryTransactionView view, List list) {
		view.bindList(list);
	}

	/**
	 * Replaces dataList and the adapter outright for the first page; a null list counts as zero
	 * rows for isCanLoad2.
	 */
	private void bindList( List list) {
		dataList = list;
		adapter = new MyViewAdapter(mContext, list, 16, mContext.baseHandler, "", "", 7);
		listView.setAdapter(adapter);

		refreshLayout.isCanLoad2(list != null ? list.size() : 0);
		refreshLayout.removeFooterView();
	}

	/**
	 * Clears the current rows in place and refills them from list, keeping the existing adapter;
	 * only before any bind, while dataList is null, does it call bindList instead. A null list
	 * leaves the rows empty and passes 0 to isCanLoad2.
	 */
	static void refreshList(QueryHistoryTransactionView view, List list) {
		if (view.dataList != null)
			view.dataList.clear();
		if (view.dataList == null && list != null) {
			view.bindList(list);
			view.refreshLayout.setRefreshing(false);
			return;
		}
		if ((view.dataList != null) && (list != null))
			view.dataList.addAll(list);
		if ((view.adapter != null) && (view.listView != null))
			view.adapter.notifyDataSetChangedAndClearCachedViews();
		view.refreshLayout.isCanLoad2(list == null ? 0 : list.size());
		view.refreshLayout.setRefreshing(false);
	}

	/**
	 * Needs dataList and adapter from an earlier bind, and the callback only calls it when
	 * pageIndex is above 1; a null page adds nothing but still stops the load spinner.
	 */
	static void appendList(QueryHistoryTransactionView view, List list) {
		if (list != null) {
			view.dataList.addAll(list);
			view.adapter.notifyDataSetChanged();
		}
		view.refreshLayout.isCanLoad2(list == null ? 0 : list.size());
		view.refreshLayout.setLoading(false);
	}

	static void showDatePickerDialog(QueryHistoryTransactionView view) {
		int year, month, day;
		// getDatePicker needs API level 11, so on older devices no dialog is shown.
		if (Build.VERSION.SDK_INT >= 11) {
			// If the chosen field's label is empty, the picker starts at the calendar field's
			// date; otherwise it starts at the stored string.
			if ((view.isBeginDate && CommonUtils.isEmpty(view.beginDateView.getText().toString()))
					|| (!view.isBeginDate && CommonUtils.isEmpty(view.endDateView.getText().toString()))) {
				year = view.calendar.get(Calendar.YEAR);
				month = view.calendar.get(Calendar.MONTH);
				day = view.calendar.get(Calendar.DAY_OF_MONTH);
				view.datePickerDialog = new DatePickerDialog(view.mContext, 2131361812, null, year, month, day);
			} else {
				String str;
				if (view.isBeginDate)
					str = view.beginDate;
				else
					str = view.endDate;
				String[] parts = str.split("-");
				year = Integer.parseInt(parts[0]);
				// Picker months are 0-based, so a stored month of 03 opens at index 2.
				month = Integer.parseInt(parts[1]) - 1;
				day = Integer.parseInt(parts[2]);
				view.datePickerDialog = new DatePickerDialog(view.mContext, 2131361812, null, year, month, day);
			}
			DatePicker datePicker = view.datePickerDialog.getDatePicker();
			// Dates after the current moment can't be picked.
			datePicker.setMaxDate(new Date().getTime());
			// -1 and -2 are the positive and negative button slots: confirm writes the date and
			// reloads, while cancel dismisses the dialog and drops the reference to it.
			view.datePickerDialog.setButton(-1, "确定", new QueryHistoryTransactionDatePickListener(view, datePicker));
			if (view.isBeginDate)
				view.datePickerDialog.setTitle("起始时间设置");
			else
				view.datePickerDialog.setTitle("截止时间设置");
			view.datePickerDialog.setButton(-2, "取消", new QueryHistoryTransactionDialogCancelListener(view));
			view.datePickerDialog.show();
		}
	}
}
