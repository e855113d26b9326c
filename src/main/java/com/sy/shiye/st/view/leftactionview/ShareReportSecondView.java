/*
 * Builds and drives the second share report panel. The constructor inflates the layout and wires
 * the retry button and pull-to-refresh. loadData posts a request with flag "2", and
 * ShareReportSecondParser and ShareReportSecondCallback turn the reply into list_data1 and apply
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

public final class ShareReportSecondView
{
  MyListViewAdapter adapter;
  private BaseActivity activity;
  /**
   * Stays null until the first showList; the refresh callback uses that null to choose between
   * refilling in place and building the list.
   */
  List dataList = null;
  /**
   * Passed to the list adapter, so row messages update showFlag inside dataList.
   */
  private Handler handler = new ShareReportSecondHandler(this);
  private Handler parentHandler;
  /**
   * Set by the callback after a response with errorcode "444".
   */
  public boolean loaded;
  ListView listView;
  ImageButton mErrorButton;
  RelativeLayout mLoadinglLayout;
  SwipeRefreshLayout mSwipeRefreshLayout;
  private View rootView;

  public ShareReportSecondView(BaseActivity activity, Handler parentHandler)
  {
    this.activity = activity;
    this.parentHandler = parentHandler;
    this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.allchart_view04, null);
    this.listView = ((ListView)this.rootView.findViewById(2131165256));
    this.mSwipeRefreshLayout = ((SwipeRefreshLayout)this.rootView.findViewById(2131165255));
    this.mLoadinglLayout = ((RelativeLayout)this.rootView.findViewById(2131165230));
    this.mErrorButton = ((ImageButton)this.rootView.findViewById(2131165231));
    SwipeRefreshHelper.showColorScheme(this.mSwipeRefreshLayout);
    this.mErrorButton.setOnClickListener(new ShareReportSecondRetryListener(this));
    this.mSwipeRefreshLayout.setOnRefreshListener(new ShareReportSecondRefreshListener(this));
  }

  public final View getView()
  {
    return this.rootView;
  }

  public final void loadData(boolean refresh, boolean showLoading)
  {
    new JSONObjectAsyncTasker(this.activity, UrlConstants.newAShareIndexUrl,                       new ShareReportSecondCallback(this, refresh), 
      new ShareReportSecondParser(this), showLoading).execute(new HashMap[] { RequestParamUtil.toMap(new String[] { "flag" }, new String[] { "2" }) });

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
    // The adapter gets the same list object as dataList, which is what lets the callback refill it
    // in place and then notify.
    this.adapter = new MyListViewAdapter(this.activity, list, 14, this.handler, "", "", 2);
    this.listView.setAdapter(this.adapter);
  }
}
