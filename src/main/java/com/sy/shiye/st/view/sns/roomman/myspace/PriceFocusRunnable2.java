/*
 * Moves focus to quantityInput when exactly two focus changes were counted and PriceTextWatcher2
 * did not set isInitialized, then resets both. Every scheduled run resets the counter, so a later
 * queued run sees only the changes made after the previous run.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

final class PriceFocusRunnable2 implements Runnable {
	
	final PriceFocusListener2 focusListener;
	
	PriceFocusRunnable2(PriceFocusListener2 listener) {
		this.focusListener = listener;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run()
	{
		String message = "countEt---priceCount----"+focusListener.view.quoteCount;
		if (focusListener.view.quoteCount == 2  &&!focusListener.view.isInitialized) {
			focusListener.view.quantityInput.setFocusable(true);
			focusListener.view.quantityInput.setFocusableInTouchMode(true);
			focusListener.view.quantityInput.requestFocus();
			focusListener.view.quantityInput.requestFocusFromTouch();
		}
		focusListener.view.quoteCount = 0;
		focusListener.view.isInitialized = false;
	}
}
