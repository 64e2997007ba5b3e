/*
 * Narrows the progress bar from its target width by one step each frame, then finishes according
 * to the LoadingMode.
 */
package com.lanrobex.oliveboxclient.widget;

import android.view.View;
import android.widget.LinearLayout;

class ShrinkAndHideRunnable implements Runnable {
    final AnimatedProgressBar host;
    final LoadingMode mode;
    private int remaining;

    ShrinkAndHideRunnable(final AnimatedProgressBar progressBar, final LoadingMode loadingMode) {
        super();
        this.host = progressBar;
        this.mode = loadingMode;
        // Each instance keeps its own counter, so every run of the animation needs a new runnable.
        this.remaining = this.host.targetWidth;
    }

    @Override
    public void run() {
        this.remaining -= this.host.stepWidth;

        final LinearLayout.LayoutParams lpr = new LinearLayout.LayoutParams(
                this.remaining, this.host.barHeight);
        this.host.bar.setLayoutParams(lpr);

        // With targetWidth 100 and stepWidth 25, the widths go 75, 50, 25, 0 and -25; the frame at
        // -25 is the last, and the runnable is not posted again.
        if (this.remaining > -1) {
            this.host.handler.postDelayed(this, this.host.frameDelay);
        } else {
            this.host.handler.removeCallbacks(this);

            // ONESHOT sets INVISIBLE, INDETERMINATE starts the cycle again, and DETERMINATE
            // leaves the bar as it ended.
            switch (this.mode) {
                case ONESHOT: {
                    this.host.bar.setVisibility(View.INVISIBLE);
                    break;
                }
                case INDETERMINATE: {
                    this.host.startProgress(this.mode);
                    break;
                }
                case DETERMINATE: {
                    break;
                }
            }
        }
    }
}
