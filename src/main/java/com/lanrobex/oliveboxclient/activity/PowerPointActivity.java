/*
 * Shows a presentation one slide image at a time, full screen and landscape, with a page list, a
 * drawing layer over the slide and a separate blank paint page. onCreate binds the views and
 * passes the launching intent to onNewIntent, which reads the "ppt_url" extra. If slide PNGs for
 * that file are already cached, they are reused; otherwise a DocumentSession is opened, and its
 * onDocumentReady callback starts a SlideThumbnailThread that reports to renderHandler. A page
 * turn changes currentPage at once, but the slide is shown later through a delayed MSG_TURN_PAGE
 * on pageHandler, where showCurrentPage takes the bitmap from BitmapCache or loads it in a
 * PageLoadTask. Slides shown from the cache, and each switch between slide and paint mode, are
 * also sent to RemoteControl.
 */
package com.lanrobex.oliveboxclient.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.lanrobex.office.powerpoint.DocumentSession;
import com.lanrobex.office.powerpoint.DocumentSessionBuilder;
import com.lanrobex.office.powerpoint.DocumentSessionStatusListener;
import com.lanrobex.office.powerpoint.android.AndroidFileStorageProvider;
import com.lanrobex.office.powerpoint.android.AndroidMessageProvider;
import com.lanrobex.office.powerpoint.android.AndroidSystemColorProvider;
import com.lanrobex.office.powerpoint.view.PersentationView;
import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.RemoteControl;
import com.lanrobex.oliveboxclient.media.BitmapCache;
import com.lanrobex.oliveboxclient.media.BitmapDecoder;
import com.lanrobex.oliveboxclient.pptcontroller.SlideThumbnailThread;
import com.lanrobex.oliveboxclient.storage.FileUtil;
import com.lanrobex.oliveboxclient.util.AppLog;
import com.lanrobex.oliveboxclient.util.PptFileUtil;
import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.io.File;
import java.util.concurrent.ScheduledFuture;

