/*
 * Polls a ScrollPanel's package-visible fields about once per millisecond for as long as
 * Tier.debugMode is true, and acts on the releases that the panel's touch handler records. In free
 * mode a release passes modifier.a a value scaled from the last drag distance. In paging mode it
 * starts a half-second move one page up or down. Either way releasePos is then cleared, so each
 * release is handled once, and every pass clamps h_() between bottomLimit and topLimit.
 */
package com.pelnomex.tcc.online.scroll;

import com.pelnomex.tcc.online.menu.Tier;

import org.anddev.andengine.d.a.i;

final class ScrollLoop implements Runnable {

    ScrollLoop(ScrollPanel scrollPanel) {
        this.scrollPanel = scrollPanel;
    }

    @Override
    public final void run() {
    	while (Tier.debugMode)
        {
            if (scrollPanel.releasePos != 0.0F && scrollPanel.pagingEnabled == 0)
                
            {
                // Example: releasePos 300 and lastPos 280 give 20 * 20 = 400, positive because the
                // release is past lastPos; a release at 260 would give -400.
                float effect = 20F * Math.abs(scrollPanel.releasePos - scrollPanel.lastPos);
                if (scrollPanel.releasePos > scrollPanel.lastPos)
                    effect *= 1.0F;
                else
                    effect *= -1F;
                scrollPanel.modifier.a(0.0F, effect);
                scrollPanel.releasePos = 0.0F;
                scrollPanel.lastPos = scrollPanel.touchPos;
            } else
            if (scrollPanel.releasePos != 0.0F && scrollPanel.pagingEnabled != 0)
            {
                // A release greater than touchStart steps back a page; an equal or smaller one
                // advances.
                if (scrollPanel.releasePos - scrollPanel.touchStart > 0.0F)
                {
                	// On the first page no move is started and the index stays 0.
                	scrollPanel.pageIndex--;
                    if (scrollPanel.pageIndex >= 0)
                        scrollPanel.a(new i(0.5F, scrollPanel.r(), scrollPanel.r(), scrollPanel.h_(), scrollPanel.topLimit - scrollPanel.pageIndex * scrollPanel.spacing));
                    else
                        scrollPanel.pageIndex = 0;
                } else
                {
                	scrollPanel.pageIndex++;
                    // The target is topLimit - pageIndex * spacing: topLimit 0, spacing 400 and
                    // index 2 give -800.
                    scrollPanel.a(new i(0.5F, scrollPanel.r(), scrollPanel.r(), scrollPanel.h_(), scrollPanel.topLimit - scrollPanel.pageIndex * scrollPanel.spacing));
                }
                scrollPanel.releasePos = 0.0F;
                scrollPanel.lastPos = scrollPanel.touchPos;
                
            }
            if (scrollPanel.h_() > scrollPanel.topLimit)
            {
                scrollPanel.a(scrollPanel.r(), scrollPanel.topLimit);
                scrollPanel.modifier.a();
            }
            if (scrollPanel.h_() < scrollPanel.bottomLimit)
            {
                scrollPanel.a(scrollPanel.r(), scrollPanel.bottomLimit);
                scrollPanel.modifier.a();
            }
            try {
				Thread.sleep(1L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
        }
    }

    private final ScrollPanel scrollPanel;
}
