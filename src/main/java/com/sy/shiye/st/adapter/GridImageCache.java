/*
 * LRU cache for GridViewAdapter images that counts each entry by its bitmap bytes, so cacheSize is
 * a byte budget.
 */
package com.sy.shiye.st.adapter;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

final class GridImageCache extends LruCache<Object, Object> {
    final GridViewAdapter adapter;
	GridImageCache(GridViewAdapter adapter, int cacheSize) {

        super(cacheSize);
		this.adapter = adapter;
	}

    @Override
    protected final int sizeOf(Object key, Object value) {
		Bitmap bitmap = (Bitmap) value;

        // Example: a 100-row bitmap with 400 bytes per row counts as 40000. A value that is not a
        // Bitmap fails the cast above.
        int h = bitmap.getHeight();

        return bitmap.getRowBytes() * h;
	}
}
