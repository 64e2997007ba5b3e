// Stand-in for the Word engine's controller API (implemented by OliveWordViewController).
package com.lanrobex.sdk.word.demo.api;

import android.graphics.Canvas;

import com.lanrobex.sdk.word.demo.api.event.CommentListener;
import com.lanrobex.sdk.word.demo.api.event.HyperlinkListener;
import com.lanrobex.sdk.word.demo.api.event.LoadListener;
import com.lanrobex.sdk.word.demo.api.event.NoteListener;
import com.lanrobex.sdk.word.demo.api.event.ProgressListener;

import java.io.File;
import java.io.IOException;
import java.util.List;

public interface DocumentViewController {

	boolean checkEncrypted(File file) throws IOException;

	void loadFile(String password, LoadListener loadListener);

	DocumentStatistics getDocumentStatistics();

	int getPrintPageCount();

	float getPrintPageAspectRatio(int pageNumIndex);

	void printPageAsImages(List<Integer> pageNumIndex, int width, int height,
			File targetDirectory, ProgressListener listener) throws IOException;

	void printPage(Canvas canvas, int pageNumIndex, int width, int height);

	void goToTop();

	void goToBottom();

	int getScrollX();

	int getScrollY();

	int getMaxScrollX();

	int getMaxScrollY();

	void scrollTo(int x, int y, boolean smooth);

	boolean search(String keyword, boolean caseSensitive);

	boolean findNext();

	boolean findPrev();

	void finishSearch();

	List<String> listBookmarks();

	void goToBookmark(String name);

	void setPinchZoomEnabled(boolean enabled);

	void zoomIn();

	void zoomOut();

	void setHyperlinkListener(HyperlinkListener listener);

	void setNoteListener(NoteListener listener);

	void setCommentListener(CommentListener listener);
}
