/*
 * Lists announcements for the stored stock code within a date range. onCreate sets the range from
 * three months before tomorrow to tomorrow, shows it as "y-m-d" text and calls loadNotices.
 * loadNotices pads the text into yyyyMMdd and posts it to selectPlacardListInfoUrl. showList
 * builds the adapter, refreshList replaces the items in place and appendList adds to them.
 * pickingStart decides which end of the range the date dialog edits and updateDateText writes the
 * choice back for the next load.
 */
package com.sy.shiye.st.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AttentionCpMoreNoticeActivity extends BaseActivity {
	private ImageButton backButton;
	RefreshLayout refreshLayout;
	ListView listView;
	MyViewAdapter adapter;
	private TextView titleView;
	TextView startDateView, endDateView;
	private ImageButton dateButton;
	/**
	 * Months are 0-based as in Calendar. pickingStart equal to 1 selects the start date and any
	 * other value the end date.
	 */
	int startYear, startMonth, startDay, endYear, endMonth, endDay,
			pickingStart;
	/**
	 * Kept after showList. refreshList and appendList change this same list and then notify the
	 * adapter.
	 */
	List items = null;
	/**
	 * The keyWords field is sent under the "cookie" key, while the "keyWords" key carries the
	 * stock code.
	 */
	String showType = "1",keyWords = "";
	private String startDateText = "",endDateText = "";
	private DatePickerDialog.OnDateSetListener dateSetListener = new AttentionDateSetListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.attention_cp_more_notice);
		initComponets();
		addListener();

		Calendar c = Calendar.getInstance(Locale.CHINA);// 首先要获取日历对象

		c.setTime(c.getTime()); // 设置日历的时间，主要是让日历的年月日和当前同步
		// The end is tomorrow. The three-month step below counts back from that day, and Calendar
		// clamps the day when the earlier month is shorter, for example day 31 becomes 30.
		c.add(Calendar.DAY_OF_MONTH,1);// 日期加1
		endYear = c.get(Calendar.YEAR);
		endMonth = c.get(Calendar.MONTH);
		endDay = c.get(Calendar.DAY_OF_MONTH);
		c.add(Calendar.MONTH,-3);
		c.setTime(c.getTime()); // 设置日历的时间，主要是让日历的年月日和当前同步
		startYear = c.get(Calendar.YEAR);
		startMonth = c.get(Calendar.MONTH);
		startDay = c.get(Calendar.DAY_OF_MONTH);
		// The month is shown plus one and without zero padding, which is why loadNotices pads both
		// fields.
		startDateView.setText(startYear + "-" + (startMonth + 1) + "-"
				+ startDay);
		endDateView.setText(endYear + "-" + (endMonth + 1) + "-" + endDay);
		startDateText = startDateView.getText().toString();// 开始时间
		endDateText = endDateView.getText().toString();// 结束时间

		// The first load passes false for load-more and shows a progress dialog.
		loadNotices(false,true);
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.back_button);
		listView = (ListView) findViewById(R.id.news_list_item);
		refreshLayout = (RefreshLayout) findViewById(R.id.layout_main);
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		listView.setDivider(this.getResources().getDrawable(R.drawable.list_line)); // 列表分割线
		endDateView = (TextView) findViewById(R.id.end_date);
		dateButton = (ImageButton) findViewById(R.id.date_select);
		startDateView = (TextView) findViewById(R.id.start_date);
		
		titleView = (TextView) findViewById(R.id.title_text);
		TextView headerView = (TextView) findViewById(R.id.time_range);
		RelativeLayout topBar = (RelativeLayout) findViewById(R.id.top_bar_layout); 
		topBar.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		headerView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		titleView.setText("公司公告");
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new AttentionCloseListener(this));
		refreshLayout.setOnRefreshListener(new AttentionRefreshListener(this));
		refreshLayout.setOnLoadListener(new AttentionLoadMoreCallback(this));
		startDateView.setOnClickListener(new AttentionCpFilterOneListener(this));
		endDateView.setOnClickListener(new AttentionCpFilterTwoListener(this));
		dateButton.setOnClickListener(new AttentionCpTimeRangeSearchListener(this));
	}

	final void showList(List items) {
		this.items = items;
		adapter = new MyViewAdapter(this, items, 17,baseHandler,"","未检索到数据",2);
		listView.setAdapter(adapter);
		// A null list counts as 0 items for the load-more check.
		refreshLayout.isCanLoad(items == null ? 0 : items.size());
		refreshLayout.removeFooterView();
	}

	// 下拉刷新后替换列表数据
	static void refreshList(AttentionCpMoreNoticeActivity activity, List list) {
		// The old items are always cleared. With no list yet but new data, showList builds
		// everything and the method returns early. With a null result the list stays empty.
		if (activity.items != null) {
			activity.items.clear();
		}
		if (activity.items != null && list != null) {
			activity.items.addAll(list);
		} else if (activity.items == null && list != null) {
			activity.showList(list);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setRefreshing(false);
	}

	// 上拉加载后追加列表数据
	static void appendList(AttentionCpMoreNoticeActivity activity, List list) {
		// Precondition: showList must already have run, since items and adapter are used without
		// null checks. A null page adds nothing but still reports 0 and ends the loading state.
		if (list != null) {
			activity.items.addAll(list);
			activity.adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setLoading(false);
	}

	/**
	 * isCanLoad is handed to the list callback and isShowDialog to the task.
	 */
	public final void loadNotices(boolean isCanLoad,boolean isShowDialog){
		String startDate = "";//如20151012
		String endDate = "";//如20151021
		try{
			String[] startDates = startDateText.split("-");
			String[] endDates = endDateText.split("-");

			// Months and days below 10 get a leading zero, so "Y-7-5" becomes "Y0705". A parse
			// error or too few parts is caught, and the request still goes out with whatever was
			// built so far, possibly empty.
			if (Integer.parseInt(startDates[1]) < 10) { // 判断月份是否小于10
				startDate = startDates[0] + "0" + startDates[1];
			} else {
				startDate = startDates[0] + startDates[1];
			}
			if (Integer.parseInt(startDates[2]) < 10) {// 判断日期是否小于10
				startDate += ("0" + startDates[2]);
			} else {
				startDate += startDates[2];
			}
			
			if (Integer.parseInt(endDates[1]) < 10) { // 判断月份是否小于10
				endDate = endDates[0] + "0" + endDates[1];
			} else {
				endDate = endDates[0] + endDates[1];
			}
			if (Integer.parseInt(endDates[2]) < 10) {// 判断日期是否小于10
				endDate += ("0" + endDates[2]);
			} else {
				endDate += endDates[2];
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		new JSONObjectAsyncTaskerForNews(this, UrlConstants.selectPlacardListInfoUrl, new AttentionCpListCallback(this,isCanLoad), new AttentionCpResponseParser(this), isShowDialog).execute(
				RequestParamUtil.toMap(
						new String[]{"type","showType","keyWords","hotWords","startTime","endTime","cookie"},
						new String[]{"1",showType,SharedPrefsUtil.getString2(getApplicationContext(), "STOCK_INFO", "STOCK_CODE"),"",startDate,endDate,keyWords}
						));
	}
	
	protected final void showDatePicker() {
		// The dialog opens on the currently stored start or end date, depending on pickingStart.
		if (pickingStart == 1) {
			new DatePickerDialog(this, dateSetListener, startYear, startMonth,
					startDay).show();
		} else {
			new DatePickerDialog(this, dateSetListener, endYear, endMonth,
					endDay).show();
		}
	}

	// 将输入的时间显示到指定的控件
	protected final void updateDateText() {
		// Only the side chosen by pickingStart is rewritten. The new text is used on the next
		// loadNotices.
		if (pickingStart == 1) {
			startDateView.setText(startYear + "-" + (startMonth + 1) + "-"
					+ startDay);
			startDateText = startDateView.getText().toString(); // 时间一
		} else {
			endDateView.setText(endYear + "-" + (endMonth + 1) + "-" + endDay);
			endDateText = endDateView.getText().toString(); // 时间二
		}
	}

	/**
	 * 计算两个日期之间相差的天数
	 * @param smdate 较小的时间
	 * @param bdate  较大的时间
	 * @return 相差天数
	 */
	static int daysBetween(String smdate,String bdate)
	{ 
		// Both strings are parsed as yyyy-MM-dd, and the millisecond gap is divided by 86,400,000
		// with truncation, so a 36-hour gap gives 1. An unparsable string leaves its Date null,
		// and getTime then throws NullPointerException.
		Date cal = null;   
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");    
		Date sm = null;   
		try {   
			sm=sdf.parse(smdate);   
		} catch (ParseException e) {   
			e.printStackTrace();   
		}
		try {   
			cal = sdf.parse(bdate);   
		} catch (ParseException e) {   
			e.printStackTrace();   
		}
		long time1 = cal.getTime();   
		long time2 = sm.getTime();   
		long between_days = (time1-time2)/(1000*3600*24);  
        return (int) between_days;    
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // On key-down, back finishes with this screen's slide animations and consumes the event.
        // Other keys fall through to the default handling.
        if(event.getAction()==KeyEvent.ACTION_DOWN){
            switch(keyCode){
            case KeyEvent.KEYCODE_BACK:
            	finish();
            	overridePendingTransition(R.anim.slide_left_out, R.anim.slide_out_right);
            	return true;
            }
        }
        return super.onKeyDown(keyCode, event);  
	}
}
