/*
 * Handles the VIP strategy response for VipPageView. When errorcode is "444" it builds the rolling
 * banner and dot indicators once per view, updates the member-count text from total, and either
 * refills the shown list for a swipe refresh or shows a new list. For any other errorcode it only
 * stops the refresh spinner. It writes straight into the view's package fields (banner, dotViews,
 * items, listAdapter) and views, so it has to run on the UI thread.
 */
package com.sy.shiye.st.view.mianview;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RollViewPager;
import com.sy.shiye.st.util.BitmapUtil2;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

final class VipDataCallback implements MapHandler {
	final VipPageView outerView;
	/**
	 * True for swipe refreshes, false for the initial load; chosen by the caller of loadData.
	 */
	private final boolean refreshRequested;
	
	VipDataCallback(VipPageView view, boolean refreshRequested) {
		outerView = view;
		this.refreshRequested = refreshRequested;
	}
	
	@Override
	public final void handle(HashMap resultMap) {
		if("444".equals((String) resultMap.get("errorcode"))) {
            // bannerLoaded is set before any work, so the banner is handled at most once per view,
            // even when the banner list is empty and the frame is hidden.
            if (!outerView.bannerLoaded) {
                outerView.bannerLoaded = true;
    			List bannerList = (List) resultMap.get("list_data1");
    			if (bannerList != null && bannerList.size() != 0) {
    				List bannerData = new ArrayList();
    				// Each banner URL is apiBaseUrl followed directly by the item's pic value with
    				// no separator added; bannerData keeps bannerList's order.
    				for (
    					Iterator iterator = bannerList.iterator();
    					iterator.hasNext();
    					bannerData.add((new StringBuilder(String.valueOf(UrlConstants.apiBaseUrl)))
    						.append((String) ((HashMap) iterator.next()).get("pic"))
    						.toString())
    				);
    				if (bannerData != null && bannerData.size() != 0) { // draw indicator dots as bannerData count
    					int bannerSize = bannerData.size();
    					outerView.dotViews = new ArrayList();
    					outerView.dotViews.clear();
    					outerView.dotContainer.removeAllViews();
    					// One 6dp square dot per banner with 5px side margins; dot 0 starts
    					// focused.
    					for (int i = 0; i < bannerSize; i++)
    					{
    						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
    								BitmapUtil2.dip2px(outerView.mContext, 6F), 
    								BitmapUtil2.dip2px(outerView.mContext, 6F));
    						View dotView = new View(outerView.mContext);
    						layoutParams.setMargins(5, 0, 5, 0);
    						dotView.setLayoutParams(layoutParams);

    						if (i == 0)
    							dotView.setBackgroundResource(R.drawable.dot_focus);
    						else
    							dotView.setBackgroundResource(R.drawable.dot_normal);

    						outerView.dotViews.add(dotView);
    						outerView.dotContainer.addView(dotView);
    					}

                        // create RollViewPager
                        outerView.banner = new RollViewPager(outerView.mContext, outerView.dotViews,
                                new VipPolicyClickListener(outerView, bannerList));

                        // create banner item views
                        List bannerViews = new ArrayList();
                        // Pages are built in bannerData order, the same order as the bannerList
                        // given to the click listener, so page i matches list item i.
                        for (Iterator iterator1 = bannerData.iterator(); iterator1.hasNext();) {
                            String bannerUrl = (String) iterator1.next();
                            View view = outerView.inflater.inflate(R.layout.ad_viewpager_itemlayout, null);
                            ImageView bannerImageView = (ImageView) view.findViewById(2131165834);
                            BaseActivity baseActivity = outerView.mContext;
                            ImageLoaderHelper.displayImage(bannerImageView, bannerUrl);
                            bannerViews.add(view);
                        }
    					// The new banner gets the refresh layout and its pages and starts rolling
    					// before it replaces any earlier banner in the container.
    					outerView.banner.setSwipeRefreshLayout(outerView.refreshLayout);
    					outerView.banner.setPages(bannerViews);
    					outerView.banner.startRoll();
    					outerView.bannerContainer.removeAllViews();
    					outerView.bannerContainer.addView(outerView.banner);
    					
    				}
    				
    				// Height is screenHeight / 10 in integer maths, then times 1.5: a 1920 screen
    				// gives 192, then 288; 1285 gives 128, then 192.
    				outerView.bannerFrame.setVisibility(View.VISIBLE);
    				outerView.bannerFrame.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 
    						(int) (outerView.mContext.screenHeight / 10 * 1.5)));
    			} else {
    				outerView.bannerFrame.setVisibility(View.GONE);
    			}
            }
			// total is HTML-escaped before it goes into the markup; when empty the count text is
			// hidden.
			outerView.total = (String) resultMap.get("total");
			if (!CommonUtils.isEmpty(outerView.total)) {
				outerView.countText.setText(Html.fromHtml(
						"已有 <font color="
						+ ChartUtils.getSkinColorId(outerView.mContext, "_ipo_ps_toptc")
						+ "><big>"
						+ TextUtils.htmlEncode(outerView.total)
						+ "</big></font> 人加入视野vip"));
				outerView.countText.setVisibility(View.VISIBLE);
			} else {
				outerView.countText.setVisibility(View.GONE);
			}
            // On refresh the old items are cleared first, so a null list_data2 leaves the shown
            // list empty after the adapter is notified.
            if (refreshRequested) { // refresh request
                List list = (List) resultMap.get("list_data2");
                if (outerView.items != null)
                    outerView.items.clear();
                // append refreshed items
                if (outerView.items != null && list != null)
                    outerView.items.addAll(list);
                else if (outerView.items == null && list != null) { // list not shown yet
                    // items is still null when no list was shown yet, so the list is shown now and
                    // the method returns right after stopping the spinner.
                    outerView.showList(list);
                    outerView.refreshLayout.setRefreshing(false);
                    return;
                }
                // items is the list handed to the adapter in showList; it is refilled in place and
                // the adapter notified instead of a new adapter being set.
                if (outerView.listAdapter != null && outerView.listView != null)
                    outerView.listAdapter.notifyDataSetChangedAndClearCachedViews();
                outerView.refreshLayout.setRefreshing(false);
            } else {
                // Initial load: showList builds a new adapter from list_data2 and the spinner is
                // not touched.
                outerView.showList((List) resultMap.get("list_data2"));
            }
		} else {
			// Any other errorcode, including a missing one, only stops the spinner; banner, count
			// and list keep their state.
			outerView.refreshLayout.setRefreshing(false);
		}
	}
}
