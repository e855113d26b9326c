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

/**
 * A list of broker ratings built from the "rank_list" array of a JSON string. The header row is
 * not selectable.
 */
public final class BrokerRankView
{
  private MyScrollListView listView;

  public BrokerRankView(BaseActivity paramBaseActivity, String data, String code)
  {
    LayoutInflater localLayoutInflater = LayoutInflater.from(paramBaseActivity);
    this.listView = ((MyScrollListView)localLayoutInflater.inflate(R.layout.us_valuetion_listview3, null));
    View localView1 = localLayoutInflater.inflate(R.layout.us_valuetion_itemlayout3, null);
    localView1.setBackgroundResource(ChartUtils.getSkinDrawableId(paramBaseActivity, "_myatteniontab_topbg"));
    this.listView.addHeaderView(localView1, null, false);
    try
    {
      List localList = JsonListMapper.toMapList(new String[] { "rank_date", "broker", "exp_price", "grade" }, new String[] { "rank_date", "broker", "exp_price", "grade" }, JsonHelper.getJsonArray(new JSONObject(data), "rank_list"));
      // With an even number of rows, an unselectable image footer is added before the link footer.
      // Odd counts get none.
      if (localList.size() % 2 == 0)
      {
        ImageView localImageView = new ImageView(paramBaseActivity);
        localImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        localImageView.setImageResource(2130838575);
        this.listView.addFooterView(localImageView, null, false);
      }
      View localView2 = localLayoutInflater.inflate(R.layout.money_general_item1_itembtn, null);
      // Added with the default selectable flag, unlike the header and the image footer.
      this.listView.addFooterView(localView2);
      localView2.setOnTouchListener(new RateMoreTouchListener(this, paramBaseActivity, code));
      this.listView.setAdapter(new MyViewAdapter(paramBaseActivity, localList, 2, paramBaseActivity.baseHandler, "", "", 6));
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public final View getListView()
  {
    return this.listView;
  }
}
