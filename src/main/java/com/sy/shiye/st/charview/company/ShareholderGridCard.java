/*
 * Inflates the shareholder grid card and hands the card, the activity and the handler to a
 * ConceptListTask. The task is started with the raw JSON string as its only argument.
 */
package com.sy.shiye.st.charview.company;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.ui.MyScrollGridView;

public final class ShareholderGridCard {
	private LayoutInflater inflater;
	private View rootView;
	/**
	 * These fields are package-visible, and the task, which receives this card, can reach them
	 * through it.
	 */
	MyScrollGridView gridView;
	TextView titleView;
	String name;

	public ShareholderGridCard(BaseActivity baseActivity, String jsonData,
			Handler handler) {
		this.inflater = LayoutInflater.from(baseActivity);

		this.rootView = this.inflater.inflate(
				R.layout.sholder_grid_content_holder, null);

		this.gridView = ((MyScrollGridView) this.rootView
				.findViewById(R.id.sgcard_concept_holder));

		// This view is looked up by the ccard_source id, even though it is stored as titleView.
		this.titleView = ((TextView) this.rootView.findViewById(R.id.ccard_source));

		ConceptListTask conceptTask = new ConceptListTask(this, baseActivity,
				handler);

		conceptTask.execute(new String[] { jsonData });
	}

	public final View getRootView() {
		return this.rootView;
	}

}
