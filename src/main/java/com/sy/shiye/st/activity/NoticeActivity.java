/*
 * Shows a paged, pull-to-refresh list of notices for the stock code saved in shared preferences,
 * with a keyword box and a start/end date range. onCreate finds the views, binds listeners, sets
 * the range to tomorrow and three months before it, then calls loadNotices. loadNotices sends the
 * request through JSONObjectAsyncTasker with a NoticeResponseListener that is told whether the
 * load is a refresh. onRefreshResult replaces items and onLoadMoreResult appends to them, and
 * setListData builds the adapter when the first result arrives. The dateTarget field picks which
 * date triple showDatePicker and refreshDateViews use, so it must be set before either is called.
 */
package com.sy.shiye.st.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyListView;
import com.sy.shiye.st.ui.PullToRefreshView;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 公告列表
 * 
 */
public class NoticeActivity extends BaseActivity {

	private ImageButton backButton;
	private PullToRefreshView refreshView;
	/** 公告列表 */
	MyListView listView;
	/** 公告列表适配器 */
	MyListViewAdapter adapter;
	private ImageButton searchButton;
	EditText keywordEdit;
	TextView startDateView;
	TextView endDateView;
	/** 开始日期选择所需年、月、日 */
	int startYear, startMonth, startDay;
	/** 结束日期选择所需年、月、日 */
	int endYear, endMonth, endDay;
	/** 日期选择目标，1:开始日期 其他:结束日期 */
	int dateTarget;

	/** 列表数据 */
	List items = null;
	String showType = "1";
	/**
	 * Sent as helpInfo; loadNotices sends an empty string instead whenever CommonUtils.isEmpty
	 * reports it empty.
	 */
	String helpInfo = "";
	/** 开始日期 */
	private String startDateText = "";
	/** 结束日期 */
	private String endDateText = "";
	String extraText = "";

