/*
 * Handles the CA status reply in one of two ways. A ca_status of 1 goes straight to requesting the
 * DES key. Any other status replaces the local certificate directory with a fresh download, and
 * application.statusCallback receives the completion.
 */
package com.sy.shiye.st.activity;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.AppSecurityUtil;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.FileDownloader;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;

final class CaStatusCallback implements MapHandler {
	final LauncherApplication application;
	
	CaStatusCallback(LauncherApplication application) {
		this.application = application;
	}

	@Override
	public final void handle(HashMap map) {
		if ("444".equals((String) map.get("errorcode"))) {
			JSONObject data = (JSONObject) map.get("data");
			// A missing or non-numeric ca_status yields an empty or bad string, and parseInt then
			// throws out of handle, since nothing here catches it.
			int caStatus = Integer.parseInt(JsonHelper.getStringOrEmpty(data, "ca_status"));

			if (caStatus != 1) {
				String caUrl = JsonHelper.getStringOrEmpty(data, "ca_url");
				String caName = JsonHelper.getStringOrEmpty(data, "ca_name");

				// A URL that is not http or https does nothing at all: no download and no key
				// request.
				if (caUrl.startsWith("http://") || caUrl.startsWith("https://")) {
					File caDir = new File(AppConfig.caDir);
					// The old certificate directory is removed before the download, so it holds
					// only the new file, named caName plus ".cer".
					CommonUtils.deleteFile(caDir);
					
					new FileDownloader(caName + ".cer", caUrl, application.statusCallback);
				}
			} else {
				AppSecurityUtil.requestDesKey(application);
			}
		}
	}
}
