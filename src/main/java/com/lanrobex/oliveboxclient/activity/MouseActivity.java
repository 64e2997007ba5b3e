/*
 * Remote-control screen with a D-pad page and a touchpad page, switched by a ViewFlipper. Button
 * taps send key presses straight through RemoteConnection.sendKeyEvent. Touchpad actions reach
 * pressMouse, dragMouse, clickMouse and releaseMouse and are queued as tasks on a single-thread
 * executor. onStart creates that executor, looks up the connection for the local address and
 * starts connecting. onStop queues a disconnect and shuts the executor down, so the two calls
 * bracket every use of the executor.
 */
package com.lanrobex.oliveboxclient.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.net.remote.RemoteConnection;
import com.lanrobex.oliveboxclient.util.KeyboardHelper;
import com.lanrobex.oliveboxclient.util.AppLog;
import com.lanrobex.oliveboxclient.widget.LoadingDialog;
import com.lanrobex.oliveboxclientforpersonal.R;
import com.lanrobex.oliveboxservice.protocols.KeyAction;
import com.lanrobex.oliveboxservice.protocols.KeyCode;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 
 * @description 远程控制主界面
 */
public class MouseActivity extends Activity implements View.OnClickListener {
	private MouseView mouseView;
	private Button backButton;
	private TextView controlModeText;
	private EditText inputText;
	private RelativeLayout inputLayout;
	private ToggleButton keyboardToggle;
	private ImageButton remoteButton;
	private ImageButton mouseButton;
	private ViewFlipper viewFlipper;
	private ImageView okButton;
	private ImageView upButton;
	private ImageView downButton;
	private ImageView leftButton;
	private ImageView rightButton;
	
	private Button homeButton;
	private Button menuButton;
	private Button returnButton;
	

	private static int defaultMode = 0;
	private static int alternateMode = 1;

	RemoteConnection connection = null;
	LoadingDialog loadingDialog;
	private KeyboardHelper keyboardHelper;
	private int mode = defaultMode;
	boolean inputShown = false;
	/**
	 * One thread, so mouse tasks run one at a time in submission order and press, move and release
	 * stay in sequence; onStart replaces it each time.
	 */
	private ExecutorService executor = null;
	/**
	 * The mouse methods drop events while this is false; connect sets it from the connection.
	 */
	boolean connected = false;