	/** 日期选择事件监听器 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new NoticeDateSetListener(
			this);

	/**	初始化组件 */
	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.st_back_ib);
		refreshView = (PullToRefreshView) findViewById(R.id.st_notice_prv);
		listView = (MyListView) findViewById(R.id.st_notice_lv);
		searchButton = (ImageButton) findViewById(R.id.st_notice_search_ib);
		keywordEdit = (EditText) findViewById(R.id.st_keyword_et);
		endDateView = (TextView) findViewById(R.id.st_end_date_tv);
		startDateView = (TextView) findViewById(R.id.st_start_date_tv);

		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.st_title_rl);
		// The title background follows the current skin: ChartUtils resolves a drawable id for the
		// "_titlebg" suffix.
		titleLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_titlebg"));
	}

	/**	添加组件监听器 */
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new NoticeBackClickListener(this));

		listView.setOnRefreshListener(new NoticeRefreshListener(this), refreshView);

		listView.setOnLoadMoreListener(new NoticeLoadMoreListener(this), refreshView);

		startDateView.setOnClickListener(new NoticeStartDateClickListener(this));

		endDateView.setOnClickListener(new NoticeEndDateClickListener(this));

		searchButton.setOnClickListener(new NoticeSearchClickListener(this));
	}

	/**
	 * 初始化界面，给年月日赋值
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.st_activity_notice);
		initComponets();
		addListener();

		Calendar calendar = Calendar.getInstance(Locale.CHINA);

		// 今天加一天的日
		calendar.setTime(calendar.getTime());
		// Calendar.add carries past a month or year end before the fields are read, e.g. day 31 of
		// a 31-day month becomes day 1 of the next month.
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		endYear = calendar.get(Calendar.YEAR);
		endMonth = calendar.get(Calendar.MONTH);
		endDay = calendar.get(Calendar.DAY_OF_MONTH);

		// 上述日期再减三个月的日
		calendar.add(Calendar.MONTH, -3);
		// Subtracting three months clamps the day to the target month's length, e.g. day 31
		// landing in a 30-day month becomes day 30.
		calendar.setTime(calendar.getTime());
		startYear = calendar.get(Calendar.YEAR);
		startMonth = calendar.get(Calendar.MONTH);
		startDay = calendar.get(Calendar.DAY_OF_MONTH);

		// Calendar months are zero-based, hence the +1, and the parts are not zero-padded, so
		// month index 0 with day 5 ends in "-1-5". The text fields copy the views so later code
		// can read the dates without going to the UI.
		startDateView.setText(startYear + "-" + (startMonth + 1) + "-"
				+ startDay);
		endDateView.setText(endYear + "-" + (endMonth + 1) + "-" + endDay);
		startDateText = startDateView.getText().toString();
		endDateText = endDateView.getText().toString();

		loadNotices(false,true);
	}

	/**
	 * 装载公告数据
	 */
	public final void loadNotices(boolean isRefresh,boolean showProgress) {
		// toMap pairs keys with values by position, so both arrays must keep the same length and
		// order; the stock code goes out as content and a fixed "10" as pageNumber.
		HashMap params = RequestParamUtil.toMap(new String[] { 
				"content",
				"pageNumber",
				"showType",
				"helpInfo" },
				new String[] {
				SharedPrefsUtil.getString2(getApplicationContext(),
						"STOCK_INFO", "STOCK_CODE"), 
				"10",
				showType,
				CommonUtils.isEmpty(helpInfo)?"":helpInfo });

		JSONObjectAsyncTasker taskerGetNotices = new JSONObjectAsyncTasker(
				NoticeActivity.this, UrlConstants.sysMessageUrl,
				new NoticeResponseListener(this, isRefresh), showProgress);
		taskerGetNotices.execute(new HashMap[] { params });
	}

	/**
	 * 刷新结果：替换列表数据
	 */
	static void onRefreshResult(NoticeActivity activity, List list) {
		// Clearing and refilling keeps the list object the adapter already holds. When there is no
		// list yet but results have arrived, setListData builds the adapter and sets the lock
		// state itself, so the early return skips the rest.
		if (activity.items != null) {
			activity.items.clear();
		}
		if (activity.items != null && list != null) {
			activity.items.addAll(list);
		} else if (activity.items == null && list != null) {
			activity.setListData(list);
			activity.listView.completeRefresh();
			return;
		}
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		// A non-empty result passes its size to isListViewLock, while a null or empty one locks
		// load-more; completeRefresh runs on every remaining path.
		if (list != null && list.size() > 0) {
			activity.listView.isListViewLock(list.size());
		} else {
			activity.listView.lockLoad();
		}
		activity.listView.completeRefresh();
	}

	/**
	 * 加载更多结果：追加列表数据
	 */
	static void onLoadMoreResult(NoticeActivity activity, List list) {
		// A null result locks further loading; completeLoad ends the load-more state either way.
		if (list != null) {
			activity.items.addAll(list);
			activity.adapter.notifyDataSetChanged();
			activity.listView.isListViewLock(list.size());
		} else {
			activity.listView.lockLoad();
		}
		activity.listView.completeLoad();
	}

	/**
	 * Stores the given list as items and builds a new adapter over that same object, so later
	 * clear and addAll calls in onRefreshResult appear after a notify.
	 */
	final void setListData(List items) {
		this.items = items;
		adapter = new MyListViewAdapter(NoticeActivity.this, items, 17,baseHandler,
				"", "未检索到数据", 2);
		listView.setAdapter(adapter);
		refreshView.setBuffDis(10);
		if(items != null && items.size() > 0){
			listView.isListViewLock(items.size());
		}else{
			listView.lockLoad();
		}
	}

	/**
	 * 显示日历对话框
	 */
	protected final void showDatePicker() {
		// A dateTarget of 1 opens the picker on the start date and any other value opens it on the
		// end date; dateSetListener receives the choice in both cases.
		if (dateTarget == 1) {
			new DatePickerDialog(NoticeActivity.this, dateSetListener,
					startYear, startMonth, startDay).show();
		} else {
			new DatePickerDialog(NoticeActivity.this, dateSetListener, endYear,
					endMonth, endDay).show();
		}
	}

	/**
	 * 刷新日历文本框
	 */
	protected final void refreshDateViews() {
		// Rewrites only the view chosen by dateTarget and copies its text into the matching field,
		// in the same unpadded year-month-day form that onCreate uses.
		if (dateTarget == 1) {
			startDateView.setText(startYear + "-" + (startMonth + 1) + "-"
					+ startDay);
			startDateText = startDateView.getText().toString();
		} else {
			endDateView.setText(endYear + "-" + (endMonth + 1) + "-" + endDay);
			endDateText = endDateView.getText().toString();
		}
	}

	/**
	 * 计算日期间隔
	 * @param date1 开始日期
	 * @param date2 结束日期
	 * @return date2与date1相隔的天数
	 */
	static int daysBetween(String date1, String date2) {
		// Numeric fields accept fewer digits than the pattern shows, so the unpadded text that the
		// date views produce still parses.
		SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		Date mydate = null;
		try {
			date = myFormatter.parse(date1);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			mydate = myFormatter.parse(date2);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// One day is 86,400,000 ms and the division truncates toward zero, so dates three days
		// apart give 3 and the same pair reversed gives -3.
		long day = (mydate.getTime() - date.getTime())
				/ (24 * 60 * 60 * 1000);
		return (int) day;
	}
}
