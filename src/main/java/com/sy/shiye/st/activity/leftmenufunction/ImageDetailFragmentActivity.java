/*
 * Hosts an ImageDetailFragment, built from the intent's "url" extra, in a title-less window with
 * no window background, and closes without animation on Back.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.Window;

import com.sy.shiye.st.R;
import com.sy.shiye.st.view.ImageDetailFragment;

public class ImageDetailFragmentActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView; Android throws if the feature is
		// requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		getWindow()
		.setBackgroundDrawable(null);
		
		setContentView(R.layout.image_detail_fragment_activity);

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// A missing "url" extra gives null from getStringExtra, and that null is passed on
		// unchanged to newInstance.
		Fragment fragment = ImageDetailFragment.newInstance(getIntent().getStringExtra("url"));
		ft.add(R.id.image_detail_fragment, fragment);
		ft.commit();
	}
	
	//返回键直接关闭页面，不带切换动画
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean returnKey = false;
		// The key is consumed and the exit animation turned off.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			overridePendingTransition( 0, 0);
			returnKey = true;
		} else
			returnKey= super.onKeyDown(keyCode, event);
    	return returnKey;
    }
}