	Handler handler = new MouseConnectHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.mouse_show);
		controlModeText = (TextView) findViewById(R.id.controlMode);
		backButton = (Button) findViewById(R.id.mouseBack);
		backButton.setOnClickListener(this);
		keyboardToggle = (ToggleButton) findViewById(R.id.mouseKeyBoard);
		mouseView = (MouseView) findViewById(R.id.mouseView);
		inputText = (EditText) findViewById(R.id.controlInput);
		inputLayout = (RelativeLayout) findViewById(R.id.controlInputLayout);
		
		remoteButton = (ImageButton)findViewById(R.id.remoteControl);
		remoteButton.setOnClickListener(this);
		mouseButton = (ImageButton)findViewById(R.id.mouseControl);
		mouseButton.setOnClickListener(this);
		viewFlipper = (ViewFlipper)findViewById(R.id.viewFlipper);
		
		okButton = (ImageView)findViewById(R.id.remoteOk);
		upButton = (ImageView)findViewById(R.id.remoteUp);
		downButton = (ImageView)findViewById(R.id.remoteDown);
		leftButton = (ImageView)findViewById(R.id.remoteLeft);
		rightButton = (ImageView)findViewById(R.id.remoteRight);
		homeButton = (Button)findViewById(R.id.remoteControlHomepage);
		menuButton = (Button)findViewById(R.id.remoteControlMenu);
		returnButton = (Button)findViewById(R.id.remoteControlReturn);
		homeButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		returnButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		upButton.setOnClickListener(this);
		downButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		keyboardToggle.setOnCheckedChangeListener(new KeyboardToggleListener(this));
		keyboardHelper = new KeyboardHelper(this, this, inputText);
	}

	@Override
	protected void onResume() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onResume();
	}

	private void initConnection() {

		// Not cancelable, so Back does not dismiss it while a connection attempt runs.
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setCancelable(false);
		this.executor = Executors.newFixedThreadPool(1);

		AppLog.logInfo("MouseActivity OApplication.getInstance().getServerAddr()"
				+ OApplication.getInstance().getLocalAddress());
		this.connection = RemoteConnection.getInstance(OApplication.getInstance().getLocalAddress());
		mouseView.setMouseActivity(this);
		AppLog.logInfo("MouseActivity init mHandler >>>");
		connect();
	}

	/**
	 * The connection is fetched again and checked. Only when it is not connected does this show
	 * the loading dialog, post message 3 to handler 5000 ms later and run MouseConnectTask on the
	 * executor.
	 */
	private void connect() {
		connection = RemoteConnection.getInstance(OApplication.getInstance().getLocalAddress());
		connected = connection.isConnected();
		if (!connected) {
			loadingDialog.show();
			handler.sendEmptyMessageDelayed(3, 5000);
			executor.submit(new MouseConnectTask(this));
		}
	}

	@Override
	protected void onStart() {
		// Runs before super.onStart; every start builds a fresh dialog and executor to match the
		// shutdown in onStop.
		initConnection();
		super.onStart();
	}

	@Override
	protected void onStop() {
		// The disconnect is queued behind any pending mouse tasks, so those run first.
		executor.submit(new MouseDisconnectTask(this));
		// The thread ends once the disconnect has run; onStart makes the next executor.
		executor.shutdown();
		super.onStop();
	}

	private CompoundButton.OnCheckedChangeListener keyboardListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton button, boolean check) {
			setInputVisible(check);
		}
	};

	/**
	 * Hiding plays the out animation, removes the panel from layout and closes the keyboard.
	 * Showing plays the in animation, sets TYPE_NULL on the field and opens the keyboard through
	 * keyboardHelper.
	 */
	public void setInputVisible(boolean isVisible) {
		if (!isVisible) {
			inputLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.mouse_edit_out_down));
			inputLayout.setVisibility(View.GONE);
			keyboardHelper.hideKeyboard();
		} else {
			inputLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.mouse_edit_in_up));
			inputLayout.setVisibility(View.VISIBLE);
			inputText.setInputType(InputType.TYPE_NULL);
			keyboardHelper.showKeyboard();
		}
	}

	/**
	 * These four methods need the executor created in onStart and not yet shut down by onStop;
	 * while not connected they drop the event without notice.
	 */
	public void pressMouse(float x, float y) {
		if (connected) {
			executor.submit(new MouseDownTask(this, x, y));
		}
	}

	public void dragMouse(float x, float y) {
		if (connected) {
			executor.submit(new MouseMoveTask(this, x, y));
		}
	}

	public void clickMouse() {
		if (connected) {
			executor.submit(new MouseClickTask(this));
		}
	}

	public void releaseMouse(float x, float y) {
		if (connected) {
			executor.submit(new MouseUpTask(this, x, y));
		}
	}

	public static final int TOUCH_NONE = -1;
	public static final int TOUCH_MOVE = 2;
	public static final int TOUCH_SCROLL = 3;
	@Override
	public void onClick(View view) {
		// remoteControl and mouseControl flip between the pages with opposite slide animations.
		// Each other button sends one KEY_PRESS directly in onClick, not on the executor, and
		// without checking connected. Back and Return both send KEYCODE_BACK; the rest map the
		// Android key code through KeyCode.fromCode.
		switch (view.getId()) {
		case R.id.remoteControl:
			viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.out_righttoleft));
			viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.in_righttoleft));
			viewFlipper.showPrevious();
			break;
		case R.id.mouseControl:
			viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.out_lefttoright));
			viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.in_lefttoright));
			viewFlipper.showNext();
			break;
		case R.id.mouseBack:
			connection.sendKeyEvent(KeyAction.KEY_PRESS, KeyCode.KEYCODE_BACK);
			break;
		case R.id.remoteControlMenu:
			connection.sendKeyEvent(KeyAction.KEY_PRESS, KeyCode.fromCode(KeyEvent.KEYCODE_MENU));
			break;
		case R.id.remoteControlHomepage:
			connection.sendKeyEvent(KeyAction.KEY_PRESS, KeyCode.fromCode(KeyEvent.KEYCODE_HOME));
			break;
		case R.id.remoteControlReturn:
			connection.sendKeyEvent(KeyAction.KEY_PRESS, KeyCode.KEYCODE_BACK);
			break;

		case R.id.remoteOk:
			connection.sendKeyEvent(KeyAction.KEY_PRESS, KeyCode.fromCode(KeyEvent.KEYCODE_ENTER));
			break;
		case R.id.remoteUp:
			connection.sendKeyEvent(KeyAction.KEY_PRESS, KeyCode.fromCode(KeyEvent.KEYCODE_DPAD_UP));
			break;
		case R.id.remoteDown:
			connection.sendKeyEvent(KeyAction.KEY_PRESS, KeyCode.fromCode(KeyEvent.KEYCODE_DPAD_DOWN));
			break;	
		case R.id.remoteLeft:
			connection.sendKeyEvent(KeyAction.KEY_PRESS, KeyCode.fromCode(KeyEvent.KEYCODE_DPAD_LEFT));
			break;	
		case R.id.remoteRight:
			connection.sendKeyEvent(KeyAction.KEY_PRESS, KeyCode.fromCode(KeyEvent.KEYCODE_DPAD_RIGHT));
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the input panel is flagged as shown, any key only closes it and clears the flag,
		// and Activity's default key handling is skipped.
		if (inputShown) {
			setInputVisible(false);
			inputShown = false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}

}
