/*
 * Hosts six tab activities in a TabHost, switched by a RadioGroup. onCreate shows the Wi-Fi state
 * on the settings button and adds the tabs. It then registers a server listener, sends a discovery
 * broadcast and schedules a reply-timeout message three seconds later. Play commands come in
 * through onNewIntent or a file-search result. handleCommand unpacks each one into the image,
 * audio or video PlaylistCursor, records the command type and brings up the control tab.
 * getPlaylistCursor later picks the cursor that matches that recorded type.
 */
package com.lanrobex.oliveboxclient.activity;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.RemoteControl;
import com.lanrobex.oliveboxclient.net.MessageListener;
import com.lanrobex.oliveboxclient.update.UpdateUtils;
import com.lanrobex.oliveboxclient.util.AppLog;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts six tabs switched through the moveTab RadioGroup. Playlists and the last command are
 * static, so getPlaylistCursor can read them without an instance.
 */
public class NavigatioinTabActivity extends TabActivity {
	
	private static String logTag = NavigatioinTabActivity.class.getSimpleName();
	
	/**
	 * Message code posted to handler 3000 ms after the discovery broadcast in onCreate.
	 */
	static final int MSG_REPLY_TIMEOUT = 2;
	/**
	 * Request code for FileSearchActivity; onActivityResult matches on it before handing the
	 * result to handleCommand.
	 */
	private static final int REQUEST_FILE_SEARCH = 1;
	
	private Intent imageIntent;
	private Intent playerIntent;
	private Intent remoteControlIntent;
	private Intent officeIntent;
	private Intent mouseIntent;
	Intent settingsIntent;
	
	TabHost tabHost;
	private RadioGroup moveTabGroup;
	private RadioButton settingsButton;
    
	/**
	 * Read once in onCreate, then used to choose the settings icon both on the radio button and on
	 * the settings tab.
	 */
	private boolean  wifiConnected = false;
	String serverName = "";
	private RadioGroup.OnCheckedChangeListener tabCheckListener = new NavTabCheckedListener(this);
	private MessageListener connectionListener = new ServerCallback(this);
	/**
	 * Receives the delayed MSG_REPLY_TIMEOUT message posted in onCreate.
	 */
	Handler handler = new NavTabHandler(this);
	private ControlHelper controlHelper;
	
	private static PlaylistCursor imagePlaylist;
	private static PlaylistCursor audioPlaylist;
	private static PlaylistCursor videoPlaylist;
	
