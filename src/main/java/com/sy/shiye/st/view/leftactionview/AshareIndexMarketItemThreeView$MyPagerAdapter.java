package com.sy.shiye.st.view.leftactionview;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Pages are the prebuilt panel views; none are created here.
 */
public class AshareIndexMarketItemThreeView$MyPagerAdapter extends PagerAdapter {
   public List views;
   final AshareIndexMarketItemThreeView owner;

   public AshareIndexMarketItemThreeView$MyPagerAdapter(AshareIndexMarketItemThreeView owner, List views) {
      super();
      this.owner = owner;
      this.views = views;
   }

   /**
    * Removes the view but keeps it in the list, so it can be added again later.
    */
   public void destroyItem(View container, int position, Object object) {
      ((ViewPager)container).removeView((View)this.views.get(position));
   }

   public void finishUpdate(View container) {
   }

   public int getCount() {
      return this.views.size();
   }

   /**
    * The view itself is returned as the page key, which is why isViewFromObject compares by
    * identity.
    */
   public Object instantiateItem(View container, int position) {
      ((ViewPager)container).addView((View)this.views.get(position), 0);
      return this.views.get(position);
   }

   public boolean isViewFromObject(View view, Object object) {
      return view == object;
   }

   public void restoreState(Parcelable state, ClassLoader loader) {
   }

   public Parcelable saveState() {
      return null;
   }

   public void startUpdate(View container) {
   }
}
