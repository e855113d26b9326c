/*
 * Shows a list of announcements fetched from a server, filtered by a start and end date and by a
 * search word passed in the launching intent. onCreate finds the views, attaches listeners, seeds
 * a default range of three months up to tomorrow, and makes the first request through loadNews.
 * loadNews rewrites the "y-M-d" strings in startDate and endDate into zero-padded yyyyMMdd values
 * before starting the async task. Its callback replaces the rows through refreshListData on a
 * first load or pull-down, and appends them through appendListData on load-more. Both date pickers
 * share one listener, and pickerMode decides which set of start or end fields is read and written.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * @ClassName: NesNoticeActivity
 * @Description: 公告
 */
public class NesNoticeActivity extends BaseActivity {

	private ImageButton backButton;
	List items = null;
	RefreshLayout refreshLayout;
	MyViewAdapter adapter;
	ListView listView;
	private ImageButton searchButton;

	TextView endDateText;
	TextView startDateText;
	/**
	 * Months are 0-based, as Calendar returns them, so every place that shows them adds 1.
	 */
	int startYear, startMonth, startDay;// 开始日期
	int endYear, endMonth, endDay;// 结束日期
	/**
	 * 1 selects the start date; any other value selects the end date.
	 */
	int pickerMode;
	String showType = "1";
	String cookie = "";
	/**
	 * When the extra is absent, flag is null and the hot-word branch of loadNews is used.
	 */
	private String flag;// 为1时按关键词检索，否则按热词检索
	private String startDate = "";
	private String endDate = "";
	private String keyWords = "";

