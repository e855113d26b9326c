/*
 * Fills one page of a face (emoticon) grid from faceList, where each entry is a String array whose
 * first element parses to an image id and whose third is the label. getView tags each icon with
 * its image id and sets a bitmap only when the LRU cache already holds it. loadBitmaps reads
 * missing bitmaps through BitmapUtil2, puts them on the icons found by that tag and caches them.
 * The constructor installs a FaceGridScrollListener on the grid and builds the cache; pages 0 and
 * 1 hold eight faces and page 2 holds four.
 */
package com.sy.shiye.st.adapter;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.BitmapUtil2;

import java.util.List;

/**
 * 表情面板中的表情网格适配器
 */ 
public class GridViewAdapter extends BaseAdapter {
	
	boolean isFirstEnterThisActivity = true;// 是否第一次进入该Activity

	private BaseActivity mContext;
	private LayoutInflater inflater;
	private List faceList; // 表情列表
	/**
	 * Page number; the faces of a page start at faceList index currentPager * 8.
	 */
	private int currentPager = 0; // 当前第几页表情
	private RelativeLayout.LayoutParams params;
	private LruCache mLruCache;
	private GridView mGridView;
	int mFirstVisibleItem;
	int mVisibleItemCount;

	public GridViewAdapter(BaseActivity context, GridView mGridView, List faceList,int currentPager) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		this.faceList = faceList;
		this.currentPager = currentPager;

		// Each icon spans its parent's width and is as tall as a quarter of the activity's
		// screenWidth.
		params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, context.screenWidth/4);
		this.mGridView = mGridView;
		mGridView.setOnScrollListener(new FaceGridScrollListener(this));

		// 获取应用程序最大可用内存
		int maxMemory = (int) Runtime.getRuntime().maxMemory();
		// A third of the runtime's maximum memory figure is handed to GridImageCache as its size
		// limit.
		int cacheSize = maxMemory / 3;
		mLruCache = new GridImageCache(this, cacheSize);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		GridViewHolder holder = null;

		// 当前位置的条目为null,才进行View的创建
		if (convertView == null) {
			holder = new GridViewHolder(this);
			// 导入布局并赋值给convertview
			convertView = inflater.inflate(R.layout.im_chat_face_item, null);
			// 获取条目中的组件
			holder.icon = (ImageView) convertView
					.findViewById(R.id.im_chat_face_item_icon);
			holder.label = (TextView) convertView
					.findViewById(R.id.im_chat_face_item_text);

			holder.icon.setLayoutParams(params);
			convertView.setTag(holder);
		} else {
			// 当前条目不为null,则从条目中取出缓存对象
			holder = (GridViewHolder) convertView.getTag();
		}
		// 获取表情的下标值
		int index = currentPager * 8 + position;

		try {
			// Page 1, position 3 reads faceList entry 11. The tag is the key loadBitmaps later
			// passes to findViewWithTag to find this icon again.
			holder.icon.setTag(Integer.parseInt(((String[]) faceList.get(index))[0]));

			// Only a cached bitmap is set here; otherwise the icon keeps whatever image it had
			// until loadBitmaps supplies one.
			setImageForImageView(Integer.parseInt(((String[]) faceList.get(index))[0]),holder.icon);

			holder.label.setText(((String[]) faceList.get(index))[2]);

		} catch (Exception e) {
			// A bad entry (index out of range, non-numeric id, short array) is only logged and the
			// cell keeps its earlier content.
			e.printStackTrace();
		}

		return convertView;
	}

	/**
	 * 给imageView设置图片
	 * 
	 * @param imageId
	 * @param imageView
	 */
	private void setImageForImageView(final int imageId, ImageView imageView) {
		// 先从LruCache中看是否存在该Bitmap，存在的话直接设置给imageView。
		Bitmap bitmap = getBitmapFromLruCache(imageId);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} 
	}

	/**
	 * 将Bitmap对象加入LruCache中
	 * 
	 * @param imageId
	 * @param bitmap
	 */
	public void addBitmapToLruCache(int imageId, Bitmap bitmap) {
		// Checking first keeps an existing cache entry in place instead of replacing it.
		if (getBitmapFromLruCache(imageId) == null)// 图片不在缓存中时才加入
		{
			mLruCache.put(imageId, bitmap);
		}
	}

	public Bitmap getBitmapFromLruCache(int imageId) {
		return (Bitmap) mLruCache.get(imageId);
	}

	/**
	 * 加载Bitmap对象。此方法会在LruCache中检查所有屏幕中可见的ImageView的Bitmap对象，
	 * 如果发现任何一个ImageView的Bitmap对象不在缓存中，就会读取图片并加入缓存。
	 * 
	 * @param firstVisibleItem
	 * @param visibleItemCount
	 */
	final void loadBitmaps(int firstVisibleItem, int visibleItemCount) {

		// Covers only the visible range passed in. One exception stops the loop for the remaining
		// items. A null bitmap is not cached, as LruCache.put rejects it with an exception.
		try {
			// Example: on page 1 with firstVisibleItem 2 and visibleItemCount 4, faceList entries
			// 10 to 13 are checked.
			for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++) {
				// 获取表情的下标值
				int index = currentPager * 8 + i;

				int imageId = Integer.parseInt(((String[]) faceList.get(index))[0]);
				Bitmap bitmap = getBitmapFromLruCache(imageId);
				
				if (bitmap == null) {
					System.out.println("--->XXXXX 图片不在缓存中,所以从SDCard读取");

					bitmap = BitmapUtil2.readBitmap(mContext,imageId);
					// findViewWithTag returns null when no icon carrying that id is attached to
					// the grid, and then the bitmap is only cached.
					ImageView imageView = (ImageView) mGridView.findViewWithTag(imageId);
					if (imageView != null && bitmap != null) {
						imageView.setImageBitmap(bitmap);
					}
					// 将图片缓存起来
					if (bitmap != null) {
						addBitmapToLruCache(imageId, bitmap);
					}
				} else {
					System.out.println("--->OOOOO 图片在缓存中=" + imageId+ ",从缓存中取出即可");
					// 已在缓存中，直接设置给imageView

					ImageView imageView = (ImageView) mGridView.findViewWithTag(imageId);
					if (imageView != null && bitmap != null) {
						imageView.setImageBitmap(bitmap);
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		// 除最后一页外每页8个,最后一页不够8个的按实际情况处理
		return currentPager != 2 ? 8 : 20 - (currentPager) * 8;
	}

	@Override
	public Object getItem(int position) {
		// Indexes faceList by position with the same page offset that getView adds.
		return faceList.get(currentPager * 8 + position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


}
