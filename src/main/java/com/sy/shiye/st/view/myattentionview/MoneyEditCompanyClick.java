/*
 * Opens AttentionCompanyEditActivity with the view's rows as "editList", flag 1 and request code
 * 201; AttentionEditCompanyClick does the same with flag 3.
 */
package com.sy.shiye.st.view.myattentionview;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.myview.AttentionCompanyEditActivity;

import java.util.ArrayList;

final class MoneyEditCompanyClick implements View.OnClickListener {

	private final MyViewMoneyView view;
	
	MoneyEditCompanyClick(MyViewMoneyView view) {
		this.view=view;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View v) {
		Intent intent=new Intent(view.mContext,AttentionCompanyEditActivity.class);
		// rows must be an ArrayList of strings, or this cast throws.
		ArrayList<String> list=(ArrayList<String>) view.rows;
		intent.putStringArrayListExtra("editList", list);
		intent.putExtra("flag", 1);
		view.mContext.startActivityForResult(intent, 201);
	}

}
