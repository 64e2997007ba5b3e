/*
 * Full-screen whiteboard screen hosting a PaintView with a red pen. The clear button erases the
 * drawing both locally and on the remote. The speak toggle is handled by PaintToggleListener. On
 * creation the activity sends signal 0 to the remote.
 */
package com.lanrobex.oliveboxclient.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.lanrobex.oliveboxclient.RemoteControl;
import com.lanrobex.oliveboxclient.net.AudioStreamer;
import com.lanrobex.oliveboxclient.util.AppLog;
import com.lanrobex.oliveboxclientforpersonal.R;

public class PaintViewActivity extends Activity implements View.OnClickListener {

    private PaintView paintView;
    private RelativeLayout bottomBar;
	private Paint paint;

	private Button clearButton;
	private ToggleButton speakToggle;
	
	private CompoundButton.OnCheckedChangeListener checkedListener = new PaintToggleListener(this);
	
    private DisplayMetrics metrics;
    AudioStreamer audioStreamer;
    
    Handler streamHandler = new PaintViewMessageHandler(this);
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The title feature is requested before setContentView, since Android rejects feature
		// requests made after content is set.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.paint_view);
		
		paintView = (PaintView) findViewById(R.id.meetingPanitview);
		// Red pen, as on the PowerPoint screen's whiteboard; the view's own default colour is transparent.
		paintView.setCOLOR(Color.RED);
		
		
		bottomBar = (RelativeLayout) findViewById(R.id.bottom);
		speakToggle = (ToggleButton)findViewById(R.id.paintSpeak);
		
		speakToggle.setOnCheckedChangeListener(checkedListener);
		clearButton = (Button)findViewById(R.id.paintClear);
		clearButton.setOnClickListener(this);
		paint = new Paint();
		metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        
        // Sent once for each creation of the activity.
        RemoteControl.getInstance().sendSignal(0);
        
        // The view has not been laid out yet in onCreate, so this logs 0.
        AppLog.logInfo("paintView.getHeight()"+paintView.getHeight());
	}
	
	@Override
	public void onClick(View v){
		switch(v.getId()){
		case R.id.paintClear:
			paintView.clearAndSync();
			return;
		default:
			return;
		}
	}
}
