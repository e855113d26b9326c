/*
 * Presents four full-screen guide pages in a ViewPager. Each page is an inflated layout whose
 * ImageView shows a bitmap read through BitmapUtil2. The first three pages use main_input_guide,
 * and each skip button gets its own listener together with the pager. The fourth page uses
 * main_input_guide_login, and its button gets GuideLoginClickListener. pageViews holds the pages
 * in display order, and GuidePagerAdapter receives the activity. Back presses are kept from the
 * base class.
 */
package com.sy.shiye.st.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.BitmapUtil2;

import java.util.ArrayList;
import java.util.List;

public class GuidePagerActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener {
	/**
	 * The order of the adds fixes the page order, with index 0 as the first guide page.
	 */
	List pageViews = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_viewpage);
		initComponets();
		addListener();
	}

	@Override
	protected void initComponets() {
		ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);

		LayoutInflater lf = LayoutInflater.from(this);
		View view = lf.inflate(R.layout.main_input_guide, null);
		// Each button is kept in its own local because view is reassigned for the next page; the
		// listeners are attached at the end.
		ImageButton button = ((ImageButton) view.findViewById(R.id.skip));
		ImageView imageView = (ImageView) view
				.findViewById(R.id.pageViewImage);
		Bitmap bitmap = BitmapUtil2.readBitmap(this
				.getApplicationContext(), R.drawable.guide_viewpage1);
		imageView.setImageBitmap(bitmap);
		pageViews.add(view);

		view = lf.inflate(R.layout.main_input_guide, null);
		ImageButton button1 = ((ImageButton) view.findViewById(R.id.skip));
		imageView = (ImageView) view.findViewById(R.id.pageViewImage);
		bitmap = BitmapUtil2.readBitmap(this
				.getApplicationContext(), R.drawable.guide_viewpage2) ;
		imageView.setImageBitmap(bitmap);
		pageViews.add(view);

		view = lf.inflate(R.layout.main_input_guide, null);
		ImageButton button2 = ((ImageButton) view.findViewById(R.id.skip));
		imageView = (ImageView) view
				.findViewById(R.id.pageViewImage);
		bitmap = BitmapUtil2.readBitmap(this
				.getApplicationContext(), R.drawable.guide_viewpage3);
		imageView.setImageBitmap(bitmap);
		pageViews.add(view);

		view = lf.inflate(R.layout.main_input_guide_login, null);
		ImageView loginImage = (ImageView) view
				.findViewById(R.id.pageViewImage);
		// button on the last guide page that leads on to login
		ImageButton skipButton = (ImageButton) view
				.findViewById(2131165430);
		bitmap = BitmapUtil2.readBitmap(this
				.getApplicationContext(), R.drawable.guide_viewpage4);
		loginImage.setImageBitmap(bitmap);
		pageViews.add(view);

		// The adapter is set only after all four pages are in pageViews, so it sees the full list
		// from the start.
		viewPager.setAdapter(new GuidePagerAdapter(this, (byte) 0));
		viewPager.setOnPageChangeListener(this);

		// The first three listeners get the pager; the login listener gets only the activity.
		button.setOnClickListener(new GuidePageOneClickListener(this, viewPager));
		button1.setOnClickListener(new GuidePageTwoClickListener(this, viewPager));
		button2.setOnClickListener(new GuidePageThreeClickListener(this, viewPager));
		skipButton.setOnClickListener(new GuideLoginClickListener(this));
	}

	@Override
	protected void addListener() {

	}

	/**
	 * The activity is registered as the page-change listener, but none of these three callbacks
	 * does anything.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	/**
	 * 截获屏幕按键事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A back ACTION_DOWN returns false without calling the base class, so the base class's
		// back handling never runs for it. Other keys go to the base class.
		boolean flag;
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_BACK) { // 返回键
			flag = false;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
