/*
 * Horizontal scroll view for the company table header inside a MainTabActivity. A touch makes this
 * view the companyView's headerScroll. Only that view then sends its old and new offsets to
 * companyView.syncScroll, while other instances scroll normally.
 */
package com.sy.shiye.st.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.sy.shiye.st.activity.myview.MainTabActivity;

public class CHScrollView extends HorizontalScrollView {
	/**
	 * Host activity, cast from the context in every constructor, so the view must live inside a
	 * MainTabActivity.
	 */
	MainTabActivity activity;
	
    /**
     * 构造方法
     * @param context
     * @param attrs
     */
    public CHScrollView(Context context, AttributeSet attrs, int defStyle) {
          super(context, attrs, defStyle);//调用父类构造方法
          activity=(MainTabActivity) context;
    }
     /**
     * 构造方法
     * @param context
     * @param attrs
     */
    public CHScrollView(Context context, AttributeSet attrs) {
          super(context, attrs);//调用父类构造方法
          activity=(MainTabActivity) context;
    }
     /**
     * 构造方法
     * @param context
     */
    public CHScrollView(Context context) {
          super(context);//调用父类构造方法
          activity=(MainTabActivity) context;
    }
 
    //表示是哪个控件的滑动
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
    	activity.optionalView.companyView.headerScroll = this;
        return super.onTouchEvent(ev);
    }
 
    //滑动的监听
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The identity check lets only the header touched last drive syncScroll; other instances
        // fall through to the base class.
        if(activity.optionalView.companyView.headerScroll==this){
        	activity.optionalView.companyView.syncScroll(l, t, oldl, oldt);
        }else{
        	super.onScrollChanged(l, t, oldl, oldt);        	
        }
        
    }
 
}
