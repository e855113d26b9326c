/*
 * Wraps a shared image loader with fixed display options. A static block records whether external
 * storage is mounted, and init must run before any display or cache call because it sets
 * imageLoader. Each display method handles any exception by clearing the memory and disc caches.
 * Two methods skip reloading when the view's tag already matches, relying on listeners that set
 * that tag after a load completes.
 */
package com.sy.shiye.st.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.sy.shiye.st.R;

import java.io.File;

public final class ImageLoaderHelper {

	private static String cacheDir = null;
	private static int storageType = 0;

	static {
		// When storage is mounted, cacheDir is the external storage root and storageType is 0;
		// otherwise storageType is 1 and cacheDir stays null.
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			cacheDir = Environment.getExternalStorageDirectory() + "";
			storageType = 0;
			File file = new File(cacheDir);
			if (!file.exists()) {
				file.mkdirs();
			}
		} else {
			storageType = 1;
		}
	}

	protected static ImageLoader imageLoader;

	private static ImageLoadingListener loadingListener;

	public static void init() {
		imageLoader = ImageLoader.getInstance();
		loadingListener = new FadeInLoadingListener();
	}

	public static void displayImage(ImageView imageView, String imageUri) {
		try {
			imageLoader.displayImage(imageUri, imageView);
		} catch (Exception e) {
			clearCaches();
		}
	}

	public static void displayPlaceholderImage(ImageView imageView,
			String imageUri) {
		try {
			// Shows the pic_moren01 drawable for an empty URI or a failed load, caches in memory
			// and on disc, fades in over 100 ms and decodes as RGB_565, which uses 2 bytes per
			// pixel.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.pic_moren01)
					.showImageOnFail(R.drawable.pic_moren01).cacheInMemory(true)
					.cacheOnDisc(true)
					.displayer(new FadeInBitmapDisplayer(100))
					.bitmapConfig(Bitmap.Config.RGB_565).build();
			imageLoader.displayImage(imageUri, imageView, options);
		} catch (Exception e) {
			clearCaches();
		}

	}
	
	/**
	 * Same options as displayPlaceholderImage, but the drawable is given by a literal resource id.
	 */
	public static void displayFallbackImage(ImageView imageView,
			String imageUri) {
		try {
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(2131427339)
					.showImageOnFail(2131427339).cacheInMemory(true)
					.cacheOnDisc(true)
					.displayer(new FadeInBitmapDisplayer(100))
					.bitmapConfig(Bitmap.Config.RGB_565).build();
			imageLoader.displayImage(imageUri, imageView, options);
		} catch (Exception e) {
			clearCaches();
		}

	}

	public static void displayImageIfChanged(ImageView imageView,
			String imageUri) {
		try {
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory(true).cacheOnDisc(true)
					.displayer(new FadeInBitmapDisplayer(100))
					.bitmapConfig(Bitmap.Config.RGB_565).build();

			// The tag is set to the URI only after a load completes, so a repeat call for the same
			// URI starts another load while the first is still running.
			if (imageView.getTag() == null
					|| (imageView.getTag() != null && !imageView.getTag()
							.toString().equals(imageUri))) {
				imageLoader.displayImage(imageUri, imageView, options,
						new TagSettingLoadingListener());
			}
		} catch (Exception e) {
			clearCaches();
		}

	}
	
	public static void displayIndexedImage(ImageView imageView,
			String imageUri, int position) {
		try {
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory(true).cacheOnDisc(true)
					.displayer(new FadeInBitmapDisplayer(100))
					.bitmapConfig(Bitmap.Config.RGB_565).build();

			if (imageView.getTag() == null
					|| (imageView.getTag() != null && !imageView.getTag()
							.toString().equals(imageUri + position))) {
				imageLoader.displayImage(imageUri, imageView, options,
						new PositionTagLoadingListener(position));
			}
		} catch (Exception e) {
			clearCaches();
		}

	}

	/**
	 * Loads synchronously, blocking the calling thread until the bitmap is ready.
	 */
	public static Bitmap loadBitmap(String imageUri) {
		return imageLoader.loadImageSync(imageUri);
	}

	public static void clearCaches() {
		imageLoader.clearMemoryCache();
		imageLoader.clearDiscCache();
	}

	public static int getStorageType() {
		return storageType;
	}

	public static String getCacheDir() {
		return cacheDir;
	}

}
