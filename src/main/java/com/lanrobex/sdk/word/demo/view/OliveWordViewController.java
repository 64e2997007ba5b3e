/*
 * Opens DOC, DOCX and plain-text files in an OliveWordView and forwards viewer actions to that
 * view. checkEncrypted runs init, which picks a converter from the detected format, builds a
 * DocumentSession, binds its loader to the view and reports whether the file is encrypted.
 * loadFile then stores the password and listener and starts the converter's load, passing this
 * object as the LoadingListener. Progress, finish, error and cancel callbacks come back here, and
 * listener calls are posted to the UI thread. Navigation, search, zoom, bookmarks and page
 * printing go straight to the view, and stopLoading aborts and closes the session.
 */
package com.lanrobex.sdk.word.demo.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.lanrobex.office.crypto.WrongPasswordException;
import com.lanrobex.sdk.word.demo.api.DocumentStatistics;
import com.lanrobex.sdk.word.demo.api.DocumentViewController;
import com.lanrobex.sdk.word.demo.api.event.CommentListener;
import com.lanrobex.sdk.word.demo.api.event.HyperlinkListener;
import com.lanrobex.sdk.word.demo.api.event.LoadListener;
import com.lanrobex.sdk.word.demo.api.event.NoteListener;
import com.lanrobex.sdk.word.demo.api.event.ProgressListener;
import com.lanrobex.sdk.word.demo.io.DocumentSource;
import com.lanrobex.sdk.word.demo.io.DocumentSourceFactory;
import com.lanrobex.sdk.word.demo.office.util.MessageUtils;
import com.lanrobex.sdk.word.demo.office.word.convert.DocumentConverter;
import com.lanrobex.sdk.word.demo.office.word.convert.DocumentFormat;
import com.lanrobex.sdk.word.demo.office.word.convert.DocumentFormat.Format;
import com.lanrobex.sdk.word.demo.office.word.convert.doc.DocConverter;
import com.lanrobex.sdk.word.demo.office.word.convert.docx.DocxConverter;
import com.lanrobex.sdk.word.demo.office.word.convert.text.PlainTextConverter;
import com.lanrobex.sdk.word.demo.office.word.model.DocumentLoader;
import com.lanrobex.sdk.word.demo.office.word.model.LoadingListener;
import com.lanrobex.sdk.word.demo.office.word.model.attr.BookmarkAttr;
import com.lanrobex.sdk.word.demo.office.word.model.text.BookmarkTable;
import com.lanrobex.sdk.word.demo.office.word.model.text.DocumentSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能:Word文档显示的业务实现层，进行文档的显示、搜索、打印处理
 */

