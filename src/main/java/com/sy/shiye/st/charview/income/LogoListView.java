/*
 * Inflates the logo list layout and keeps its title and logo container for LogoListTask, which
 * shares them through package-level fields. It then starts that task with the stock code; the task
 * later writes source and fills in the title text and the tiles.
 */
package com.sy.shiye.st.charview.income;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

public final class LogoListView {
	private View view;
	LayoutInflater inflater;
	public View getView() {
		return view;
	}
	TextView title;
	LinearLayout container;
	String source;
	public LogoListView(BaseActivity activity, String stockCode) {
		inflater = LayoutInflater.from(activity);
		view = inflater.inflate(R.layout.logo_list_view, null);
		title = (TextView) view.findViewById(R.id.lcharts_title);
		container = (LinearLayout) view.findViewById(R.id.logo_container);
		LogoListTask logoTask = new LogoListTask(this, activity);
		logoTask.execute(new String[] { stockCode });
	}
}
