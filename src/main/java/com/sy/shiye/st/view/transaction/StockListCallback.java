/*
 * Applies a finished banner request to the owning view. An errorcode of "444" hides the error
 * layout; on the first such result only, it shows the banner from the list_data2 images and
 * list_data1 items, or hides the banner when there are none. Any other code, or any exception,
 * shows the error layout with a refresh button.
 */
package com.sy.shiye.st.view.transaction;

import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class StockListCallback implements MapHandler {
    final TransactionByUSStockView stockView;

	StockListCallback(TransactionByUSStockView view) {
		stockView = view;
	}

	@Override
	public final void handle(HashMap map) {
		try {
			if ("444".equals((String)map.get("errorcode"))) {
				this.stockView.errorLayout.setVisibility(View.GONE);
				try {
					if (!this.stockView.dataLoaded) {
						// Set before the banner is built, so later results and BannerDataProcessor
						// skip banner work even if showBanner throws.
						this.stockView.dataLoaded = true;
						List list = (List)map.get("list_data1");
						if (list != null && list.size() != 0) {
							this.stockView.showBanner((List)map.get("list_data2"), list);
							this.stockView.bannerLayout.setVisibility(View.VISIBLE);
						} else {
							this.stockView.bannerLayout.setVisibility(View.GONE);
						}
					}
				} catch (Exception e) {
					// A failure while building the banner only hides it; the error layout stays
					// hidden.
					this.stockView.bannerLayout.setVisibility(View.GONE);
				}
			} else {
				this.stockView.errorLayout.setVisibility(View.VISIBLE);
				this.stockView.refreshButton.setVisibility(View.VISIBLE);
				this.stockView.refreshButton.setImageResource(R.drawable.refresh_selector_2);
			}
		} catch (Exception e) {
			this.stockView.errorLayout.setVisibility(View.VISIBLE);
			this.stockView.refreshButton.setVisibility(View.VISIBLE);
			this.stockView.refreshButton.setImageResource(R.drawable.refresh_selector_2);
			e.printStackTrace();
		}
	}
}
