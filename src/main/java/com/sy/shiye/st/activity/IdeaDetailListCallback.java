/*
 * Shows the parsed idea detail. The errorcode "444" is the path that shows data; any other code
 * shows the empty layout with one refresh icon. An empty or missing list under "444" shows the
 * empty layout with a different icon.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class IdeaDetailListCallback implements MapHandler
{
	final IdeaDetailActivity activity;

	IdeaDetailListCallback(IdeaDetailActivity activity)
	{
		this.activity = activity;
	}

	public final void handle(HashMap result)
	{
		String errorCode = (String) result.get("errorcode");
		if ("444".equals(errorCode))
		{
			String moduleFlag = (String) result.get("moduleFlag");
			String typeFlag = (String) result.get("typeFlag");
			// For example, moduleFlag "A" and typeFlag "B" give "A,B". If either flag is empty,
			// groupFlag stays "".
			String groupFlag = "";
			if ((!CommonUtils.isEmpty(moduleFlag))
					&& (!CommonUtils.isEmpty(typeFlag)))
				groupFlag = moduleFlag + "," + typeFlag;
			List list = (List) result.get("list_data1");
			// A null list and a zero-size list are handled the same way, so showDetailList never
			// gets an empty list.
			if ((list == null) || (list.size() == 0))
			{
				activity.emptyLayout.setVisibility(View.VISIBLE);
				activity.refreshButton
						.setImageResource(2130838572);
				return;
			}
			IdeaDetailActivity.showDetailList(activity, list, groupFlag);
			// The share button is only made visible when valid is "0"; any other value leaves its
			// visibility unchanged.
			if ("0".equals((String) result.get("valid")))
				activity.shareButton.setVisibility(View.VISIBLE);
			activity.emptyLayout.setVisibility(View.GONE);
			return;
		}
		activity.emptyLayout.setVisibility(View.VISIBLE);
		activity.refreshButton.setImageResource(2130838573);
	}
}
