/*
 * Shows a remote FTP directory listing in a ListView and runs each network operation (connect,
 * list, change directory, delete, rename, download) as a Runnable from TaskFactory on a fixed
 * thread pool, so the UI thread never waits on the network. A long press records the row in
 * selectedPosition, and the context menu and rename dialog then act on that entry. The back key
 * walks the remote path up to rootPwd. A separate dialog browses local storage under the external
 * storage root. onDestroy stops the worker thread, disconnects with a bounded wait and shuts down
 * the pool, in that order.
 */
package com.lanrobex.oliveboxclient.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import b.a.a.b_2;
import b.a.a.o;

import com.lanrobex.oliveboxclient.media.FileInfo;
import com.lanrobex.oliveboxclient.util.SortComparators;
import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;
import com.lanrobex.oliveboxclient.widget.LoadingDialog;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class FtpMainActivity extends Activity implements View.OnClickListener {
	/**
	 * Log tag of this activity.
	 */
	static String TAG = FtpMainActivity.class.getName();

	/**
	 * FTP remote list view.
	 */
	private ListView listView;

	/**
	 * FTP remote list adapter.
	 */
	private FtpListAdapter listAdapter;

	// List items
	/**
	 * Collection of files and folders in the current working directory.
	 */
	List<o> fileList = new ArrayList<o>();

	/**
	 * Index of the currently selected file in the list.
	 */
	int selectedPosition = -1;

	/**
	 * Lock for the asynchronous changing of the remote pwd.
	 * 
	 */
	Object listLock = new Object();

	/**
	 * The worker thread, interrupted and joined on destroy.
	 */
	Thread daemonThread = null;

	/**
	 * Builds the Runnables that are submitted to the executor, and the disconnect Runnable that
	 * onDestroy runs on its own thread.
	 */
	private TaskFactory factory;

	/**
	 * Set to true at the start of teardown in onDestroy, before the worker thread is interrupted.
	 */
	boolean daemonStopped = false;

	/**
	 * Lower bound for navigateUp: once currentPwd equals this, the back key falls through to
	 * default handling.
	 */
	String rootPwd;

	/**
	 * Set as soon as changeDirectory is called, before the queued task has run.
	 */
	String currentPwd;

	Handler handler = new FtpHandler(this);

	b_2 ftpClient;

	private ExecutorService executor;

	LoadingDialog connectingDialog;

	/**
	 * Up to five tasks run at once, so tasks submitted back to back may run concurrently rather
	 * than strictly one after another.
	 */
	private static final int THREAD_POOL_SIZE = 5;

	/**
	 * Upper bound on how long onDestroy waits for the disconnect thread; the thread is not stopped
	 * when the wait ends.
	 */
	private static final int JOIN_TIMEOUT_MS = 2000;

	// context menu
	private static final int MENU_DOWNLOAD = 20;

	private static final int MENU_RENAME = 21;

	private static final int MENU_DELETE = 22;

	/**
	 * Menu group and order; also the first text index.
	 */
	private static final int NONE = 0;

	// file upload dialog
	private Dialog chooserDialog;

	private TextView pathView;

	private ListView chooserList;

	private View chooserView;

	/**
	 * Local root for the chooser; goBack closes the chooser instead of going above it.
	 */
	private String rootPath;

	private String currentPath;

	/**
	 * Reused across browses: it is cleared and refilled in place, so the adapter built over it
	 * sees each new directory after notifyDataSetChanged.
	 */
	private List chooserItems;

	private FileChooserAdapter chooserAdapter;

	/**
	 * Managed dialog ids for showDialog: the activity calls onCreateDialog once per id and
	 * onPrepareDialog on every show.
	 */
	static final int DIALOG_LOAD = 40;

	private static final int DIALOG_RENAME = 41;

	Dialog progressDialog;

	/**
	 * Stays null until the loading dialog is first created, and updateProgress ignores calls made
	 * before then.
	 */
	ProgressBar progressBar = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ftp_main);

		initList();
		rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		factory = new TaskFactory(this);
		ftpClient = new b_2(); // Create a ftp client
		// The pool has to exist before connect() below submits to it.
		executor = Executors.newFixedThreadPool(THREAD_POOL_SIZE);
		connectingDialog = new LoadingDialog(this);
		// The connecting dialog is shown before the connect task is queued, so it is already
		// visible when the task starts.
		connectingDialog.show();
		connect();
		registerForContextMenu(listView);
	}

	private void initList() {
		listView = (ListView) findViewById(R.id.listviewApp);
		listView.setEmptyView(findViewById(R.id.tvEmptyHint));
		listView.setOnItemClickListener(new FileItemClickListener(this));
		listView.setOnItemLongClickListener(new FileItemLongClickListener(this));
		listView.setOnCreateContextMenuListener(new FtpContextMenuListener(this));
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		// Only the remote list gets these items.
		if (v.getId() == R.id.listviewApp) {
			menu.setHeaderTitle(getString(R.string.file_operations));
			menu.add(NONE, MENU_DOWNLOAD, NONE, getString(R.string.download));
			menu.add(NONE, MENU_RENAME, NONE, getString(R.string.rename));
			menu.add(NONE, MENU_DELETE, NONE, getString(R.string.delete));
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean retValue = true;
		// With no long-pressed row (selectedPosition -1), returning false lets normal menu processing
		// continue.
		if (selectedPosition < 0 || fileList.size() < 0) {
			return false;
		}
		AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		switch (item.getItemId()) {
			case MENU_DELETE:
				// The second argument, which is passed as isDirectory, is true when the entry's
				// c() equals 1.
				deleteEntry(fileList.get(selectedPosition).b(), fileList.get(selectedPosition).c() == 1);
				break;
			case MENU_RENAME:
				showDialog(DIALOG_RENAME);
				break;
			case MENU_DOWNLOAD:
				// The loading dialog is shown before the task starts, because showing it is what
				// creates progressBar for updateProgress.
				if (fileList.get(selectedPosition).c() == 0) {
					showDialog(DIALOG_LOAD);
					new DownloadTask(this).execute();
				} else {
					showMessage("只能上传文件");
				}
				break;
			default:
				retValue = super.onContextItemSelected(item);
				break;
		}

		return retValue;
	}

	/**
	 * Handle menu item clicks.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retValue = true;
		switch (item.getItemId()) {
			case R.id.menu_updownload:
				// Builds a new chooser dialog on every selection, starting again at rootPath.
				showChooser();
				break;
			default:
				retValue = super.onOptionsItemSelected(item);
				break;
		}
		return retValue;
	}

	/**
	 * Navigate up one directory.
	 */
	private boolean navigateUp() {
		boolean isNavigated = false;
		Log.v(TAG, "mCurrentPWD#" + currentPwd + "@@mRootPWD = " + rootPwd);

		if (currentPwd != null) {
			if (!currentPwd.equals(rootPwd)) {
				// The parent is taken with java.io.File path rules, so "/pub/docs" becomes "/pub".
				changeDirectory(new File(currentPwd).getParent());
				isNavigated = true;
			}
		}
		return isNavigated;
	}

	/**
	 * Checks the chooserDialog field; the argument is not read.
	 */
	private boolean isChooserShowing(Dialog dialog) {
		return chooserDialog != null && chooserDialog.isShowing();
	}

	/**
	 * On the back key, moves the remote list up one directory unless the file
	 * chooser is showing.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retValue = false;
		// Only the key-down phase of the back key is handled here; every other key and phase gets
		// default handling.
		if ((event.getAction() == KeyEvent.ACTION_DOWN) && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

			if (isChooserShowing(chooserDialog)) {
				retValue = super.onKeyDown(keyCode, event);
			} else {
				// Returning true consumes the key, so the activity stays open while there is still
				// a remote level to climb.
				if (navigateUp()) {
					retValue = true;

				} else {
					retValue = super.onKeyDown(keyCode, event);
				}
			}
		} else {
			retValue = super.onKeyDown(keyCode, event);
		}
		return retValue;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
			case DIALOG_LOAD:
				dialog = createLoadingDialog();
				break;
			case DIALOG_RENAME:
				dialog = createRenameDialog();
				break;
			default:
				break;
		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {

		switch (id) {
			case DIALOG_RENAME:
				// Requires selectedPosition to be a valid index into fileList.
				if (fileList.get(selectedPosition) == null) {
					nameInput.setText("");
				} else {
					String name = fileList.get(selectedPosition).b();
					// Drops the extension: "report.txt" becomes "report", while ".profile" (dot at
					// index 0) and "README" keep their whole name.
					if (name.lastIndexOf(".") > NONE) {
						nameInput.setText(name.substring(NONE, name.lastIndexOf(".")));
					} else {
						nameInput.setText(name);
					}
					// Selects all of the prefilled text, so typing replaces it.
					nameInput.setSelection(NONE, nameInput.getText().length());
				}
				break;
		}
	}

	private Dialog createLoadingDialog() {
		View loadView = getLayoutInflater().inflate(R.layout.dialog_load_file, null);
		progressBar = (ProgressBar) loadView.findViewById(R.id.pbLoadFile);
		progressBar.setEnabled(false);
		// Not cancelable, so the back key cannot close it while a download is running.
		progressDialog = new AlertDialog.Builder(this).setTitle(getString(R.string.please_wait)).setView(loadView).setCancelable(false).create();
		progressDialog.setOnDismissListener(new FtpDismissListener(this));
		return progressDialog;
	}

	/**
	 * Assigned in createRenameDialog and read in onPrepareDialog; it is null until the rename
	 * dialog is first created.
	 */
	EditText nameInput;

	private Dialog createRenameDialog() {
		CustomAlertDialog renameDialog = new CustomAlertDialog(this);
		View view = getLayoutInflater().inflate(R.layout.metting_edit, null);
		nameInput = (EditText) view.findViewById(R.id.editMeet);
		renameDialog.setCustomView(view);
		renameDialog.setTitle(getText(R.string.meeting_name_edit));
		renameDialog.setOkListener(new RenameConfirmListener(this, renameDialog));
		// The cancel listener receives the dialog so it can act on that instance.
		renameDialog.setCancelListener(new ClearInputListener(this, renameDialog));
		return renameDialog;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		daemonStopped = true;
		if (daemonThread != null) {
			try {
				daemonThread.interrupt();
				// Waits with no timeout, so onDestroy blocks until the worker thread exits.
				daemonThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// The disconnect runs on a new thread because Android does not allow network I/O on the
		// main thread; the join keeps it to at most JOIN_TIMEOUT_MS.
		if (ftpClient != null && ftpClient.l()) {
			Thread disconnectThread = new Thread(factory.newDisconnectTask());
			disconnectThread.start();
			try {
				disconnectThread.join(JOIN_TIMEOUT_MS);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Interrupts running tasks and drops queued ones; any later execute call is rejected.
		executor.shutdownNow();
		Log.v(TAG, "************** onDestroy ************* ");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.ftp_upload_menu, menu);
		return true;
	}

	@Override
	public void onClick(View view) {

	}

	/**
	 * Refresh the list panel.
	 */
	final void refreshFileList() {
		// Sorts in place. The adapter is created on the first refresh over this same list object,
		// so later refreshes only need to notify it.
		Collections.sort(fileList, SortComparators.fileComparator);
		if (listAdapter == null) {
			listAdapter = new FtpListAdapter(this, fileList);
			listView.setAdapter(listAdapter);
		}
		listAdapter.notifyDataSetChanged();

	}

	/**
	 * Connect to the ftp server.
	 */
	final void connect() {
		try {
			// execute throws RejectedExecutionException once the pool has been shut down; here it
			// is only printed.
			executor.execute(factory.newConnectTask());
		} catch (RejectedExecutionException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Log out and disconnect from the FTP server.
	 */
	private void disconnect() {
		// Unlike connect, this does not catch RejectedExecutionException.
		executor.execute(factory.newDisconnectTask());
	}

	/**
	 * Print the current working directory.
	 */
	private void pwd() {
		executor.execute(factory.newPwdTask());
	}

	/**
	 * List the files from the current working directory.
	 */
	final void requestFileList() {
		executor.execute(factory.newListFilesTask());
	}

	final void changeDirectory(String fileName) {
		// Records the requested path before the task is queued.
		currentPwd = fileName;
		executor.execute(factory.newChangeDirectoryTask(fileName));
	}

	/**
	 * 文件操作(重命名\删除)
	 */
	private void deleteEntry(String fileName, boolean isDirectory) {
		executor.execute(factory.newDeleteTask(fileName, isDirectory));
	}

	/**
	 * Rename the selected entry; path is the new name without its extension.
	 */
	final void submitName(String path) {
		// The rename task is built from path alone; the entry being renamed is not passed here.
		executor.execute(factory.newRenameTask(path));
	}

	/**
	 * Log a string to the standard output.
	 */
	final void log(String str) {
		Log.v(TAG, str);
	}

	final void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	private void showChooser() {
		initChooser();
		chooserDialog = new AlertDialog.Builder(this).create();
		Window dialogWindow = chooserDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Writes back the window's own attributes unchanged.
		dialogWindow.setAttributes(lp);
		chooserDialog.show();
		// The content view is replaced after show(), because AlertDialog installs its own content
		// the first time it is shown. The size is 400 by 640 pixels.
		chooserDialog.getWindow().setContentView(chooserView, new RelativeLayout.LayoutParams(400, 640));
	}

	private void initChooser() {
		chooserView = getLayoutInflater().inflate(R.layout.filechooser_show, null);
		chooserView.findViewById(R.id.imgBackFolder).setOnClickListener(backClick);
		pathView = (TextView) chooserView.findViewById(R.id.tvPath);
		chooserList = (ListView) chooserView.findViewById(R.id.gvFileChooser);
		chooserList.setEmptyView(chooserView.findViewById(R.id.tvEmptyHint));
		chooserList.setOnItemClickListener(chooserItemClick);
		initChooserAdapter(rootPath);
	}

	private void initChooserAdapter(String path) {
		// On this first call chooserAdapter may still be unset, so the notify at the end of
		// browseLocalDirectory is skipped and the new adapter below picks up the items.
		browseLocalDirectory(path);
		chooserAdapter = new FileChooserAdapter(this, chooserItems);
		chooserList.setAdapter(chooserAdapter);
	}

	private AdapterView.OnItemClickListener chooserItemClick = new LocalItemClickListener(this);

	private View.OnClickListener backClick = new BackFolderClickListener(this);

	final void browseLocalDirectory(String path) {
		currentPath = path;
		pathView.setText(currentPath);
		if (null == chooserItems) {
			chooserItems = new ArrayList();
		}

		if (!chooserItems.isEmpty())
			chooserItems.clear();

		File[] files = listChooserFiles(path);
		// listFiles() returns null for directories that cannot be read
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				// Hidden files and folders are left out of the chooser.
				if (!files[i].isHidden()) {

					String filePath = files[i].getAbsolutePath();
					String fileName = files[i].getName();
					boolean isDirectory = files[i].isDirectory();
					FileInfo fileInfo = new FileInfo(filePath, fileName, isDirectory);
					chooserItems.add(fileInfo);
				}
			}
		}

		// Sorted after filling, so every directory is shown in the same category order.
		Collections.sort(chooserItems, SortComparators.categoryComparator);

		// Null during the first browse in initChooserAdapter, which binds the list itself
		// afterwards.
		if (chooserAdapter != null) {
			chooserAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * List the files from a given path.
	 */
	private File[] listChooserFiles(String path) {
		File dir = new File(path);
		return dir.listFiles();
	}

	public void goBack() {
		// Example: with root "/storage/emulated/0" and current path
		// "/storage/emulated/0/Download", this browses back to the root. At the root it closes the
		// chooser instead.
		if (!currentPath.equals(rootPath)) {
			browseLocalDirectory(new File(currentPath).getParent());
		} else {
			setResult(RESULT_CANCELED);
			chooserDialog.dismiss();
		}
	}

	/**
	 * Has no effect until the loading dialog has been created and progressBar set.
	 */
	public void updateProgress(int position) {
		if (progressBar != null) {
			progressBar.setProgress(position);
		}
	}
}
