/*
 * Handles a tap on a row of the device scan list. The tapped endpoint becomes the remote control
 * target, its row index and host name are stored on the scan screen, and the list is redrawn.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.RemoteControl;

import java.net.InetAddress;

/**
 * Selects the clicked device as the remote control target
 */
class DeviceItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final DeviceScanActivity activity;

    DeviceItemClickListener(DeviceScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InetAddress addr = activity.devices.get(position).getAddress();
        int port = activity.devices.get(position).getPort();
        RemoteControl.getInstance().setTarget(addr, port);
        // getView in DeviceListAdapter checks only the radio button of the row whose index equals
        // selectedPosition.
        activity.selectedPosition = position;
        activity.deviceAdapter.notifyDataSetInvalidated();
        activity.serverName = activity.devices.get(position).getHost();
        OApplication.getInstance().setLocalAddress(addr.getHostAddress());
    }
}