@SuppressLint("HandlerLeak")
public class PowerPointActivity extends Activity implements
		DialogInterface.OnClickListener, View.OnClickListener, DocumentSessionStatusListener {
	/**
	 * Message code for a pending page turn; nextPage and prevPage remove any queued one before
	 * posting a new one, so at most one turn is waiting.
	 */
	static final int MSG_TURN_PAGE = 5;
	private static final int MSG_LOAD_DONE = 10;
	static final int DIALOG_LOAD_FAILED = 12;
	
	private static final int MSG_NONE = 0;

	/**
	 * Delay before a turn is displayed: three taps on next within half a second move currentPage
	 * by three, but only the last posted message survives, so only the final page is shown.
	 */
	static final int PAGE_TURN_DELAY_MS = 500;

	static String LOG_TAG = "PowerPointActivity";

	
	private RelativeLayout slideLayout;
    LinearLayout functionalZone;
	
	ImageButton nextButton, prevButton;
	private ImageView openFile;
	private ImageButton clearButton, undoButton;

	ToggleButton drawToggle;

	/** 播放列表页码 */
	int currentPage;
	/** 最小页码 */
	int minPageNumber;
	/** 当前页码 */
	private TextView pageCountText;

	ListView pageList;
	private RadioGroup brushGroup;
	private RadioGroup colorGroup;
	private RadioButton redColorButton;
	private Button smallBrushButton;

	/** 正在加载图片的提示 */
	private View toastWaitLayout, toastWaitText;
	TextView dialogFileName;
	ProgressBar downloadProgress;

	ImagePPTView slideView;
	private PersentationView presentationView;
	PaintView paintView;

	private PopupWindow popupWindow;

	public boolean presenting = false;
	public boolean autoScroll = true;
	boolean fitToScreen = true;

    /**
     * Renders slides into cacheDir for a freshly opened document; stays null until onDocumentReady
     * and is cancelled from the dialog click handler.
     */
    private SlideThumbnailThread pageController = null;

	private PageLoadTask loadTask;

	/**
	 * Folder of cached slide PNGs for the current file, built from the "icon" sub directory plus
	 * the file's name; both loadCachedPages and openDocument set it.
	 */
	String cacheDir;
	/**
	 * Decode bound for slide bitmaps; 100 until computeScreenSize runs, after which width and
	 * height both hold the longer display side.
	 */
	private int screenWidth = 100;
	private int screenHeight = 100;
	/**
	 * Stays null until the first refreshPageList, so onCreate can test it to decide whether the
	 * draw toggle starts enabled.
	 */
	private PageListAdapter pageAdapter = null;
	private AdapterView.OnItemClickListener itemClickListener = new PowerPointItemClickListener(
			this);
	/**
	 * Cancelled with interruption in onDestroy when it is set.
	 */
	private ScheduledFuture scheduledTask = null;
	private RadioGroup.OnCheckedChangeListener brushListener = new BrushWidthCheckListener(
			this);
	private RadioGroup.OnCheckedChangeListener colorListener = new ColorCheckListener(
			this);
	private CompoundButton.OnCheckedChangeListener drawToggleListener = new PowerPointModeCheckListener(
			this);
	GestureDetector gestureDetector;

	/**
	 * Receives the delayed MSG_TURN_PAGE messages posted by nextPage and prevPage.
	 */
	Handler pageHandler = new PowerPointMessageHandler(this);
	/**
	 * Passed to SlideThumbnailThread in onDocumentReady as its handler.
	 */
	Handler renderHandler = new PowerPointLoadHandler(this);
	String pptUrl;
	private DocumentSession session;

	/**
	 * Number of slides, 0 until a cache or session supplies it; with 0, nextPage's bound check
	 * fails and it only shows the last-page toast.
	 */
	int pageTotal = 0;

	/** 是否是在绘制模式 */
	boolean isPaintMode = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		/* Display as fullscreen */
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.metting_show_item_powerpoint);

		presentationView = new PersentationView(this, null);

		//绑定上一页按钮
		prevButton = (ImageButton) this.findViewById(R.id.prev);
		prevButton.setOnClickListener(this);

		//绑定下一页按钮
		nextButton = (ImageButton) this.findViewById(R.id.next);
		nextButton.setOnClickListener(this);

		//绑定打开文件按钮
		openFile = (ImageView) this.findViewById(R.id.btOpenFile);
		openFile.setOnClickListener(this);

		findViewById(R.id.goback).setOnClickListener(this);
		this.drawToggle = (ToggleButton) findViewById(R.id.ppt_ImageDraw);
		this.drawToggle.setOnCheckedChangeListener(this.drawToggleListener);
		this.clearButton = (ImageButton) findViewById(R.id.ppt_ImageClear);
		this.undoButton = (ImageButton) findViewById(R.id.ppt_ImageBack);
		this.slideLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
		
		
		
		paintTabButton = (ImageView) findViewById(R.id.openPaint);
		paintTabButton.setOnClickListener(this);
		pptTabButton = (ImageView)  findViewById(R.id.openPpt);
		pptTabButton.setOnClickListener(this);
		pageList =   (ListView)  findViewById(R.id.pageNameList);
		
		functionalZone = (LinearLayout)findViewById(R.id.leftFunctionalZone);
		brushGroup = (RadioGroup) findViewById(R.id.ppt_setBrush);
		brushGroup.setOnCheckedChangeListener(this.brushListener);
		smallBrushButton = (Button) findViewById(R.id.ppt_smallBrush);
		
		colorGroup = (RadioGroup) findViewById(R.id.ppt_setColor);
		colorGroup.setOnCheckedChangeListener(this.colorListener);
		redColorButton = (RadioButton) findViewById(R.id.colorRed);
		

		pageCountText = (TextView) findViewById(R.id.ppt_pageCount);
		paintView = (PaintView) findViewById(R.id.panitview);
		slideView = (ImagePPTView) findViewById(R.id.PPTscale);
		
		toastWaitLayout = findViewById(R.id.rlToastWait);
		toastWaitText = findViewById(R.id.tvPPTToastWait);
		downloadProgress = (ProgressBar) findViewById(R.id.pptDownLoadFile);
		// Runs the same load path a later intent would, choosing between the cached pages and a
		// new session.
		onNewIntent(getIntent());

		this.gestureDetector = new GestureDetector(this,
				new PowerPointGestureListener(this));

		/* Get the screen size */
		this.computeScreenSize();

		/* Set listeners */
		slideView.setOnTouchListener(new PowerPointTouchListener(this));
		paintView.setOnTouchListener(new PowerPointTouchForwarder(this));
		this.undoButton.setOnClickListener(new PowerPointUndoClickListener(
				this));
		this.clearButton.setOnClickListener(new PowerPointClearClickListener(
				this));
        // Enabled only if onNewIntent found a cache and built the page adapter; otherwise
        // refreshPageList enables it later.
        drawToggle.setEnabled(pageAdapter != null);
		// Paired with the release in onDestroy.
		OApplication.getInstance().acquireWakeLock();

		OApplication.loggingEnabled = true;

	}

	/**
	 * Uses the longer display side for both bounds, so a 1280x720 display gives 1280x1280
	 * whichever orientation is reported when this runs.
	 */
	private void computeScreenSize() {

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int width = metrics.widthPixels;
		int height = metrics.heightPixels;

		int screenSize = width > height ? width : height;
		screenWidth = screenSize;
		screenHeight = screenSize;

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		pptUrl = intent.getStringExtra("ppt_url");
		loadCachedPages();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Landscape is requested again on every resume.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	
	/**
	 * Shows or hides the three loading views together; openDocument passes true after starting a
	 * session, and onDocumentException passes false.
	 */
	void showLoading(boolean isOpenFile) {
		if (isOpenFile) {
			toastWaitText.setVisibility(View.VISIBLE);
			toastWaitLayout.setVisibility(View.VISIBLE);
			downloadProgress.setVisibility(View.VISIBLE);
		} else {
			toastWaitText.setVisibility(View.GONE);
			toastWaitLayout.setVisibility(View.GONE);
			downloadProgress.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * Creates the adapter and item listener on the first call and only notifies on later ones,
	 * then clicks the slide tab and enables the draw toggle.
	 */
	final void refreshPageList() {
		
		pageList.setVisibility(View.VISIBLE);
		if (pageAdapter == null) {
			pageAdapter = new PageListAdapter(this);
			pageList.setAdapter(pageAdapter);
			pageList.setOnItemClickListener(this.itemClickListener);
		} else {
			pageAdapter.notifyDataSetChanged();
		}
		
		// Runs onClick for R.id.openPpt, which acts only if slideLayout is currently hidden.
		pptTabButton.performClick();
		this.drawToggle.setEnabled(true);
		
	}

	@Override
	protected void onStart() {
		super.onStart();
		presentationView.setContentView(null);
	}
	
	@Override
	protected void onDestroy() {
		OApplication.loggingEnabled = false;
		this.closeSession();
		// Session first, then decoded bitmaps, then any scheduled task and the wake lock taken in
		// onCreate, all before the superclass teardown.
		BitmapCache.getInstance().clear();
		if (scheduledTask != null) {
			scheduledTask.cancel(true);
		}
		OApplication.getInstance().releaseWakeLock();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.prev:
			this.prevPage();
			break;
		case R.id.next:
			this.nextPage();
			break;
		case R.id.goback:
			Intent intent = new Intent(this, FileChooserActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Goes back to the chooser through the static WordOrExcelControlActivity.instance,
            // which must already be set here.
            WordOrExcelControlActivity.instance.startChildActivity(
                    "FileChooserActivity", intent);
			break;

		case R.id.openPpt:
			// Acts only when the slide layout is hidden, so tapping the slide tab while it is
			// shown does nothing.
			if (slideLayout.getVisibility() == View.GONE) {
				isPaintMode = false;
				this.prevButton.setVisibility(View.VISIBLE);
				this.nextButton.setVisibility(View.VISIBLE);
				this.drawToggle.setEnabled(true);
				
                if(paintView.getVisibility() == View.VISIBLE) {
                	paintView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.out_righttoleft));
                	paintView.setVisibility(View.GONE);
                }
                slideLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.in_righttoleft));
                slideLayout.setVisibility(View.VISIBLE);
                
				// In presenting mode the page list is hidden, the draw toggle is clicked so its
				// listener runs, and red with the small brush is selected on both the radio
				// buttons and the slide view.
				if (presenting) {
					AppLog.logInfo("pageNameList GONE >>>");
					pageList.setVisibility(View.GONE);
					functionalZone.setVisibility(View.VISIBLE);
					this.drawToggle.performClick();
				
					redColorButton.performClick();
					smallBrushButton.performClick();
					slideView.setCOLOR(Color.RED);
					slideView.setBRUSHWIDTH(0);
					
				} else {
					// With an empty list, the waiting background is shown in place of a slide.
					if (pageList.getCount() == 0) {
						pageList.setVisibility(View.GONE);
						slideView
								.setImageResource(R.drawable.ppt_waiting_bg);
					} else {
						AppLog.logInfo("pageNameList VISIBLE >>>");
						pageList.setVisibility(View.VISIBLE);
					}
					functionalZone.setVisibility(View.GONE);
				}
				// Sends option 1 on switching to slides; the paint tab sends 0.
				RemoteControl.getInstance().sendOption(1);
			}
			break;
		case R.id.openPaint:
			// Acts only when the paint page is hidden; opening it hides page turning and the list,
			// and resets drawing to red with the small brush.
			if (paintView.getVisibility() == View.GONE) {
				
				isPaintMode = true;
				this.prevButton.setVisibility(View.GONE);
				this.nextButton.setVisibility(View.GONE);
				pageList.setVisibility(View.GONE);
				if (slideLayout.getVisibility() == View.VISIBLE) {
					slideLayout
							.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
									R.anim.out_righttoleft));
					slideLayout.setVisibility(View.GONE);
				}
				paintView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
						R.anim.in_righttoleft));
				paintView.setVisibility(View.VISIBLE);
					
				colorGroup.check(redColorButton.getId());
                redColorButton.performClick();
                smallBrushButton.performClick();
                paintView.setCOLOR(Color.RED);
                paintView.setBRUSHWIDTH(0);
                // Disabled while painting; the slide tab or refreshPageList enables it again.
                this.drawToggle.setEnabled(false);
                if(presenting) {
                	this.drawToggle.performClick();
                	presenting = true;
                }
                functionalZone.setVisibility(View.VISIBLE);
				RemoteControl.getInstance().sendOption(0);
			}
			break;
		}
	}

	private ImageView pptTabButton,  paintTabButton;

	@Override
	protected void onStop() {

		super.onStop();
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		// Strokes on both views are cleared whenever the activity stops.
		slideView.clearLocalStrokes();
		paintView.clearAndSync();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		// Only the load-failed dialog is built here; any other id yields null.
		case DIALOG_LOAD_FAILED:
			dialog = createLoadFailedDialog();
			break;
		default:
			dialog = null;
			break;
		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		switch (id) {
		case DIALOG_LOAD_FAILED:
			this.downloadProgress.setProgress(0);
			if (pptUrl != null) {
				// Shows the last path segment: for "/sdcard/docs/deck.ppt" the final separator is
				// found and "deck.ppt" remains; without a separator the index is -1 and the whole
				// string is used.
				int startIndex = pptUrl.lastIndexOf(File.separator);
				String filename = pptUrl.substring(startIndex + 1,
						pptUrl.length());
				// dialogFileName is set because onCreateDialog runs createLoadFailedDialog before
				// the first prepare.
				dialogFileName.setText(filename);
			}
			break;

		}
	}

	
	private Dialog createLoadFailedDialog() {
		CustomAlertDialog builder = new CustomAlertDialog(this);
		View customView = getLayoutInflater().inflate(
				R.layout.dialog_load_ppt_failed, null);
		dialogFileName = (TextView) customView.findViewById(R.id.tvPPTFileName);
		builder.setCustomView(customView);
		builder.setOkText("重新导入");
		builder.setCancelText(getText(android.R.string.cancel));
		builder.setOkListener(new PowerPointClearAndReloadListener(this, builder));
		builder.setCancelListener(new PowerPointResetClickListener(this, builder));
		return builder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Cancels the dialog, and stops the slide thread if one was started.
		dialog.cancel();
		if (pageController != null) {
			pageController.cancel();
		}
		
	}

	final void updatePageLabel() {
		// Shows a 1-based position: currentPage 0 with pageTotal 12 gives "1/12".
		this.pageCountText.setText((currentPage + 1) + "/" + pageTotal);
	}

	final void loadCachedPages() {
		File pptFile = new File(pptUrl);
		cacheDir = PptFileUtil.getSubDir("icon") + File.separator + pptFile.getName();
		AppLog.logInfo("PowerPointActivity >>>" + cacheDir);
		final File cachePath = new File(cacheDir);
		// A fresh cache folder is reused; otherwise the file is opened and rendered again.
		if (PptFileUtil.isFileFresh(cachePath)) {
			String slideNumPath = cacheDir + File.separator + "num.txt";
			pageTotal = FileUtil.readInt(slideNumPath);
			// readInt returns -1 when no usable count file exists.
			if (pageTotal == -1) {
				// 没有页数文件时，按缓存目录中的图片数计算
				String[] pages = new File(cacheDir)
						.list(new PngFilenameFilter(this));
				pageTotal = pages.length;
			}
			// Starting at -1 lets nextPage move to page 0 and schedule its display like any other
			// turn.
			currentPage = -1;
			minPageNumber = 0;
			AppLog.logInfo("PowerPointActivity 333 mPptSlideNumber loadFile>>>" + minPageNumber);
			refreshPageList();
			nextPage();
		} else {
			openDocument();
		}
	}
	

	/**
	 * 启动一个新的PPT session
	 */
	void openDocument() {
		File pptFile = new File(pptUrl);
		cacheDir = PptFileUtil.getSubDir("icon") + File.separator + pptFile.getName();
		
		try {
			// Ends any earlier session so only one is open. A failure while building or starting
			// it is printed and swallowed, and the loading overlay appears only after startSession
			// returns.
			closeSession();
			AndroidMessageProvider provider = new AndroidMessageProvider(this);
			AndroidFileStorageProvider fileProvider = 
					new AndroidFileStorageProvider(this);
			AndroidSystemColorProvider systemConfig=new AndroidSystemColorProvider();

			DocumentSessionBuilder documentSessionBuilder = new DocumentSessionBuilder(
					new File(pptUrl), this)
					.setMessageProvider(provider)
					.setFileStorageProvider(fileProvider)
					.setSystemColorProvider(systemConfig)
					.setSessionStatusListener(this);
			session = documentSessionBuilder.build();

			session.startSession();
			showLoading(true);

		} catch (Exception e) {
			e.printStackTrace();
			
		}

	}

	@Override
	public void onSessionStarted() {
		Log.v(LOG_TAG, " onSessionStarted ");

	}

	@Override
	public void onDocumentException(Exception transformException) {
		Log.v(LOG_TAG, "onDocumentException --");
		showLoading(false);
		showToast(getText(R.string.open_file_failed));
	}

	@Override
	public void onSessionEnded() {

		Log.v(LOG_TAG, "onSessionEnded --");
	}

	/**
	 * 当session中的PPT文档加载好后，启动页面处理线程
	 */
	@Override
	public void onDocumentReady() {
		
		// cacheDir here is the value openDocument set before starting the session.
		final File cachePath = new File(cacheDir);
	    pageController = new SlideThumbnailThread(cachePath, presentationView, session, renderHandler, this);
        pageController.start();
		
	}
	
	/**
     * 关闭会话
     */
	private void closeSession() {
		// Nulling the field makes repeated calls harmless, since openDocument and onDestroy both
		// call this.
		if (session != null) {
			session.endSession();
			session = null;
		}
	}

	private void showToast(CharSequence msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/**  跳转到下一页 */
	final void nextPage() {
		AppLog.logInfo("nextPage @@" + currentPage
				+ " ## " + pageTotal + ":: mPptSlideNumber ::" + minPageNumber);
		// Upper bound is the last index, pageTotal - 1.
		if (currentPage < pageTotal - 1) {
			// The label updates and the slide's strokes are cleared immediately, while the image
			// changes only when the delayed message fires.
			pageHandler.removeMessages(MSG_TURN_PAGE);
			currentPage++;
			Message msg = pageHandler.obtainMessage(MSG_TURN_PAGE, 1, 0);
			pageHandler.sendMessageDelayed(msg, PAGE_TURN_DELAY_MS);
			updatePageLabel();
			slideView.clearAllStrokes();
		} else {
			showToast(getText(R.string.state_play_last));
		}

	}

	/**  跳转至上一页 */
	private void prevPage() {
		AppLog.logInfo("prevPage @@" + currentPage
				+ " ## " + pageTotal + " ::mPptSlideNumber ::" + minPageNumber);
		// Lower bound is minPageNumber, which loadCachedPages sets to 0.
		if (currentPage > minPageNumber) {
			pageHandler.removeMessages(MSG_TURN_PAGE);
			currentPage -= 1;
			Message msg = pageHandler.obtainMessage(MSG_TURN_PAGE, 1, 0);
			pageHandler.sendMessageDelayed(msg, PAGE_TURN_DELAY_MS);
			updatePageLabel();
			slideView.clearAllStrokes();
		} else {
			showToast(getText(R.string.state_play_first));
		}
	}

	void showCurrentPage(boolean forceScroll) {
		AppLog.logInfo("processPptBitmap :: mCurPPTPageNumber "
				+ currentPage);

		final String pngPath = PptFileUtil.buildPngPath(cacheDir, currentPage);

		// On a cache hit the slide is shown and sent to the remote side at once; on a miss an
		// async load starts instead.
		Bitmap bitmap = getCachedBitmap(pngPath);
        if(bitmap != null) {
        	slideView.setImageBitmap(bitmap);
        	slideView.setImage(bitmap, bitmap.getHeight(),
					bitmap.getWidth());
        	sendRemoteCommand(pngPath);
        } else {
        	loadBitmapAsync(pngPath);
        }
        
		if (pageList != null && pageAdapter != null) {
			pageAdapter.notifyDataSetChanged();
		}
		if(forceScroll) {
			// Scrolls the list so the current page sits near the middle when forceScroll is set.
			pageList.setSelection(getScrollPosition());
		}
	}

	/** 计算页列表的滚动位置，使当前页尽量居中 */
	private int getScrollPosition() {
		// Example: first visible 0 and last 8 give range 8, half 4; currentPage 10 returns 9 - 4 =
		// 5, and currentPage 3 returns 3 because 2 is not above 4.
		int visibleRange = pageList.getLastVisiblePosition()
				- pageList.getFirstVisiblePosition();
		return currentPage - 1 > visibleRange / 2 ? currentPage - 1
				- visibleRange / 2 : currentPage;
	}

	final void sendRemoteCommand(String pageUrl) {
		System.out.println("sendRemoteCommand " + pageUrl);
		// Both the document path and the page path are prefixed with OApplication.serverBaseUrl; a
		// null page path sends nothing.
		if (pageUrl != null) {
			RemoteControl.getInstance().sendPptPage(
					OApplication.serverBaseUrl + pptUrl, currentPage,
					OApplication.serverBaseUrl + pageUrl);
		}
	}

	public void loadBitmapAsync(String pageUrl) {
		// Cancels any earlier load so only the latest request continues.
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		loadTask = new PageLoadTask(this);
		loadTask.execute(pageUrl);
	}

	public Bitmap loadBitmap(String pageUrl) {
		Bitmap icon = null;
		final File img = new File(pageUrl);
		// A missing file returns null. Otherwise the file is decoded within the screen bound and
		// cached under the same path that getCachedBitmap looks up.
		if (img.exists()) {
			Log.v(LOG_TAG,
					"------------- getBitmapFromSdcard exists ---- >" + pageUrl);
			icon = BitmapDecoder.decodeSampledBitmap(pageUrl, screenWidth, screenHeight);
			BitmapCache.getInstance().put(pageUrl, icon);
		}
		return icon;
	}

	public static Bitmap getCachedBitmap(String pageUrl) {
		return BitmapCache.getInstance().get(pageUrl);
	}
}