	/**
	 * Null until handleCommand first sees a command_type. It selects which static playlist
	 * getPlaylistCursor returns, and any value is kept across instances.
	 */
	private static String currentCommand = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.navigatioin_tabs);
		moveTabGroup = (RadioGroup) findViewById(R.id.moveTab);
		moveTabGroup.setOnCheckedChangeListener(tabCheckListener);
		tabHost = getTabHost();
	    imageIntent = new Intent(this , ImageActivity.class);
	    playerIntent = new Intent(this , PlayerActivity.class);
	    remoteControlIntent = new Intent(this , RemoteControlActivity.class);
	    officeIntent = new Intent(this ,WordOrExcelControlActivity.class);
	    officeIntent.putExtra("command_extra", "command_filechooser");
        settingsIntent = new Intent(this, DeviceScanActivity.class);
        mouseIntent = new Intent(this ,MouseActivity.class);
		settingsButton =(RadioButton)findViewById(R.id.imageSettings);
      
        AppLog.logInfo("NavigatioinTabActivity mImageIntent >>>"+imageIntent);
        wifiConnected = UpdateUtils.isWifiAvailable(this);
		// A connected icon when Wi-Fi is available, a disconnect icon otherwise; the state is not
		// rechecked after creation.
		if (wifiConnected) {
			settingsButton.setCompoundDrawablesWithIntrinsicBounds(
					null,
					this.getResources().getDrawable(
							R.drawable.tab_setting_icon_selected), null, null);
		} else {
			settingsButton
					.setCompoundDrawablesWithIntrinsicBounds(
							null,
							this.getResources()
									.getDrawable(
											R.drawable.tab_setting_icon_disconnect_selected),
							null, null);
		}
		AppLog.logInfo("NavigatioinTabActivity isWifiConnect"+wifiConnected);
		// Tabs need the intents built above and wifiConnected already set, because addTabs reads
		// both.
		addTabs();
		
        // Listening before the probe goes out, so a quick reply is not missed (onResume adds it again: no-op).
        RemoteControl.getInstance().addListener(connectionListener);
        RemoteControl.getInstance().sendBroadcast();
        // Three seconds is the reply window; the timeout is posted whether or not a reply arrives
        // first.
        handler.sendEmptyMessageDelayed(MSG_REPLY_TIMEOUT, 3000);
        
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The display size in pixels, the same assignment OliveMainActivity makes.
        OApplication.getInstance().screenWidth = dm.widthPixels;
        OApplication.getInstance().screenHeight = dm.heightPixels;
        AppLog.logInfo("NavigatioinTabActivity mHost >>>" + tabHost.getChildCount());
	}

	@Override
	public void onNewIntent(Intent intent){
		super.onNewIntent(intent);
		handleCommand(intent);
	}
	
	/**
	 * Does nothing unless the intent carries command_type. Example: command_audio with
	 * play_uri_position 2 and no play_list gives a one-element url list holding play_uri, and
	 * audioPlaylist is moved to position 2.
	 */
	private void handleCommand(Intent intent){
		String command =intent.getStringExtra("command_type");
		Log.i(logTag, "makeOrUpdateReceivedEntry :: mCurCommand # "+ command);

		if (null != command) {
			int pos = intent.getIntExtra("play_uri_position", -1);
			String uri = intent.getStringExtra("play_uri");
			ArrayList<String> urls = intent.getStringArrayListExtra("play_list");
			ArrayList<Integer> ids = intent.getIntegerArrayListExtra("play_video_id");
			List entries = (List)intent.getSerializableExtra("play_audio_id"); 
			// With no play_list, the single play_uri becomes the whole list. If play_uri is also
			// missing, the list holds one null element.
			if(urls == null){
				urls =new ArrayList<String>();
				urls.add(uri);
			}
			
			if (command.equals("command_image")) {
				if(imagePlaylist == null){
					imagePlaylist = new PlaylistCursor();
				}	
				imagePlaylist.setUrls(urls);
				// Images prefer the uri over the position, while audio and video below prefer the
				// position unless it is -1.
				if(uri != null){
					imagePlaylist.moveTo(uri);
				}else{
					imagePlaylist.setPosition(pos);
				}
			} else if (command.equals("command_audio")) {
				if(audioPlaylist == null){
					audioPlaylist = new PlaylistCursor();
				}	
				audioPlaylist.setUrls(urls);
	            audioPlaylist.setEntries(entries);
				if(pos != -1){
					audioPlaylist.setPosition(pos);
				}else{
					audioPlaylist.moveTo(uri);
				}
			} else if (command.equals("command_video")) {
				if(videoPlaylist == null){
					videoPlaylist = new PlaylistCursor();
				}	
				videoPlaylist.setUrls(urls);
				videoPlaylist.setIds(ids);
				if(pos != -1){
					videoPlaylist.setPosition(pos);
				}else{
					videoPlaylist.moveTo(uri);
				}
			}

			// Recorded even when the command matched none of the three branches, in which case
			// getPlaylistCursor returns null.
			currentCommand= command;
			// Switches the TabHost and then checks the group's fifth button; control is also the
			// fifth tab added by addTabs.
			tabHost.setCurrentTabByTag("control");
			((RadioButton)moveTabGroup.getChildAt(4)).setChecked(true);
		}
	}
	
	@Override
	protected void onResume() {
		// Registered on every resume but removed only in onDestroy, so the listener keeps
		// receiving while the activity is paused or stopped.
		RemoteControl.getInstance().addListener(connectionListener);
		super.onResume();
	
	}
	
	@Override
	public void onDestroy() {
		RemoteControl.getInstance().removeListener(connectionListener);
		super.onDestroy();
	}
	
	 /**
	  * Tab order fixes the tab indices. handleCommand relies on "control" being the fifth tab
	  * added here.
	  */
	 private void addTabs(){
	    	tabHost.addTab(createTabSpec("map_storage", R.string.map_storage, R.drawable.tab_image_icon_selected, imageIntent)); 
			tabHost.addTab(createTabSpec("media", R.string.media, R.drawable.tab_media_icon_selected,playerIntent));
	    	tabHost.addTab(createTabSpec("office", R.string.office, R.drawable.box_dbar_office, officeIntent));
	    	tabHost.addTab(createTabSpec("settings", R.string.item_settings, wifiConnected ? R.drawable.tab_setting_icon_selected : R.drawable.tab_setting_icon_disconnect_selected, settingsIntent));
	    	tabHost.addTab(createTabSpec("control", R.string.control, R.drawable.tab_control_icon_selected, remoteControlIntent));
	    	tabHost.addTab(createTabSpec("remote_control", R.string.remote_control, R.drawable.box_dbar_rem, mouseIntent));
	        
	    }

	 /**
	  * Builds a tab whose indicator is the label string plus icon, and whose content is a separate
	  * activity started from the given intent.
	  */
	 private TabHost.TabSpec createTabSpec(String tag, int labelResId, int iconResId, Intent content) {
	    	return tabHost.newTabSpec(tag).setIndicator(getString(labelResId), getResources().getDrawable(iconResId)).setContent(content);
	    }
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.navigatioin_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Search is started for a result so the chosen file can be played through handleCommand;
		// settings is started without a result.
		switch (item.getItemId()) {
		case R.id.item_search:
			Intent intent = new Intent(this, FileSearchActivity.class);
			startActivityForResult(intent, REQUEST_FILE_SEARCH);
			break;
		case R.id.item_setting:
			Intent intent2 = new Intent(this, SettingsActivity.class);
			startActivity(intent2);
			break;
		
		}
		return super.onOptionsItemSelected(item);
	}
	
	
	@Override 
    public void onActivityResult(int requestCode , int resultCode , Intent intent){
		Log.v(logTag, "onActivityResult#requestCode:" + requestCode + "#resultCode:" + resultCode);
		// Cancelled results are ignored. Only RESULT_OK for REQUEST_FILE_SEARCH reaches
		// handleCommand, which reads its extras from the returned intent.
		if (resultCode == Activity.RESULT_CANCELED) { 
			return;
		
		}
		switch(resultCode){
		case RESULT_OK: 
			switch (requestCode) {
			case REQUEST_FILE_SEARCH:
				handleCommand(intent);
				break;
			}
			break;
		}
	
	}
	@Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        AppLog.logInfo("onConfigurationChanged -- changed ");
       super.onConfigurationChanged(newConfig);
    }
	
	@Override
	   public boolean dispatchKeyEvent(KeyEvent event){
			// Acts only on ACTION_DOWN, so each press, and each key repeat, sends one volume step
			// of -1 or +1. The event still goes on to the default dispatch.
			if(event.getAction() == KeyEvent.ACTION_DOWN ){
				if(event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN){
					RemoteControl.getInstance().sendVolume(-1);
				}else if(event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP){
					RemoteControl.getInstance().sendVolume(1);
				}
			}
			return super.dispatchKeyEvent(event);
		}
   
   public static String getCurrentCommand(){
	   return currentCommand;
   }
   
   /**
    * Returns null before any command has been handled, for an unrecognised command, or when the
    * matching playlist was never created.
    */
   public static PlaylistCursor getPlaylistCursor(){
	   if(getCurrentCommand() != null){
		   if(getCurrentCommand().equals("command_image")){
			   return imagePlaylist;
		   }else if(getCurrentCommand().equals("command_audio")){
			   return audioPlaylist;
		   }else if(getCurrentCommand().equals("command_video")){
			   return videoPlaylist;
		   }
	   }
	   return null;
   }

}
