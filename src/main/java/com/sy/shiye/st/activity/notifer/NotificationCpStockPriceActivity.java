/*
 * Shows the paged list of stock-price alerts. onCreate finds the views, attaches the back, refresh
 * and load-more listeners, and then calls loadData. loadData sends userId, groupId and the page
 * number to the stock list URL through JSONObjectAsyncTasker, with a package parser and result
 * callback. The static updateList and appendList take a loaded list for a refresh or a next page.
 * showList builds the adapter the first time. The adapter wraps the same list object as items, so
 * clear and addAll on items change what it shows.
 */
package com.sy.shiye.st.activity.notifer;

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
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class NotificationCpStockPriceActivity extends BaseActivity {
   private ImageButton backButton;
   RefreshLayout refreshLayout;
   ListView listView;
   MyViewAdapter adapter;
   private TextView titleView;
   /**
    * Both ids come from intent extras and may be null; loadData puts in defaults when they are.
    */
   private String groupId;
   /**
    * Null until the first showList. After that it is the list object the adapter is built on.
    */
   List items = null;
   /**
    * Sent as pageNum and starts at 1. This class only reads it.
    */
   int page = 1;
   private String userId;

   @Override
   protected void addListener() {
      this.backButton.setOnClickListener(new NotificationCpStockPriceBackListener(this));
      this.refreshLayout.setOnRefreshListener(new NotificationCpStockPriceRefreshListener(this));
      this.refreshLayout.setOnLoadListener(new NotificationCpStockPriceLoadMoreListener(this));
   }

   /**
    * Builds a new adapter over the list using layout type 4 and the "no data found" text, then
    * gives the layout the row count so it can decide about load-more. A null list counts as 0
    * rows.
    */
   final void showList(List list) {
      this.items = list;
      this.adapter = new MyViewAdapter(this, list, 4, this.baseHandler, "", "未检索到数据", 5);
      this.listView.setAdapter(this.adapter);
      int count;
      if(list == null) {
         count = 0;
      } else {
         count = list.size();
      }

      this.refreshLayout.isCanLoad(count);
      this.refreshLayout.removeFooterView();
   }

   // Replaces the shown items with a freshly loaded list
   static void updateList(NotificationCpStockPriceActivity activity, List list) {
      // Clearing keeps the same list object, so the adapter sees the new rows after the notify
      // below without being rebuilt.
      if(activity.items != null) {
         activity.items.clear();
      }

      // If list is null, items stays cleared. For example, 10 shown rows followed by a null
      // refresh leave an empty list and isCanLoad(0).
      if(activity.items != null && list != null) {
         activity.items.addAll(list);
      } else if(activity.items == null && list != null) {
         activity.showList(list);
         activity.refreshLayout.setRefreshing(false);
         return;
      }

      if(activity.adapter != null && activity.listView != null) {
         activity.adapter.notifyDataSetChangedAndClearCachedViews();
      }

      // Gives the layout the size of the fresh page, for example 20 for 20 rows, so it can decide
      // whether to offer loading more.
      activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
      activity.refreshLayout.setRefreshing(false);
   }

   // Appends the next loaded page to the shown items
   static void appendList(NotificationCpStockPriceActivity activity, List list) {
      // Expects items and adapter to exist from an earlier showList. A null page only resets the
      // loading state.
      if(list != null) {
         activity.items.addAll(list);
         activity.adapter.notifyDataSetChanged();
      }

      // The page size is 0 for null, for example when a page returns no data.
      activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
      activity.refreshLayout.setLoading(false);
   }

   /**
    * isRefresh goes to the result callback and showProgress goes to the tasker.
    */
   public final void loadData(boolean isRefresh, boolean showProgress) {
      String userIdParam;
      // If no userId was passed in, it falls back to the id stored under USER_INFO/USER_ID.
      if(CommonUtils.isEmpty(this.userId)) {
         userIdParam = SharedPrefsUtil.getString2(this.getApplicationContext(), "USER_INFO", "USER_ID");
      } else {
         userIdParam = this.userId;
      }

      String groupIdParam = this.groupId;
      if(CommonUtils.isEmpty(groupIdParam)) {
         groupIdParam = "";
      }

      JSONObjectAsyncTasker tasker = new JSONObjectAsyncTasker(this, UrlConstants.toStockListUrl, new NotificationCpStockPriceResultCallback(this, isRefresh), new NotificationCpStockPriceParser(this), showProgress);
      // The page number is sent as text, for example "1" on the first load.
      HashMap params = RequestParamUtil.toMap(new String[]{"userId", "groupId", "pageNum"}, new String[]{userIdParam, groupIdParam, this.page + ""});
      tasker.execute(new HashMap[]{params});
   }

   // Back key returns to the main tab, starting it again if it is no longer open
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
         boolean hasMainTab = false;
         // Looks through the whole app activity stack for any MainTabActivity.
         Iterator iterator = AppConfig.getActivityStack().iterator();

         while(iterator.hasNext()) {
            if(iterator.next() instanceof MainTabActivity) {
               hasMainTab = true;
            }
         }

         if(!hasMainTab) {
            Intent intent = new Intent(this, MainTabActivity.class);
            // When no main tab is open, it starts a new one instead of just finishing, so Back
            // never leaves the user with nothing underneath.
            ActivityNav.startActivity(this, intent, true);
         } else {
            this.finish();
         }

         this.overridePendingTransition(2130968585, 2130968581);
         // Returning true uses up the key, so the default Back handling does not run as well.
         return true;
      } else {
         return super.onKeyDown(keyCode, event);
      }
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Keeps the soft keyboard hidden at start and lets the window resize when it does appear.
      this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
      this.setContentView(R.layout.notification_cp_stockprice_layout);
      // The order matters: views must be found before listeners are attached and before loadData,
      // because the result handlers use refreshLayout and listView.
      this.initComponets();
      this.addListener();
      this.loadData(false, true);
   }

   @Override
   protected void initComponets() {
      this.backButton = (ImageButton)this.findViewById(2131165251);
      this.listView = (ListView)this.findViewById(2131165256);
      this.refreshLayout = (RefreshLayout)this.findViewById(2131165255);
      SwipeRefreshHelper.showColorScheme(this.refreshLayout);
      this.titleView = (TextView)this.findViewById(2131165252);
      this.titleView.setText("股价提醒");
      Intent intent = this.getIntent();
      // These extras are optional. A missing groupId is sent as an empty string.
      this.groupId = intent.getStringExtra("groupId");
      this.userId = intent.getStringExtra("userId");
      ((RelativeLayout)this.findViewById(2131165486)).setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
   }
}
