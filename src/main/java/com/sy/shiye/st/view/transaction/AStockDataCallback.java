/*
 * Applies the A-stock request result to TransactionByAStockView. For errorcode 444 it builds the
 * rolling banner once and binds the fund list to the ListView; for any other code, or on any
 * exception, it shows the error layout and a refresh button. It reads the keys that
 * AStockDataParser writes: list_data1 (banner entries), list_data2 (picture urls) and list_data3
 * (fund rows). It shares the view's dataLoaded flag with that parser, so the banner is built only
 * on the first successful load.
 */
package com.sy.shiye.st.view.transaction;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.ui.RollViewPager;
import com.sy.shiye.st.util.BitmapUtil2;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.MapHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

final class AStockDataCallback implements MapHandler {
	final TransactionByAStockView view;

	AStockDataCallback(TransactionByAStockView view) {
		this.view = view;
	}

	@Override
	public void handle(HashMap map) {

		try {
			String errorCode = (String) map.get("errorcode");

			if ("444".equals(errorCode)) {
				view.errorLayout.setVisibility(View.GONE);
				try {
					// dataLoaded is set before the banner is built, so even a failure below leaves
					// it true, and later refreshes rebuild only the list.
					if (!view.dataLoaded) {
						view.dataLoaded = true;
						List bannerList = (List) map.get("list_data1");
						if ((bannerList == null) || (bannerList.size() == 0)) {
							view.bannerLayout.setVisibility(View.GONE);
						} else {
							List picUrls = (List) map
									.get("list_data2");
							// If banner entries exist but there are no picture urls, no pager is
							// built, yet the banner frame is still made visible.
							if ((picUrls != null) && (picUrls.size() != 0)) {
								int size = picUrls.size();
								view.dots = new ArrayList();
								view.dots.clear();
								view.dotLayout.removeAllViews();
								// Each picture gets one 6dp square dot with 5px side margins; with
								// three urls, the first dot gets dot_focus and the other two get
								// dot_blur.
								for (int k = 0; k < size; k++) {
									LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
											BitmapUtil2.dip2px(
													view.mContext, 6.0F),
											BitmapUtil2.dip2px(
													view.mContext, 6.0F));
									View dot = new View(
											view.mContext);
									params.setMargins(5, 0, 5, 0);

									dot.setLayoutParams(params);
									if (k == 0) {
										dot
												.setBackgroundResource(R.drawable.dot_focus);
									} else {
										dot
												.setBackgroundResource(R.drawable.dot_blur);
									}
									view.dots.add(dot);
									view.dotLayout
											.addView(dot);
								}
								// The click callback gets bannerList, so a tap on page k opens
								// banner entry k; the parser builds picUrls in bannerList order.
								view.rollPager = new RollViewPager(
										view.mContext, view.dots, new BannerClickCallback(view, bannerList));
								ArrayList pages = new ArrayList();
								LayoutInflater inflater = LayoutInflater.from(view.mContext);
								Iterator iterator = picUrls.iterator();
								while (iterator.hasNext()) {
									View page = inflater.inflate(
											R.layout.select_part_picture_item, null);
									ImageView imageView = (ImageView) page
											.findViewById(R.id.homebanner_detail_pic_img);
									ImageLoaderHelper
											.displayImage(
													imageView,
													(String) iterator
															.next());
									pages.add(page);
								}

								view.rollPager.setPages(pages);

								view.rollPager.startRoll();
								view.rollContainer.removeAllViews();
								view.rollContainer.addView(view.rollPager);
							}

							view.bannerLayout.setVisibility(View.VISIBLE);
						}
					}
				} catch (Exception e) {
					// A banner failure only hides the banner; the fund list below is still bound.
					view.bannerLayout.setVisibility(View.GONE);
				}
				view.adapter = new MyViewAdapter(view.mContext,
						(List) map.get("list_data3"), 17,
						TransactionByAStockView.handler, "", "", 6);

				view.listView.setAdapter(view.adapter);
			} else {
				// Any errorcode other than 444, including a missing one, lands here.
				view.errorLayout.setVisibility(View.VISIBLE);
				view.refreshButton.setVisibility(View.VISIBLE);
				view.refreshButton.setImageResource(R.drawable.button);
			}
		} catch (Exception e) {
			view.errorLayout.setVisibility(View.VISIBLE);
			view.refreshButton.setVisibility(View.VISIBLE);
			view.refreshButton.setImageResource(R.drawable.button);
			e.printStackTrace();
		}
	}
}
