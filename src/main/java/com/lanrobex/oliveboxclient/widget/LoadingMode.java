/*
 * Chooses what ShrinkAndHideRunnable does once the bar has shrunk away.
 */
package com.lanrobex.oliveboxclient.widget;

public enum LoadingMode {
    ONESHOT, DETERMINATE, INDETERMINATE
}
