/*
 * Base view holding the effect number plus empty load and start3 hooks, which MyView and
 * MyViewVertical override; the runnables start children through this type.
 */
package com.sy.shiye.st.ui.mymain;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BaseView extends View {

	protected int effect;
	public BaseView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public BaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseView(Context context) {
		super(context);
	}
	
	public void load(){
		
	}

	public void start3(int effect) {
		
	}

	public final int getEffect() {
		return effect;
	}


}
