/*
 * Click listener that opens SecurityDetailActivity through ActivityNav.startActivityWithExtras,
 * passing the stored type and the name part of codeAndName. It has no fast-click check.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.cptype.SecurityDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

final class SecurityDetailClickListener implements View.OnClickListener{
	private final String type;
	/**
	 * Must contain "@": "600000@Foo" sends "Foo", while a value without "@" throws
	 * ArrayIndexOutOfBoundsException on click.
	 */
	private final String codeAndName;
	private final BaseActivity mActivity;
	SecurityDetailClickListener(final BaseActivity activity, final String type, final String codeAndName)
	{
		this.mActivity = activity;
		this.type = type;
		this.codeAndName = codeAndName;
	}
	
	@Override
	public final void onClick(final View v)
	{
		
		ActivityNav.startActivityWithExtras(mActivity, new Intent(mActivity, SecurityDetailActivity.class), new String[]{"type","stockName"}, new String[]{type, codeAndName.split("@")[1]}, false);
	}
}
