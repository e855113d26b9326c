package com.sy.shiye.st.activity.sns;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * A view-based adapter over pageViews: each view is its own page key, so isViewFromObject compares
 * identity. pageViews must be set before the pager reads getCount.
 */
public class SNSMainActivity$MyPagerAdapter extends PagerAdapter
{
  public List pageViews;

  public void destroyItem(View container, int position, Object object)
  {
    ((ViewPager)container).removeView((View)this.pageViews.get(position));
  }

  public void finishUpdate(View container)
  {
  }

  public int getCount()
  {
    return this.pageViews.size();
  }

  public Object instantiateItem(View container, int position)
  {
    ((ViewPager)container).addView((View)this.pageViews.get(position), 0);
    return this.pageViews.get(position);
  }

  public boolean isViewFromObject(View view, Object object)
  {
    return view == object;
  }

  public void restoreState(Parcelable state, ClassLoader loader)
  {
  }

  public Parcelable saveState()
  {
    return null;
  }

  public void startUpdate(View container)
  {
  }
}
