package com.sy.shiye.st.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;

/**
 * Updates the full-screen K-line header. Message 10 shows one bar's values and 11 restores the
 * header. Messages 12 and 13 set the latest price, and 250 requests stock info.
 */
final class KLineMessageHandler extends Handler {
  final KLineFullScreenActivity activity;

  KLineMessageHandler(KLineFullScreenActivity paramKLineFullScreenActivity) {
    this.activity = paramKLineFullScreenActivity;
  }

  public final void handleMessage(Message paramMessage) {
    switch (paramMessage.what) {
    // Each price is colored against lastPrice: values at or above lastPrice use one color, values
    // below use the other.
    case 10:
      this.activity.headerLayout.setVisibility(View.GONE);
      this.activity.timeLayout.setVisibility(View.VISIBLE);
      Bundle localBundle = paramMessage.getData();
      try {
        double lastPrice;
        if (!CommonUtils.isEmpty(localBundle.getString("close"))) {
          double d1 = Double.parseDouble(localBundle.getString("close"));
          lastPrice = Double.parseDouble(localBundle.getString("lastPrice"));
          // Percent change against lastPrice; close 10.5 and lastPrice 10 give 5.0. A lastPrice of
          // 0 gives Infinity or NaN rather than an exception.
          double d2 = (d1 - lastPrice) / lastPrice * 100.0D;
          if (d2 < 0.0D) {
            this.activity.volumeView.setText("跌幅：");
            this.activity.volumeView.setTextColor(this.activity
                .getResources().getColor(2131427691));
            this.activity.changePercentView.setTextColor(this.activity
                .getResources().getColor(2131427691));
          } else {
            this.activity.volumeView.setText("涨幅：");
            this.activity.volumeView.setTextColor(this.activity
                .getResources().getColor(2131427690));
            this.activity.changePercentView.setTextColor(this.activity
                .getResources().getColor(2131427690));
          }
          this.activity.changePercentView.setText(DecimalRounding.toTwoDecimalString(d2) + "%");
        } else {
          // With no close, lastPrice is 0, so any non-negative open, max or min gets the
          // at-or-above color.
          this.activity.volumeView.setText("跌幅：");
          this.activity.changePercentView.setText("--");
          lastPrice = 0.0D;
        }
        //open开盘 close收盘
        if (!CommonUtils.isEmpty(localBundle.getString("open")))
          if (Double.parseDouble(localBundle.getString("open")) >= lastPrice) {
            this.activity.todayOpenView.setTextColor(this.activity
                .getResources().getColor(2131427690));
          } else
            this.activity.todayOpenView.setTextColor(this.activity
                .getResources().getColor(2131427691));
        if (!CommonUtils.isEmpty(localBundle.getString("open")))
          this.activity.todayOpenView.setText(DecimalRounding
              .toTwoDecimalStringOrZero(localBundle.getString("open")));
        else {
          this.activity.todayOpenView.setText("--");
        }
        if (!CommonUtils.isEmpty(localBundle.getString("close")))
          if (Double.parseDouble(localBundle.getString("close")) >= lastPrice) {
            this.activity.lastPriceView.setTextColor(this.activity
                .getResources().getColor(2131427690));
          } else
            this.activity.lastPriceView.setTextColor(this.activity
                .getResources().getColor(2131427691));
        if (!CommonUtils.isEmpty(localBundle.getString("close")))
          this.activity.lastPriceView.setText(DecimalRounding
              .toTwoDecimalStringOrZero(localBundle.getString("close")));
        else {
          this.activity.lastPriceView.setText("--");
        }
        if (!CommonUtils.isEmpty(localBundle.getString("max")))
          if (Double.parseDouble(localBundle.getString("max")) >= lastPrice) {
            this.activity.todayHighView.setTextColor(this.activity
                .getResources().getColor(2131427690));
          } else
            this.activity.todayHighView.setTextColor(this.activity
                .getResources().getColor(2131427691));
        if (!CommonUtils.isEmpty(localBundle.getString("max")))
          this.activity.todayHighView.setText(DecimalRounding
              .toTwoDecimalStringOrZero(localBundle.getString("max")));
        else {
          this.activity.todayHighView.setText("--");
        }
        if (!CommonUtils.isEmpty(localBundle.getString("min")))
          if (Double.parseDouble(localBundle.getString("min")) >= lastPrice) {
            this.activity.todayLowView.setTextColor(this.activity
                .getResources().getColor(2131427690));
          } else
            this.activity.todayLowView.setTextColor(this.activity
                .getResources().getColor(2131427691));
        if (!CommonUtils.isEmpty(localBundle.getString("min")))
          this.activity.todayLowView.setText(DecimalRounding
              .toTwoDecimalStringOrZero(localBundle.getString("min")));
        else
          this.activity.todayLowView.setText("--");
      } catch (Exception localException) {
        // A parse failure here skips the remaining price fields.
        localException.printStackTrace();
      }
      // This is outside the try, so time is set even when price parsing failed.
      if (!CommonUtils.isEmpty(localBundle.getString("time")))
        this.activity.turnoverView.setText(localBundle.getString("time"));
      else
        this.activity.turnoverView.setText("--");
      break;
    case 11:
      this.activity.headerLayout.setVisibility(View.VISIBLE);
      this.activity.timeLayout.setVisibility(View.GONE);
      break;
    case 12:
      // An empty currentPrice shows "--" instead of a formatted value.
      if (!CommonUtils.isEmpty(paramMessage.getData().getString(
          "currentPrice"))) {
        this.activity.newPriceView.setText(DecimalRounding
            .toTwoDecimalStringOrZero(paramMessage.getData().getString(
                "currentPrice")));
        return;
      }
      this.activity.newPriceView.setText("--");
      return;
    case 13:
      // Uses the price already stored on the activity, not the message data.
      this.activity.newPriceView.setText(DecimalRounding
          .toTwoDecimalStringOrZero(this.activity.newPrice));
      return;
    case 250:
      this.activity.requestStockInfo();
      return;
    default:
      break;
    }
  }
}
