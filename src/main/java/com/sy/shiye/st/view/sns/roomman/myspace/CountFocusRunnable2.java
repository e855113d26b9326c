/*
 * Refocuses quantityInput when exactly two focus changes were counted and no text change set
 * isLoading, then resets both. For example, focus lost and then regained within 700 ms gives 2 and
 * refocuses. The first run's reset means a later queued run sees only the changes made after it.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

final class CountFocusRunnable2 implements Runnable {
	
	final CountFocusListener2 focusListener;
	
	CountFocusRunnable2(CountFocusListener2 listener) {
		this.focusListener = listener;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run()
	{
		String message = "countEt---countCount----"+focusListener.view.quoteIndex;
		if(focusListener.view.quoteIndex==2&&!focusListener.view.isLoading){
			focusListener.view.quantityInput.setFocusable(true);
			focusListener.view.quantityInput.setFocusableInTouchMode(true);
			focusListener.view.quantityInput.requestFocus();
			focusListener.view.quantityInput.requestFocusFromTouch();
		}
		focusListener.view.quoteIndex =0;
		focusListener.view.isLoading = false;
	}
}
