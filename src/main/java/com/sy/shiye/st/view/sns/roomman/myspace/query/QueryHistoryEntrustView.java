/*
 * Fragment that queries one user's historical entrust orders over a date range. initView adds two
 * list headers: a begin/end date selector row and a column-title row. initData defaults the range
 * to seven days ago through today in yyyy-MM-dd and reads "userId". loadData sends userId,
 * beginDate, endDate and cookie. showDatePicker edits one end of the range, chosen by
 * selectingBeginDate. Results reach the list through applyList, refreshList or appendList.
 */
package com.sy.shiye.st.view.sns.roomman.myspace.query;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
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
import java.util.HashMap;
import java.util.List;

/**
 * 查询历史委托单
 */
public class QueryHistoryEntrustView extends BaseFragment {

    /**
     * Static, so one value is shared by every instance, and each newInstance call replaces it.
     */
    private static Handler parentHandler;
    private String userId;
    public int pageIndex = 1;
    List dataList = null;
    /**
     * Read by showDatePicker to pick which stored date seeds the dialog and which title it gets.
     */
    boolean selectingBeginDate = false;
    /**
     * Both dates stay in yyyy-MM-dd form. They are sent as request parameters, and showDatePicker
     * splits them on "-" into exactly three numbers.
     */
    String beginDate = "";
    String endDate = "";
    Calendar calendar;
    /**
     * The dialog currently built by showDatePicker; clearDatePicker sets it back to null.
     */
    DatePickerDialog datePicker;
    TextView beginDateView;
    TextView endDateView;
    /**
     * Sent as the "cookie" parameter; empty unless assigned from outside.
     */
    public String cookie="";
    /**
     * Must run after initView, which assigns refreshLayout and both date views used here. The
     * arguments Bundle must be present and hold "userId". No request is started here.
     */
    @Override
    protected void initData() {
        refreshLayout
                .setOnRefreshListener(new QueryHistoryEntrustRefreshListener(this));
        refreshLayout
                .setOnLoadListener(new QueryHistoryEntrustLoadListener(this));

        // One formatter serves both ends, so they share the yyyy-MM-dd form the picker's split
        // expects.
        Date currentDate = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        endDate = sdf.format(currentDate);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar rolls across month and year boundaries. For example, the 3rd of a month that
        // follows a 30-day month becomes the 26th of that earlier month.
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        beginDate = sdf.format(calendar.getTime());
        // 默认日期
        beginDateView.setText(beginDate);
        // The views show the same strings as beginDate and endDate. showDatePicker checks the view
        // text but parses the fields, so the two must match.
        endDateView.setText(endDate);
        Bundle data = getArguments();
        userId = data.getString("userId");
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simple_listview, null);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh);
        listView = (ListView) view.findViewById(R.id.list_view);
        /***
         * 设置日期选择器
         */
        View head = inflater.inflate(R.layout.html_input, null);
        // In the date row, the query_price and query_status text views hold the begin and end
        // dates.
        beginDateView = (TextView) head.findViewById(R.id.query_price);
        endDateView = (TextView) head.findViewById(R.id.query_status);
        final RelativeLayout beginDateLayout = (RelativeLayout) head
                .findViewById(R.id.Cursor_1);
        final RelativeLayout endDateLayout = (RelativeLayout) head
                .findViewById(R.id.Cursor_2);
        // Each half of the row gets its own listener holding this fragment.
        beginDateLayout.setOnClickListener(new QueryHistoryEntrustBeginDateListener(this));
        endDateLayout.setOnClickListener(new QueryHistoryEntrustEndDateListener(this));
        // Added first, so the date selector sits above the column titles. Both headers go in
        // before any adapter is set.
        listView.addHeaderView(head, null, false);
        /***
         * 设置列表title
         */
        View rowView = inflater.inflate(R.layout.query_day_item, null);
        // The title row reuses the list item layout so its four columns align with the data rows.
        TextView buyTime = (TextView) rowView
                .findViewById(R.id.query_buy_time);
        TextView entrustPrice = (TextView) rowView.findViewById(R.id.query_price);
        TextView volume = (TextView) rowView.findViewById(R.id.query_volume);
        TextView status = (TextView) rowView.findViewById(R.id.query_status);
        buyTime.setTextColor(mContext.getResources().getColor(R.color.trade_title_text));
        entrustPrice.setTextColor(mContext.getResources().getColor(R.color.trade_title_text));
        volume.setTextColor(mContext.getResources().getColor(R.color.trade_title_text));
        status.setTextColor(mContext.getResources().getColor(R.color.trade_title_text));
        buyTime.setText("委托时间");
        entrustPrice.setText("委托/均价");
        volume.setText("委托/成交");
        status.setText("状态");
        buyTime.setGravity(Gravity.CENTER);

        rowView.setBackgroundColor(ChartUtils.getSkinColorId(mContext,
                "_ipo_ps_toptc"));
        listView.addHeaderView(rowView, null, false);

        SwipeRefreshHelper.showColorScheme(refreshLayout);
        return view;
    }

    /***
     * 查询历史委托单
     */
    public final void loadData(boolean loadMore, boolean is_refresher) {
        // The current range fields are sent as they stand, so a changed range takes effect on the
        // next call. The loadMore flag is passed to QueryHistoryEntrustResultCallback.
        new JSONObjectAsyncTasker(mContext,
                UrlConstants.historyEntrustOrderUrl, new QueryHistoryEntrustResultCallback(
                this,loadMore),
                new QueryHistoryEntrustParser(this), is_refresher)
                .execute(new HashMap[]{RequestParamUtil.toMap(
                        new String[]{"userId","beginDate","endDate","cookie"},
                        new String[]{userId,beginDate,endDate, cookie})});
    }

    public boolean hasMore;
    RefreshLayout refreshLayout;
    ListView listView;
    MyViewAdapter adapter;

        /**
         * Private; other classes reach it through applyList. dataList becomes the same list object
         * given to the adapter, so in-place edits plus a notify change what is shown.
         */
        private void bindList(List list) {
            dataList = list;
            adapter = new MyViewAdapter(mContext, list,17,
                    mContext.baseHandler, "", "",7);
            listView.setAdapter(adapter);
            refreshLayout.isCanLoad2(list != null ? list.size() : 0);
            refreshLayout.removeFooterView();
        }

    static void clearDatePicker(QueryHistoryEntrustView view) {
        view.datePicker = null;
    }

    /**
     * Package-level way in to the private bindList. It rebinds outright, replacing dataList and
     * the adapter regardless of existing rows.
     */
    static void applyList(QueryHistoryEntrustView view, List list) {
        view.bindList(list);
    }

    /** Replaces the list content after a pull-to-refresh. */
    static void refreshList(QueryHistoryEntrustView view, List list) {
        // An existing dataList is cleared and refilled in place, and a null result leaves it
        // empty. With none yet and a non-null result, it binds for the first time. With both null,
        // only the load state is reset with 0.
        if (view.dataList != null) {
            view.dataList.clear();
        }
        if (view.dataList != null && list != null) {
            view.dataList.addAll(list);
        } else if (view.dataList == null && list != null) {
            // bindList sets the load state itself, so only the spinner is stopped before
            // returning.
            view.bindList(list);
            view.refreshLayout.setRefreshing(false);
            return;
        }
        if (view.adapter != null && view.listView != null) {
            view.adapter.notifyDataSetChangedAndClearCachedViews();
        }
        // Example: 12 rows shown, refresh returns 4 → cleared, 4 added, notified, isCanLoad2(4).
        view.refreshLayout.isCanLoad2(list != null ? list.size() : 0);
        view.refreshLayout.setRefreshing(false);
    }

    /** Appends a loaded page to the list. */
    static void appendList(QueryHistoryEntrustView view, List list) {
        // Needs an earlier binding. A non-null page with a null dataList or adapter throws. A null
        // page only reports 0 rows and ends loading.
        if (list != null) {
            view.dataList.addAll(list);
            view.adapter.notifyDataSetChanged();
        }
        view.refreshLayout.isCanLoad2(list == null ? 0 : list.size());
        view.refreshLayout.setLoading(false);
    }

    /** Shows the picker for the begin or end date, starting at the date currently shown. */
    static void showDatePicker(QueryHistoryEntrustView view) {
        // DatePickerDialog.getDatePicker and DatePicker.setMaxDate need API 11, so on older
        // versions this method does nothing.
        if (Build.VERSION.SDK_INT >= 11) {
            // && binds tighter than ||. The test reads: editing the begin date and its text is
            // empty, or editing the end date and its text is empty. In that case the picker starts
            // from calendar.
            if (view.selectingBeginDate && CommonUtils.isEmpty(view.beginDateView.getText().toString())
                    || !view.selectingBeginDate && CommonUtils.isEmpty(view.endDateView.getText().toString())) {
                view.datePicker = new DatePickerDialog(view.mContext, 2131361812, null,
                        view.calendar.get(Calendar.YEAR), view.calendar.get(Calendar.MONTH),
                        view.calendar.get(Calendar.DAY_OF_MONTH));
            } else {
                String[] parts;
                if (view.selectingBeginDate) {
                    // The stored date splits into year, month and day. A missing part or a
                    // non-number throws below.
                    parts = view.beginDate.split("-");
                } else {
                    parts = view.endDate.split("-");
                }
                // The month is reduced by one because DatePickerDialog months are zero-based, so a
                // month part of 03 becomes 2.
                view.datePicker = new DatePickerDialog(view.mContext, 2131361812, null, Integer.parseInt(parts[0]),
                        Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
            }
            // Kept so the positive-button listener can read the chosen date from the picker
            // itself.
            DatePicker picker = view.datePicker.getDatePicker();
            // The maximum is the current moment, so no future day can be chosen for either end.
            picker.setMaxDate(new Date().getTime());
            // The dialog's own date-set callback was passed as null, so a choice is applied only
            // through this button's listener.
            view.datePicker.setButton(DialogInterface.BUTTON_POSITIVE, "确定",
                    new QueryHistoryEntrustDatePickListener(view, picker));
            if (view.selectingBeginDate) {
                view.datePicker.setTitle("起始时间设置");
            } else {
                view.datePicker.setTitle("截止时间设置");
            }
            // The cancel button gets its own listener holding this fragment.
            view.datePicker.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
                    new QueryHistoryEntrustDialogCancelListener(view));
            view.datePicker.show();
        }
    }

    /**
     * The handler is stored statically before the fragment is created. No arguments are set, so
     * the caller must still supply "userId".
     */
    public static QueryHistoryEntrustView newInstance(Handler handler) {
        QueryHistoryEntrustView.parentHandler = handler;
        QueryHistoryEntrustView newFragment = new QueryHistoryEntrustView();
        return newFragment;
    }
}
