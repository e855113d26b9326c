/*
 * Marks a crown choice as applied: on msgcode "1" hides the previous crown icon, shows this one
 * and records it in crownIconView; a null map or any other code changes nothing.
 */
package com.sy.shiye.st.view.sns;

import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;

import com.sy.shiye.st.util.MapHandler;

final class ImageSelectCallback implements MapHandler {

	final SNSIntegralView view;

	private final ImageView imageView;

	ImageSelectCallback(final SNSIntegralView view, final ImageView imageView) {

		this.view = view;
		this.imageView = imageView;
	}

	@Override
	public void handle(final HashMap map) {

		if ((map != null) && "1".equals(map.get("msgcode"))) {
			if (view.crownIconView != null) {
				view.crownIconView.setVisibility(View.GONE);
			}

			imageView.setVisibility(View.VISIBLE);
			view.crownIconView = imageView;
		}
	}
}
