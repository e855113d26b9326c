/*
 * Background loop that animates a LoopBarView while running is true. Each pass shifts levels one
 * slot, posts message 0 to the view's handler, and sleeps 130 ms. levels needs at least 10
 * entries.
 */
package com.sy.shiye.st.ui;

final class LoopBarScroller
    implements Runnable
{

    final LoopBarView loopBarView;

    LoopBarScroller(LoopBarView loopbarview)
    {
        super();
        this.loopBarView = loopbarview;
    }

    @Override
    public final void run()
    {
        do
        {
            if (!loopBarView.running)
                break;
            // rotate the bar levels one step to the right
            int ai[] = loopBarView.levels;
            // The last level wraps to the front, so [a,b,...,i,j] becomes [j,a,b,...,i].
            int j = ai[9];
            for (int i = 9; i > 0; i--)
            {
                int ai1[] = loopBarView.levels;
                ai1[i] = ai1[i - 1];
            }

            loopBarView.levels[0] = j;
            loopBarView.handler.sendEmptyMessage(0);
            try
            {
                Thread.sleep(130L);
            }
            catch (InterruptedException interruptedexception)
            {
                interruptedexception.printStackTrace();
            }
        } while (true);
        // This clears any pending interrupt flag on the thread after the loop ends.
        Thread.interrupted();
    }
}
