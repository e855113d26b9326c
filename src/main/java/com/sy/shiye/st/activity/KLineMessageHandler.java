/*
 * Updates the full-screen K-line views from messages. Message 10 swaps the header for the time
 * layout and fills it from the bundle's close, lastPrice, open, max, min and time. Message 11
 * swaps the layouts back. Message 12 shows the bundle's currentPrice, and 13 shows the activity's
 * stored newPrice. Message 250 calls requestStockInfo.
 */
package com.sy.shiye.st.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;

final class KLineMessageHandler extends Handler {
  final KLineFullScreenActivity activity;

  KLineMessageHandler(KLineFullScreenActivity activity) {
    this.activity = activity;
  }

  public final void handleMessage(Message msg) {
    switch (msg.what) {
    case 10:
      this.activity.headerLayout.setVisibility(View.GONE);
      this.activity.timeLayout.setVisibility(View.VISIBLE);
      Bundle data = msg.getData();
      try {
        double lastPrice;
        if (!CommonUtils.isEmpty(data.getString("close"))) {
          double close = Double.parseDouble(data.getString("close"));
          lastPrice = Double.parseDouble(data.getString("lastPrice"));
          // For example, close 10.5 and lastPrice 10 give (10.5 - 10) / 10 * 100 = 5.0 before
          // formatting. A close of 9.5 gives -5.0 and the falling-label branch.
          double changePercent = (close - lastPrice) / lastPrice * 100.0D;
          // A negative change sets the "跌幅：" label and one colour on both views. Zero or above
          // sets "涨幅：" and the other colour.
          if (changePercent < 0.0D) {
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
          this.activity.changePercentView.setText(DecimalRounding.toTwoDecimalString(changePercent) + "%");
        } else {
          this.activity.volumeView.setText("跌幅：");
          this.activity.changePercentView.setText("--");
          // With no close, lastPrice is not parsed and stays 0. Every non-empty open, max or min
          // below then compares against 0.
          lastPrice = 0.0D;
        }
        //open开盘 close收盘
        if (!CommonUtils.isEmpty(data.getString("open")))
          if (Double.parseDouble(data.getString("open")) >= lastPrice) {
            // Each price uses the non-negative-change colour when it is at least lastPrice, and
            // the other colour otherwise. An empty value keeps its previous colour and shows "--".
            this.activity.todayOpenView.setTextColor(this.activity
                .getResources().getColor(2131427690));
          } else
            this.activity.todayOpenView.setTextColor(this.activity
                .getResources().getColor(2131427691));
        if (!CommonUtils.isEmpty(data.getString("open")))
          this.activity.todayOpenView.setText(DecimalRounding
              .toTwoDecimalStringOrZero(data.getString("open")));
        else {
          this.activity.todayOpenView.setText("--");
        }
        if (!CommonUtils.isEmpty(data.getString("close")))
          if (Double.parseDouble(data.getString("close")) >= lastPrice) {
            this.activity.lastPriceView.setTextColor(this.activity
                .getResources().getColor(2131427690));
          } else
            this.activity.lastPriceView.setTextColor(this.activity
                .getResources().getColor(2131427691));
        if (!CommonUtils.isEmpty(data.getString("close")))
          this.activity.lastPriceView.setText(DecimalRounding
              .toTwoDecimalStringOrZero(data.getString("close")));
        else {
          this.activity.lastPriceView.setText("--");
        }
        if (!CommonUtils.isEmpty(data.getString("max")))
          if (Double.parseDouble(data.getString("max")) >= lastPrice) {
            this.activity.todayHighView.setTextColor(this.activity
                .getResources().getColor(2131427690));
          } else
            this.activity.todayHighView.setTextColor(this.activity
                .getResources().getColor(2131427691));
        if (!CommonUtils.isEmpty(data.getString("max")))
          this.activity.todayHighView.setText(DecimalRounding
              .toTwoDecimalStringOrZero(data.getString("max")));
        else {
          this.activity.todayHighView.setText("--");
        }
        if (!CommonUtils.isEmpty(data.getString("min")))
          if (Double.parseDouble(data.getString("min")) >= lastPrice) {
            this.activity.todayLowView.setTextColor(this.activity
                .getResources().getColor(2131427690));
          } else
            this.activity.todayLowView.setTextColor(this.activity
                .getResources().getColor(2131427691));
        if (!CommonUtils.isEmpty(data.getString("min")))
          this.activity.todayLowView.setText(DecimalRounding
              .toTwoDecimalStringOrZero(data.getString("min")));
        else
          this.activity.todayLowView.setText("--");
      } catch (Exception e) {
        // A parse failure skips the remaining fields. Fields already set keep their new values,
        // and later ones keep their old text.
        e.printStackTrace();
      }
      // The time line is outside the try, so it is always updated, even after a parse failure.
      if (!CommonUtils.isEmpty(data.getString("time")))
        this.activity.turnoverView.setText(data.getString("time"));
      else
        this.activity.turnoverView.setText("--");
      break;
    // Message 11 restores the header and hides the time layout without touching any text.
    case 11:
      this.activity.headerLayout.setVisibility(View.VISIBLE);
      this.activity.timeLayout.setVisibility(View.GONE);
      break;
    case 12:
      // An empty currentPrice shows "--" instead of a number.
      if (!CommonUtils.isEmpty(msg.getData().getString(
          "currentPrice"))) {
        this.activity.newPriceView.setText(DecimalRounding
            .toTwoDecimalStringOrZero(msg.getData().getString(
                "currentPrice")));
        return;
      }
      this.activity.newPriceView.setText("--");
      return;
    case 13:
      // Message 13 takes the price from the activity's field, not from the message bundle.
      this.activity.newPriceView.setText(DecimalRounding
          .toTwoDecimalStringOrZero(this.activity.newPrice));
      return;
    case 250:
      // Message 250 only triggers a fresh stock request; the views change when its results arrive.
      this.activity.requestStockInfo();
      return;
    default:
      break;
    }
  }
}