	/** 创建日期对话框的监听器 **/
	private DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置窗口的输入模式：软键盘隐藏，并调整窗口大小
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.layout_notice);
		
		// The views must be found before addListener attaches to them and before the date text is
		// set below.
		initComponets();
		addListener();
		
		Calendar cal = Calendar.getInstance(Locale.CHINA);
		cal.setTime(cal.getTime());
		cal.add(Calendar.DATE, 1);// 取明天的日期
		endYear = cal.get(Calendar.YEAR);
		endMonth = cal.get(Calendar.MONTH);
		endDay = cal.get(Calendar.DAY_OF_MONTH);
		// The start is counted back from tomorrow, not from today; a day of the month that the
		// earlier month lacks is clamped to that month's last day.
		cal.add(Calendar.MONTH, -3);// 减3个月就为开始时间的默认时间
		cal.setTime(cal.getTime());
		startYear = cal.get(Calendar.YEAR);
		startMonth = cal.get(Calendar.MONTH);
		startDay = cal.get(Calendar.DAY_OF_MONTH);
		startDateText.setText(startYear + "-" + (startMonth + 1) + "-" + startDay);
		endDateText.setText(endYear + "-" + (endMonth+1) + "-" + endDay);
		
		// loadNews reads these strings, so they must be set before the first request.
		startDate = startDateText.getText().toString();
		endDate = endDateText.getText().toString();
		
		Intent intent = getIntent();
		this.keyWords = intent.getStringExtra("content");
		this.flag = intent.getStringExtra("flag");
		
		loadNews(false, true);
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		listView = (ListView) findViewById(R.id.listview);
		refreshLayout = (RefreshLayout) findViewById(R.id.swipe_layout);
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		listView.setDivider(this.getResources().getDrawable(R.drawable.item_divider1));
		
		endDateText = (TextView) findViewById(R.id.ah_textview2);
		searchButton = (ImageButton) findViewById(R.id.ah_search_btn);
		startDateText = (TextView) findViewById(R.id.ah_textview1);
		
		TextView titleText = (TextView) findViewById(2131166627);
		RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.ah_layid_topbg);
		
		topLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		// 设置标题文字颜色
		titleText.setTextColor(ChartUtils.getSkinColorId(NesNoticeActivity.this, "_ipo_ps_toptc"));
		
		TextView topTitle = (TextView) findViewById(R.id.top_title);
		topTitle.setText(this.getResources().getString(R.string.ah_notice));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new BackClickListener2(this));
		refreshLayout.setOnRefreshListener(new RefreshListener(this));
		refreshLayout.setOnLoadListener(new LoadMoreListener2(this));
		
		startDateText.setOnClickListener(new FilterFirstClickListener(this));
		endDateText.setOnClickListener(new FilterSecondClickListener(this));
		searchButton.setOnClickListener(new SearchClickListener(this));
	}

	/**
	 * Builds a new adapter over the given list, so items and the adapter share one list object
	 * that later refreshes and appends change in place.
	 */
	final void setList(List list) {
		this.items = list;
		String nullInfo = "未检索到数据";
		adapter = new MyViewAdapter(NesNoticeActivity.this, items, 17, baseHandler, "",
				nullInfo, 2);
		listView.setAdapter(adapter);
		int num = (items == null ? 0 : items.size());
		// With a null list, 0 is passed here.
		refreshLayout.isCanLoad(num);
		// 删除脚部布局
		refreshLayout.removeFooterView();
	}

	/**
	 * 下拉刷新后替换列表数据
	 */
	static void refreshListData(NesNoticeActivity activity, List list) {
		// When items exists it is emptied and refilled in place, which keeps the adapter's list
		// valid without building a new adapter.
		if (activity.items != null) {
			activity.items.clear();
		}
		if (activity.items != null && list != null) {
			activity.items.addAll(list);
		} else if (activity.items == null && list != null) {
			activity.setList(list);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		// A null list counts as 0 rows, the same as in setList.
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setRefreshing(false);
	}

	/**
	 * 加载更多后追加列表数据
	 */
	static void appendListData(NesNoticeActivity activity, List list) {
		// A null page leaves the rows unchanged but still ends the loading spinner.
		if (list != null) {
			activity.items.addAll(list);
			activity.adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setLoading(false);
	}
	
	
	public final void loadNews(boolean is_more, boolean is_waiting) {

		// is_more is handed to the callback, which uses it to choose between replacing and
		// appending rows.
		JSONObjectAsyncTaskerForNews newsTasker = new JSONObjectAsyncTaskerForNews(this,
				UrlConstants.selectPlacardListInfoUrl, new NoticeListCallback(this, is_more),
				new NoticeResponseParser(this),is_waiting);
		
		String sDate = "";
		String eDate = "";
		try {
			String[] dateStr = this.startDate.split("-");
			String[] endDateStr = this.endDate.split("-");
			
			// Pads month and day to two digits, so "yyyy-3-5" becomes "yyyy0305" and "yyyy-12-25"
			// stays "yyyy1225".
			if(Integer.parseInt(dateStr[1])<10){
				sDate = dateStr[0]+"0"+dateStr[1];
			}else{
				sDate = dateStr[0]+dateStr[1];
			}
			if(Integer.parseInt(dateStr[2])<10){
				sDate = sDate+"0"+dateStr[2];
			}else{
				sDate = sDate+dateStr[2];
			}
			
			if(Integer.parseInt(endDateStr[1])<10){
				eDate = endDateStr[0]+"0"+endDateStr[1];
			}else{
				eDate = endDateStr[0]+endDateStr[1];
			}
			if(Integer.parseInt(endDateStr[2])<10){
				eDate = eDate+"0"+endDateStr[2];
			}else{
				eDate = eDate+endDateStr[2];
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Type "1" sends the words as keyWords with hotWords empty; any other flag sends type "2"
		// with the same words moved to hotWords.
		if("1".equals(flag)){
			HashMap paramMap = RequestParamUtil.toMap(new String[]{"type", "showType", "keyWords","hotWords", "startTime", "endTime", "cookie"},
					new String[]{"1", showType, keyWords, "", sDate, eDate, cookie});
			newsTasker.execute(new HashMap[] { paramMap });
		}else{
			HashMap paramMap = RequestParamUtil.toMap(new String[]{"type", "showType", "keyWords","hotWords", "startTime", "endTime", "cookie"},
					new String[]{"2", showType, "", keyWords, sDate, eDate, cookie});
			newsTasker.execute(new HashMap[] { paramMap });
		}
		
	}

	protected final void showDatePicker() {
		// Opens the dialog at the date already chosen for the field that pickerMode selects.
		if (pickerMode == 1) {
			new DatePickerDialog(NesNoticeActivity.this, dateSetListener, startYear, startMonth, startDay).show();
		} else {
			new DatePickerDialog(NesNoticeActivity.this, dateSetListener, endYear, endMonth, endDay).show();
		}
	}

	/**
	 * Writes the picked fields back into the label and the matching string, so the next loadNews
	 * uses the new date.
	 */
	protected final void refreshDateText() {
		if (pickerMode == 1) {// 1为开始日期
			startDateText.setText(startYear + "-" + (startMonth + 1) + "-" + startDay);
			startDate = startDateText.getText().toString();
		} else {// 否则为截止日期
			endDateText.setText(endYear + "-" + (endMonth + 1) + "-" + endDay);
			endDate = endDateText.getText().toString();
		}
	}
	
	/**
	 * Milliseconds in one day: 1000 * 60 * 60 * 24 = 86,400,000.
	 */
	static int NUM = 1000 * 60 * 60 * 24;

	/**
	 * 计算相差的天数
	 */
	static int daysBetween(String dateStart, String DateEnd) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date d1 = null;
		Date d2 = null;

		try {
			d1 = sdf.parse(dateStart);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			d2 = sdf.parse(DateEnd);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Integer division drops any partial day, so a 36-hour difference gives 1.
		long diff = d2.getTime() - d1.getTime();
		long days = diff / (NUM);
		return (int) days;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the press, not the release, of the back key closes the screen; the transition is
		// set right after finish so the fade animations play.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			this.overridePendingTransition(R.anim.correspondence_fade_in, R.anim.correspondence_fade_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
