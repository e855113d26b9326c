/*
 * Closes the image preview when the fragment's root view is tapped, finishing the hosting activity
 * with both transition animations set to 0.
 */
package com.sy.shiye.st.view;

import android.view.View;

/**
 * @Description:(预览查看图片时，点击页面关闭) 
 */
final class ImageDetailClickListener implements View.OnClickListener{
	final  ImageDetailFragment fragment;
	
	ImageDetailClickListener(ImageDetailFragment f){
		fragment=f;
	}

	@Override
	public final void onClick(View v) {
		fragment.getActivity().finish();
		fragment.getActivity().overridePendingTransition(0, 0);
	}

}
