/*
 * Horizontal scroll view for the room screen of SNSRoomManMainActivity. A touch makes this view
 * the optionalView's current scrollView. From then on, only that view sends its old and new
 * offsets to optionalView.syncScroll, and other instances scroll normally.
 */
package com.sy.shiye.st.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.sy.shiye.st.activity.sns.roomman.SNSRoomManMainActivity;

public class CHScrollRoommanView extends HorizontalScrollView {
	/**
	 * Host activity, cast from the context in every constructor, so the view must live inside an
	 * SNSRoomManMainActivity.
	 */
	SNSRoomManMainActivity activity;
	
    /**
     * 构造方法
     * @param context
     * @param attrs
     */
    public CHScrollRoommanView(Context context, AttributeSet attrs, int defStyle) {
          super(context, attrs, defStyle);//调用父类构造方法
          activity=(SNSRoomManMainActivity) context;
    }
     /**
     * 构造方法
     * @param context
     * @param attrs
     */
    public CHScrollRoommanView(Context context, AttributeSet attrs) {
          super(context, attrs);//调用父类构造方法
          activity=(SNSRoomManMainActivity) context;
    }
     /**
     * 构造方法
     * @param context
     */
    public CHScrollRoommanView(Context context) {
          super(context);//调用父类构造方法
          activity=(SNSRoomManMainActivity) context;
    }
 
    //表示是哪个控件的滑动
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
    	activity.optionalView.scrollView = this;
        return super.onTouchEvent(ev);
    }
 
    //滑动的监听
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The identity check lets only the view touched last drive syncScroll; scrolls of any
        // other instance go to the base class.
        if(activity.optionalView.scrollView==this){
        	activity.optionalView.syncScroll(l, t, oldl, oldt);
        }else{
        	super.onScrollChanged(l, t, oldl, oldt);        	
        }
        
    }
 
}
