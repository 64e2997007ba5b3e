/*
 * Grows the progress bar leftward from a fixed right edge, one step per frame, then schedules the
 * host's resetTask.
 */
package com.lanrobex.oliveboxclient.widget;

import android.widget.LinearLayout;

class SlideInRunnable implements Runnable {
    private int expanded;
    private int offset;
    final AnimatedProgressBar host;

    SlideInRunnable(final AnimatedProgressBar progressBar) {
        super();
        this.host = progressBar;
        this.expanded = 0;
        // expanded + offset stays at targetWidth - 1, which fixes the right edge. With targetWidth
        // 100 and a step of 25, the (width, margin) frames are (25,74), (50,49), (75,24), (100,-1)
        // and (125,-26), and the last one ends the loop.
        this.offset = this.host.targetWidth - 1;
    }

    @Override
    public void run() {
        this.expanded += this.host.stepWidth;
        this.offset -= this.host.stepWidth;

        final LinearLayout.LayoutParams lpr = new LinearLayout.LayoutParams(
                this.expanded, this.host.barHeight);
        lpr.leftMargin = this.offset;
        this.host.bar.setLayoutParams(lpr);

        if (this.expanded < this.host.targetWidth + 1) {
            this.host.handler.postDelayed(this, this.host.frameDelay);
        } else {
            this.host.handler.removeCallbacks(this);
            this.host.handler.postDelayed(this.host.resetTask,
                    this.host.frameDelay);
        }
    }
}
