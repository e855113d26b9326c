/*
 * Base for fragments hosted by a BaseActivity: onAttach stores the host in mContext, onCreateView
 * delegates to initView, and onActivityCreated calls initData, so subclasses load data after their
 * views exist.
 */
package com.sy.shiye.st.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

	public BaseActivity mContext; // 获取父类Activity

	protected abstract View initView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState); // 初始化View

	protected abstract void initData(); // 初始化数据

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must extend BaseActivity; with any other activity this cast throws
		// ClassCastException.
		mContext = (BaseActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return initView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		initData();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);

		// Refreshes mContext from the current host whenever state is saved.
		mContext = (BaseActivity) getActivity();
	}
}
