/*
 * Callback that receives a path string once it is ready.
 */
package com.lanrobex.oliveboxclient.pptcontroller;

public interface FileCallback {
    public void onPathReady(String s);
}
