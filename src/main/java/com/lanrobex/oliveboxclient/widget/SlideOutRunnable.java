/*
 * Shrinks the progress bar from the left while its right edge holds still. It then paints the bar
 * with a left-to-right gradient of the host's colors and schedules hideTask ten frames later.
 */
package com.lanrobex.oliveboxclient.widget;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

class SlideOutRunnable implements Runnable {
    private int offset;
    private int remaining;
    final AnimatedProgressBar host;

    SlideOutRunnable(final AnimatedProgressBar progressBar) {
        super();
        this.host = progressBar;
        this.remaining = this.host.targetWidth;
        this.offset = 0;
    }

    @Override
    public void run() {
        this.remaining -= this.host.stepWidth;
        // offset + remaining stays equal to targetWidth, so only the left edge moves. With
        // targetWidth 100 and a step of 25, the (margin, width) frames run from (25,75) to
        // (125,-25).
        this.offset += this.host.stepWidth;

        final LinearLayout.LayoutParams lpr = new LinearLayout.LayoutParams(
                this.remaining, this.host.barHeight);
        lpr.leftMargin = this.offset;
        this.host.bar.setLayoutParams(lpr);

        if (this.remaining > -1) {
            this.host.handler.postDelayed(this, this.host.frameDelay);
        } else {
            this.host.handler.removeCallbacks(this);

            final GradientDrawable ndr = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    this.host.gradientColors);
            ndr.setCornerRadius(this.host.cornerRadius);
            this.host.bar.setBackgroundDrawable(ndr);

            this.host.handler.postDelayed(this.host.hideTask,
                    this.host.frameDelay * 10);
        }
    }
}
