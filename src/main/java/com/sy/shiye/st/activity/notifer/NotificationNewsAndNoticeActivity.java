/*
 * Shows one of two alert lists, chosen by the "flag" intent extra. A flag of "1" gives the news
 * title and the news list URL; any other value, or none, gives the announcement title and the
 * announcement URL. loadData sends userId and groupId to that URL through JSONObjectAsyncTasker,
 * with a package parser and result callback. The first loaded list builds the adapter, using
 * layout type 2 for news or 3 for announcements. Later refreshes refill that same list object.
 * There is no page number, so isCanLoad always gets 0.
 */
package com.sy.shiye.st.activity.notifer;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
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

public class NotificationNewsAndNoticeActivity extends BaseActivity {
   private ImageButton backButton;
   /**
    * "1" means news. It is read in initComponets for the title and URL, and again in updateList to
    * pick the adapter layout.
    */
   String flag;
   RefreshLayout refreshLayout;
   ListView listView;
   MyViewAdapter adapter;
   private TextView titleView;
   /**
    * Set in initComponets from flag; it must be set before loadData runs.
    */
   private String url;
   /**
    * Null until the first list is shown. After that it is the object the adapter wraps.
    */
   List items = null;
   private String groupId;
   private String userId;

   @Override
   protected void addListener() {
      this.backButton.setOnClickListener(new NotificationNewsBackListener(this));
      this.refreshLayout.setOnRefreshListener(new NotificationNewsRefreshListener(this));
   }

   /**
    * Builds the news adapter (layout type 2) and turns off load-more, because this page is not
    * paged.
    */
   final void showList(List list) {
      this.items = list;
      this.adapter = new MyViewAdapter(this, list, 2, this.baseHandler, "", "未检索到数据", 5);
      this.listView.setAdapter(this.adapter);
      this.refreshLayout.isCanLoad(0);
      this.refreshLayout.removeFooterView();
   }

   // Shows the list with the adapter's notice layout (type 3)
   static void showNoticeList(NotificationNewsAndNoticeActivity activity, List list) {
      activity.items = list;
      activity.adapter = new MyViewAdapter(activity, list, 3, activity.baseHandler, "", "未检索到数据", 5);
      activity.listView.setAdapter(activity.adapter);
      activity.refreshLayout.isCanLoad(0);
      activity.refreshLayout.removeFooterView();
   }

   // Replaces the shown items with a freshly loaded list
   static void updateList(NotificationNewsAndNoticeActivity activity, List list) {
      // Clearing keeps the same list object, so the current adapter shows the new rows after the
      // notify below.
      if(activity.items != null) {
         activity.items.clear();
      }

      // If the refresh returns null, the old rows stay cleared and the list shows empty.
      if(activity.items != null && list != null) {
         activity.items.addAll(list);
      } else if(activity.items == null && list != null) {
         // On the first load the flag chooses the layout: "1" uses showList (news, type 2),
         // anything else uses showNoticeList (type 3).
         if("1".equals(activity.flag)) {
            activity.showList(list);
         } else {
            showNoticeList(activity, list);
         }
         activity.refreshLayout.setRefreshing(false);
         return;
      }

      if(activity.adapter != null && activity.listView != null) {
         activity.adapter.notifyDataSetChangedAndClearCachedViews();
      }

      activity.refreshLayout.setRefreshing(false);
      // Called on every refresh, so load-more stays off.
      activity.refreshLayout.isCanLoad(0);
   }

   /**
    * isRefresh goes to the result callback and showProgress goes to the tasker. The URL is
    * whichever one initComponets chose.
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

      JSONObjectAsyncTasker tasker = new JSONObjectAsyncTasker(this, this.url, new NotificationNewsResultCallback(this, isRefresh), new NotificationNewsParser(this), showProgress);
      // Unlike the stock-price list, no page number is sent, so each request returns the whole
      // list.
      HashMap params = RequestParamUtil.toMap(new String[]{"userId", "groupId"}, new String[]{userIdParam, groupIdParam});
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
            // When no main tab is open, it starts a new one so Back does not leave the app with
            // nothing open.
            ActivityNav.startActivity(this, intent, true);
         } else {
            this.finish();
         }

         this.overridePendingTransition(2130968585, 2130968581);
         // Returning true uses up the key, so the default Back handling does not also finish the
         // activity.
         return true;
      } else {
         return super.onKeyDown(keyCode, event);
      }
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Keeps the soft keyboard hidden at start and lets the window resize for input.
      this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
      this.setContentView(R.layout.host_layout);
      // Views, flag and url have to be set before addListener and loadData run.
      this.initComponets();
      this.addListener();
      this.loadData(false, true);
   }

   @Override
   protected void initComponets() {
      this.backButton = (ImageButton)this.findViewById(2131165251);
      this.listView = (ListView)this.findViewById(2131165256);
      this.refreshLayout = (RefreshLayout)this.findViewById(2131165255);
      this.titleView = (TextView)this.findViewById(2131165252);
      ListView list = this.listView;
      Resources resources = this.getResources();
      // Replaces the list's default row divider with a drawable resource.
      Drawable divider = resources.getDrawable(2130838575);
      list.setDivider(divider);
      Intent intent = this.getIntent();
      // The flag must be read before the title and URL below, and before the first list is shown,
      // because both depend on it.
      this.flag = intent.getStringExtra("flag");
      String userIdExtra = intent.getStringExtra("userId");
      this.userId = userIdExtra;
      String groupIdExtra = intent.getStringExtra("groupId");
      this.groupId = groupIdExtra;
      if("1".equals(this.flag)) {
         this.titleView.setText("新闻提醒");
         String newsUrl = UrlConstants.toNewsListUrl;
         this.url = newsUrl;
      } else {
         this.titleView.setText("公告提醒");
         String placardUrl = UrlConstants.toPlacardUrl;
         this.url = placardUrl;
      }

      SwipeRefreshHelper.showColorScheme(this.refreshLayout);
      RelativeLayout titleBar = (RelativeLayout)this.findViewById(2131165486);
      String skinKey = "_titlebg";
      int background = ChartUtils.getSkinDrawableId(this, skinKey);
      titleBar.setBackgroundResource(background);
   }
}
