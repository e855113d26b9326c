package com.sy.shiye.st.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class FullySkippingInputStream extends FilterInputStream {

	/**
	 * Constructs a <code>FullySkippingInputStream</code>.
	 * 
	 * @param in
	 *            the input stream
	 */
	protected FullySkippingInputStream(InputStream in) {
		super(in);
	}

	/**
	 * Ensures skipping of full offset.
	 */
	@Override
	public final long skip(long offset) throws IOException {
		long total = 0;

		while (total < offset) {
			long skipped = in.skip(offset - total);
			if (skipped == 0) {
				if (read() < 0) {
					break;
				}
				skipped = 1;
			}
			total += skipped;
		}
		return total;
	}

}
