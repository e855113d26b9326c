/*
 * Shows the user's followed companies as rows under a header whose columns scroll horizontally in
 * step with every row. initView inflates the list, a popup menu, the header with its sort/edit
 * view, and the default, high and low arrow icons. initData wires the listeners, starts the first
 * load and, when no timer exists yet, creates one and schedules message 20 after five seconds.
 * loadCompanies requests the list, and bindCompanies or refreshCompanies builds a new
 * CompanyListAdapter or updates the existing one. scrollViews holds the header's scroll view plus
 * each registered row scroll view, and syncScroll moves all of them to the same offset.
 */
package com.sy.shiye.st.view.myattentionview;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.CHScrollView;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.MarketTimer;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MyViewCompanyView extends BaseFragment {

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        View view = inflater.inflate(R.layout.new_my_goods_body_view_body, null);
        this.refreshLayout = ((SwipeRefreshLayout) view.findViewById(2131165364));
        this.popupView = inflater.inflate(R.layout.menu, null);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height; true makes the
        // popup focusable.
        this.popupWindow = new PopupWindow(this.popupView, -2, -2, true);
        this.popupFirstView = ((TextView) this.popupView.findViewById(R.id.tvSearchCode));
        this.popupSecondView = ((TextView) this.popupView.findViewById(2131165865));
        this.listView = ((ListView) view.findViewById(2131165357));
        this.listView.setFocusable(false);
        this.listView.setFocusableInTouchMode(false);
        // The column width is the screen width divided by 3.5, so a 1080 px wide screen gives 308
        // px columns; the height is 140 times AppConfig.getThirdScreenWidth().
        this.headerParams = new LinearLayout.LayoutParams((int) (this.mContext.screenWidth / 3.5D), (int) (AppConfig.getThirdScreenWidth() * 140.0F));
        this.headerParams.gravity = Gravity.CENTER;
        SwipeRefreshHelper.showColorScheme(this.refreshLayout);
        View header = this.layoutInflater.inflate(R.layout.news_column_header_view, null);
        this.headerScrollView = (CHScrollView) header.findViewById(R.id.column_prent);
        this.headerContainer = ((LinearLayout) header.findViewById(R.id.column_header_linearlayout));
        this.sortHeaderView = ((TextView) header.findViewById(R.id.tv_sort_header));
        Drawable drawable = getResources().getDrawable(ChartUtils.getSkinDrawableId(this.mContext, "_edit_btn"));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        sortHeaderView.setCompoundDrawables(drawable, null, null, null);
        // The header scroll view is registered first, so syncScroll moves the header together with
        // the rows.
        this.scrollViews.add(this.headerScrollView);
        sortHeaderView.setLayoutParams(this.headerParams);
        this.listView.addHeaderView(header, null, false);
        View footer = this.layoutInflater.inflate(R.layout.search_button_layout, null);
        footer.setOnClickListener(new OpenProfessionStockListener(this));
        this.listView.addFooterView(footer, null, false);
        // All three arrow drawables get bounds because setCompoundDrawables draws nothing without
        // them; defaultIcon marks an unsorted column, highIcon and lowIcon mark the active one.
        defaultIcon = mContext.getResources().getDrawable(R.drawable.move_icon);
        defaultIcon.setBounds(0, 0, defaultIcon.getMinimumWidth(), defaultIcon.getMinimumHeight());
        highIcon = mContext.getResources().getDrawable(ChartUtils.getSkinDrawableId(mContext, "_high2"));
        highIcon.setBounds(0, 0, highIcon.getMinimumWidth(), highIcon.getMinimumHeight());
        lowIcon = mContext.getResources().getDrawable(ChartUtils.getSkinDrawableId(mContext, "_low2"));
        lowIcon.setBounds(0, 0, lowIcon.getMinimumWidth(), lowIcon.getMinimumHeight());
        return view;
    }

    @Override
    protected void initData() {
        this.dataList = new ArrayList();
        this.companyList = new ArrayList();
        this.popupFirstView.setOnClickListener(new DismissPopupClickListener(this));
        this.popupSecondView.setOnClickListener(new DismissAndRefreshListener(this));
        this.refreshLayout.setOnRefreshListener(new CompanyRefreshListener(this));
        this.popupView.setOnTouchListener(new PopupDismissTouchListener(this));
        this.listView.setOnScrollListener(new ScrollEnableRefreshListener(this));
        this.sortHeaderView.setOnClickListener(new CompanyEditClickListener(this));
        this.loadCompanies(false, true);
        this.headerContainer.setBackgroundResource(ChartUtils.getSkinDrawableId(this.mContext, "_myatteniontab_topbg"));
        this.sortHeaderView.setBackgroundResource(ChartUtils.getSkinDrawableId(this.mContext, "_myatteniontab_topbg"));
        initialized = true;
        // The timer and the delayed message 20 are set up only when loader is still null, so
        // calling initData again neither creates a second timer nor schedules a second message.
        if (loader == null) {
            loader = new MarketTimer(handler);
            Message message = Message.obtain();
            message.what = 20;
            handler.sendMessageDelayed(message, 5000L);
        }
    }

    static void showConfirmDialog(MyViewCompanyView view) {
        Dialog dialog = new Dialog(view.mContext, 2131361799);
        View dialogView = LayoutInflater.from(view.mContext).inflate(R.layout.logout_dialog_c, null);
        LinearLayout contentLayout = (LinearLayout) dialogView.findViewById(2131166385);
        ((TextView) dialogView.findViewById(2131166386)).setText(view.mContext.getResources().getString(R.string.attention_company_del_dialog));
        Button confirmButton = (Button) dialogView.findViewById(2131166388);
        Button cancelButton = (Button) dialogView.findViewById(2131166387);
        dialog.setContentView(dialogView);
        dialog.show();
        confirmButton.setOnClickListener(new ConfirmDeleteClickListener(view, dialog));
        cancelButton.setOnClickListener(new DialogDismissListener(view, dialog));
        dialogView.setOnTouchListener(new OutsideTouchDismissListener2(view, contentLayout, dialog));
        contentLayout.setOnTouchListener(new TouchConsumeListener(view));
        dialog.show();
    }

    /**
     * sortType picks the timer mode: 0 starts all sessions, 1 (the default) starts the session
     * timer, and 2 starts the full-day timer. Any other value only activates and enables the
     * timer.
     */
    public final void reloadSorted() {
        if (this.loader != null) {
            this.loader.setActive(true);
            this.loader.enable();
            switch (this.sortType) {
                case 0: {
                    this.loader.startAllSessionsTimer(HttpUtil.getRequestCount());
                    break;
                }
                case 1: {
                    this.loader.startSessionTimer(HttpUtil.getRequestCount());
                    break;
                }
                case 2: {
                    this.loader.startFullDayTimer(HttpUtil.getRequestCount());
                    break;
                }
            }
        }
    }

    public final void cancelLoad() {
        if (this.loader != null)
            this.loader.stop();
    }

    ListView listView;
    TextView sortHeaderView;
    LinearLayout.LayoutParams headerParams;
    LinearLayout headerContainer;
    public HorizontalScrollView headerScroll;
    CHScrollView headerScrollView;
    TextView activeSortView;
    private View popupView;
    PopupWindow popupWindow;
    private TextView popupFirstView;
    private TextView popupSecondView;
    List dataList;
    List companyList;
    String orgId;
    protected List scrollViews = new ArrayList();
    String stockCode;
    SwipeRefreshLayout refreshLayout;
    /**
     * Chooses which arrow updateTheme puts back on activeSortView: true gives highIcon, false
     * gives lowIcon.
     */
    boolean ascending = false;
    int scrollX;
    int lastCount;
    public boolean initialized = false;
    Drawable defaultIcon;
    Drawable highIcon;
    Drawable lowIcon;
    int sortType = 1;
    public boolean isLoading = false;
    static Handler parentHandler;
    CompanyListAdapter companyAdapter;
    private boolean pendingUpdate;
    LayoutInflater layoutInflater;
    MarketTimer loader;

    public static MyViewCompanyView newInstance(Handler handler) {
        parentHandler = handler;
        return new MyViewCompanyView();
    }

    /**
     * loadCompanies sets this back to 0 whenever it clears the active sort column.
     */
    int sortState = 0;

    private Handler handler = new CompanyViewHandler(this);

    public final void loadCompanies(boolean update, boolean pull_to_refresh) {
        // Before fetching, any active sort column gets its default arrow back and the sort state
        // is cleared, so new data is shown without a sort marker.
        this.isLoading = false;
        if (this.activeSortView != null) {
            this.activeSortView.setCompoundDrawables(null, null, this.defaultIcon, null);
            this.sortState = 0;
            this.activeSortView = null;
        }
        new JSONObjectAsyncTasker(this.mContext, UrlConstants.myAllStockUrl, new TopNameCallback(this, update), new CompanyListParser3(this), pull_to_refresh).execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"userId", "zipFlag"}, new String[]{SharedPrefsUtil.getString2(this.mContext.getApplicationContext(), "USER_INFO", "USER_ID"), "1"})});
        if (this.loader != null)
            this.loader.setActive(false);
    }

    @SuppressWarnings("unchecked")
    final void bindCompanies(List listData, List list, List companyList) {
        // The header tabs are built once, on the UI thread, and only when the header is still
        // empty and listData has entries.
        if (this.headerContainer.getChildCount() == 0 && listData.size() > 0)
            this.mContext.runOnUiThread(new TabBuilder(this, listData, list, companyList));
        // The parent gets message 19 whenever the row count differs from the last bind. For
        // example, lastCount 0 and five companies sends 19, while binding five again does not.
        if (this.lastCount != companyList.size())
            MyViewCompanyView.parentHandler.sendEmptyMessage(19);
        // A new adapter creates new rows that register themselves again, so the list is cut back
        // to the header, which is scrolled to 0, and scrollX is reset to match.
        this.scrollViews.clear();
        this.scrollViews.add(this.headerScrollView);
        this.headerScrollView.scrollTo(0, 0);
        this.scrollX = 0;
        this.lastCount = companyList.size();
        this.companyAdapter = new CompanyListAdapter(this, this.mContext, list, companyList);
        this.listView.setAdapter(this.companyAdapter);
    }

    // Reuses the current adapter while the row count is unchanged, otherwise rebuilds the list.
    @SuppressWarnings("unchecked")
    static void refreshCompanies(MyViewCompanyView view, List listData, List list, List companyList) {
        // The timer is stopped and started again in the current sortType mode. With lastCount 8
        // and 8 new rows, the existing adapter gets the new data and keeps its scroll position;
        // with 9 rows, bindCompanies rebuilds everything.
        view.cancelLoad();
        view.reloadSorted();
        if (view.companyAdapter != null && view.lastCount == companyList.size()) {
            view.scrollViews.clear();
            view.scrollViews.add(view.headerScrollView);
            view.companyAdapter.setDatas(list);
            view.companyAdapter.setOneDatas(companyList);
            view.companyAdapter.notifyDataSetChanged();
            view.refreshLayout.setRefreshing(false);
        } else {
            view.bindCompanies(listData, list, companyList);
        }
    }

    public final void fetchCompanyList() {
        // Uses the same list URL as loadCompanies, but with a different callback and parser and
        // without the pull-to-refresh flag.
        new JSONObjectAsyncTasker(this.mContext, UrlConstants.myAllStockUrl, new ErrorCodeCallback(this), new CompanyListParser(this), false).execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"userId", "zipFlag"}, new String[]{SharedPrefsUtil.getString2(this.mContext.getApplicationContext(), "USER_INFO", "USER_ID"), "1"})});
    }
    
    protected final void fetchCompanyDetail() {
        // Sends the user id, stockCode and orgId, with an empty string in place of orgId when
        // CommonUtils.isEmpty reports it empty.
        new PostImgAsyncTasker(this.mContext, UrlConstants.refreshMyStockUrl, new CompanyRefreshCallback(this)).execute(new ArrayList[]{RequestParamUtil.toNameValuePairs(new String[]{"userId", "code", "orgid"}, new String[]{SharedPrefsUtil.getString2(this.mContext.getApplicationContext(), "USER_INFO", "USER_ID"), this.stockCode, !CommonUtils.isEmpty(this.orgId) ? this.orgId : ""})});
        if (this.loader != null)
            this.loader.setActive(false);
    }

    static void postCompanyOrg(MyViewCompanyView view) {
        // Sends stockCode and orgId as they are, without the empty check used in
        // fetchCompanyDetail.
        new PostImgAsyncTasker(view.mContext, UrlConstants.subtractMyStockUrl, new CompanyCancelCallback(view)).execute(new ArrayList[]{RequestParamUtil.toNameValuePairs(new String[]{"code", "orgid", "userId"}, new String[]{view.stockCode, view.orgId, SharedPrefsUtil.getString2(view.mContext.getApplicationContext(), "USER_INFO", "USER_ID")})});
        if (view.loader != null)
            view.loader.setActive(false);
    }

    static void postCompanyCode(MyViewCompanyView view) {
        new PostImgAsyncTasker(view.mContext, UrlConstants.addMyStockUrl, new CompanyAddCallback(view)).execute(new ArrayList[]{RequestParamUtil.toNameValuePairs(new String[]{"code", "userId"}, new String[]{view.stockCode, SharedPrefsUtil.getString2(view.mContext.getApplicationContext(), "USER_INFO", "USER_ID")})});
        if (view.loader != null)
            view.loader.setActive(false);
    }

    long lastTime;

    public final boolean isPendingUpdate() {
        return this.pendingUpdate;
    }

    public final void setPendingUpdate(boolean pending) {
        this.pendingUpdate = pending;
    }
    
    public final void updateTheme() {
        this.headerContainer.setBackgroundResource(ChartUtils.getSkinDrawableId(this.mContext, "_myatteniontab_topbg"));
        this.sortHeaderView.setBackgroundResource(ChartUtils.getSkinDrawableId(this.mContext, "_myatteniontab_topbg"));
        if (this.companyAdapter != null)
            this.companyAdapter.notifyDataSetChanged();
        Drawable drawable = getResources().getDrawable(ChartUtils.getSkinDrawableId(this.mContext, "_edit_btn"));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.sortHeaderView.setCompoundDrawables(drawable, null, null, null);
        this.highIcon = this.mContext.getResources().getDrawable(ChartUtils.getSkinDrawableId(this.mContext, "_high2"));
        this.highIcon.setBounds(0, 0, this.highIcon.getMinimumWidth(), this.highIcon.getMinimumHeight());
        this.lowIcon = this.mContext.getResources().getDrawable(ChartUtils.getSkinDrawableId(this.mContext, "_low2"));
        this.lowIcon.setBounds(0, 0, this.lowIcon.getMinimumWidth(), this.lowIcon.getMinimumHeight());
        // After the icons are reloaded, the active column's arrow is set again from ascending, so
        // it uses the new skin.
        if (this.activeSortView != null)
            if (this.ascending)
                this.activeSortView.setCompoundDrawables(null, null, this.highIcon, null);
            else
                this.activeSortView.setCompoundDrawables(null, null, this.lowIcon, null);
    }

    @SuppressLint("NewApi")
    public final void registerScrollView(CHScrollView scrollView) {
        // The contains check keeps a reused row scroll view from being registered twice. The
        // restore runnable is posted through the static parentHandler, so newInstance must have
        // been called first.
        if (!this.scrollViews.contains(scrollView))
            this.scrollViews.add(scrollView);
        MyViewCompanyView.parentHandler.post(new ScrollRestoreRunnable(this, scrollView));
    }

    public final void syncScroll(int newX, int newY, int oldX, int oldY) {
        // Pull-to-refresh is turned off while the drag is mainly horizontal. For example, a move
        // from (0,0) to (30,5) turns it off, while (0,0) to (5,5) turns it on again.
        if ((Math.abs(oldX - newX) > 10) && (Math.abs(oldY - newY) < 50))
            this.refreshLayout.setEnabled(false);
        else
            this.refreshLayout.setEnabled(true);
        @SuppressWarnings("unchecked")
        Iterator iterator = this.scrollViews.iterator();
        while (iterator.hasNext()) {
            CHScrollView scrollView = (CHScrollView) iterator.next();
            // The view stored in headerScroll is skipped, and every other registered view is moved
            // to the new offset, which scrollX also records.
            if (this.headerScroll != scrollView) {
                scrollView.smoothScrollTo(newX, newY);
                if (this.scrollX != newX)
                    this.scrollX = newX;
            }
        }
    }

    public final void refreshDuringSession() {
        // Runs only outside the 09:30:00 to 15:00:00 window and when lastTime is earlier than the
        // value parseTimeMillis gives for 15:00:00. It then fetches the list and sets
        // pendingUpdate.
        if ((!CommonUtils.isInTradingTime("09:30:00", "15:00:00")) && (this.lastTime < CommonUtils.parseTimeMillis("15:00:00"))) {
            fetchCompanyList();
            this.pendingUpdate = true;
        }
    }
}
