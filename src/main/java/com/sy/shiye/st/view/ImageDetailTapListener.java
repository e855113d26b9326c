/*
 * Closes the image preview when the photo itself is tapped, reported through PhotoTapListener, by
 * finishing the fragment's activity with no transition animation.
 */
package com.sy.shiye.st.view;

import com.sy.shiye.st.phoneutil.PhotoTapListener;

/**
 * @Description:(预览查看图片时，点击图片关闭页面) 
 */
final class ImageDetailTapListener implements  PhotoTapListener {
	final ImageDetailFragment ideaFragment;
	ImageDetailTapListener(ImageDetailFragment fragment){
		ideaFragment=fragment;
	}

	@Override
	public final void  onPhotoTap(){
		ideaFragment.getActivity().finish();
		ideaFragment.getActivity().overridePendingTransition(0, 0);
	}

}
