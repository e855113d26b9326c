/*
 * ViewPager adapter whose pages are the View objects held in items. When isLoop is false, which is
 * the default, getCount reports Integer.MAX_VALUE and positions wrap modulo the item count, so the
 * pages repeat endlessly. When isLoop is true, positions index items directly and the count is the
 * real size. instantiateItem and destroyItem attach and detach the same view objects rather than
 * creating new ones.
 */
package com.sy.shiye.st.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {

	  /**
	   * Page views in display order; every element must be a View.
	   */
	  public List items;
	  private boolean isLoop;

	  public void destroyItem(View container, int position, Object object)
	  {
	    if (!this.isLoop) {
	    	// In wrap mode, a page is detached only when it is not the item the pager currently
	    	// shows. For example, with 3 items, positions 1 and 4 both map to item 1. Destroying
	    	// position 1 while the current item is 4 keeps that view attached.
	    	if(items.size()>0 && position%items.size()!=((ViewPager)container).getCurrentItem()%items.size()){
	    		 ((ViewPager)container).removeView((View)items.get(position%items.size()));
	    	}
	    } else if(items.size()>0){
		      ((ViewPager)container).removeView((View)items.get(position));
	    	
	    }
	  }

	  public void finishUpdate(View container)
	  {
	  }

	  public int getCount()
	  {
	    if (!this.isLoop){
	      return Integer.MAX_VALUE;
	    }

		return this.items.size();
	  }

	  public Object instantiateItem(View container, int position)
	  {
		    Object item=null;
		    if (!this.isLoop){
		      try
		      {
		    	  if (this.items!=null&&this.items.size()>0) {
				          View view=(View)this.items.get(position % this.items.size());
				          // One view can serve many wrapped positions, so it is first detached
				          // from any parent. addView fails on a view that already has a parent.
				          if (view.getParent()!=null) ((ViewGroup)view.getParent()).removeView(view);
				          ((ViewPager)container).addView(view,0);
				          item = this.items.get(position % this.items.size());
				        }
		      }
		      catch (Exception e)
		      {
		        e.printStackTrace();
		      }
		      // With null or empty items, returns null and adds nothing.
		      return item;
		    }
		    if (this.items!=null&&this.items.size()>0) {
		        ((ViewPager)container).addView((View)this.items.get(position),0);
		        item = this.items.get(position);
		    }
		    return item;
	  }

	  public boolean isViewFromObject(View view, Object object)
	  {
	    // Pages are the item views themselves, so an identity check is enough.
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
