/*
 * Feeds the scan screen's devices list to a list view, one row per endpoint, showing its host name
 * and a radio button. Each call reads the list directly, so getCount and getView see changes to
 * devices without copying it. selectedPosition on the screen decides which single row is checked.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanrobex.oliveboxclient.media.Endpoint;
import com.lanrobex.oliveboxclient.util.AppLog;
import com.lanrobex.oliveboxclientforpersonal.R;

/**
 * adpterView 的适配器，listView是最常用的adaterView。
 * 数据填充至adapter中，在由adapter映射到相应的adaterView
 * <p/>
 * NOTE:
 * Adapter较新的ListView,GridView通过AdapterView来设置数据源,并通过Adapter来与具体的View打交道,显示数据.
 * 比如ListView当中共1000条记录,如果要显示当前一屏幕显示20条的话,需要当拉动滚动条的时候把相应的隐藏了的View给回收掉。
 * 否则如果你在显示1000条的数据的时候为每一条数据都创建了一个View来显示数据,无论是从内存来说或者是速度来说都是不适合的。
 */
class DeviceListAdapter extends BaseAdapter {
    final DeviceScanActivity activity;

    public DeviceListAdapter(DeviceScanActivity deviceScanActivity) {
        activity = deviceScanActivity;// ref the outer control
    }

    @Override
    public int getCount() {
        AppLog.logInfo("meetingList getCount >>>>>>>" + activity.devices.size());
        return activity.devices.size();
    }

    @Override
    public Object getItem(int index) {
        return getDevice(index);
    }

    public Endpoint getDevice(int index) {
        return activity.devices.get(index);
    }

    @Override
    public long getItemId(int index) {
        // The row index doubles as the id, so ids shift whenever the list changes.
        return index;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        DeviceViewHolder deviceViewHolder;
        // A recycled row is reused only if it carries a holder tag. Otherwise a new row is
        // inflated and tagged, so its child views are looked up once.
        if (view == null || view.getTag() == null) {
            view = activity.getLayoutInflater().inflate(R.layout.device_scan_item, null);
            deviceViewHolder = new DeviceViewHolder(this, view);
            view.setTag(deviceViewHolder);
        } else {
            deviceViewHolder = (DeviceViewHolder) view.getTag();
        }
        deviceViewHolder.nameView.setText(getDevice(position).getHost());
        if (activity.selectedPosition == position) {
            deviceViewHolder.radioButton.setChecked(true);
        } else {
            deviceViewHolder.radioButton.setChecked(false);
        }
        return view;
    }
}
