/*
 * Horizontal scroll view for the tables of DZJYMoreActivity. A touch makes this view the
 * activity's scrollView. Only that view then passes its left and top offsets to scrollAllTabs, and
 * other instances use the normal scroll handling.
 */
package com.sy.shiye.st.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.sy.shiye.st.activity.leftmenufunction.DZJYMoreActivity;

public class DZJYScrollView extends HorizontalScrollView {
	/**
	 * Host activity, cast from the context in every constructor, so the view must live inside a
	 * DZJYMoreActivity.
	 */
	DZJYMoreActivity activity;
	
    /**
     * 构造方法
     * @param context
     * @param attrs
     */
    public DZJYScrollView(Context context, AttributeSet attrs, int defStyle) {
          super(context, attrs, defStyle);//调用父类构造方法
          activity=(DZJYMoreActivity) context;
    }
     /**
     * 构造方法
     * @param context
     * @param attrs
     */
    public DZJYScrollView(Context context, AttributeSet attrs) {
          super(context, attrs);//调用父类构造方法
          activity=(DZJYMoreActivity) context;
    }
     /**
     * 构造方法
     * @param context
     */
    public DZJYScrollView(Context context) {
          super(context);//调用父类构造方法
          activity=(DZJYMoreActivity) context;
    }
 
    //表示是哪个控件的滑动
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
    	activity.scrollView= this;
        return super.onTouchEvent(ev);
    }
 
    //滑动的监听
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The identity check lets only the view touched last drive scrollAllTabs; scrolls of other
        // instances go to the base class.
        if(activity.scrollView==this){
        	activity.scrollAllTabs(l, t);
        }else{
        	super.onScrollChanged(l, t, oldl, oldt);        	
        }
        
    }
 
}
