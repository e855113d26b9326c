/*
 * Shows search results by passing the "list_data1" entry, which SearchListParser fills, to
 * SearchPanel.showResults; after a failed parse that entry is null.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class SearchListCallback implements MapHandler {
	
	final SearchPanel panel;
	
	SearchListCallback(SearchPanel panel) {
		this.panel = panel;
	}

	/* (non-Javadoc)
	 * @see com.sy.shiye.st.util.MapHandler#handle(java.util.HashMap)
	 */
	@Override
	public final void handle(HashMap params)
	{
		panel.showResults((List) params.get("list_data1"));
	}
}
