/*
 * Runs forever on the thread ScrollPanel starts: every 10 ms it scans the panel's removedItems
 * Vector and calls B() on each entry whose o() is true. An interrupt is only printed, and the loop
 * keeps going.
 */
package com.pelnomex.tcc.online.scroll;

final class ItemUpdater implements Runnable {

    ItemUpdater(ScrollPanel scrollPanel) {
        this.scrollPanel = scrollPanel;
    }

    @Override
    public final void run() {
        while (true) {
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            int i = 0;
            while (i < scrollPanel.removedItems.size()) { 
                if (((org.anddev.andengine.d.e.a) scrollPanel.removedItems.get(i)).o())
                    ((org.anddev.andengine.d.e.a) scrollPanel.removedItems.get(i)).B();
                i++;
            }
        }
    }

    private final ScrollPanel scrollPanel;
}
