/*
 * Builds and drives the first share report panel. The constructor inflates the layout, makes the
 * list unfocusable and wires the retry button and pull-to-refresh. loadData posts a request with
 * flag "1", and ShareReportParser and ShareReportCallback turn the reply into list_data1 and apply
 * it. The callback reads and writes the package-private fields directly, so they are all set in
 * the constructor before any request can start.
 */
package com.sy.shiye.st.view.leftactionview;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

public final class ShareReportView
{
  MyListViewAdapter adapter;
  private BaseActivity activity;
  /**
   * Stays null until the first showList; the refresh callback uses that null to choose between
   * refilling in place and building the list.
   */
  List dataList = null;
  /**
   * Comes from the caller and is passed unchanged to each new list adapter.
   */
  private Handler handler;
  /**
   * Set by the callback after a response with errorcode "444".
   */
  public boolean loaded;
  ListView listView;
  ImageButton mErrorButton;
  RelativeLayout mLoadinglLayout;
  SwipeRefreshLayout mSwipeRefreshLayout;
  private View rootView;

  public ShareReportView(BaseActivity activity, Handler handler)
  {
    this.activity = activity;
    this.handler = handler;
    this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.allchart_view04, null);
    this.listView = ((ListView)this.rootView.findViewById(2131165256));
    this.mSwipeRefreshLayout = ((SwipeRefreshLayout)this.rootView.findViewById(2131165255));
    this.listView.setFocusable(false);
    this.mLoadinglLayout = ((RelativeLayout)this.rootView.findViewById(2131165230));
    this.mErrorButton = ((ImageButton)this.rootView.findViewById(2131165231));
    SwipeRefreshHelper.showColorScheme(this.mSwipeRefreshLayout);
    this.mErrorButton.setOnClickListener(new ShareReportRetryListener(this));
    this.mSwipeRefreshLayout.setOnRefreshListener(new ShareReportRefreshListener(this));
  }

  public final View getView()
  {
    return this.rootView;
  }

  public final void loadData(boolean refresh, boolean showLoading)
  {
    new JSONObjectAsyncTasker(this.activity, UrlConstants.newAShareIndexUrl, new ShareReportCallback(this, refresh), new ShareReportParser(this), showLoading).execute(new HashMap[] { RequestParamUtil.toMap(new String[]{"flag"}, new String[]{"1"}) });
    // Only a first load shows the loading layout and hides the error button; a refresh keeps the
    // current list visible under the swipe spinner.
    if (!refresh)
    {
      this.mLoadinglLayout.setVisibility(View.VISIBLE);
      this.mErrorButton.setVisibility(View.GONE);
    }
  }

  final void showList(List list)
  {
    this.dataList = list;
    // The adapter gets the same list object as dataList, so a later refresh can clear and refill
    // that list and then notify the adapter.
    this.adapter = new MyListViewAdapter(this.activity, list, 14, this.handler, "", "", 2);
    this.listView.setAdapter(this.adapter);
  }
}
