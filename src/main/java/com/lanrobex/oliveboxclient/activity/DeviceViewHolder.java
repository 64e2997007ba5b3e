/*
 * Caches the name text and the selection radio button of one device row, so DeviceListAdapter can
 * refill a recycled row without searching its views again.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanrobex.oliveboxclientforpersonal.R;

class DeviceViewHolder {
    TextView nameView;
    RadioButton radioButton;
    final DeviceListAdapter adapter;

    public DeviceViewHolder(DeviceListAdapter deviceListAdapter, View view) {
        adapter = deviceListAdapter;// ref the outer control
        nameView = (TextView) view.findViewById(R.id.device_id_tv);
        radioButton = (RadioButton) view.findViewById(R.id.selected_radiobtn);
    }
}
