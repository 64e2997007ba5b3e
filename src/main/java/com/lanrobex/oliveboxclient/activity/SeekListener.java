/*
 * Receives the seek target chosen when a drag on the bar ends.
 */
package com.lanrobex.oliveboxclient.activity;

public interface SeekListener {
    void onSeek(long progress);
}