public class OliveWordViewController implements
		DocumentViewController, LoadingListener {

	private static final boolean DEBUG = false;

	private final Activity activity;
	private final OliveWordView view;

	// for preload the password protected documents
	private boolean encrypted;
	private String password;
	/**
	 * Set when a load fails with WrongPasswordException; while true, loadFile rebuilds the session
	 * from the saved file before trying the new password. Only checkEncrypted clears it.
	 */
	private boolean wrongPassword = false;
	/**
	 * Kept by init so that a retry after a wrong password can reopen the same file.
	 */
	private File file;// 当前文件

	private LoadListener loadListener;

	/**
	 * Created by init and cleared only by stop; release and stop reach the running converter
	 * through it in order to abort it.
	 */
	private DocumentSession session;
	private DocumentSource document;
	private DocumentConverter converter;

	protected OliveWordViewController(OliveWordView view) {
		this.view = view;
		// The view's context must be an Activity, because every listener call is posted with
		// runOnUiThread.
		this.activity = (Activity) view.getContext();
	}

	//取消
	@Override
	public void canceled() {
		release();
	}

	//显示错误信息
	@Override
	public void finishedWithError(final Throwable throwable) {

		// A wrong password aborts the view and marks the retry state, so the next loadFile call
		// starts from a fresh session rather than the failed one.
		if (throwable instanceof WrongPasswordException) {

			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					view.onLoadAborted();
					wrongPassword = true;
					if (loadListener != null)
						loadListener.onWrongPassword();
				}
			});
		} else {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					if (loadListener != null)
						loadListener.onError("Error loading file.", throwable);
				}
			});
		}

		// Runs on the calling thread at once, not inside the posted Runnable, so the converter is
		// aborted before the listener hears of the error.
		release();
	}

	@Override
	public String providePassword() {
		// Gives the converter the value stored by loadFile; it is null after checkEncrypted until
		// loadFile supplies one.
		return password;
	}

	@Override
	public boolean finished() {

		view.onLoadFinished();

		return true;
	}

	/**
	 * Aborts the converter but keeps the session open, unlike stop, which also closes and drops
	 * it.
	 */
	private void release() {

		if (session != null) {
			DocumentConverter reader = session.getConverter();
			if (reader != null) {
				reader.abort();
			}
		}

		view.onLoadAborted();
	}

	/**
	 * Check if a word document is encrypted. If there's any exception, throws
	 * IOException which should be handled by the caller to stop loading the
	 * document.
	 * 
	 * @return true if the word document is encrypted.
	 */
	public boolean checkEncrypted(File file) throws IOException {

		try {
			wrongPassword = false;
			password = null;
			// The result is cached in encrypted so loadFile can refuse a null password. For an
			// unrecognized format init returns false, so such a file counts as not encrypted.
			return (encrypted = init(file));
		} catch (Exception e) {
			// Any failure, including a null file, comes back as an IOException whose cause is the
			// original exception.
			IOException ioe = new IOException("Error checking file encryption.");
			ioe.initCause(e);
			throw ioe;
		}
	}

	/**
	 * Call this method to really loading the document.
	 * 
	 * @param password
	 *            the word document's password.
	 */
	public void loadFile(String password, LoadListener loadListener) {

		// wrongPassword is not reset here, so every later call rebuilds the session until
		// checkEncrypted runs again.
		if (wrongPassword) {

			try {
				init(file);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			System.gc();
		}

		this.password = password;
		this.loadListener = loadListener;
		// An encrypted file with no password starts no load; the listener gets onWrongPassword so
		// the caller can ask for one and call loadFile again.
		if (encrypted && password == null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					if (OliveWordViewController.this.loadListener != null)
						OliveWordViewController.this.loadListener.onWrongPassword();
				}
			});
		} else {
			// If init found no converter, converter.load throws inside startLoading and the catch
			// reports it through onError.
			startLoading();
		}
	}

	//初始化文档
	private boolean init(File file) throws Exception {

		// The file is stored before the null check, so a later retry uses exactly what was passed
		// in.
		this.file = file;

		if (this.file == null) {

			throw new Exception("can't get file infomation, initialization fail");
		}

		// The source is built from the path that DocumentSourceFactory.resolve returns, but the
		// format is detected from the original absolute path.
		document = DocumentSourceFactory.create(DocumentSourceFactory.resolve(activity,this.file.getPath()).getFile().getPath());
		Format format = DocumentFormat.detect(null, this.file.getAbsolutePath());

		switch (format) {
		case PLAIN_TEXT:
			// The text encoding comes from the char_encoding preference and defaults to GBK when
			// it is unset.
			converter = new PlainTextConverter(
					activity.getSharedPreferences(
							"char_encoding_settings",
							Context.MODE_PRIVATE).getString(
							"char_encoding",
							"GBK"));
			break;
		case DOC:
			converter = new DocConverter();
			break;
		case DOCX:
			converter = new DocxConverter();
			break;
		default:

			// The old session loses its converter and the method returns false, so the caller sees
			// an unencrypted file that has nothing to load.
			MessageUtils.showMessage(activity, "file format not recognized!");
			if (session != null) {
				session.setConverter(null);
			}
			converter = null;

			return false;
		}

		session = new DocumentSession(document, true);
		session.setConverter(converter);

		DocumentLoader loader = session.getLoader();
		// The view is bound to the new session's loader before any load starts.
		view.setDocument(loader, session);

		// returns whether the file is encrypted
		return converter.isEncrypted(this.file);
	}

	/**
	 * Starts loading the file.
	 */
	private void startLoading() {

		try {
			// Passing this makes the loader's callbacks (notifyLoad, finished, finishedWithError,
			// canceled, providePassword) land in this class.
			converter.load(document,
					session.getTarget(), this);
		} catch (final Exception e) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					if (loadListener != null)
						loadListener.onError("Error loading file.", e);
				}
			});
		}
	}

	@Override
	public void notifyLoad(final int progress) {
		if (loadListener != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					// The reported value is multiplied by ten, so a progress of 7 reaches the
					// listener as 70.
					loadListener.onProgressChanged(progress * 10);
				}
			});
		}
	}

	/**
	 * Call this method when closing the viewer.
	 */
	public void stopLoading() {
		stop();
	}

	private void stop() {

		if (session != null) {
			DocumentConverter reader = session.getConverter();
			if (reader != null) {
				reader.abort();
			}
		}

		if (session != null) {
			try {
				// After closing, session is set to null, so later calls to stop or release leave
				// it alone.
				session.close(2);
			} catch (IOException e) {
				e.printStackTrace();
			}
			session = null;
		}
	}

	@Override
	public DocumentStatistics getDocumentStatistics() {

		return view.getDocumentStatistics();
	}

	@Override
	public int getPrintPageCount() {

		return view.getPrintPageCount();
	}

	@Override
	public float getPrintPageAspectRatio(int pageNumIndex) {
		// Always returns 0, whatever page index is passed.
		return 0;
	}

	@Override
	public void printPageAsImages(List<Integer> pageNumIndex, int width,
			int height, File targetDirectory, ProgressListener listener)
			throws IOException {

		if (!targetDirectory.exists()) {
			targetDirectory.mkdirs();
		}

		// delete any existing content
		File[] existingFiles = targetDirectory.listFiles();
		if (existingFiles != null) {
			for (File existingFile : existingFiles) {
				existingFile.delete();
			}
		}

		if (listener != null) {
			listener.onProgress(0);
		}

		// One bitmap of width by height pixels is reused for all pages and cleared to white before
		// each draw.
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);

		int pageNum = 0;
		for (int page : pageNumIndex) {

			bitmap.eraseColor(Color.WHITE);
			printPage(canvas, page, width, height);

			// save to file
			try {
				// Files are named by page index, so page 3 becomes 3.jpg, written as JPEG at
				// quality 100.
				File file = new File(targetDirectory, page + ".jpg");
				OutputStream os = new FileOutputStream(file);
				try {
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
				} finally {
					os.close();
				}
			} catch (Exception e) {
				throw new IOException("Error saving image file: " + e);
			}

			if (listener != null) {
				// Progress is reported as 0 before the first page, then 1, 2 and so on up to the
				// number of pages requested.
				listener.onProgress(++pageNum);
			}
		}

		bitmap.recycle();

	}

	@Override
	public void printPage(Canvas canvas, int pageNumIndex, int width, int height) {

		view.printPage(canvas, pageNumIndex, width, height);
	}

	@Override
	public void goToTop() {

		view.goToTop();
	}

	@Override
	public void goToBottom() {

		view.goToBottom();
	}

	@Override
	public int getScrollX() {

		return view.computeHorizontalScrollOffset();
	}

	@Override
	public int getScrollY() {

		return view.computeVerticalScrollOffset();
	}

	@Override
	public int getMaxScrollX() {

		return view.computeHorizontalScrollRange();
	}

	@Override
	public int getMaxScrollY() {

		return view.computeVerticalScrollRange();
	}

	@Override
	public void scrollTo(int x, int y, boolean smooth) {

		// Targets are clamped to the range from zero to the maximum, so x = -50 becomes 0 and any
		// x past getMaxScrollX becomes that maximum.
		x = Math.min(Math.max(x, 0), getMaxScrollX());
		y = Math.min(Math.max(y, 0), getMaxScrollY());

		if (smooth) {

			final int sx = getScrollX();
			final int sy = getScrollY();

			// The smooth scroll moves by the difference from the current offsets over 1000 ms, and
			// postInvalidate makes the view redraw to show it.
			view.startScroll(sx, sy, x - sx,
					y - sy, 1000);

			view.postInvalidate();
		} else {

			view.scrollTo(x, y);
		}
	}

	@Override
	public boolean search(String keyword, boolean caseSensitive) {

		// 1: case sensitive, 2: case insensitive
		return view.search(keyword,
				caseSensitive ? 1 : 2, true);
	}

	@Override
	public boolean findNext() {

		return view.findNext();
	}

	@Override
	public boolean findPrev() {

		return view.findPrev();
	}

	@Override
	public void finishSearch() {

		view.finishSearch();
	}

	@Override
	public List<String> listBookmarks() {
		// Returns null rather than an empty list when the view reports no bookmarks.
		if (hasBookmark()) {
			List<String> titles = new ArrayList<String>();
			Iterable<BookmarkTable.Entry> bookmarks = view.getBookmarks();
			for (BookmarkTable.Entry mark : bookmarks) {
				BookmarkAttr attr = (BookmarkAttr) mark.getValue();
				// Each title is the bookmark attribute's text, fetched with getText(400, "").
				titles.add(attr.getText(400, ""));
			}
			return titles;
		} else {
			return null;
		}
	}

	@Override
	public void goToBookmark(String name) {

		view.goToBookmark(name);
	}

	private boolean hasBookmark() {

		return view.hasBookmark();
	}

	@Override
	public void setPinchZoomEnabled(boolean enabled) {
	}

	@Override
	public void zoomIn() {

		// Each step scales zoom by 1.2, so zoomIn then zoomOut takes 1.0 to 1.2 and back to 1.0,
		// give or take float rounding.
		view.setZoom(view.getZoom() * 1.2F);
	}

	@Override
	public void zoomOut() {

		view.setZoom(view.getZoom() / 1.2F);
	}
	
	@Override
	public void setHyperlinkListener(HyperlinkListener listener) {
	
		// The listener is passed to the view unchanged; this class keeps no reference to it.
		view.setHyperlinkListener(listener);		
	}
	
	@Override
	public void setNoteListener(NoteListener listener) {
	
		view.setNoteListener(listener);		
	}
	
	@Override
	public void setCommentListener(CommentListener listener) {
	
		view.setCommentListener(listener);		
	}
}
