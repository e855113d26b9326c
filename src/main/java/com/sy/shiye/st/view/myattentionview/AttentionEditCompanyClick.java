/*
 * Opens AttentionCompanyEditActivity for the idea list, passing the view's ideaList as the
 * "editList" extra with flag 3 and request code 201.
 */
package com.sy.shiye.st.view.myattentionview;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.myview.AttentionCompanyEditActivity;

import java.util.ArrayList;

final class AttentionEditCompanyClick implements View.OnClickListener {

	private final AttentionIdeaView view;
	
	AttentionEditCompanyClick(AttentionIdeaView view) {
		this.view=view;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View v) {
		Intent intent=new Intent(view.mContext,AttentionCompanyEditActivity.class);
		// ideaList must be an ArrayList of strings, or this cast throws ClassCastException.
		ArrayList<String> list=(ArrayList<String>) view.ideaList;
		intent.putStringArrayListExtra("editList", list);
		intent.putExtra("flag", 3);
		view.mContext.startActivityForResult(intent, 201);
	}

}
