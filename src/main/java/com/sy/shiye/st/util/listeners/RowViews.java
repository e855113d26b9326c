/*
 * Builds or rebinds one list-row View from a single data map of string values, for many different
 * screens, with the cols code passed to createRow choosing the layout and binding rules. Most
 * branches reuse a non-null convertView and only find and rebind its children, so each value a
 * branch shows must be set again on every call; cases 2, 3 and 9 build a fresh view each time.
 * Order and position rows colour all four cells from the order status or from the sign of the
 * profit, and most rows alternate their background by whether pos is even or odd. Rows that react
 * to taps get listener objects holding the row map and often the Handler, which carry taps back to
 * the calling screen.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.adapter.ViewFinder;
import com.sy.shiye.st.adapter.ViewFinderUtil;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.charview.income.HoldingView;
import com.sy.shiye.st.charview.income.IncomeChartView;
import com.sy.shiye.st.charview.income.LogoListView;
import com.sy.shiye.st.charview.income.RateBarView;
import com.sy.shiye.st.charview.income.TradeInfoView;
import com.sy.shiye.st.ui.LEDView;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stateless: every member is static and no field keeps anything between calls.
 */
public final class RowViews {
  /**
   * Dispatches on cols and returns the bound row. A cols value with no case returns null. The
   * branches cast data values to String or CharSequence, so the map must hold strings under the
   * keys a branch reads. Only case 5 uses type to pick its title text; cases 0, 1, 5 and 10 also
   * hand it on to listeners. pos is used only for striping, for example cols 15 with pos 4 gives a
   * trade row with the even-position background.
   */
  public static View createRow(final BaseActivity activity, final Handler handler,
      int cols, HashMap data, String type, int pos, View convertView) {
    // Fetched once per call and handed to the helper methods so every branch inflates from the
    // activity's context.
    LayoutInflater layoutInflater = (LayoutInflater) activity
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Stays null when cols has no matching case.
    View view = null;
    // The cases are not in numeric order: 11 to 18 come first, then 0 to 10.
    switch (cols) {
      // Case 11: order row with a status tap handler. It matches bindTradeRow (case 15) line for
      // line and adds TradeStatusClickListener, and bindTradeRowDetailed (case 17) repeats the
      // same table. A change to the status rules usually has to be made in all three places.
      case 11:
        // Inflates with a null parent only when there is nothing to recycle. A recycled row keeps
        // its earlier text, colours and icon until the lines below overwrite them.
        if (convertView == null) {
          convertView = layoutInflater.inflate(R.layout.sns_roomman_myspace_itemlayout2, null);
        }
        // The four cells are found through the ViewFinder obtained for this convertView, using the
        // same four ids as the other cases that inflate this layout.
        ViewFinder viewFinder1 = ViewFinderUtil.getViewFinder(convertView);
        TextView row1 = (TextView) viewFinder1.findView(2131165446, convertView);
        TextView row2 = (TextView) viewFinder1.findView(2131165447, convertView);
        TextView row3 = (TextView) viewFinder1.findView(2131165448, convertView);
        TextView row4 = (TextView) viewFinder1.findView(2131165449, convertView);
        Drawable dDrawable = null;
        // A type of "3" labels the row as a sell ("卖出"). Any other value, including a missing key,
        // labels it as a buy ("买入").
        if ("3".equals(data.get("type"))) {
          // Status codes map as: 3 fully filled, 1 order failed, 4 partly filled, 2 reported, 5
          // cancelled. Statuses 3, 4 and 5 share one colour. Statuses 1 and 2 use a second colour
          // on the sell side and a third on the buy side.
          if ("3".equals(data.get("tradeStatus"))) {
            dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon3);
            row1.setTextColor(activity.getResources().getColor(2131427757));
            row2.setTextColor(activity.getResources().getColor(2131427757));
            row3.setTextColor(activity.getResources().getColor(2131427757));
            row4.setTextColor(activity.getResources().getColor(2131427757));
            // The "\n\r" pair puts the side and the status caption on separate lines of the fourth
            // cell.
            row4.setText("卖出\n\r全部成交");
          } else if ("1".equals(data.get("tradeStatus"))) {
            dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon2);
            row1.setTextColor(activity.getResources().getColor(2131427695));
            row2.setTextColor(activity.getResources().getColor(2131427695));
            row3.setTextColor(activity.getResources().getColor(2131427695));
            row4.setTextColor(activity.getResources().getColor(2131427695));
            row4.setText("卖出\n\r下单失败");
          } else if ("4".equals(data.get("tradeStatus"))) {
            dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon3);
            row1.setTextColor(activity.getResources().getColor(2131427757));
            row2.setTextColor(activity.getResources().getColor(2131427757));
            row3.setTextColor(activity.getResources().getColor(2131427757));
            row4.setTextColor(activity.getResources().getColor(2131427757));
            row4.setText("卖出\n\r部分成交");
          } else if ("2".equals(data.get("tradeStatus"))) {
            dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon2);
            row1.setTextColor(activity.getResources().getColor(2131427695));
            row2.setTextColor(activity.getResources().getColor(2131427695));
            row3.setTextColor(activity.getResources().getColor(2131427695));
            row4.setTextColor(activity.getResources().getColor(2131427695));
            row4.setText("卖出\n\r已报");
          } else if ("5".equals(data.get("tradeStatus"))) {
            // Cancelled uses the same icon on both sides, so only the caption in row4 tells a
            // cancelled sell from a cancelled buy.
            dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon5);
            row1.setTextColor(activity.getResources().getColor(2131427757));
            row2.setTextColor(activity.getResources().getColor(2131427757));
            row3.setTextColor(activity.getResources().getColor(2131427757));
            row4.setTextColor(activity.getResources().getColor(2131427757));
            row4.setText("卖出\n\r已撤单");
          }
        } else {
          // Buy side: filled and partly filled share one icon, failed and reported share another.
          // The pairing matches the sell side, with different icons.
          if ("3".equals(data.get("tradeStatus"))) {
            dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon4);
            row1.setTextColor(activity.getResources().getColor(2131427757));
            row2.setTextColor(activity.getResources().getColor(2131427757));
            row3.setTextColor(activity.getResources().getColor(2131427757));
            row4.setTextColor(activity.getResources().getColor(2131427757));
            row4.setText("买入\n\r全部成交");
          } else if ("1".equals(data.get("tradeStatus"))) {
            dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon1);
            row1.setTextColor(activity.getResources().getColor(2131427697));
            row2.setTextColor(activity.getResources().getColor(2131427697));
            row3.setTextColor(activity.getResources().getColor(2131427697));
            row4.setTextColor(activity.getResources().getColor(2131427697));
            row4.setText("买入\n\r下单失败");
          } else if ("4".equals(data.get("tradeStatus"))) {
            dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon4);
            row1.setTextColor(activity.getResources().getColor(2131427757));
            row2.setTextColor(activity.getResources().getColor(2131427757));
            row3.setTextColor(activity.getResources().getColor(2131427757));
            row4.setTextColor(activity.getResources().getColor(2131427757));
            row4.setText("买入\n\r部分成交");
          } else if ("2".equals(data.get("tradeStatus"))) {
            dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon1);
            row1.setTextColor(activity.getResources().getColor(2131427697));
            row2.setTextColor(activity.getResources().getColor(2131427697));
            row3.setTextColor(activity.getResources().getColor(2131427697));
            row4.setTextColor(activity.getResources().getColor(2131427697));
            row4.setText("买入\n\r已报");
          } else if ("5".equals(data.get("tradeStatus"))) {
            dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon5);
            row1.setTextColor(activity.getResources().getColor(2131427757));
            row2.setTextColor(activity.getResources().getColor(2131427757));
            row3.setTextColor(activity.getResources().getColor(2131427757));
            row4.setTextColor(activity.getResources().getColor(2131427757));
            row4.setText("买入\n\r已撤单");
          }
        }
        // Any tradeStatus other than 1 to 5 leaves dDrawable null. No icon is then attached here,
        // and row4's caption and the cell colours are not set in this call.
        if (dDrawable != null) {
          // setCompoundDrawables draws only within the drawable's bounds, so the icon is first
          // sized to its own minimum width and height.
          dDrawable.setBounds(0, 0, dDrawable.getMinimumWidth(), dDrawable.getMinimumHeight());
          row1.setCompoundDrawables(dDrawable, null, null, null);
        }
        // Html.fromHtml turns "<br>" into a line break, so each cell stacks two values. For
        // example, stockName "ABC" with createTime "09:30" shows ABC above 09:30. A missing key is
        // concatenated as the text "null".
        row1.setText(Html.fromHtml(
            (String) data.get("stockName") + "<br>" + (String) data.get("createTime") + "</br>"));
        row2.setText(Html.fromHtml(
            (String) data.get("entrustPrice") + "<br>" + (String) data.get("avgPrice") + "</br>"));
        row3.setText(Html.fromHtml(
            (String) data.get("entrustAmount") + "<br>" + (String) data.get("transactionAmount") + "</br>"));
        // All four cells are centred here. Cases 13 and 18 centre only the last three cells of
        // this same layout.
        row1.setGravity(Gravity.CENTER);
        row2.setGravity(Gravity.CENTER);
        row3.setGravity(Gravity.CENTER);
        row4.setGravity(Gravity.CENTER);
        // Striping: an even pos (0, 2, 4...) gets the fixed item background. An odd pos, such as 7
        // where 7 % 2 is 1, gets the drawable that ChartUtils.getSkinDrawableId resolves for the
        // current skin.
        if (pos % 2 == 0) {
          convertView.setBackgroundResource(R.drawable.middle_ls_itembg02);
        } else {
          convertView.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_middle_ls_itembg03"));
        }
        // A new listener is attached on every bind and replaces the one left from the view's
        // previous row, so a tap always reports this row's data map.
        convertView.setOnClickListener(new TradeStatusClickListener(data, handler));
        view = convertView;
        break;
      // Case 12 needs only the inflater and Handler, so it hands off to bindSearchRow.
      case 12:
        view = bindSearchRow(handler, layoutInflater, data, convertView);
        break;
      // Case 13: holdings row showing name over market value, profit over ratio, holding over
      // usable, and cost over current price. It matches bindPositionRow (case 18) except for the
      // tap listener, and shows the same four cells as case 10 on a different layout.
      case 13:
        if (convertView == null) {
          convertView = layoutInflater.inflate(R.layout.sns_roomman_myspace_itemlayout2, null);
        }
        ViewFinder viewFinder13 = ViewFinderUtil.getViewFinder(convertView);
        TextView rowView131 = (TextView) viewFinder13.findView(2131165446, convertView);
        TextView rowView132 = (TextView) viewFinder13.findView(2131165447, convertView);
        TextView rowView133 = (TextView) viewFinder13.findView(2131165448, convertView);
        TextView rowView134 = (TextView) viewFinder13.findView(2131165449, convertView);
        // Sign check: any "-" in profitLoss, for example "-12.50", gives the first colour for all
        // four cells. An empty value, or one like "12.50", gives the second. The isEmpty test
        // comes first, so contains runs only on a non-empty value.
        if (!CommonUtils.isEmpty((String) data.get("profitLoss"))
            && ((String) data.get("profitLoss")).contains("-")) {
          rowView131.setTextColor(activity.getResources().getColor(2131427691));
          rowView132.setTextColor(activity.getResources().getColor(2131427691));
          rowView133.setTextColor(activity.getResources().getColor(2131427691));
          rowView134.setTextColor(activity.getResources().getColor(2131427691));
        } else {
          rowView131.setTextColor(activity.getResources().getColor(2131427690));
          rowView132.setTextColor(activity.getResources().getColor(2131427690));
          rowView133.setTextColor(activity.getResources().getColor(2131427690));
          rowView134.setTextColor(activity.getResources().getColor(2131427690));
        }
        rowView131.setText(Html
            .fromHtml((String) data.get("stockName") + "<br>" + (String) data.get("marketValue")
                + "</br>"));
        rowView132.setText(Html.fromHtml((String) data.get("profitLoss") + "<br>"
            + (String) data.get("profitLossRatio") + "</br>"));
        rowView133.setText(Html.fromHtml(
            (String) data.get("holdStock") + "<br>" + (String) data.get("usable") + "</br>"));
        rowView134.setText(Html.fromHtml(
            (String) data.get("cost") + "<br>" + (String) data.get("currPrice") + "</br>"));
        // rowView131 keeps the layout's own gravity; only the other three cells are centred.
        rowView132.setGravity(Gravity.CENTER);
        rowView133.setGravity(Gravity.CENTER);
        rowView134.setGravity(Gravity.CENTER);
        if (pos % 2 == 0) {
          convertView.setBackgroundResource(R.drawable.middle_ls_itembg02);
        } else {
          convertView.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_middle_ls_itembg03"));
        }
        // StockSelectClickListener receives both the row map and the Handler.
        convertView.setOnClickListener(new StockSelectClickListener(data, handler));
        view = convertView;
        break;
      // Case 14: executed-trade row. All four cells share one colour whatever the status. The
      // first cell uses plain text with a "\n\r" break instead of HTML. No tap listener is set.
      case 14:
        if (convertView == null) {
          convertView = layoutInflater
              .inflate(R.layout.sns_roomman_myspace_itemlayout2, null);
        }
        ViewFinder viewFinder14 = ViewFinderUtil.getViewFinder(convertView);
        TextView rowView141 = (TextView) viewFinder14.findView(2131165446, convertView);
        TextView rowView142 = (TextView) viewFinder14.findView(2131165447, convertView);
        TextView rowView143 = (TextView) viewFinder14.findView(2131165448, convertView);
        TextView rowView144 = (TextView) viewFinder14.findView(2131165449, convertView);
        Drawable dDrawable14 = null;
        // Only "1" and "-1" attach an icon. "1" uses the icon shown for a filled buy in case 11,
        // and "-1" the one shown for a filled sell. Any other value attaches nothing.
        if ("1".equals(data.get("tradeStatus"))) {
          dDrawable14 = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon4);
        } else if ("-1".equals(data.get("tradeStatus"))) {
          dDrawable14 = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon3);
        }
        rowView141.setTextColor(activity.getResources().getColor(2131427757));
        rowView142.setTextColor(activity.getResources().getColor(2131427757));
        rowView143.setTextColor(activity.getResources().getColor(2131427757));
        rowView144.setTextColor(activity.getResources().getColor(2131427757));
        if (dDrawable14 != null) {
          dDrawable14.setBounds(0, 0, dDrawable14.getMinimumWidth(), dDrawable14.getMinimumHeight());
          rowView141.setCompoundDrawables(dDrawable14, null, null, null);
        }
        // Plain concatenation, so a missing stockName or tradeTime appears as the text "null".
        rowView141.setText((String) data.get("stockName") + "\n\r"
            + (String) data.get("tradeTime"));
        // Unlike the concatenations, a missing key here passes null to setText, which TextView
        // shows as empty text.
        rowView142.setText((CharSequence) data.get("tradePrice"));
        rowView143.setText((CharSequence) data.get("transactionAmount"));
        rowView144.setText((CharSequence) data.get("tradeAmount"));
        rowView141.setGravity(Gravity.CENTER);
        rowView142.setGravity(Gravity.CENTER);
        rowView143.setGravity(Gravity.CENTER);
        rowView144.setGravity(Gravity.CENTER);
        if (pos % 2 == 0) {
          convertView.setBackgroundResource(R.drawable.middle_ls_itembg02);
        } else {
          convertView.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_middle_ls_itembg03"));
        }
        view = convertView;
        break;
      case 15:
        view = bindTradeRow(activity, layoutInflater, data, pos, convertView);
        break;
      // Case 16: the same as case 14, except that the first cell is HTML with tradeTime shrunk
      // beneath the stock name.
      case 16:
        if (convertView == null) {
          convertView = layoutInflater
              .inflate(R.layout.sns_roomman_myspace_itemlayout2, null);
        }
        ViewFinder viewFinder16 = ViewFinderUtil.getViewFinder(convertView);
        TextView rowView161 = (TextView) viewFinder16.findView(2131165446, convertView);
        TextView rowView162 = (TextView) viewFinder16.findView(2131165447, convertView);
        TextView rowView163 = (TextView) viewFinder16.findView(2131165448, convertView);
        TextView rowView164 = (TextView) viewFinder16.findView(2131165449, convertView);
        Drawable dDrawable16 = null;
        if ("1".equals(data.get("tradeStatus"))) {
          dDrawable16 = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon4);
        } else if ("-1".equals(data.get("tradeStatus"))) {
          dDrawable16 = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon3);
        }
        rowView161.setTextColor(activity.getResources().getColor(2131427757));
        rowView162.setTextColor(activity.getResources().getColor(2131427757));
        rowView163.setTextColor(activity.getResources().getColor(2131427757));
        rowView164.setTextColor(activity.getResources().getColor(2131427757));
        if (dDrawable16 != null) {
          dDrawable16.setBounds(0, 0, dDrawable16.getMinimumWidth(), dDrawable16.getMinimumHeight());
          rowView161.setCompoundDrawables(dDrawable16, null, null, null);
        }
        // Each <small> scales the text down from the one around it, so three nested tags give a
        // clearly smaller second line.
        rowView161.setText(Html.fromHtml((String) data.get("stockName") + "<br>"
            + "<small><small><small>" + (String) data.get("tradeTime")
            + "</small></small></small></br>"));
        rowView162.setText((CharSequence) data.get("tradePrice"));
        rowView163.setText((CharSequence) data.get("transactionAmount"));
        rowView164.setText((CharSequence) data.get("tradeAmount"));
        rowView161.setGravity(Gravity.CENTER);
        rowView162.setGravity(Gravity.CENTER);
        rowView163.setGravity(Gravity.CENTER);
        rowView164.setGravity(Gravity.CENTER);
        if (pos % 2 == 0) {
          convertView.setBackgroundResource(R.drawable.middle_ls_itembg02);
        } else {
          convertView.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_middle_ls_itembg03"));
        }
        view = convertView;
        break;
      // Case 17: the trade row with a smaller time line and no listener.
      case 17:
        view = bindTradeRowDetailed(activity, layoutInflater, data, pos, convertView);
        break;
      case 18:
        // Case 18: the holdings row of case 13, with a different tap listener.
        view = bindPositionRow(activity, layoutInflater, data, pos, convertView);
        break;
      // Case 0: goods or membership item with icon, name, price, unit, struck-through original
      // price, discount badge and buy button.
      case 0:
        if (convertView == null) {
          convertView = layoutInflater
              .inflate(R.layout.vip_pay_list_item_layout, null);
        }
        ViewFinder viewFinder = ViewFinderUtil.getViewFinder(convertView);
        TextView goodName = (TextView) viewFinder.findView(2131165681, convertView);
        TextView goodPrice = (TextView) viewFinder.findView(2131165682, convertView);
        TextView unit = (TextView) viewFinder.findView(2131165683, convertView);
        TextView olderPrice = (TextView) viewFinder.findView(2131165684,
            convertView);
        TextView disCount = (TextView) viewFinder.findView(2131165685,
            convertView);
        TextView buyBtn = (TextView) viewFinder.findView(2131165679, convertView);
        ImageView goodicon = (ImageView) viewFinder.findView(2131165680, convertView);
        // The icon loads only when goodIcon is non-empty, from UrlConstants.picBaseUrl with
        // goodIcon appended. Otherwise the ImageView keeps whatever image it already had.
        if (!CommonUtils.isEmpty((String) data.get("goodIcon"))) {
          ImageLoaderHelper.displayImage(goodicon, new StringBuilder(String.valueOf(UrlConstants
              .picBaseUrl)).append((String) data.get("goodIcon")).toString());
        }
        goodName.setText((CharSequence) data.get("goodName"));
        goodPrice.setText((CharSequence) data.get("goodPrice"));
        unit.setText((CharSequence) data.get("goodUnit"));
        // "元" is the currency unit appended to the original price.
        olderPrice.setText((String) data.get("goodCostPrice") + "元");
        olderPrice.getPaint().setAntiAlias(true);
        // setFlags replaces every paint flag at once, so anti-aliasing has to be in the mask next
        // to strike-through to stay on.
        olderPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // A discount that contains "." and is longer than one character shows its first character
        // enlarged by three <big> tags and the rest at normal size: "8.5" becomes a large 8
        // followed by ".5折". Any other value is enlarged whole, so "9" shows a large 9 then "折".
        // disCount must be present, or contains throws.
        if (((String) data.get("disCount")).contains(".")
            && ((String) data.get("disCount")).length() > 1) {
          disCount.setText(Html.fromHtml("<big><big><big>"
              + ((String) data.get("disCount")).substring(0, 1) + "</big></big></big>"
              + ((String) data.get("disCount")).substring(1,
                  ((String) data.get("disCount")).length())
              + "折"));
        } else {
          disCount.setText(Html.fromHtml("<big><big><big>" + (String) data.get("disCount")
              + "</big></big></big>" + "折"));
        }
        disCount.setBackgroundResource(R.drawable.vip_discount_icon);
        buyBtn.setBackgroundColor(ChartUtils.getSkinColorId(activity, "_transaction_buy"));
        // The buy button handles its own touches through TransactionBuyTouchListener, which
        // receives the button, activity, row map, type and Handler.
        buyBtn.setOnTouchListener(new TransactionBuyTouchListener(buyBtn, activity, data, type, handler));
        convertView.setOnTouchListener(new TouchConsumeListener());
        view = convertView;
        break;
      // Case 1: a row with name, description and image. The image URL is apiBaseUrl plus the pic
      // path, unlike case 0, which uses picBaseUrl.
      case 1:
        if (convertView == null) {
          convertView = layoutInflater
              .inflate(R.layout.diagnose_stock_itemlayout, null);
        }
        ViewFinder viewFinder2 = ViewFinderUtil.getViewFinder(convertView);
        TextView price = (TextView) viewFinder2.findView(2131165446, convertView);
        TextView unit2 = (TextView) viewFinder2.findView(2131165447, convertView);
        ImageView imageView2 = (ImageView) viewFinder2.findView(2131165473, convertView);
        price.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
        unit2.setText((CharSequence) data.get("quant_desc"));
        price.setText((CharSequence) data.get("name"));
        ImageLoaderHelper.displayImage(imageView2,
            new StringBuilder(String.valueOf(UrlConstants.apiBaseUrl)).append((String) data.get("pic"))
                .toString());
        // Only the name TextView gets a listener, AdDetailClickListener. Taps on the image or
        // description are not handled here.
        price.setOnClickListener(new AdDetailClickListener(activity, data, type));
        view = convertView;
        break;
      // Case 2 ignores convertView and builds a whole nested list on every call.
      case 2:
        view = createMemberList(activity, data, handler);
        break;
      // Case 3 always inflates a fresh view and uses plain findViewById, so the convertView passed
      // in is never reused here.
      case 3:
        convertView = layoutInflater.inflate(R.layout.ipo_search_listview_item, null);
        TextView name = (TextView) convertView.findViewById(2131166254);
        TextView symbol = (TextView) convertView.findViewById(2131166255);
        name.setText((CharSequence) data.get("shortName"));
        symbol.setText((CharSequence) data.get("code"));
        // DiagnoseTouchListener receives the row view itself along with the activity and the map.
        convertView.setOnTouchListener(new DiagnoseTouchListener(convertView, activity, data));
        view = convertView;
        break;
      // Case 4: category summary whose text colour and two icons are looked up by name at run time
      // from category_id. With category_id "2", the colour is bigdata_ac_cl2 and the icons are
      // bigdata_ac_typeicon2_0 and bigdata_ac_typeicon2_1. getIdentifier returns 0 when no
      // resource has that name.
      case 4:
        if (convertView == null) {
          convertView = layoutInflater
              .inflate(R.layout.bigdata_allcondition_itemlayout, null);
        }
        ViewFinder dataTypeItem2Finder = ViewFinderUtil.getViewFinder(convertView);
        TextView dataTypeItem2 = (TextView) dataTypeItem2Finder.findView(2131165446,
            convertView);
        ImageView dataTypeItem2Image1 = (ImageView) dataTypeItem2Finder.findView(2131165472,
            convertView);
        ImageView dataTypeItem2Image2 = (ImageView) dataTypeItem2Finder.findView(2131165473,
            convertView);
        // Reads as "N stock-selection conditions in total", with N taken from condition_num.
        dataTypeItem2.setText("共 " + (String) data.get("condition_num") + " 个选股条件");
        // category_id must name an existing colour resource, because getColor fails on the id 0
        // that getIdentifier returns for an unknown name.
        dataTypeItem2.setTextColor(activity.getResources().getColor(activity.getResources()
            .getIdentifier(
                "bigdata_ac_cl" + (String) data.get("category_id"), "color",
                activity.getPackageName())));
        dataTypeItem2Image1.setImageResource(activity
            .getResources().getIdentifier(
                "bigdata_ac_typeicon" + (String) data.get("category_id") + "_0", "drawable",
                activity.getPackageName()));
        dataTypeItem2Image2.setImageResource(activity
            .getResources().getIdentifier(
                "bigdata_ac_typeicon" + (String) data.get("category_id") + "_1", "drawable",
                activity.getPackageName()));
        convertView.setOnClickListener(new BigDataTypeClickListener(activity, data));
        view = convertView;
        break;
      // Case 5: condition or strategy item with two category tags, a VIP or free badge, a title,
      // the update period and time, and the count of selected stocks.
      case 5:
        if (convertView == null) {
          convertView = layoutInflater
              .inflate(R.layout.bigdata_type_itemlayout, null);
        }
        ViewFinder dataTypeItemFinder = ViewFinderUtil.getViewFinder(convertView);
        TextView dataTypeItem = (TextView) dataTypeItemFinder.findView(2131165446, convertView);
        TextView dataTypeItemRow2 = (TextView) dataTypeItemFinder
            .findView(2131165447, convertView);
        TextView dataTypeItemRow3 = (TextView) dataTypeItemFinder
            .findView(2131165448, convertView);
        TextView dataTypeItemRow4 = (TextView) dataTypeItemFinder
            .findView(2131165449, convertView);
        LEDView dataTypeItemRow5 = (LEDView) dataTypeItemFinder
            .findView(2131165450, convertView);
        TextView dataTypeItemRow6 = (TextView) dataTypeItemFinder
            .findView(2131165451, convertView);
        TextView dataTypeItemRow7 = (TextView) dataTypeItemFinder
            .findView(2131165452, convertView);
        // Tag backgrounds are found by name from category_1_id. For example, "3" gives
        // bigdata_typeicon3_0 for the first tag and bigdata_typeicon3_1 for the second.
        dataTypeItemRow2.setBackgroundResource(activity
            .getResources().getIdentifier(
                "bigdata_typeicon" + (String) data.get("category_1_id") + "_0", "drawable",
                activity.getPackageName()));
        dataTypeItemRow3.setBackgroundResource(activity
            .getResources().getIdentifier(
                "bigdata_typeicon" + (String) data.get("category_1_id") + "_1", "drawable",
                activity.getPackageName()));
        // A vip_type of "1" shows a "VIP" badge. Anything else, including a missing key, shows
        // "免费" (free) with the other background and colour.
        if ("1".equals(data.get("vip_type"))) {
          dataTypeItemRow7.setBackgroundResource(R.drawable.bigdata_type_item_freebg2);
          dataTypeItemRow7.setTextColor(activity.getResources().getColor(2131427696));
          dataTypeItemRow7.setText("VIP");
        } else {
          dataTypeItemRow7.setBackgroundResource(R.drawable.bigdata_type_item_freebg1);
          dataTypeItemRow7.setTextColor(activity.getResources().getColor(2131427695));
          dataTypeItemRow7.setText("免费");
        }
        // The padding is in raw pixels and is set after setBackgroundResource, because a
        // background drawable that carries its own padding replaces the view's padding when it is
        // applied.
        dataTypeItemRow7.setPadding(15, 2, 15, 2);
        dataTypeItemRow2.setPadding(15, 2, 15, 2);
        dataTypeItemRow3.setPadding(0, 2, 0, 2);
        dataTypeItemRow2.setText((CharSequence) data.get("category_1_name"));
        dataTypeItemRow3.setText((CharSequence) data.get("category_2_name"));
        // When type is "0", the title is condition_name. Any other type prefers baseTitle,
        // Base64-decoded through CryptoUtils, and falls back to the plain title when baseTitle is
        // empty.
        if ("0".equals(type)) {
          dataTypeItem.setText((CharSequence) data.get("condition_name"));
        } else {
          if (!CommonUtils.isEmpty((String) data.get("baseTitle"))) {
            dataTypeItem.setText(CryptoUtils.base64DecodeToString((String) data
                .get("baseTitle")));
          } else {
            dataTypeItem.setText((CharSequence) data.get("title"));
          }
        }
        // "更新：" means "updated:" and follows the period text. The time itself goes into the
        // LEDView next to it.
        dataTypeItemRow4.setText((String) data.get("u_period") + "更新：");
        dataTypeItemRow5.setText((String) data.get("u_time"));
        dataTypeItemRow5.setTextColor(activity.getResources().getColor(
            2131427757));
        // select_num is shown bold and enlarged, followed by "支", the counting unit for stocks.
        dataTypeItemRow6.setText(Html.fromHtml("<font ><b><big>"
            + (String) data.get("select_num")
            + "</big></b></font>" + "支"));
        // BigDataItemClickListener receives type along with the map and activity.
        convertView.setOnClickListener(new BigDataItemClickListener(data, activity, type));
        view = convertView;
        break;
      // Case 6: selected-stock detail row. Striping here sets background colours rather than
      // drawables.
      case 6:
        if (convertView == null) {
          convertView = layoutInflater
              .inflate(R.layout.bigdata_stock_detail_itemlayout, null);
        }
        ViewFinder bigdata_selectitemFinder = ViewFinderUtil.getViewFinder(convertView);
        TextView bigd_col1 = (TextView) bigdata_selectitemFinder
            .findView(2131165446, convertView);
        TextView bigd_col2 = (TextView) bigdata_selectitemFinder
            .findView(2131165447, convertView);
        TextView bigd_col3 = (TextView) bigdata_selectitemFinder
            .findView(2131165448, convertView);
        TextView bigd_col4 = (TextView) bigdata_selectitemFinder
            .findView(2131165449, convertView);
        TextView bigd_col5 = (TextView) bigdata_selectitemFinder
            .findView(2131165450, convertView);
        TextView bigd_col6 = (TextView) bigdata_selectitemFinder
            .findView(2131165451, convertView);
        // Even pos uses a fixed colour resource; odd pos uses the colour ChartUtils.getSkinColorId
        // returns for "_bgcolor".
        if (pos % 2 == 0) {
          convertView.setBackgroundColor(activity.getResources()
              .getColor(2131427330));
        } else {
          convertView.setBackgroundColor(ChartUtils.getSkinColorId(activity, "_bgcolor"));
        }
        // When valid is "1", the first column shows with skin-based text colour and background.
        // Otherwise it is INVISIBLE, which keeps its space so the other columns stay aligned.
        if ("1".equals(data.get("valid"))) {
          bigd_col1.setVisibility(View.VISIBLE);
          bigd_col1.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
          bigd_col1
              .setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "skin1_bigdata_d_brbtn"));
        } else {
          bigd_col1.setVisibility(View.INVISIBLE);
        }
        // Columns two to six hold name, code, selection price, change and latest price; the last
        // two are assigned in the order col6 then col5.
        bigd_col2.setText((CharSequence) data.get("stock_name"));
        bigd_col3.setText((CharSequence) data.get("st_code"));
        bigd_col4.setText((CharSequence) data.get("select_price"));
        bigd_col6.setText((CharSequence) data.get("latest_price"));
        bigd_col5.setText((CharSequence) data.get("change"));
        convertView.setOnClickListener(new MainActivityClickListener(activity, data));
        view = convertView;
        break;
      // Case 7: the inflated root is cast straight to TextView, so that layout's root element must
      // be a TextView. Only condition_name is shown and no listener is set.
      case 7:
        if (convertView == null) {
          convertView = layoutInflater.inflate(R.layout.bigdata_create_ownpolicy_gridview_itemlayout, null);
        }
        ((TextView) convertView).setText((CharSequence) data.get("condition_name"));
        view = convertView;
        break;
      // Case 8: order history row with time, name, code, price above position, a side icon and a
      // status caption.
      case 8:
        if (convertView == null) {
          convertView = layoutInflater
              .inflate(R.layout.sns_roomman_translation_item_layout2, null);
        }
        ViewFinder bigdata_order_itemFinder = ViewFinderUtil.getViewFinder(convertView);
        ImageView lastPrice = (ImageView) bigdata_order_itemFinder
            .findView(2131165472, convertView);
        TextView tv1 = (TextView) bigdata_order_itemFinder.findView(2131165446,
            convertView);
        TextView tv2 = (TextView) bigdata_order_itemFinder.findView(2131165447,
            convertView);
        TextView tv3 = (TextView) bigdata_order_itemFinder.findView(2131165448,
            convertView);
        TextView tv4 = (TextView) bigdata_order_itemFinder.findView(2131165449,
            convertView);
        TextView tv5 = (TextView) bigdata_order_itemFinder.findView(2131165450,
            convertView);
        // tv3 is set VISIBLE on every bind, whatever state the inflated or recycled view was in.
        tv3.setVisibility(View.VISIBLE);
        
        tv1.setText((CharSequence) data.get("createTime"));
        tv2.setText((CharSequence) data.get("stockName"));
        tv3.setText((CharSequence) data.get("stockCode"));
        tv4.setText((String) data.get("price") + "\n\r"
            + (String) data.get("positions"));
        // A type of "3" takes the icon that matches the sell rows of case 11. Every other value
        // takes the other icon.
        if ("3".equals(data.get("type"))) {
          lastPrice.setImageResource(R.drawable.sns_roomman_transaction_itemicon2);
        } else {
          lastPrice.setImageResource(R.drawable.sns_roomman_transaction_itemicon1);
        }
        // orderStatus uses the same codes as tradeStatus in case 11: 1 failed, 2 reported, 3 fully
        // filled, 4 partly filled, 5 cancelled. Failed and reported share a colour, the two fill
        // states share a second and cancelled has a third. Any other value leaves tv5's text and
        // colour as they were.
        if ("1".equals(data.get("orderStatus"))) {
          tv5.setText("下单失败");
          tv5.setTextColor(activity.getResources().getColor(2131427697));
        } else if ("2".equals(data.get("orderStatus"))) {
          tv5.setTextColor(activity.getResources().getColor(2131427697));
          tv5.setText("已报");
        } else if ("5".equals(data.get("orderStatus"))) {
          tv5.setTextColor(activity.getResources().getColor(2131427759));
          tv5.setText("已撤单");
        } else if ("3".equals(data.get("orderStatus"))) {
          tv5.setTextColor(activity.getResources().getColor(2131427695));
          tv5.setText("全部成交");
        } else if ("4".equals(data.get("orderStatus"))) {
          tv5.setTextColor(activity.getResources().getColor(2131427695));
          tv5.setText("部分成交");
        }
        // Drawable striping as in case 11: the fixed background on even pos, the skin background
        // on odd pos.
        if (pos % 2 == 0) {
          convertView.setBackgroundResource(R.drawable.middle_ls_itembg02);
        } else {
          convertView.setBackgroundResource(ChartUtils.getSkinDrawableId(activity,
              "_middle_ls_itembg03"));
        }
        view = convertView;
        break;
      // Case 9: a card holding one chart or list widget chosen by the row's type. It is always
      // inflated fresh, so the container starts empty and gains at most one child per call.
      case 9:
        convertView = layoutInflater.inflate(R.layout.finance_itemlayout, null);
        ImageView income_icon = (ImageView) convertView.findViewById(2131165400);
        TextView income_title = (TextView) convertView.findViewById(2131165398);
        convertView.findViewById(2131165402);
        income_title.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
        ImageButton income_itemclose = (ImageButton) convertView
            .findViewById(2131165399);
        ImageButton income_modify = (ImageButton) convertView
            .findViewById(2131165401);
        income_modify.setImageResource(R.drawable.vl_optateicon3);
        final RelativeLayout chartContainer = (RelativeLayout) convertView
            .findViewById(2131165403);
        // The height is five elevenths of activity.screenHeight, with integer division first: a
        // 1920-pixel screen gives 1920 / 11 = 174, times 5 = 870. Only types "1" and "2" apply
        // this size; the others keep the layout's own height.
        final android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(
            android.widget.LinearLayout.LayoutParams.FILL_PARENT,
            activity.screenHeight / 11 * 5);
        // Types map as: "1" income chart, "2" rate bars, "5" holdings, "3" logo list, "4" trade
        // info. Each sets its own skin icon and receives the string stored under "data". Types 2,
        // 5 and 4 also receive the Handler.
        String incomeType = (String) data.get("type");
        income_title.setText((CharSequence) data.get("title"));
        // An unlisted type sets no icon and adds no widget, leaving only the title.
        if ("1".equals(incomeType)) {
          income_icon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_sns_roomman_income_itemicon1"));
          chartContainer.setLayoutParams(layoutParams);
          IncomeChartView incomeView = new IncomeChartView(activity,
              (String) data.get("data"));
          chartContainer.addView(incomeView.getView());
        } else if ("2".equals(incomeType)) {
          income_icon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_sns_roomman_income_itemicon2"));
          chartContainer.setLayoutParams(layoutParams);
          RateBarView rateBarView = new RateBarView(activity, (String) data.get("data"), handler);
          View ratebarview = rateBarView.getRootView();
          chartContainer.addView(ratebarview);
        } else if ("5".equals(incomeType)) {
          income_icon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_sns_roomman_income_itemicon3"));
          HoldingView holdingView = new HoldingView(activity, (String) data.get("data"), handler);
          chartContainer.addView(holdingView.getView());
        } else if ("3".equals(incomeType)) {
          income_icon.setImageResource(ChartUtils.getSkinDrawableId(activity,"_sns_roomman_income_itemicon4"));
          LogoListView checkedSellView = new LogoListView(activity, (String) data.get("data"));
          chartContainer.addView(checkedSellView.getView());
        } else if ("4".equals(incomeType)) {
          income_icon.setImageResource(ChartUtils.getSkinDrawableId(activity,"_sns_roomman_income_itemicon5"));
          TradeInfoView tradeInfoView = new TradeInfoView(activity, (String) data.get("data"), handler);
          chartContainer.addView(tradeInfoView.getView());
        }
        // The close button stays in the layout but is invisible, while the modify button is
        // removed with GONE. The header therefore keeps the close button's space but not the
        // modify button's.
        income_itemclose.setVisibility(View.INVISIBLE);
        income_modify.setVisibility(View.GONE);
        view = convertView;
        break;
      // Case 10: holdings row in the expandable layout. It has the same four cells and sign
      // colouring as case 13, plus three action texts in a panel that a tap on the row toggles.
      case 10:
        if (convertView == null) {
          convertView = layoutInflater
              .inflate(R.layout.sns_roomman_myspace_itemlayout, null);
        }
        ViewFinder viewFinder1211 = ViewFinderUtil.getViewFinder(convertView);
        TextView row_12111 = (TextView) viewFinder1211.findView(2131165446, convertView);
        TextView row_12112 = (TextView) viewFinder1211.findView(2131165447, convertView);
        TextView row_12113 = (TextView) viewFinder1211.findView(2131165448, convertView);
        TextView row_12114 = (TextView) viewFinder1211.findView(2131165449, convertView);
        // These three texts act as buttons, and each gets its own listener below.
        TextView row_12115 = (TextView) viewFinder1211.findView(2131165463, convertView);
        TextView row_12116 = (TextView) viewFinder1211.findView(2131165464, convertView);
        TextView row_12117 = (TextView) viewFinder1211.findView(2131165465, convertView);
        LinearLayout trade_1_olyout_1 = (LinearLayout) viewFinder1211.findView(2131165432, convertView);
        LinearLayout trade1_background = (LinearLayout) viewFinder1211.findView(2131165431, convertView);
        // profitLoss is read once into a local and used for both the empty check and the "-"
        // check.
        String profitLossStr1 = (String) data.get("profitLoss");
        if (!CommonUtils.isEmpty(profitLossStr1) && profitLossStr1.contains("-")) {
          row_12111.setTextColor(activity.getResources().getColor(2131427691));
          row_12112.setTextColor(activity.getResources().getColor(2131427691));
          row_12113.setTextColor(activity.getResources().getColor(2131427691));
          row_12114.setTextColor(activity.getResources().getColor(2131427691));
        } else {
          row_12111.setTextColor(activity.getResources().getColor(2131427690));
          row_12112.setTextColor(activity.getResources().getColor(2131427690));
          row_12113.setTextColor(activity.getResources().getColor(2131427690));
          row_12114.setTextColor(activity.getResources().getColor(2131427690));
        }
        row_12111.setText(Html.fromHtml((String) data.get("stockName") + "<br>"
            + (String) data.get("marketValue") + "</br>"));
        row_12112.setText(Html.fromHtml((String) data.get("profitLoss") + "<br>"
            + (String) data.get("profitLossRatio") + "</br>"));
        row_12113.setText(Html.fromHtml((String) data.get("holdStock") + "<br>"
            + (String) data.get("usable") + "</br>"));
        row_12114.setText(Html.fromHtml((String) data.get("cost") + "<br>"
            + (String) data.get("currPrice") + "</br>"));
        row_12112.setGravity(Gravity.CENTER);
        row_12113.setGravity(Gravity.CENTER);
        row_12114.setGravity(Gravity.CENTER);
        // The striping background goes on the inner trade1_background layout, not on convertView.
        if (pos % 2 == 0) {
          trade1_background.setBackgroundResource(R.drawable.middle_ls_itembg02);
        } else {
          trade1_background.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_middle_ls_itembg03"));
        }
        // A tap on the row only hands the panel to VisibilityToggleClickListener. The three texts
        // in the panel carry the actions, each with a listener holding the activity and the row
        // map.
        convertView.setOnClickListener(new VisibilityToggleClickListener(trade_1_olyout_1));
        row_12115.setOnClickListener(new MySpaceClickListener(activity, type, data));
        row_12116.setOnClickListener(new OtherSpaceClickListener(activity, type, data));
        row_12117.setOnClickListener(new StockInfoToMainClickListener(activity, data));
        view = convertView;
        break; 
    } 
    return view;
  }
  
  /**
   * Builds a standalone list for one membership group: a non-selectable header naming the group,
   * then the goods parsed from the JSON array string stored under "data". The "type" value must be
   * a decimal integer string, or parseInt throws NumberFormatException. The returned view is the
   * list itself.
   */
  private static View createMemberList(BaseActivity activity, HashMap data,
      final Handler handler) {
    View view;
    // A new list is created on every call, so nothing from a recycled row is reused.
    MyScrollListView selectListView = new MyScrollListView(activity);
    TextView vipHeaderView = new TextView(activity);
    vipHeaderView.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
    vipHeaderView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
    // The same padding on all four sides: AppConfig.getThirdScreenWidth() times 20, truncated to
    // int.
    vipHeaderView.setPadding((int) (AppConfig.getThirdScreenWidth() * 20),
        (int) (AppConfig.getThirdScreenWidth() * 20),
        (int) (AppConfig.getThirdScreenWidth() * 20),
        (int) (AppConfig.getThirdScreenWidth() * 20));
    vipHeaderView.setBackgroundColor(activity.getResources().getColor(2131427330));
    selectListView.setDivider(activity.getResources().getDrawable(
        2130838575));
    // The header is added with null data and isSelectable false, so taps on it are not reported as
    // item clicks. On older platform versions, addHeaderView must run before setAdapter, as it
    // does here.
    selectListView.addHeaderView(vipHeaderView, null, false);
    String type = "";
    // Headers: 1 "VIP策略会员" (VIP strategy membership), 2 "诊股会员" (stock-diagnosis membership), 3
    // "选股会员" (stock-picking membership), 4 "打赏虚拟物品" (tipping virtual items). Codes 1 and 2 pass on
    // unchanged, 3 passes on as "4" and 4 as "3". Any other number leaves the header blank and
    // type "".
    switch (Integer.parseInt((String) data.get("type"))) {
      case 1:
        vipHeaderView.setText("VIP策略会员");
        type = "1";
        break;
      case 2:
        vipHeaderView.setText("诊股会员");
        type = "2";
        break;
      case 3:
        vipHeaderView.setText("选股会员");
        type = "4";
        break;
      case 4:
        vipHeaderView.setText("打赏虚拟物品");
        type = "3";
        break;
      default:
        break;
    }
    // Both key lists name the same nine fields, which are the fields case 0 of createRow reads.
    // The adapter also receives the Handler and the mapped type.
    try {
      selectListView
          .setAdapter(new MyViewAdapter(activity, JsonListMapper.toMapList(
              new String[] { "createTime", "goodCostPrice", "goodIcon", "goodName",
                  "goodPrice", "goodUnit", "updateTime", "id", "disCount" }, new String[] {
                  "createTime", "goodCostPrice", "goodIcon", "goodName", "goodPrice",
                  "goodUnit", "updateTime", "id", "disCount" }, new JSONArray((String) data
                  .get("data"))), 0, handler, type, "", 7));
    } catch (JSONException e) {
      // When the data string is not a valid JSON array, the stack trace is printed and the list is
      // returned with no adapter set.
      e.printStackTrace();
      
    }
    // The list itself is the row view handed back through createRow.
    view = selectListView;
    return view;
  }
  
  /**
   * Search-result row showing the short name and code. The separate marker view appears only for
   * stockType "10", and a ClickDragTouchListener receives the row, map and Handler.
   */
  private static View bindSearchRow(final Handler handler, LayoutInflater layoutInflater, HashMap item,
      View convertView) {
    if (convertView == null) {
      convertView = layoutInflater.inflate(R.layout.right_listview_item07, null);
    }
    ViewFinder searchItemFinder = ViewFinderUtil.getViewFinder(convertView);
    TextView speciaName = (TextView) searchItemFinder.findView(2131165603, convertView);
    TextView hkName = (TextView) searchItemFinder.findView(2131165604, convertView);
    TextView stockSym = (TextView) searchItemFinder.findView(2131165602, convertView);
    TextView stockName = (TextView) searchItemFinder.findView(2131165601, convertView);
    // The stockName view is set GONE so it takes no space; the name is shown in speciaName
    // instead.
    stockName.setVisibility(View.GONE);
    // Any exception while setting the two texts, such as a value that is not a CharSequence, is
    // printed. The row still gets its visibility settings and listener.
    try {
      speciaName.setText((CharSequence) item.get("shortName"));
      stockSym.setText((CharSequence) item.get("code"));
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Any stockType other than "10", including a missing one, hides the marker with INVISIBLE, so
    // its space stays reserved and the row layout does not shift.
    if ("10".equals(item.get("stockType"))) {
      hkName.setVisibility(View.VISIBLE);
    } else {
      hkName.setVisibility(View.INVISIBLE);
    }
    // Touches are handled by a touch listener rather than a click listener, and it receives the
    // row view, the map and the Handler.
    convertView.setOnTouchListener(new ClickDragTouchListener(convertView, item, handler));
    return convertView;
  }
  
  /**
   * Binds case 15: the order row of case 11 with the same side and status table, icon sizing, HTML
   * cells and striping, but with no tap listener.
   */
  private static View bindTradeRow(BaseActivity activity, LayoutInflater layoutInflater, HashMap data, int pos,
      View convertView) {
    if (convertView == null) {
      convertView = layoutInflater.inflate(R.layout.sns_roomman_myspace_itemlayout2, null);
    }
    ViewFinder viewFinder = ViewFinderUtil.getViewFinder(convertView);
    TextView row1 = (TextView) viewFinder.findView(2131165446, convertView);
    TextView row2 = (TextView) viewFinder.findView(2131165447, convertView);
    TextView row3 = (TextView) viewFinder.findView(2131165448, convertView);
    TextView row4 = (TextView) viewFinder.findView(2131165449, convertView);
    Drawable dDrawable = null;
    // A type of "3" selects the sell captions. Within each side, tradeStatus 1 to 5 picks the
    // icon, a shared colour for all four cells and the caption in row4, exactly as in case 11.
    if ("3".equals(data.get("type"))) {
      if ("3".equals(data.get("tradeStatus"))) {
        dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon3);
        row1.setTextColor(activity.getResources().getColor(2131427757));
        row2.setTextColor(activity.getResources().getColor(2131427757));
        row3.setTextColor(activity.getResources().getColor(2131427757));
        row4.setTextColor(activity.getResources().getColor(2131427757));
        row4.setText("卖出\n\r全部成交");
      } else if ("1".equals(data.get("tradeStatus"))) {
        dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon2);
        row1.setTextColor(activity.getResources().getColor(2131427695));
        row2.setTextColor(activity.getResources().getColor(2131427695));
        row3.setTextColor(activity.getResources().getColor(2131427695));
        row4.setTextColor(activity.getResources().getColor(2131427695));
        row4.setText("卖出\n\r下单失败");
      } else if ("4".equals(data.get("tradeStatus"))) {
        dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon3);
        row1.setTextColor(activity.getResources().getColor(2131427757));
        row2.setTextColor(activity.getResources().getColor(2131427757));
        row3.setTextColor(activity.getResources().getColor(2131427757));
        row4.setTextColor(activity.getResources().getColor(2131427757));
        row4.setText("卖出\n\r部分成交");
      } else if ("2".equals(data.get("tradeStatus"))) {
        dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon2);
        row1.setTextColor(activity.getResources().getColor(2131427695));
        row2.setTextColor(activity.getResources().getColor(2131427695));
        row3.setTextColor(activity.getResources().getColor(2131427695));
        row4.setTextColor(activity.getResources().getColor(2131427695));
        row4.setText("卖出\n\r已报");
      } else if ("5".equals(data.get("tradeStatus"))) {
        dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon5);
        row1.setTextColor(activity.getResources().getColor(2131427757));
        row2.setTextColor(activity.getResources().getColor(2131427757));
        row3.setTextColor(activity.getResources().getColor(2131427757));
        row4.setTextColor(activity.getResources().getColor(2131427757));
        row4.setText("卖出\n\r已撤单");
      }
    } else {
      if ("3".equals(data.get("tradeStatus"))) {
        dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon4);
        row1.setTextColor(activity.getResources().getColor(2131427757));
        row2.setTextColor(activity.getResources().getColor(2131427757));
        row3.setTextColor(activity.getResources().getColor(2131427757));
        row4.setTextColor(activity.getResources().getColor(2131427757));
        row4.setText("买入\n\r全部成交");
      } else if ("1".equals(data.get("tradeStatus"))) {
        dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon1);
        row1.setTextColor(activity.getResources().getColor(2131427697));
        row2.setTextColor(activity.getResources().getColor(2131427697));
        row3.setTextColor(activity.getResources().getColor(2131427697));
        row4.setTextColor(activity.getResources().getColor(2131427697));
        row4.setText("买入\n\r下单失败");
      } else if ("4".equals(data.get("tradeStatus"))) {
        dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon4);
        row1.setTextColor(activity.getResources().getColor(2131427757));
        row2.setTextColor(activity.getResources().getColor(2131427757));
        row3.setTextColor(activity.getResources().getColor(2131427757));
        row4.setTextColor(activity.getResources().getColor(2131427757));
        row4.setText("买入\n\r部分成交");
      } else if ("2".equals(data.get("tradeStatus"))) {
        dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon1);
        row1.setTextColor(activity.getResources().getColor(2131427697));
        row2.setTextColor(activity.getResources().getColor(2131427697));
        row3.setTextColor(activity.getResources().getColor(2131427697));
        row4.setTextColor(activity.getResources().getColor(2131427697));
        row4.setText("买入\n\r已报");
      } else if ("5".equals(data.get("tradeStatus"))) {
        dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon5);
        row1.setTextColor(activity.getResources().getColor(2131427757));
        row2.setTextColor(activity.getResources().getColor(2131427757));
        row3.setTextColor(activity.getResources().getColor(2131427757));
        row4.setTextColor(activity.getResources().getColor(2131427757));
        row4.setText("买入\n\r已撤单");
      }
    }
    // An unknown tradeStatus attaches no icon and leaves the caption and colours unset in this
    // call.
    if (dDrawable != null) {
      dDrawable.setBounds(0, 0, dDrawable.getMinimumWidth(), dDrawable.getMinimumHeight());
      row1.setCompoundDrawables(dDrawable, null, null, null);
    }
    row1.setText(Html.fromHtml((String) data.get("stockName") + "<br>" + (String) data.get("createTime")
        + "</br>"));
    row2.setText(Html.fromHtml((String) data.get("entrustPrice") + "<br>" + (String) data.get("avgPrice")
        + "</br>"));
    row3.setText(Html.fromHtml((String) data.get("entrustAmount") + "<br>"
        + (String) data.get("transactionAmount") + "</br>"));
    row1.setGravity(Gravity.CENTER);
    row2.setGravity(Gravity.CENTER);
    row3.setGravity(Gravity.CENTER);
    row4.setGravity(Gravity.CENTER);
    if (pos % 2 == 0) {
      convertView.setBackgroundResource(R.drawable.middle_ls_itembg02);
    } else {
      convertView.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_middle_ls_itembg03"));
    }
    // No listener is attached in this method.
    return convertView;
  }
  
  /**
   * Binds case 17: the same as bindTradeRow, except that createTime is shrunk by three nested
   * <small> tags under the stock name.
   */
  private static View bindTradeRowDetailed(BaseActivity activity, LayoutInflater layoutInflater, HashMap data, int pos,
      View convertView) {
    if (convertView == null) {
      convertView = layoutInflater.inflate(R.layout.sns_roomman_myspace_itemlayout2, null);
    }
    ViewFinder viewFinder = ViewFinderUtil.getViewFinder(convertView);
    TextView row1 = (TextView) viewFinder.findView(2131165446, convertView);
    TextView row2 = (TextView) viewFinder.findView(2131165447, convertView);
    TextView row3 = (TextView) viewFinder.findView(2131165448, convertView);
    TextView row4 = (TextView) viewFinder.findView(2131165449, convertView);
    Drawable dDrawable = null;
    if ("3".equals(data.get("type"))) {
      if ("3".equals(data.get("tradeStatus"))) {
        dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon3);
        row1.setTextColor(activity.getResources().getColor(2131427757));
        row2.setTextColor(activity.getResources().getColor(2131427757));
        row3.setTextColor(activity.getResources().getColor(2131427757));
        row4.setTextColor(activity.getResources().getColor(2131427757));
        row4.setText("卖出\n\r全部成交");
      } else if ("1".equals(data.get("tradeStatus"))) {
        dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon2);
        row1.setTextColor(activity.getResources().getColor(2131427695));
        row2.setTextColor(activity.getResources().getColor(2131427695));
        row3.setTextColor(activity.getResources().getColor(2131427695));
        row4.setTextColor(activity.getResources().getColor(2131427695));
        row4.setText("卖出\n\r下单失败");
      } else if ("4".equals(data.get("tradeStatus"))) {
        dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon3);
        row1.setTextColor(activity.getResources().getColor(2131427757));
        row2.setTextColor(activity.getResources().getColor(2131427757));
        row3.setTextColor(activity.getResources().getColor(2131427757));
        row4.setTextColor(activity.getResources().getColor(2131427757));
        row4.setText("卖出\n\r部分成交");
      } else if ("2".equals(data.get("tradeStatus"))) {
        dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon2);
        row1.setTextColor(activity.getResources().getColor(2131427695));
        row2.setTextColor(activity.getResources().getColor(2131427695));
        row3.setTextColor(activity.getResources().getColor(2131427695));
        row4.setTextColor(activity.getResources().getColor(2131427695));
        row4.setText("卖出\n\r已报");
      } else if ("5".equals(data.get("tradeStatus"))) {
        dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon5);
        row1.setTextColor(activity.getResources().getColor(2131427757));
        row2.setTextColor(activity.getResources().getColor(2131427757));
        row3.setTextColor(activity.getResources().getColor(2131427757));
        row4.setTextColor(activity.getResources().getColor(2131427757));
        row4.setText("卖出\n\r已撤单");
      }
    } else {
      if ("3".equals(data.get("tradeStatus"))) {
        dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon4);
        row1.setTextColor(activity.getResources().getColor(2131427757));
        row2.setTextColor(activity.getResources().getColor(2131427757));
        row3.setTextColor(activity.getResources().getColor(2131427757));
        row4.setTextColor(activity.getResources().getColor(2131427757));
        row4.setText("买入\n\r全部成交");
      } else if ("1".equals(data.get("tradeStatus"))) {
        dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon1);
        row1.setTextColor(activity.getResources().getColor(2131427697));
        row2.setTextColor(activity.getResources().getColor(2131427697));
        row3.setTextColor(activity.getResources().getColor(2131427697));
        row4.setTextColor(activity.getResources().getColor(2131427697));
        row4.setText("买入\n\r下单失败");
      } else if ("4".equals(data.get("tradeStatus"))) {
        dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon4);
        row1.setTextColor(activity.getResources().getColor(2131427757));
        row2.setTextColor(activity.getResources().getColor(2131427757));
        row3.setTextColor(activity.getResources().getColor(2131427757));
        row4.setTextColor(activity.getResources().getColor(2131427757));
        row4.setText("买入\n\r部分成交");
      } else if ("2".equals(data.get("tradeStatus"))) {
        dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon1);
        row1.setTextColor(activity.getResources().getColor(2131427697));
        row2.setTextColor(activity.getResources().getColor(2131427697));
        row3.setTextColor(activity.getResources().getColor(2131427697));
        row4.setTextColor(activity.getResources().getColor(2131427697));
        row4.setText("买入\n\r已报");
      } else if ("5".equals(data.get("tradeStatus"))) {
        dDrawable = activity.getResources().getDrawable(R.drawable.sns_roomman_myspace_typeicon5);
        row1.setTextColor(activity.getResources().getColor(2131427757));
        row2.setTextColor(activity.getResources().getColor(2131427757));
        row3.setTextColor(activity.getResources().getColor(2131427757));
        row4.setTextColor(activity.getResources().getColor(2131427757));
        row4.setText("买入\n\r已撤单");
      }
    }
    if (dDrawable != null) {
      dDrawable.setBounds(0, 0, dDrawable.getMinimumWidth(), dDrawable.getMinimumHeight());
      row1.setCompoundDrawables(dDrawable, null, null, null);
    }
    // The three <small> tags step the time's size down so it reads as a caption beneath the stock
    // name.
    row1.setText(Html.fromHtml((String) data.get("stockName") + "<br>"
        + "<small><small><small>" + (String) data.get("createTime") + "</small></small></small>"
        + "</br>"));
    row2.setText(Html.fromHtml((String) data.get("entrustPrice") + "<br>" + (String) data.get("avgPrice")
        + "</br>"));
    row3.setText(Html.fromHtml((String) data.get("entrustAmount") + "<br>"
        + (String) data.get("transactionAmount") + "</br>"));
    row1.setGravity(Gravity.CENTER);
    row2.setGravity(Gravity.CENTER);
    row3.setGravity(Gravity.CENTER);
    row4.setGravity(Gravity.CENTER);
    if (pos % 2 == 0) {
      convertView.setBackgroundResource(R.drawable.middle_ls_itembg02);
    } else {
      convertView.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_middle_ls_itembg03"));
    }
    return convertView;
  }
  
  /**
   * Binds case 18: the holdings row of case 13, with the same sign colouring and cells but with
   * StockInfoSaveMainClickListener instead of StockSelectClickListener.
   */
  private static View bindPositionRow(BaseActivity activity, LayoutInflater layoutInflater, HashMap data, int pos,
      View convertView) {
    if (convertView == null) {
      convertView = layoutInflater.inflate(R.layout.sns_roomman_myspace_itemlayout2, null);
    }
    ViewFinder viewFinder = ViewFinderUtil.getViewFinder(convertView);
    TextView row1 = (TextView) viewFinder.findView(2131165446, convertView);
    TextView row2 = (TextView) viewFinder.findView(2131165447, convertView);
    TextView row3 = (TextView) viewFinder.findView(2131165448, convertView);
    TextView row4 = (TextView) viewFinder.findView(2131165449, convertView);
    // Same sign rule as case 13: any "-" in a non-empty profitLoss picks the first colour,
    // anything else the second.
    String profitLossStr = (String) data.get("profitLoss");
    if (!CommonUtils.isEmpty(profitLossStr) && profitLossStr.contains("-")) {
      row1.setTextColor(activity.getResources().getColor(2131427691));
      row2.setTextColor(activity.getResources().getColor(2131427691));
      row3.setTextColor(activity.getResources().getColor(2131427691));
      row4.setTextColor(activity.getResources().getColor(2131427691));
    } else {
      row1.setTextColor(activity.getResources().getColor(2131427690));
      row2.setTextColor(activity.getResources().getColor(2131427690));
      row3.setTextColor(activity.getResources().getColor(2131427690));
      row4.setTextColor(activity.getResources().getColor(2131427690));
    }
    row1.setText(Html.fromHtml((String) data.get("stockName") + "<br>"
        + (String) data.get("marketValue") + "</br>"));
    row2.setText(Html.fromHtml((String) data.get("profitLoss") + "<br>"
        + (String) data.get("profitLossRatio") + "</br>"));
    row3.setText(Html.fromHtml((String) data.get("holdStock") + "<br>"
        + (String) data.get("usable") + "</br>"));
    row4.setText(Html.fromHtml((String) data.get("cost") + "<br>"
        + (String) data.get("currPrice") + "</br>"));
    // row1 is not centred here; it keeps the layout's own gravity.
    row2.setGravity(Gravity.CENTER);
    row3.setGravity(Gravity.CENTER);
    row4.setGravity(Gravity.CENTER);
    if (pos % 2 == 0) {
      convertView.setBackgroundResource(R.drawable.middle_ls_itembg02);
    } else {
      convertView.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_middle_ls_itembg03"));
    }
    // This listener receives the activity and the row map but not the Handler.
    convertView.setOnClickListener(new StockInfoSaveMainClickListener(activity, data));
    return convertView;
  }
  
}
