/*
 * Settings screen that shows the current connection, finds devices on the local network and checks
 * for app updates. The device row clears devices, sends a RemoteControl broadcast and arms a 5 s
 * timeout on timeoutHandler. deviceListener is added to RemoteControl in onResume. The update
 * check runs as an UpdateTask that reports to m_UpdateHandler, and the dialogs picked by id are
 * built in onCreateDialog. For its lifetime the activity is published as OApplication's
 * scanActivity, and in onDestroy it hands the found devices to OApplication.
 */
package com.lanrobex.oliveboxclient.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.RemoteControl;
import com.lanrobex.oliveboxclient.media.Endpoint;
import com.lanrobex.oliveboxclient.update.ApkUpdater;
import com.lanrobex.oliveboxclient.update.UpdateTask;
import com.lanrobex.oliveboxclient.update.UpdateUtils;
import com.lanrobex.oliveboxclient.net.MessageListener;
import com.lanrobex.oliveboxclient.util.AppLog;
import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DeviceScanActivity extends Activity implements OnClickListener{
	
	TextView connectStateText;
	private ListView mListView;
	DeviceListAdapter deviceAdapter;
	/**
	 * Devices found by the current scan. rescanDevices empties it while holding the list's own
	 * lock, and onDestroy copies it to OApplication when it is not empty.
	 */
	List<Endpoint> devices = new ArrayList<Endpoint>();
	private boolean isRegister;
	/**
	 * An empty string means no connected device. onCreate turns a missing extra into an empty
	 * string, so it is not null after onCreate.
	 */
	String serverName = "";
	int selectedPosition = -1;
    /**
     * What values timeoutHandler receives: MSG_RESCAN is posted TIMEOUT_MS after each broadcast.
     */
    final static int MSG_RESCAN = 0;
    final static int MSG_SCAN_DONE = 1;
    private final static int TIMEOUT_MS = 5000;
    public final static int MAX_SCAN_ATTEMPTS = 3;
    private Button okBtn;
    private Button cancelBtn;
    
    /**
     * Ids passed to onCreateDialog. They only need to differ from each other.
     */
    final static int DIALOG_SCAN_AGAIN = 1;
    final static int DIALOG_NETWORK_BROKEN = 2;
    CustomAlertDialog networkDialog;
    private UpdateTask m_UpdateTask;
    
    final static int DIALOG_UPDATE = 4;
    final static int DIALOG_NO_UPDATE = 5;
    AlertDialog deviceDialog;
    String updateInfo;
    String currentVersion;
    String serverVersion;
    
    /**
     * Built during field initialization and given this activity, so update results can reach it.
     */
    private Handler m_UpdateHandler = new DeviceScanUpdateHandler(this);
    private ApkUpdater m_ApkUpdater;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_settings);
		AppLog.logInfo("DeviceScanActivity>>>onCreate");
		// The tab passes the ServerName extra, possibly empty; the grid passes none.
		String name = getIntent().getStringExtra("ServerName");
		serverName = name == null ? "" : name;
		initView();
		OApplication.getInstance().scanActivity = this;
	}
	
	private void initView() {
        connectStateText = (TextView) findViewById(R.id.setting_connect_state_tv);
        AppLog.logInfo("DeviceScanActivity serverName>>>" + serverName);
        // An empty name shows the no-connection text. Otherwise the text is the prefix plus the
        // name, with the name colored.
        if (serverName.equals("")) {
        	connectStateText.setText(getString(R.string.no_connection));
        } else {
        	String temp = getString(R.string.the_connected_device) + serverName;
            connectStateText.setText(highlightServerName(temp));
        }
        findViewById(R.id.setting_item_device_layout).setOnClickListener(this);
        findViewById(R.id.check_update_relative).setOnClickListener(this);
        findViewById(R.id.quickmarkLayout).setOnClickListener(this);
    }

	// Colors the device name that follows the localized prefix
	final SpannableStringBuilder highlightServerName(String temp) {
    	SpannableStringBuilder ssb = new SpannableStringBuilder(temp);

        // Only English and Chinese get a color span. getLanguage gives codes such as "en" or "zh",
        // which are compared with the string form of the Locale constants. Any other language
        // returns the text uncolored.
        String language = Locale.getDefault().getLanguage();
        if (Locale.ENGLISH.toString().equals(language)) {
        	ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#15b0b4"));
        	// Coloring starts at the fixed index 18 and runs to the end, so the English prefix is
        	// expected to fill indices 0 to 17. For example, an 18-character prefix plus "BoxA"
        	// colors indices 18 to 21.
        	ssb.setSpan(fcs, 18, temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (Locale.CHINESE.toString().equals(language)) {
        	ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#15b0b4"));
        	// Same rule for Chinese, with the name starting at index 5.
        	ssb.setSpan(fcs, 5, temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        
        return ssb;
    } 
	
    /**
     * Only stores the name. connectStateText is filled from serverName in initView alone, so the
     * shown text stays the same until initView runs again.
     */
    public void setServerName(String sn) {
    	serverName = sn;
    }
    
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.setting_item_device_layout:
            // Needs Wi-Fi. The broadcast goes out before the list is shown, and replies fill the
            // list while it is open; none within the timeout brings up the scan-again dialog.
            if (UpdateUtils.isWifiAvailable(this)) {
                rescanDevices();
                // refreshAdapter must run before showDeviceList so that deviceAdapter is not null
                // when it is set on the list.
                refreshAdapter();
                showDeviceList();
            } else {
                Toast.makeText(this, R.string.network_broken, Toast.LENGTH_SHORT).show();
            }
	    	break;
	    	
	    case R.id.quickmarkLayout:
	    	showQrDialog();
	    	break;
		case R.id.check_update_relative:
            checkUpdate();
            break;
		default:
			break;
		}
	}

    /**
     * Shows the download_dialog_item layout in a dialog that an outside touch closes. The size is
     * written to its window attributes after show.
     */
    private void showQrDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = this.getLayoutInflater().inflate(R.layout.download_dialog_item, null);
        dialog.setCanceledOnTouchOutside(true);
        // show() comes before setContentView on the window because an AlertDialog builds its own
        // layout when it is first shown, which would replace a view set earlier. The same order is
        // used in the other dialogs here.
        dialog.show();
        dialog.getWindow().getAttributes().width = 300;
        dialog.getWindow().getAttributes().height = 300;
        dialog.getWindow().setContentView(view);
    }
    
    /**
     * With no network this only shows a toast. Otherwise a new UpdateTask is made for each check.
     */
    private void checkUpdate() {
        if (!UpdateUtils.isNetworkConnected(this)) {
            Toast.makeText(this, R.string.network_broken, Toast.LENGTH_SHORT).show();
            return;
        }
        // The check runs in the background; its result is delivered to m_UpdateHandler.
        m_UpdateTask = new UpdateTask(this, m_UpdateHandler);
        String rootAddress = getString(R.string.upgrade_url);
        // The request URL is the upgrade_url string followed by /Update?sort=4.
        String url = rootAddress.concat("/Update?sort=4");
        m_UpdateTask.execute(url, "MANUEL");
    }
	
    /**
     * The button slots are swapped. The OK slot is labelled close and gets
     * UpdateDialogCloseListener, while the cancel slot is labelled update now and gets
     * UpdateNowListener with url.
     */
    private Dialog buildUpdateDialog(String url) {
        CustomAlertDialog builder = new CustomAlertDialog(this);

        View updateView = this.getLayoutInflater().inflate(R.layout.update, null);
		// This local currentVersion shadows the field, which is why the version text is read
		// through this.currentVersion.
		TextView currentVersion = (TextView) updateView.findViewById(R.id.current_verson);
		TextView newVersion = (TextView) updateView.findViewById(R.id.server_verson);
		currentVersion.setText(getString(R.string.current_version) + this.currentVersion);
		newVersion.setText(getString(R.string.server_version) + serverVersion);

       	builder.setCustomView(updateView);
        builder.setTitle(getText(R.string.olive_name));
        builder.setOkText(getText(R.string.close));
        builder.setCancelText(getText(R.string.update_now));
        
        builder.setCancelListener(new UpdateNowListener(this, builder, url));
        builder.setOkListener(new UpdateDialogCloseListener(this, builder));
        
        return builder;
    }
    
    /**
     * Returns the no-update dialog already shown, 80% of the screen wide. An outside touch does
     * not close it.
     */
    private Dialog buildNoUpdateDialog() {
        View noUpdateView = this.getLayoutInflater().inflate(R.layout.dialog_noupdates, null);
        Button btn = (Button) noUpdateView.findViewById(R.id.dialogOK);

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();

        btn.setOnClickListener(new DismissAlertListener(this, dialog));

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // For example, a display 1080 pixels wide gives 864.
        lp.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8); 
        dialog.getWindow().setAttributes(lp);
        
        dialog.getWindow().setContentView(noUpdateView);

        dialog.setCanceledOnTouchOutside(false);
        
        return dialog;
    }
    
    /**
     * Each call makes a fresh ApkUpdater, replacing m_ApkUpdater, and shows its download dialog.
     */
    final void startDownload(String url) {
        m_ApkUpdater = new ApkUpdater(this, url); 
        m_ApkUpdater.showDownloadDialog();
    }
	
	/**
	 * Builds the device list dialog around deviceAdapter, which must already exist. The row
	 * listener and both button listeners each receive this activity.
	 */
	private void showDeviceList() {
		View view = getLayoutInflater().inflate(R.layout.device_scan, null);
		mListView = (ListView) view.findViewById(R.id.devices_listview);
		mListView.setAdapter(deviceAdapter);

		okBtn = (Button)view.findViewById(R.id.device_list_dialog_ok_btn);
		cancelBtn = (Button)view.findViewById(R.id.device_list_dialog_cancel_btn);
		deviceDialog = new AlertDialog.Builder(this).create();
		
		mListView.setOnItemClickListener(new DeviceItemClickListener(this));
		okBtn.setOnClickListener(new ConfirmConnectListener(this));
		cancelBtn.setOnClickListener(new CloseDialogListener(this));
		
		deviceDialog.show();

	    WindowManager.LayoutParams lp = deviceDialog.getWindow().getAttributes();
		lp.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8); 
		deviceDialog.getWindow().setAttributes(lp);
		
		deviceDialog.getWindow().setContentView(view);
		
		deviceDialog.setCanceledOnTouchOutside(false);
	}	
	
	@Override
	protected void onResume() {
		// Portrait is forced on every resume. deviceListener is added here and removed only in
		// onDestroy.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		RemoteControl.getInstance().addListener(deviceListener);
		super.onResume();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// An empty scan leaves OApplication's earlier items in place. Otherwise they are replaced
		// by this scan's devices.
		if (devices.size() > 0) {
			OApplication.getInstance().clearItems();
			OApplication.getInstance().addItems(devices);
		}
		RemoteControl.getInstance().removeListener(deviceListener);
		AppLog.logInfo("DeviceScanActivity >>>>");
		// Clears the reference set in onCreate.
		OApplication.getInstance().scanActivity = null;
	}
	
	@Override  
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isRegister keeps the receiver registered once. unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered, so detaching checks the
        // flag as well.
        if (!isRegister) {
            isRegister = true;

            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

            registerReceiver(connectivityReceiver, filter); 
        }
    }  

    @Override  
    public void onDetachedFromWindow() {  
        super.onDetachedFromWindow();  
        if (isRegister) {
            isRegister = false;
            unregisterReceiver(connectivityReceiver);
        }
    }  
    
    private MessageListener deviceListener = new DeviceScanListener(this);
    
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

        switch (id) {
        case DIALOG_SCAN_AGAIN:
            dialog = buildRescanDialog();
            break;
        case DIALOG_NETWORK_BROKEN:
            dialog = buildNetworkBrokenDialog();
            break;
        case DIALOG_UPDATE: 
            dialog = buildUpdateDialog(this.updateInfo);
            break;
        case DIALOG_NO_UPDATE: 
            dialog = buildNoUpdateDialog();
            break;
        }

		return dialog;
	}
	
    /**
     * One-message dialog asking the user to scan again. Its OK listener gets both the dialog and
     * this activity.
     */
    private Dialog buildRescanDialog() {
        CustomAlertDialog builder = new CustomAlertDialog(this);

        String temp = getString(R.string.scan_device_agagin);
        builder.setMessage(temp);
        builder.setOkListener(new RescanDialogOkListener(this, builder));

        return builder;
    }
    
    private Dialog buildNetworkBrokenDialog() {
        CustomAlertDialog builder = new CustomAlertDialog(this);

        String temp = getString(R.string.network_broken);
        builder.setMessage(temp);
        builder.setOkListener(new NetworkBrokenDialogOkListener(this, builder));
        
        // Kept in networkDialog as well as returned.
        networkDialog = builder;

        return builder;
    }
    
    private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);
    Handler scanHandler = new DeviceReplyHandler(this);
    Handler timeoutHandler = new ScanTimeoutHandler(this);

    /**
     * Each scan starts from an empty list. Any pending MSG_RESCAN is dropped and posted again, so
     * only one timeout is pending: taps at 0 s and 3 s give a single timeout at 8 s.
     */
    final void rescanDevices() {
        synchronized (devices) {
            devices.clear();
        }
        RemoteControl.getInstance().sendBroadcast();
        if (timeoutHandler.hasMessages(MSG_RESCAN)) {
            timeoutHandler.removeMessages(MSG_RESCAN);
        }
        timeoutHandler.sendEmptyMessageDelayed(MSG_RESCAN, TIMEOUT_MS);
    }

	/**
	 * The first call creates the adapter over this activity. Later calls tell the existing adapter
	 * that the data changed.
	 */
	final void refreshAdapter() {
		if (deviceAdapter == null) {
			deviceAdapter = new DeviceListAdapter(this);
		} else {
			deviceAdapter.notifyDataSetChanged();
		}
	}
}
