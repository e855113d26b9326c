/*
 * Builds a list of broker rating rows parsed from a JSON string, with a fixed unselectable header,
 * an optional image footer and a footer that opens a fuller rating list for the given code;
 * callers take the view from getListView.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.List;

import org.json.JSONObject;

public final class BrokerRankView
{
  private MyScrollListView listView;

  public BrokerRankView(BaseActivity activity, String data, String code)
  {
    LayoutInflater inflater = LayoutInflater.from(activity);
    this.listView = ((MyScrollListView)inflater.inflate(R.layout.us_valuetion_listview3, null));
    View headerView = inflater.inflate(R.layout.us_valuetion_itemlayout3, null);
    headerView.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_myatteniontab_topbg"));
    this.listView.addHeaderView(headerView, null, false);
    try
    {
      // Each rank_list entry becomes a map with the same four keys. If data is not valid JSON, the
      // catch below leaves the list with only its header and no adapter.
      List ranks = JsonListMapper.toMapList(new String[] { "rank_date", "broker", "exp_price", "grade" }, new String[] { "rank_date", "broker", "exp_price", "grade" }, JsonHelper.getJsonArray(new JSONObject(data), "rank_list"));
      // An even row count adds the image footer, e.g. 4 rows get it and 3 do not. It is added
      // before the more footer, so it sits above it.
      if (ranks.size() % 2 == 0)
      {
        ImageView footerImage = new ImageView(activity);
        footerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        footerImage.setImageResource(2130838575);
        this.listView.addFooterView(footerImage, null, false);
      }
      View moreFooter = inflater.inflate(R.layout.money_general_item1_itembtn, null);
      this.listView.addFooterView(moreFooter);
      moreFooter.setOnTouchListener(new RateMoreTouchListener(this, activity, code));
      this.listView.setAdapter(new MyViewAdapter(activity, ranks, 2, activity.baseHandler, "", "", 6));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public final View getListView()
  {
    return this.listView;
  }
}
