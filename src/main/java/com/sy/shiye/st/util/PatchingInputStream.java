package com.sy.shiye.st.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class PatchingInputStream extends FilterInputStream {

	protected PatchingInputStream(InputStream in) {
		super(in);
	}

	@Override
	public final int read(byte[] buf, int start, int len) throws IOException {
		int got = super.read(buf, start, len);

		// In the bytes just read, after a comma, clear a byte in 1..48 that is followed by a zero byte.
		for (int i = start + 6; i < start + got - 4; i++) {
			if (buf[i] == ',' && buf[i + 2] == 0 && buf[i + 1] > 0
					&& buf[i + 1] <= 0x30) {
				buf[i + 1] = 0;
			}

			if (buf[i] == ',' && buf[i + 4] == 0 && buf[i + 3] > 0
					&& buf[i + 3] <= 0x30) {
				buf[i + 3] = 0;
			}
		}

		return got;
	}

}
