package com.sy.shiye.st.activity.nonmoney;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * A view-based adapter over the public views list, which must be set before the pager uses it.
 * Each page object is its view, so isViewFromObject compares identity.
 */
public class NonMoneyCurrencyActivity$MyPagerAdapter
  extends PagerAdapter
{
  public List views;
  
  @Override
  public void destroyItem(View container, int position, Object object)
  {
    ((ViewPager)container).removeView((View)this.views.get(position));
  }
  
  @Override
  public void finishUpdate(View container) {}
  
  @Override
  public int getCount()
  {
    return this.views.size();
  }
  
  @Override
  public Object instantiateItem(View container, int position)
  {
    ((ViewPager)container).addView((View)this.views.get(position), 0);
    return this.views.get(position);
  }
  
  @Override
  public boolean isViewFromObject(View view, Object object)
  {
    return view == object;
  }
  
  @Override
  public void restoreState(Parcelable state, ClassLoader loader) {}
  
  @Override
  public Parcelable saveState()
  {
    return null;
  }
  
  @Override
  public void startUpdate(View container) {}
}
