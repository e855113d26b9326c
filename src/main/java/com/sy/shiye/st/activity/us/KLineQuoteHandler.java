/*
 * Handles main-thread messages for the full-screen K-line screen, chosen by what. Code 10 fills
 * the price header from a Bundle of quote strings, and 11 hides that header and shows the info
 * layout again. Code 250 refetches stock detail, 12 sets the latest price from the message and 13
 * sets it from the activity's latestPriceStr. Price colours compare each value with lastPrice: at
 * or above is green, below is red.
 */
package com.sy.shiye.st.activity.us;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;

final class KLineQuoteHandler extends Handler {
	final USKLineFullScreenActivity activity;

	KLineQuoteHandler(USKLineFullScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 10:
				activity.infoLayout.setVisibility(View.GONE);
				activity.priceHeaderLayout.setVisibility(View.VISIBLE);
				Bundle data = msg.getData();
				try {
					// lastClosePx stays 0 when close is empty, so every non-empty open, max and
					// min then compares as at or above it and is coloured green.
					double lastClosePx = 0;
					if (!CommonUtils.isEmpty(data.getString("close"))) {
						double close = Double.parseDouble(data.getString("close"));
						lastClosePx = Double.parseDouble(data.getString("lastPrice"));
						double changeValue = (close - lastClosePx);
						// The rate is (close - lastPrice) / lastPrice, in percent; close 105 and
						// lastPrice 100 give 0.05, which becomes 5 after the multiply. A zero
						// lastPrice makes the division give infinity or NaN, not an exception.
						double changeRate = changeValue / lastClosePx;
						changeRate = changeRate * 100;
						// Only a negative rate gets the falling label and red; a rate of exactly
						// zero counts as rising and is green.
						if (changeRate < 0) {
							activity.headerValueView.setText("跌幅：");
							activity.headerValueView.setTextColor(activity.getResources().getColor(R.color.us_red));
							activity.changeRateView.setTextColor(activity.getResources().getColor(R.color.us_red));
						} else {
							activity.headerValueView.setText("涨幅：");
							activity.headerValueView.setTextColor(activity.getResources().getColor(R.color.us_green));
							activity.changeRateView.setTextColor(activity.getResources().getColor(R.color.us_green));
						}
						activity.changeRateView.setText(DecimalRounding.toTwoDecimalString(changeRate) + "%");
					} else {
						// With no close the label falls back to the falling text while the rate
						// shows --, and the colours are left as they were.
						activity.headerValueView.setText("跌幅：");
						activity.changeRateView.setText("--");
					}
					// Each field below is formatted on its own and shows -- when empty; a parse
					// failure in any of them jumps to the catch and leaves the later fields
					// unchanged.
					if (!CommonUtils.isEmpty(data.getString("open"))) {
						if (Double.parseDouble(data.getString("open")) >= lastClosePx) {
							activity.openPriceView.setTextColor(activity.getResources().getColor(R.color.us_green));
						} else {
							activity.openPriceView.setTextColor(activity.getResources().getColor(R.color.us_red));
						}
						activity.openPriceView.setText(DecimalRounding.toTwoDecimalStringOrZero(data.getString("open")));
					} else {
						activity.openPriceView.setText("--");
					}
					// lastClosePriceView shows the close value, coloured against lastPrice like
					// the other fields.
					if (!CommonUtils.isEmpty(data.getString("close"))) {
						if (Double.parseDouble(data.getString("close")) >= lastClosePx) {
							activity.lastClosePriceView
									.setTextColor(activity.getResources().getColor(R.color.us_green));
						} else {
							activity.lastClosePriceView.setTextColor(activity.getResources().getColor(R.color.us_red));
						}
						activity.lastClosePriceView.setText(DecimalRounding.toTwoDecimalStringOrZero(data.getString("close")));
					} else {
						activity.lastClosePriceView.setText("--");
					}
					if (!CommonUtils.isEmpty(data.getString("max"))) {
						if (Double.parseDouble(data.getString("max")) >= lastClosePx) {
							activity.highPriceView.setTextColor(activity.getResources().getColor(R.color.us_green));
						} else {
							activity.highPriceView.setTextColor(activity.getResources().getColor(R.color.us_red));
						}
						activity.highPriceView.setText(DecimalRounding.toTwoDecimalStringOrZero(data.getString("max")));
					} else {
						activity.highPriceView.setText("--");
					}
					if (!CommonUtils.isEmpty(data.getString("min"))) {
						if (Double.parseDouble(data.getString("min")) >= lastClosePx) {
							activity.lowPriceView.setTextColor(activity.getResources().getColor(R.color.us_green));
						} else {
							activity.lowPriceView.setTextColor(activity.getResources().getColor(R.color.us_red));
						}
						activity.lowPriceView.setText(DecimalRounding.toTwoDecimalStringOrZero(data.getString("min")));
					} else {
						activity.lowPriceView.setText("--");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Runs outside the try, so the time value is set even when a price failed to
				// parse; it is written into volumeView.
				activity.volumeView.setText(CommonUtils.isEmpty(data.getString("time")) ? "--"
						: data.getString("time"));
				break;
			case 11:
				activity.infoLayout.setVisibility(View.VISIBLE);
				activity.priceHeaderLayout.setVisibility(View.GONE);
				break;
			case 250:
				activity
						.fetchStockDetail();
				break;
			case 12:
				activity.latestPriceView
						.setText(CommonUtils.isEmpty(msg.getData().getString("currentPrice")) ? "--"
								: DecimalRounding.toTwoDecimalStringOrZero(msg.getData().getString("currentPrice")));
				break;
			case 13:
				// Code 13 reads the price already kept on the activity, unlike 12, which takes it
				// from the message Bundle.
				activity.latestPriceView.setText(DecimalRounding.toTwoDecimalStringOrZero(activity.latestPriceStr));
				break;
		}
	}

}
